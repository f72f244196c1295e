/*
 * Drives MainActivity in Robolectric after the splash has started it. The tests tap shapes in the
 * menu and check the detail fragment's header and row texts in US and metric units. They also
 * check the eight landscape columns, back navigation and the ad strip. Every step idles the main
 * looper, because posted work such as fragment transactions, ad answers and remote database reads
 * runs only then. The After hook clears the firebase.database.json property, so a JSON file set by
 * one test never reaches the next.
 */
package ralrivel.steeltable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.tordara.library.Child;
import com.tordara.library.Group;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Group positions in the menu, in the order menuListsStandardsWithTheirShapes asserts.
     */
    private static final int ASTM = 0, BS = 1, DIN = 2, GB = 3, JIS = 4;

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @After
    public void clearRemoteDatabase() {
        System.clearProperty("firebase.database.json");
    }

    private void start(boolean online) throws Exception {
        Intent next = LaunchApp.start();
        // The network is cut only after the splash has run, because an offline splash shows its
        // error dialog and never opens MainActivity.
        if (!online) {
            shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        main = controller.get();
        // Lets work that MainActivity posted during setup run before any test looks at it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a shape in the menu, as a user does, and returns the detail's view. */
    private View tap(int group, int child) {
        ExpandableListView menu = main.findViewById(R.id.lv_menu);
        menu.expandGroup(group);
        // performItemClick needs the flat position among the visible rows. So the group is
        // expanded first and the packed child position is converted to that flat position.
        menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The detail fragment sits in content_frame; after back that slot is empty.
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Header and cell ids in column order; texts reads only the first few of them: 5 in portrait
     * and 8 in landscape.
     */
    private static final int[] HEADERS = {R.id.txtCol1, R.id.txtCol2, R.id.txtCol3, R.id.txtCol4,
            R.id.txtCol5, R.id.txtCol6, R.id.txtCol7, R.id.txtCol8};
    private static final int[] CELLS = {R.id.Col1, R.id.Col2, R.id.Col3, R.id.Col4, R.id.Col5,
            R.id.Col6, R.id.Col7, R.id.Col8};

    /** The texts of the first views named by ids, joined by commas. */
    private static String texts(View view, int[] ids, int columns) {
        String[] texts = new String[columns];
        for (int i = 0; i < columns; i++) {
            texts[i] = text(view, ids[i]);
        }
        // A header ending in a newline therefore shows up as "...\n," in the expected strings.
        return String.join(",", texts);
    }

    /** One row of the table, as its adapter draws it. */
    private static View row(View detail, int position) {
        ListView list = detail.findViewById(R.id.listSTD);
        // Builds the row straight from the adapter, so a row can be read without the list laying
        // it out.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void menuListsStandardsWithTheirShapes() throws Exception {
        start(true);
        ExpandableListAdapter menu = ((ExpandableListView) main.findViewById(R.id.lv_menu)).getExpandableListAdapter();
        String[] standards = {"ASTM", "BS", "DIN", "GB", "JIS"};
        // The number of shapes under each standard, in the same order as the standards.
        int[] shapes = {7, 11, 8, 8, 8};
        assertEquals(standards.length, menu.getGroupCount());
        for (int g = 0; g < standards.length; g++) {
            assertEquals(standards[g], ((Group) menu.getGroup(g)).getName());
            assertEquals(shapes[g], menu.getChildrenCount(g));
        }
        Child channel = (Child) menu.getChild(BS, 5);
        assertEquals("Channel", channel.getName());
        assertEquals("S275", channel.getMaterial());
        // The image is the drawable named by the row's Picture value pic_c, which myDBClassTest
        // also reads for BS Channel.
        assertEquals(R.drawable.pic_c, channel.getImage());
        assertEquals(R.drawable.din, ((Group) menu.getGroup(DIN)).getImage());
    }

    @Test
    public void tapShowsShapeInUsUnitsAndBackReturns() throws Exception {
        start(true);
        View detail = tap(BS, 7);

        assertEquals("BS - Equal Angle", text(detail, R.id.tv_name));
        assertEquals(R.drawable.pic_l, shadowOf(((ImageView) detail.findViewById(R.id.img_icon)).getDrawable()).getCreatedFromResId());
        // An equal angle has only H, B and T, so the fifth header holds just a newline and the
        // fifth cell is empty.
        assertEquals(" Steel Size\n,H\nin.,B\nin.,T\nin.,\n", texts(detail, HEADERS, 5));
        // 75 mm is 2.953 in and 8 mm is 8 / 25.4 = 0.31496, which gives 0.315 in.
        assertEquals("75x75x8,2.953,2.953,0.315,", texts(row(detail, 0), CELLS, 5));
        assertEquals(2, ((ListView) detail.findViewById(R.id.listSTD)).getAdapter().getCount());

        // Back pops the detail fragment without finishing the activity.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.content_frame));
        assertFalse(main.isFinishing());
    }

    @Test
    public void unitSwitchStoresMetricAndRedraws() throws Exception {
        start(true);
        View detail = tap(ASTM, 1);
        assertEquals("W8x31,8,8,0.285,0.435", texts(row(detail, 0), CELLS, 5));

        // One click stores METRIC under UNIT in the DIM_UNIT preferences and redraws the shown
        // detail without a new tap.
        detail.findViewById(R.id.unit_sw).performClick();

        assertEquals("METRIC", main.getSharedPreferences("DIM_UNIT", Context.MODE_PRIVATE).getString("UNIT", null));
        assertEquals(" Steel Size\n,H\nmm.,B\nmm.,Tw\nmm.,Tf\nmm.", texts(detail, HEADERS, 5));
        assertEquals("W200x46.1,203.2,203.2,7.2,11", texts(row(detail, 0), CELLS, 5));

        // The metric choice carries over to the next shape tapped, so the JIS sizes appear in mm.
        detail = tap(JIS, 0);
        assertEquals("H200x200x8x12,200,200,8,12", texts(row(detail, 0), CELLS, 5));
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeShowsEightColumns() throws Exception {
        start(true);
        View detail = tap(GB, 0);
        // The limit of 6 leaves the last three headers joined in the sixth piece, so only Ix, Iy
        // and Weight are compared.
        assertEquals("Ix\nin\u2074,Iy\nin\u2074,Weight\nlb/ft", texts(detail, HEADERS, 8).split(",", 6)[5]);
        // 200 mm is 7.874 in, 8 mm is 0.315 in and 12 mm is 12 / 25.4 = 0.4724, which gives 0.472
        // in.
        assertEquals("HW200x200x8x12,7.874,7.874,0.315,0.472,113.4,38.44,33.53", texts(row(detail, 0), CELLS, 8));
    }

    /** The ad strip after the app starts; with no ad ever filled it stays hidden. */
    private LinearLayout startedStrip(boolean online) throws Exception {
        start(online);
        LinearLayout strip = main.findViewById(R.id.adsLayout);
        assertEquals(View.GONE, strip.getVisibility());
        return strip;
    }

    @Test
    public void adStripStaysHidden() throws Exception {
        // Writes the ad unit ids to a temporary JSON file and points firebase.database.json at it,
        // so remote reads in this test are served from that file.
        File ids = File.createTempFile("ads", ".json");
        Files.write(ids.toPath(), "{\"MOBILE_ADS\":\"app\",\"ADS_BANNER\":\"banner\",\"ADS_SCREEN\":\"screen\",\"ADS_EXIT\":\"exit\"}".getBytes());
        System.setProperty("firebase.database.json", ids.getPath());
        LinearLayout strip = startedStrip(true);
        assertTrue(strip.getChildAt(0) instanceof AdView);
        // Several taps follow, and the strip must still be hidden afterwards because no ad load
        // ever fills.
        for (int shape = 0; shape < 7; shape++) {
            tap(DIN, shape);
        }
        assertEquals(View.GONE, strip.getVisibility());
        // A full stop-and-resume cycle must not add a second view to the strip.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, strip.getChildCount());

        // With no file the remote read is cancelled, yet the banner view is still added.
        System.clearProperty("firebase.database.json");
        assertTrue(startedStrip(true).getChildAt(0) instanceof AdView);

        // Offline the strip gets no ad view at all, and a tap must still work without one.
        assertEquals(0, startedStrip(false).getChildCount());
        tap(DIN, 0);
    }
}
