/*
 * Shows a screen built in code from a single ImageView holding the launcher icon instead of from a
 * layout, then displays a long toast. BaseActivity's onCreate runs first through super.
 */
package brireto.takaful.Activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import brireto.takaful.R;

public class NotificationExecuter extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ImageView iv = new ImageView(this);
        Drawable d = getResources().getDrawable(R.mipmap.ic_launcher);
        iv.setImageDrawable(d);
        setContentView(iv);
        Toast.makeText(getApplicationContext(), "Do Something NOW", Toast.LENGTH_LONG).show();
    }
}
