/*
 * Connects Fragment_Doctor_List's search button, province and city spinners, header and
 * city-spinner container to views in its layout. Only the search button forwards clicks, to the
 * fragment's onViewClicked. unbind nulls all five fields and detaches the listener, and throws if
 * called a second time.
 */
package brireto.takaful.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brireto.takaful.R;

public class Fragment_Doctor_List_ViewBinding implements Unbinder {
    private Fragment_Doctor_List target;

    private View btn_searchView;

    public Fragment_Doctor_List_ViewBinding(final Fragment_Doctor_List target, View source) {
        this.target = target;

        View view;
                // The button is stored both on the target and here, so unbind can remove its
                // listener later.
                view = Utils.findRequiredView(source, R.id.btn_searchdr, "field 'btn_search' and method 'onViewClicked'");
        target.btn_search = Utils.castView(view, R.id.btn_searchdr, "field 'btn_search'", Button.class);
        btn_searchView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These four views are bound as fields only; they get no listener here.
        target.spinner_province = Utils.findRequiredViewAsType(source, R.id.spinner_province, "field 'spinner_province'", Spinner.class);
        target.spinner_city = Utils.findRequiredViewAsType(source, R.id.spinner_city, "field 'spinner_city'", Spinner.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header_drlist, "field 'header'", LinearLayout.class);
        target.view_city = Utils.findRequiredViewAsType(source, R.id.view_cityspinner, "field 'view_city'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        Fragment_Doctor_List target = this.target;
        // Clearing target first makes any later unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_search = null;
        target.spinner_province = null;
        target.spinner_city = null;
        target.header = null;
        target.view_city = null;

        // The listener is detached through the view kept here, since the target's field is already
        // null.
        btn_searchView.setOnClickListener(null);
        btn_searchView = null;
    }
}
