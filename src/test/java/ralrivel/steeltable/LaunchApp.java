package ralrivel.steeltable;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.tordara.library.Child;
import com.tordara.library.Group;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, with Robolectric as its host: the launcher activity, then the screen it opens,
 * and what that screen's menu shows. Run with mvn -q test -Dtest=LaunchApp.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    /**
     * Starts the splash from the launcher and waits until it has started its next activity: the
     * intent it gave for MainActivity.
     */
    public static Intent start() throws InterruptedException {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The splash may work off the main thread, so this waits in real time. A minute bounds a
        // splash that never moves on.
        long deadline = System.currentTimeMillis() + 60000;
        Intent next;
        while ((next = shadowOf(splash).getNextStartedActivity()) == null) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("the splash started no activity");
            }
            // The sleep lets background work run, then idling the looper delivers what that work
            // posted to the main thread.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return next;
    }

    @Test
    public void launch() throws Exception {
        // MainActivity starts with the intent the splash gave, as in the app.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start()).setup().get();
        ExpandableListAdapter menu = ((ExpandableListView) main.findViewById(R.id.lv_menu)).getExpandableListAdapter();
        // This prints the menu instead of asserting on it, as a record of what the started app
        // shows.
        for (int g = 0; g < menu.getGroupCount(); g++) {
            System.out.println(((Group) menu.getGroup(g)).getName());
            for (int c = 0; c < menu.getChildrenCount(g); c++) {
                Child shape = (Child) menu.getChild(g, c);
                System.out.println("    " + shape.getName() + " (" + shape.getMaterial() + ")");
            }
        }
    }
}
