/*
 * Binds Fragment_Tsar_Calculator's view fields to views in its inflated layout and sends taps on
 * the search icon to its onViewClicked, then undoes both on unbind. The constructor runs when
 * ButterKnife.bind is called with the fragment and its root view, and unbind may run only once.
 */
package brireto.takaful.Fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brireto.takaful.R;

public class Fragment_Tsar_Calculator_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields; it is null after unbind, which is how a second
   * unbind is caught.
   */
  private Fragment_Tsar_Calculator target;

  /**
   * Kept so unbind can remove the click listener attached in the constructor.
   */
  private View searchPolicyView;

  public Fragment_Tsar_Calculator_ViewBinding(final Fragment_Tsar_Calculator target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the layout lacks the id, and the quoted description goes into the
    // error message, so a renamed id fails at bind time.
    view = Utils.findRequiredView(source, R.id.search_policy, "field 'SearchPolicy' and method 'onViewClicked'");
    target.SearchPolicy = Utils.castView(view, R.id.search_policy, "field 'SearchPolicy'", ImageView.class);
    searchPolicyView = view;
    // The debouncing listener drops a tap that arrives before the re-enable step posted by the
    // previous tap has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edittextsearch = Utils.findRequiredViewAsType(source, R.id.editText_search, "field 'edittextsearch'", EditText.class);
    target.policyno = Utils.findRequiredViewAsType(source, R.id.textView_taxpolicyno, "field 'policyno'", TextView.class);
    target.clientname = Utils.findRequiredViewAsType(source, R.id.textView_taxclientname, "field 'clientname'", TextView.class);
    target.cnic = Utils.findRequiredViewAsType(source, R.id.TextView_taxcnic, "field 'cnic'", TextView.class);
    target.tsar = Utils.findRequiredViewAsType(source, R.id.TextView_tsar, "field 'tsar'", TextView.class);
    target.remaining = Utils.findRequiredViewAsType(source, R.id.TextView_remaining, "field 'remaining'", TextView.class);
  }

  @Override
  public void unbind() {
    Fragment_Tsar_Calculator target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.SearchPolicy = null;
    target.edittextsearch = null;
    target.policyno = null;
    target.clientname = null;
    target.cnic = null;
    target.tsar = null;
    target.remaining = null;

    searchPolicyView.setOnClickListener(null);
    searchPolicyView = null;
  }
}
