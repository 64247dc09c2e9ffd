/*
 * Wires Fragment_Login to its layout. The constructor finds each required view, casts it and
 * stores it in the fragment's fields. It attaches debouncing click listeners to the sign-in
 * button, textView7 and the forgot-password text, and all three forward to onViewClicked. unbind
 * reverses this by clearing the fields and listeners.
 */
package brireto.takaful.Fragments;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brireto.takaful.R;

public class Fragment_Login_ViewBinding implements Unbinder {
  private Fragment_Login target;

  /**
   * These keep the three clickable views so that unbind can remove their listeners after the
   * fragment's own fields have been cleared.
   */
  private View btnSigninView;
  private View textView7View;
  private View forgetPasswordView;

  public Fragment_Login_ViewBinding(final Fragment_Login target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, so a missing view fails at bind time
    // rather than at first use. The description string names the field and method for that error
    // message.
    view = Utils.findRequiredView(source, R.id.btn_signin, "field 'btnSignin' and method 'onViewClicked'");
    target.btnSignin = Utils.castView(view, R.id.btn_signin, "field 'btnSignin'", Button.class);
    btnSigninView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not send two
    // login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView7, "field 'textView7' and method 'onViewClicked'");
    target.textView7 = Utils.castView(view, R.id.textView7, "field 'textView7'", TextView.class);
    textView7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // textViewInvalid and the fields after it only receive a view reference and get no listener,
    // so unbind needs only to null them.
    target.textViewInvalid = Utils.findRequiredViewAsType(source, R.id.textView_invalid, "field 'textViewInvalid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_forget_password, "field 'textView_forget_password' and method 'onViewClicked'");
    target.textView_forget_password = Utils.castView(view, R.id.text_forget_password, "field 'textView_forget_password'", TextView.class);
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.editText_username = Utils.findRequiredViewAsType(source, R.id.editText_username, "field 'editText_username'", EditText.class);
    target.editText_password = Utils.findRequiredViewAsType(source, R.id.editText_password, "field 'editText_password'", EditText.class);
    target.head1 = Utils.findRequiredViewAsType(source, R.id.head1, "field 'head1'", TextView.class);
    target.user1 = Utils.findRequiredViewAsType(source, R.id.user1, "field 'user1'", TextInputLayout.class);
    target.pass1 = Utils.findRequiredViewAsType(source, R.id.pass1, "field 'pass1'", TextInputLayout.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
  }

  @Override
  public void unbind() {
    Fragment_Login target = this.target;
    // Calling unbind a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSignin = null;
    target.textView7 = null;
    target.textViewInvalid = null;
    target.textView_forget_password = null;
    target.editText_username = null;
    target.editText_password = null;
    target.head1 = null;
    target.user1 = null;
    target.pass1 = null;
    target.textView5 = null;
    target.textView6 = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the fragment reachable.
    btnSigninView.setOnClickListener(null);
    btnSigninView = null;
    textView7View.setOnClickListener(null);
    textView7View = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
  }
}
