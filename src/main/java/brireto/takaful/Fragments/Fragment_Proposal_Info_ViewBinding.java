/*
 * Binds a Fragment_Proposal_Info to its inflated layout and releases the binding later. The
 * constructor finds each required view by id, casts it and writes it into the fragment's fields,
 * including the spinner and the proposal text view that the search flow switches between. The
 * search image and both detail buttons get listeners that all forward to the fragment's
 * onViewClicked. These three views are also kept here so unbind can detach their listeners after
 * nulling every fragment field. unbind can run only once per instance.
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

public class Fragment_Proposal_Info_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private Fragment_Proposal_Info target;

  /**
   * Held only so unbind can remove the search image's click listener.
   */
  private View viewSearchProposal;

  private View viewPlanDetail;

  private View viewPaymentDetail;

  /**
   * Every lookup searches under source, and ButterKnife's Utils throws if a required id is missing
   * or has the wrong widget type, so the layout must define all of them.
   */
  public Fragment_Proposal_Info_ViewBinding(final Fragment_Proposal_Info target, View source) {
    this.target = target;

    View view;
    target.spinner_proposal = Utils.findRequiredViewAsType(source, R.id.spinner_proposal, "field 'spinner_proposal'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.search_proposal, "field 'SearchProposal' and method 'onViewClicked'");
    target.SearchProposal = Utils.castView(view, R.id.search_proposal, "field 'SearchProposal'", ImageView.class);
    viewSearchProposal = view;
    // The debounced listener drops a click that arrives while an earlier debounced click is still
    // pending, which keeps a double tap from starting two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views share this call, and the fragment distinguishes them by view
        // id.
        target.onViewClicked(v);
      }
    });
    // Views without listeners are found and cast in one step, and no extra reference to them is
    // kept here.
    target.edittextsearch = Utils.findRequiredViewAsType(source, R.id.editText_search, "field 'edittextsearch'", EditText.class);
    target.proposal = Utils.findRequiredViewAsType(source, R.id.textView_proposal, "field 'proposal'", TextView.class);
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
    // These containers are cast to LinearLayout, which the layout must match; the fragment toggles
    // their visibility.
    target.Paymentview = Utils.findRequiredViewAsType(source, R.id.view_Paymentdetails, "field 'Paymentview'", LinearLayout.class);
    target.Planview = Utils.findRequiredViewAsType(source, R.id.view_Plandetails, "field 'Planview'", LinearLayout.class);
    target.buttonviews = Utils.findRequiredViewAsType(source, R.id.view_Buttons, "field 'buttonviews'", LinearLayout.class);
  }

  /**
   * Reading and clearing this.target first makes a second call throw IllegalStateException instead
   * of repeating the work.
   */
  @Override
  public void unbind() {
    Fragment_Proposal_Info target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the fragment drops its references to the
    // released view tree.
    target.spinner_proposal = null;
    target.SearchProposal = null;
    target.edittextsearch = null;
    target.proposal = null;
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
    target.plandtl = null;
    target.paymentdtl = null;
    target.Paymentview = null;
    target.Planview = null;
    target.buttonviews = null;

    // The listeners capture target, so they are removed before the view fields are nulled;
    // otherwise these views would keep the fragment reachable.
    viewSearchProposal.setOnClickListener(null);
    viewSearchProposal = null;
    viewPlanDetail.setOnClickListener(null);
    viewPlanDetail = null;
    viewPaymentDetail.setOnClickListener(null);
    viewPaymentDetail = null;
  }
}
