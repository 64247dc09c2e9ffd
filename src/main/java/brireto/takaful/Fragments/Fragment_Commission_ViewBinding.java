/*
 * Connects the views of the commission layout to the fields of Fragment_Commission and sends
 * clicks on the submit button and both radio buttons to its onViewClicked. The constructor looks
 * up each view by id and casts it to its field's type, and unbind later clears those fields and
 * the listeners.
 */
package brireto.takaful.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brireto.takaful.R;

public class Fragment_Commission_ViewBinding implements Unbinder {
  private Fragment_Commission target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View btnCsubmitView;

  private View rButtonC1View;

  private View rButtonC2View;

  public Fragment_Commission_ViewBinding(final Fragment_Commission target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if the id is missing or the view has the wrong type, and the quoted text
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_Csubmit, "field 'btn_submit' and method 'onViewClicked'");
    target.btn_submit = Utils.castView(view, R.id.btn_Csubmit, "field 'btn_submit'", Button.class);
    btnCsubmitView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rButton_c1, "field 'btn_c1' and method 'onViewClicked'");
    target.btn_c1 = Utils.castView(view, R.id.rButton_c1, "field 'btn_c1'", RadioButton.class);
    rButtonC1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rButton_c2, "field 'btn_c2' and method 'onViewClicked'");
    target.btn_c2 = Utils.castView(view, R.id.rButton_c2, "field 'btn_c2'", RadioButton.class);
    rButtonC2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cdate = Utils.findRequiredViewAsType(source, R.id.cdate_1, "field 'cdate'", TextView.class);
    target.cpayable = Utils.findRequiredViewAsType(source, R.id.payable_1, "field 'cpayable'", TextView.class);
    target.cdeduction = Utils.findRequiredViewAsType(source, R.id.deduction_1, "field 'cdeduction'", TextView.class);
    target.cnetpayable = Utils.findRequiredViewAsType(source, R.id.npayable_1, "field 'cnetpayable'", TextView.class);
    target.fdate = Utils.findRequiredViewAsType(source, R.id.from_date, "field 'fdate'", TextView.class);
    target.tdate = Utils.findRequiredViewAsType(source, R.id.to_date, "field 'tdate'", TextView.class);
    target.commissionView = Utils.findRequiredViewAsType(source, R.id.commission_view, "field 'commissionView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Fragment_Commission target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_submit = null;
    target.btn_c1 = null;
    target.btn_c2 = null;
    target.cdate = null;
    target.cpayable = null;
    target.cdeduction = null;
    target.cnetpayable = null;
    target.fdate = null;
    target.tdate = null;
    target.commissionView = null;

    // Detaching the listeners stops the clicks from reaching a fragment whose fields have been
    // cleared.
    btnCsubmitView.setOnClickListener(null);
    btnCsubmitView = null;
    rButtonC1View.setOnClickListener(null);
    rButtonC1View = null;
    rButtonC2View.setOnClickListener(null);
    rButtonC2View = null;
  }
}
