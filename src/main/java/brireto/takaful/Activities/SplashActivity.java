/*
 * Splash screen that tints the status bar and then, after 800 ms, reads the "Registered" flag and
 * the "isManager" value from the default SharedPreferences to choose the next screen. With an
 * active network, unregistered users go to LoginActivity and registered users go to MainActivity,
 * and the splash finishes in both cases. With no network it opens LoginActivity and shows a
 * connection toast, and the splash itself is not finished on that path.
 */
package brireto.takaful.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import brireto.takaful.Fragments.BaseFragment;
import brireto.takaful.R;

public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        changeStatusBarColor();
        // Fetched once here and read later inside the delayed Runnable.
        final ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

        Handler handler = new Handler();

        // run after 800 ms to start the next screen
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(SplashActivity.this);
                Boolean startApp = prefs.getBoolean("Registered", false);
                // Copied into BaseFragment's static field before the next screen starts, so that
                // screen can read it; it is "N" when no value was ever saved.
                BaseFragment.isManager = prefs.getString("isManager", "N");
                //check if there is a network connection
                if (cm.getActiveNetworkInfo() != null) {
                    //Start main activity or login page
                    if (!startApp) {
                        // finish() only marks the splash to close, so the startActivity call that
                        // follows still launches the next screen and the splash leaves the back
                        // stack.
                        finish();
                        login();
                    } else {
                        finish();
                        main();
                    }
                } else {  //if not execute from here
                    // The offline path always goes to login, whatever the "Registered" flag says.
                    Intent i =new Intent(SplashActivity.this,LoginActivity.class);
                    startActivity(i);
                    Toast.makeText(SplashActivity.this, "Please Check Your Internet Connection",
                            Toast.LENGTH_SHORT).show();
                }
            }

        }, 800L);
    }

    private void changeStatusBarColor() {
        // setStatusBarColor exists only from Lollipop (API 21). Older devices keep the default bar
        // colour, and the FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag is needed for the colour to be
        // drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.rgb(39, 154, 147));
        }
    }

    public void login() {
        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
    }

    public void main() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
    }

}
