/*
 * Binds Fragment_Outstanding_Requirement's policy field, search icon, four request radio buttons,
 * submit button, name label, list and header layout to the views in its layout. Clicks on the
 * search icon, the radio buttons and submit all go to the fragment's one onViewClicked. Each
 * clickable view is kept in a field so that unbind can remove its listener, after which a second
 * unbind throws.
 */
package brireto.takaful.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brireto.takaful.R;

public class Fragment_Outstanding_Requirement_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null means the bindings have already been cleared.
   */
  private Fragment_Outstanding_Requirement target;

  private View viewSearchPolicy;

  private View viewAlternation;

  private View viewSurrender;

  private View viewReinstatement;

  private View viewNonFinancial;

  private View viewSubmit;

  public Fragment_Outstanding_Requirement_ViewBinding(final Fragment_Outstanding_Requirement target,
      View source) {
    this.target = target;

    View view;
    // The policy field gets no listener, because its text is read only when search is clicked.
    target.edit_pol = Utils.findRequiredViewAsType(source, R.id.Edit_POL, "field 'edit_pol'", EditText.class);
    // The search icon's id, Search_Policy23, is the case the fragment tests to start a policy
    // lookup.
    view = Utils.findRequiredView(source, R.id.Search_Policy23, "field 'Search_Button' and method 'onViewClicked'");
    target.Search_Button = Utils.castView(view, R.id.Search_Policy23, "field 'Search_Button'", ImageView.class);
    viewSearchPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The radio buttons get click listeners, not check-change listeners. Their handler therefore
    // runs after the click has already toggled the button, which is why the fragment's cases test
    // isChecked first.
    view = Utils.findRequiredView(source, R.id.rbtn_alternation, "field 'Rad_A' and method 'onViewClicked'");
    target.Rad_A = Utils.castView(view, R.id.rbtn_alternation, "field 'Rad_A'", RadioButton.class);
    viewAlternation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_surrender, "field 'Rad_S' and method 'onViewClicked'");
    target.Rad_S = Utils.castView(view, R.id.rbtn_surrender, "field 'Rad_S'", RadioButton.class);
    viewSurrender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_reinstatement, "field 'Rad_R' and method 'onViewClicked'");
    target.Rad_R = Utils.castView(view, R.id.rbtn_reinstatement, "field 'Rad_R'", RadioButton.class);
    viewReinstatement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_non_financial, "field 'Rad_F' and method 'onViewClicked'");
    target.Rad_F = Utils.castView(view, R.id.rbtn_non_financial, "field 'Rad_F'", RadioButton.class);
    viewNonFinancial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Submit uses the same handler; the fragment tells it apart by the btn_submit id.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'Sumit_Button' and method 'onViewClicked'");
    target.Sumit_Button = Utils.castView(view, R.id.btn_submit, "field 'Sumit_Button'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.Polname = Utils.findRequiredViewAsType(source, R.id.POL_Name, "field 'Polname'", TextView.class);
    // List1 and the fragment's listviewdoc are both found by R.id.List_view_rep. The fragment
    // shows and hides the list through this field and fills it through the other.
    target.List1 = Utils.findRequiredViewAsType(source, R.id.List_view_rep, "field 'List1'", ListView.class);
    target.LL123 = Utils.findRequiredViewAsType(source, R.id.header_column, "field 'LL123'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Fragment_Outstanding_Requirement target = this.target;
    // Clearing this.target first makes a repeat call throw instead of working on views that have
    // already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_pol = null;
    target.Search_Button = null;
    target.Rad_A = null;
    target.Rad_S = null;
    target.Rad_R = null;
    target.Rad_F = null;
    target.Sumit_Button = null;
    target.Polname = null;
    target.List1 = null;
    target.LL123 = null;

    // Every listener captures target, so each one is removed to stop the views from keeping the
    // fragment reachable.
    viewSearchPolicy.setOnClickListener(null);
    viewSearchPolicy = null;
    viewAlternation.setOnClickListener(null);
    viewAlternation = null;
    viewSurrender.setOnClickListener(null);
    viewSurrender = null;
    viewReinstatement.setOnClickListener(null);
    viewReinstatement = null;
    viewNonFinancial.setOnClickListener(null);
    viewNonFinancial = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
