/*
 * Connects Fragment_Reference_No to its inflated layout. The constructor finds each required view
 * by id, stores it in the fragment, and sends clicks on buttonS and Clr to onViewClicked and
 * onClick. unbind nulls those fields and listeners once and throws if called again.
 */
package brireto.takaful.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brireto.takaful.R;

public class Fragment_Reference_No_ViewBinding implements Unbinder {
  private Fragment_Reference_No target;

  private View buttonSView;

  private View clrView;

  public Fragment_Reference_No_ViewBinding(final Fragment_Reference_No target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method if the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.buttonS, "field 'btn123' and method 'onViewClicked'");
    target.btn123 = Utils.castView(view, R.id.buttonS, "field 'btn123'", Button.class);
    buttonSView = view;
    // The debouncing listener ignores clicks that arrive right after an accepted click, so one tap
    // sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.CNICNum = Utils.findRequiredViewAsType(source, R.id.CNIC, "field 'CNICNum'", EditText.class);
    target.FName = Utils.findRequiredViewAsType(source, R.id.CName, "field 'FName'", EditText.class);
    // Here FTextView2 is cast to TextView, matching the field type in Fragment_Reference_No.
    target.FTextView2 = Utils.findRequiredViewAsType(source, R.id.FTextView2, "field 'FTextView2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Clr, "field 'Clr1' and method 'onClick'");
    target.Clr1 = Utils.castView(view, R.id.Clr, "field 'Clr1'", Button.class);
    clrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Fragment_Reference_No target = this.target;
    // target being null marks the binding as already cleared, and calling unbind again is an
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn123 = null;
    target.CNICNum = null;
    target.FName = null;
    target.FTextView2 = null;
    target.Clr1 = null;

    // Clearing the click listeners stops the kept views from holding the fragment through those
    // listeners.
    buttonSView.setOnClickListener(null);
    buttonSView = null;
    clrView.setOnClickListener(null);
    clrView = null;
  }
}
