/*
 * Splash screen that, when online, shows a progress bar and in a background task removes six old
 * database files, copies six database assets into the app's database folder, then waits before
 * opening MainActivity and closing itself. When offline, it shows a dialog whose button closes the
 * app's splash instead. The copy and the wait both run off the main thread, and the switch to
 * MainActivity runs on it after both finish.
 */
package ralrivel.steeltable;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.tordara.database.dbDataFile;
import com.tordara.library.InternetStatus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SplashScreenActivity extends AppCompatActivity {

    ProgressBar progressBar = null;
    /**
     * The wait in milliseconds; the loop adds 100 per sleep, so 2000 means about 20 sleeps.
     */
    protected int splash = 2000;
    protected boolean active = true;
    private InternetStatus internetStatus;
    private AlertDialog.Builder adb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        internetStatus = new InternetStatus(getApplicationContext());
        if (internetStatus.isConnected()){
            // progressBar is only found in this branch, and PrefetchData, which shows it in
            // onPreExecute, is only started here.
            progressBar = (ProgressBar)this.findViewById(R.id.progressbar);
            new PrefetchData().execute();
        }
        else{
            adb = new AlertDialog.Builder(this);
            adb.setTitle("Error!");
            adb.setIcon(R.drawable.ic_stop);
            adb.setMessage("Make sure you're connected to internet and then open again. \nApplication can't work without internet.");
            adb.setPositiveButton("Close", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            adb.show();
        }
    }

    private void copyDBfile(String dbName){
        String dbPath = getDatabasePath(dbName).getPath();
        File file = new File(dbPath);
        // An existing file is left as is, so each asset is copied only while its file is absent.
        if(!file.exists()) {
            file.getParentFile().mkdirs();
            // Both streams are closed whether the copy ends or fails.
            try (InputStream myInput = this.getAssets().open(dbName);
                 OutputStream myOutput = new FileOutputStream(dbPath)) {
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at end of stream, which ends the loop; each pass writes only the
                // bytes just read.
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }
            }
            catch (IOException e){
                // A part copy is removed, or later starts would keep it as the database.
                file.delete();
                // The copy runs in doInBackground, so the toast is shown on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "Copy database "+dbName+" failed.", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    private void delDBfile(String dbName){

        String dbPath = getDatabasePath(dbName).getPath();
        File file = new File(dbPath);
        if(file.exists()) {
            file.delete();
        }
    }

    private class PrefetchData extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Old file names are deleted first; delDBfile skips any that are not there.
            delDBfile(dbDataFile.del_DBSTD);
            delDBfile(dbDataFile.del_DBASTM);
            delDBfile(dbDataFile.del_DBBS);
            delDBfile(dbDataFile.del_DBJIS);
            delDBfile(dbDataFile.del_DBDIN);
            delDBfile(dbDataFile.del_DBGB);

            copyDBfile(dbDataFile.DBSTD);
            copyDBfile(dbDataFile.DBASTM);
            copyDBfile(dbDataFile.DBBS);
            copyDBfile(dbDataFile.DBJIS);
            copyDBfile(dbDataFile.DBDIN);
            copyDBfile(dbDataFile.DBGB);

            // The wait starts after the copies, so the splash lasts the copy time plus up to
            // splash ms.
            int waited = 0;
            try
            {
                while(active && (waited < splash))
                {
                    Thread.sleep(100);
                    if(active)
                    {
                        waited += 100;
                    }
                }
            }
            catch(InterruptedException e)
            {
                // An interrupt ends the wait early, and the task still returns so onPostExecute
                // runs.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
            startActivity(intent);
            // Finishing the splash keeps it out of the back stack, so back from MainActivity does
            // not return here.
            SplashScreenActivity.this.finish();
        }
    }
}
