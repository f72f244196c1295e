/*
 * Covers the three paths of SplashScreenActivity. Online, it copies the bundled databases, removes
 * an old file and opens MainActivity. If a copy fails, it reports that in a toast and still opens
 * MainActivity. Offline, it shows an error dialog whose button finishes the splash without copying
 * anything or starting an activity.
 */
package ralrivel.steeltable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.tordara.database.dbDataFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    /**
     * The database files the splash must leave in place with data in them; del_DBSTD names a file
     * it must remove.
     */
    private static final String[] CURRENT = {dbDataFile.DBSTD, dbDataFile.DBASTM, dbDataFile.DBBS,
            dbDataFile.DBJIS, dbDataFile.DBDIN, dbDataFile.DBGB};

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void withConnectionReplacesOldDatabasesAndOpensMain() throws Exception {
        File old = app.getDatabasePath(dbDataFile.del_DBSTD);
        old.getParentFile().mkdirs();
        assertTrue(old.createNewFile());
        // Runs the AsyncTask's work on the calling thread, so the copy is finished by the idle
        // below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(old.exists());
        for (String name : CURRENT) {
            assertTrue(name, app.getDatabasePath(name).length() > 0);
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aFailedCopyIsToldAndMainStillOpens() throws Exception {
        File folder = app.getDatabasePath(dbDataFile.DBSTD).getParentFile();
        // A plain file replaces the databases folder, so no database can be written there and the
        // copy fails.
        folder.delete();
        assertTrue(folder.createNewFile());

        assertEquals(MainActivity.class.getName(), LaunchApp.start().getComponent().getClassName());
        // The latest toast is the failure message for the GB database, and MainActivity still
        // opens.
        assertEquals("Copy database " + dbDataFile.DBGB + " failed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineShowsErrorAndCloseFinishes() {
        // With no active network, the splash shows the Error! dialog instead of copying.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Error!", shadowOf(dialog).getTitle().toString());
        assertFalse(splash.isFinishing());

        // The positive button finishes the splash; the checks below show that no database was
        // written and no activity was started.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(splash.isFinishing());
        assertFalse(app.getDatabasePath(dbDataFile.DBSTD).exists());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
