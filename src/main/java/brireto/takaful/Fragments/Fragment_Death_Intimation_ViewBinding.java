/*
 * Connects Fragment_Death_Intimation's view fields to views in its inflated layout and forwards
 * clicks on the save button, search icon and both radio buttons to the fragment's onViewClicked.
 * The constructor finds each required view by id, casts it to the field's type and stores it on
 * the target. unbind reverses this by nulling the fields and removing the listeners. The clicked
 * views are also kept in this object, so unbind can detach listeners without relying on the
 * target's fields. unbind may be called only once.
 */
package brireto.takaful.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brireto.takaful.R;

public class Fragment_Death_Intimation_ViewBinding implements Unbinder {
    private Fragment_Death_Intimation target;

    private View btnsaveView;
    private View search_deathView;
    private View naturaldeathView;
    private View accidentaldeathView;

    /**
     * Each lookup throws if the id is missing or the view has the wrong type; the quoted text
     * names the field in that error.
     */
    public Fragment_Death_Intimation_ViewBinding(final Fragment_Death_Intimation target, View source) {
        this.target = target;

        View view;
        target.datetext = Utils.findRequiredViewAsType(source, R.id.TextView_deathdate, "field 'datetext'", TextView.class);
        target.deathname = Utils.findRequiredViewAsType(source, R.id.TextView_deathname, "field 'deathname'", TextView.class);
        target.deathaddress = Utils.findRequiredViewAsType(source, R.id.TextView_deathaddress, "field 'deathaddress'", TextView.class);
        target.polno = Utils.findRequiredViewAsType(source, R.id.textView_deathpolicyno, "field 'polno'", EditText.class);
        target.deathcause = Utils.findRequiredViewAsType(source, R.id.TextView_deathcause, "field 'deathcause'", EditText.class);
                // The view is found and cast in two steps so the same reference can fill the field
                // and receive the click listener.
                view = Utils.findRequiredView(source, R.id.btn_deathsave, "field 'btnsave' and method 'onViewClicked'");
        target.btnsave = Utils.castView(view, R.id.btn_deathsave, "field 'btnsave'", Button.class);
        btnsaveView = view;
        // The debouncing listener ignores a repeated click that arrives before the previous one
        // has been processed on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
                // The search icon's clicks go to the same dispatcher, which tells them apart by
                // view id.
                view = Utils.findRequiredView(source, R.id.search_death, "field 'search_death' and method 'onViewClicked'");
        target.search_death = Utils.castView(view, R.id.search_death, "field 'search_death'", ImageView.class);
        search_deathView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
                // Both radio buttons forward their clicks, so the fragment can uncheck the other
                // one.
                view = Utils.findRequiredView(source, R.id.rbtn_deathnatural, "field 'naturaldeath' and method 'onViewClicked'");
        target.naturaldeath = Utils.castView(view, R.id.rbtn_deathnatural, "field 'naturaldeath'", RadioButton.class);
        naturaldeathView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
                view = Utils.findRequiredView(source, R.id.rbtn_deathaccidental, "field 'accidentaldeath' and method 'onViewClicked'");
        target.accidentaldeath = Utils.castView(view, R.id.rbtn_deathaccidental, "field 'accidentaldeath'", RadioButton.class);
        accidentaldeathView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        Fragment_Death_Intimation target = this.target;
        // A second unbind finds target already null and throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the target's references to the layout's views.
        target.datetext = null;
        target.deathname = null;
        target.deathaddress = null;
        target.polno = null;
        target.deathcause = null;
        target.btnsave = null;
        target.search_death = null;
        target.naturaldeath = null;
        target.accidentaldeath = null;

        // Listeners are removed through the stored views, because the target's fields were just
        // cleared.
        btnsaveView.setOnClickListener(null);
        btnsaveView = null;
        search_deathView.setOnClickListener(null);
        search_deathView = null;
        naturaldeathView.setOnClickListener(null);
        naturaldeathView = null;
        accidentaldeathView.setOnClickListener(null);
        accidentaldeathView = null;
    }
}
