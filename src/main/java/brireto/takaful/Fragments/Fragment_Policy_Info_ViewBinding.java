/*
 * Binds a Fragment_Policy_Info to the views of its inflated layout and later releases them. The
 * constructor looks up each required view by resource id, casts it to the field's widget type and
 * stores it straight into the fragment's fields. Three of those views also get click listeners,
 * and all three forward to the fragment's single onViewClicked handler. The clickable views are
 * also kept in this object so unbind can detach their listeners after it has nulled every fragment
 * field. Construction must come first, and unbind can run only once per instance.
 */
package brireto.takaful.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brireto.takaful.R;

public class Fragment_Policy_Info_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled; unbind sets this to null, and that null is what makes a
   * second unbind call throw.
   */
  private Fragment_Policy_Info target;

  /**
   * Kept only so unbind can remove the click listener from this view; the fragment's own field for
   * it is cleared separately.
   */
  private View viewSearchPolicy;

  private View viewPlanDetail;

  private View viewPaymentDetail;

  /**
   * source is the root of the inflated layout, and every lookup below searches under it. A
   * required id that is absent, or that has another widget type, makes ButterKnife's Utils throw,
   * so the layout must contain all of these ids.
   */
  public Fragment_Policy_Info_ViewBinding(final Fragment_Policy_Info target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the error ButterKnife raises when the view is
    // missing; it names both the field and the click method that depend on this id.
    view = Utils.findRequiredView(source, R.id.search_policy, "field 'SearchPolicy' and method 'onViewClicked'");
    target.SearchPolicy = Utils.castView(view, R.id.search_policy, "field 'SearchPolicy'", ImageView.class);
    viewSearchPolicy = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending, so a fast double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Search, plan detail and payment detail all reach this same method, so the fragment must
        // tell them apart by the clicked view's id.
        target.onViewClicked(v);
      }
    });
    // These views need no listener, so one findRequiredViewAsType call does the lookup and the
    // cast together, and this object keeps no extra reference to them.
    target.spinner_policyno = Utils.findRequiredViewAsType(source, R.id.spinner_policyno, "field 'spinner_policyno'", Spinner.class);
    target.edittextsearch = Utils.findRequiredViewAsType(source, R.id.editText_search, "field 'edittextsearch'", EditText.class);
    target.clientname = Utils.findRequiredViewAsType(source, R.id.textView_clientname, "field 'clientname'", TextView.class);
    target.cnic = Utils.findRequiredViewAsType(source, R.id.TextView_cnic, "field 'cnic'", TextView.class);
    target.address1 = Utils.findRequiredViewAsType(source, R.id.TextView_address1, "field 'address1'", TextView.class);
    target.address2 = Utils.findRequiredViewAsType(source, R.id.TextView_address2, "field 'address2'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.TextView_city, "field 'city'", TextView.class);
    target.nextduedate = Utils.findRequiredViewAsType(source, R.id.textView_nextduedate, "field 'nextduedate'", TextView.class);
    target.grosspremium = Utils.findRequiredViewAsType(source, R.id.textView_grosspremium, "field 'grosspremium'", TextView.class);
    target.creditbalance = Utils.findRequiredViewAsType(source, R.id.textView_creditbalance, "field 'creditbalance'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.TextView_mobile, "field 'mobile'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.TextView_email, "field 'email'", TextView.class);
    target.height = Utils.findRequiredViewAsType(source, R.id.TextView_height, "field 'height'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.TextView_weight, "field 'weight'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.textView_status, "field 'status'", TextView.class);
    target.mode = Utils.findRequiredViewAsType(source, R.id.textView_mode, "field 'mode'", TextView.class);
    target.commence = Utils.findRequiredViewAsType(source, R.id.textView_commence, "field 'commence'", TextView.class);
    target.totpremium = Utils.findRequiredViewAsType(source, R.id.textView_totpremium, "field 'totpremium'", TextView.class);
    target.textView_policyno = Utils.findRequiredViewAsType(source, R.id.textView_policyno, "field 'textView_policyno'", TextView.class);
    // The local view variable is reused for each clickable view, so its value is copied into a
    // dedicated field before it is overwritten.
    view = Utils.findRequiredView(source, R.id.btn_PlanDetail, "field 'plandtl' and method 'onViewClicked'");
    target.plandtl = Utils.castView(view, R.id.btn_PlanDetail, "field 'plandtl'", Button.class);
    viewPlanDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_PaymentDetail, "field 'paymentdtl' and method 'onViewClicked'");
    target.paymentdtl = Utils.castView(view, R.id.btn_PaymentDetail, "field 'paymentdtl'", Button.class);
    viewPaymentDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The rest of the bindings are cast to LinearLayout, so the layout must declare these ids as
    // LinearLayout or a subclass of it.
    target.Paymentview = Utils.findRequiredViewAsType(source, R.id.view_Paymentdetails, "field 'Paymentview'", LinearLayout.class);
    target.Planview = Utils.findRequiredViewAsType(source, R.id.view_Plandetails, "field 'Planview'", LinearLayout.class);
    target.buttonviews = Utils.findRequiredViewAsType(source, R.id.view_Buttons, "field 'buttonviews'", LinearLayout.class);
    target.FundsLinear = Utils.findRequiredViewAsType(source, R.id.FundsLinear, "field 'FundsLinear'", LinearLayout.class);
    target.nomineeLinear = Utils.findRequiredViewAsType(source, R.id.nomineeLinear, "field 'nomineeLinear'", LinearLayout.class);
    target.benifitLinear = Utils.findRequiredViewAsType(source, R.id.benifitLinear, "field 'benifitLinear'", LinearLayout.class);
  }

  /**
   * this.target is cleared before any field, so a repeated call fails fast with
   * IllegalStateException and does not null the fields a second time.
   */
  @Override
  public void unbind() {
    Fragment_Policy_Info target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the old view tree.
    target.SearchPolicy = null;
    target.spinner_policyno = null;
    target.edittextsearch = null;
    target.clientname = null;
    target.cnic = null;
    target.address1 = null;
    target.address2 = null;
    target.city = null;
    target.nextduedate = null;
    target.grosspremium = null;
    target.creditbalance = null;
    target.mobile = null;
    target.email = null;
    target.height = null;
    target.weight = null;
    target.status = null;
    target.mode = null;
    target.commence = null;
    target.totpremium = null;
    target.textView_policyno = null;
    target.plandtl = null;
    target.paymentdtl = null;
    target.Paymentview = null;
    target.Planview = null;
    target.buttonviews = null;
    target.FundsLinear = null;
    target.nomineeLinear = null;
    target.benifitLinear = null;

    // Each anonymous listener captures target, so removing the listeners stops these views from
    // keeping the fragment reachable. The view fields are then nulled as well.
    viewSearchPolicy.setOnClickListener(null);
    viewSearchPolicy = null;
    viewPlanDetail.setOnClickListener(null);
    viewPlanDetail = null;
    viewPaymentDetail.setOnClickListener(null);
    viewPaymentDetail = null;
  }
}
