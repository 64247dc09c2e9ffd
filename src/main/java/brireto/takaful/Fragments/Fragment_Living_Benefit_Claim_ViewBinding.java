/*
 * Connects Fragment_Living_Benefit_Claim to its layout. The constructor looks up each view by id,
 * stores it in the matching fragment field and routes clicks on the save button and the search
 * icon to onViewClicked. unbind reverses this: it nulls the fragment's view fields and detaches
 * both listeners, and it may be called only once.
 */
package brireto.takaful.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brireto.takaful.R;

public class Fragment_Living_Benefit_Claim_ViewBinding implements Unbinder {
  private Fragment_Living_Benefit_Claim target;

  /**
   * Kept so that unbind can detach the listeners after the fragment's fields have been nulled.
   */
  private View btnsaveView;
  private View searchDeathView;

  public Fragment_Living_Benefit_Claim_ViewBinding(Fragment_Living_Benefit_Claim target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing from source
    // or the view has a different type, so a mismatch between the layout and the fields shows up
    // at bind time.
    target.datetext = Utils.findRequiredViewAsType(source, R.id.TextView_livingdate, "field 'datetext'", TextView.class);
    target.livingname = Utils.findRequiredViewAsType(source, R.id.TextView_livingname, "field 'livingname'", TextView.class);
    target.polno = Utils.findRequiredViewAsType(source, R.id.textView_livingpolicyno, "field 'polno'", EditText.class);
    target.livingdays = Utils.findRequiredViewAsType(source, R.id.textView_livingdays, "field 'livingdays'", EditText.class);
    target.livingillness = Utils.findRequiredViewAsType(source, R.id.textView_illness, "field 'livingillness'", EditText.class);
    target.livingaddress = Utils.findRequiredViewAsType(source, R.id.TextView_livingaddress, "field 'livingaddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_livingsave, "field 'btnsave' and method 'onViewClicked'");
    target.btnsave = Utils.castView(view, R.id.btn_livingsave, "field 'btnsave'", Button.class);
    btnsaveView = view;
    // The debouncing listener ignores a click that follows another too quickly, which keeps a fast
    // double tap from starting two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.LB = Utils.findRequiredViewAsType(source, R.id.checkbox_LB, "field 'LB'", CheckBox.class);
    target.ADDB = Utils.findRequiredViewAsType(source, R.id.checkbox_ADDB, "field 'ADDB'", CheckBox.class);
    target.WOP = Utils.findRequiredViewAsType(source, R.id.checkbox_WOP, "field 'WOP'", CheckBox.class);
    target.MRB = Utils.findRequiredViewAsType(source, R.id.checkbox_MRB, "field 'MRB'", CheckBox.class);
    target.HC = Utils.findRequiredViewAsType(source, R.id.checkbox_HC, "field 'HC'", CheckBox.class);
    target.AH = Utils.findRequiredViewAsType(source, R.id.checkbox_AH, "field 'AH'", CheckBox.class);
    // The search icon uses the same handler as the save button, and onViewClicked tells the two
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.search_death, "field 'search_death' and method 'onViewClicked'");
    target.search_death = Utils.castView(view, R.id.search_death, "field 'search_death'", ImageView.class);
    searchDeathView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // target also serves as the bound flag: null means unbind has already run, and a second call
    // throws IllegalStateException.
    Fragment_Living_Benefit_Claim target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.datetext = null;
    target.livingname = null;
    target.polno = null;
    target.livingdays = null;
    target.livingillness = null;
    target.livingaddress = null;
    target.btnsave = null;
    target.LB = null;
    target.ADDB = null;
    target.WOP = null;
    target.MRB = null;
    target.HC = null;
    target.AH = null;
    target.search_death = null;

    // Removing the listeners stops the views from keeping a reference to the fragment through the
    // captured target.
    btnsaveView.setOnClickListener(null);
    btnsaveView = null;
    searchDeathView.setOnClickListener(null);
    searchDeathView = null;
  }
}
