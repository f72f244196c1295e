package ralrivel.steeltable;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The screen the splash opens: the menu of standards beside the detail fragment.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout holds the menu (lv_menu) and the detail frame (content_frame) that the tests
        // look up by id.
        setContentView(R.layout.activity_main);
    }
}
