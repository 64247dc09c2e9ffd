/*
 * Binds the views of Fragment_Orphan_Case's layout into the fragment's fields and clears them
 * again, in the form ButterKnife uses. The constructor looks up each view by id in the given root
 * and casts it to the stated class. unbind must follow construction and run only once; it nulls
 * the same ten fields so the fragment holds no views afterwards.
 */
package brireto.takaful.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brireto.takaful.R;

public class Fragment_Orphan_Case_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null to detect a repeated call.
   */
  private Fragment_Orphan_Case target;

  public Fragment_Orphan_Case_ViewBinding(Fragment_Orphan_Case target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent or the view is not of the given class, so a layout without a matching view fails here
    // rather than later.
    target.search = Utils.findRequiredViewAsType(source, R.id.imageView_search, "field 'search'", Button.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header_column, "field 'header'", LinearLayout.class);
    target.branchspinner = Utils.findRequiredViewAsType(source, R.id.linearLayout_branchspinner, "field 'branchspinner'", LinearLayout.class);
    target.agentspinner = Utils.findRequiredViewAsType(source, R.id.linearLayout_agentspinner, "field 'agentspinner'", LinearLayout.class);
    target.agent1spinner = Utils.findRequiredViewAsType(source, R.id.linearLayout_agent1spinner, "field 'agent1spinner'", LinearLayout.class);
    target.agent2spinner = Utils.findRequiredViewAsType(source, R.id.linearLayout_agent2spinner, "field 'agent2spinner'", LinearLayout.class);
    target.agent3spinner = Utils.findRequiredViewAsType(source, R.id.linearLayout_agent3spinner, "field 'agent3spinner'", LinearLayout.class);
    target.agent4spinner = Utils.findRequiredViewAsType(source, R.id.linearLayout_agent4spinner, "field 'agent4spinner'", LinearLayout.class);
    target.agent5spinner = Utils.findRequiredViewAsType(source, R.id.linearLayout_agent5spinner, "field 'agent5spinner'", LinearLayout.class);
    target.spinner_branch = Utils.findRequiredViewAsType(source, R.id.spinner_branch, "field 'spinner_branch'", Spinner.class);
  }

  @Override
  public void unbind() {
    Fragment_Orphan_Case target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a second unbind throws at the
    // check above instead of touching the fragment again.
    this.target = null;

    target.search = null;
    target.header = null;
    target.branchspinner = null;
    target.agentspinner = null;
    target.agent1spinner = null;
    target.agent2spinner = null;
    target.agent3spinner = null;
    target.agent4spinner = null;
    target.agent5spinner = null;
    target.spinner_branch = null;
  }
}
