/*
 * Stand-in for appcompat-v7's AppCompatActivity, which no reachable registry serves: a
 * FragmentActivity of support-v4, so the screens keep getSupportFragmentManager.
 */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
