/*
 * Hosts the login screen: it inflates the login layout and places a new login fragment in
 * frag_login only on a fresh start, because after recreation the fragment manager restores the
 * existing one.
 */
package brireto.takaful.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import brireto.takaful.Fragments.Fragment_Login;
import brireto.takaful.R;

public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frag_login, new Fragment_Login())
                    .commit();
        }
    }
}
