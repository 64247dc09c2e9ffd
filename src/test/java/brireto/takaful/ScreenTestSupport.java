package brireto.takaful;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import brireto.takaful.Activities.MainActivity;

/** Opens a screen in MainActivity's content as the given user, and reads and clicks its views. */
public abstract class ScreenTestSupport extends AppTestSupport {

    static <T extends Fragment> T open(String code, String password, String type, T fragment) {
        loggedInAs(code, password, type, "M".equals(type) ? "Y" : "N");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getSupportFragmentManager().beginTransaction().add(R.id.content_main, fragment).commit();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    static <T extends Fragment> T open(T fragment) {
        return open("37362", "Secret1", "A", fragment);
    }

    /** Taps a tile of a menu screen's grid and returns the screen then in front. */
    static Fragment tile(Fragment menu, int gridId, int position) {
        GridView grid = menu.getView().findViewById(gridId);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, grid.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
        return menu.getFragmentManager().findFragmentById(R.id.content_main);
    }

    /** A click, then the post that re-enables ButterKnife's debounced clicks. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    static void type(Fragment f, int id, String text) {
        ((TextView) f.getView().findViewById(id)).setText(text);
    }

    static String rowText(ListView list, int row, int id) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }
}
