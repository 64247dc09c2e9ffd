/*
 * Binds Fragment_Birthday_Sms through ButterKnife. It assigns the send button and the greeting
 * text view, and routes clicks on the button to the fragment's onViewClicked. unbind clears both
 * fields and detaches the listener.
 */
package brireto.takaful.Fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brireto.takaful.R;

public class Fragment_Birthday_Sms_ViewBinding implements Unbinder {
  private Fragment_Birthday_Sms target;

  /**
   * Holds the button view separately so unbind can remove its listener after the fragment's own
   * field has already been cleared.
   */
  private View btnSendsmsView;

  @UiThread
  public Fragment_Birthday_Sms_ViewBinding(final Fragment_Birthday_Sms target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_sendsms, "field 'btn_sendsms' and method 'onViewClicked'");
    target.btn_sendsms = Utils.castView(view, R.id.btn_sendsms, "field 'btn_sendsms'", Button.class);
    btnSendsmsView = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a fast double tap
    // produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.client = Utils.findRequiredViewAsType(source, R.id.sms, "field 'client'", TextView.class);
  }

  @Override
  public void unbind() {
    Fragment_Birthday_Sms target = this.target;
    // Because target is set to null, a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_sendsms = null;
    target.client = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the button
    // no longer holds on to it.
    btnSendsmsView.setOnClickListener(null);
    btnSendsmsView = null;
  }
}
