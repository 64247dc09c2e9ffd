/*
 * Binds ten views from an inflated layout into the fields of Fragment_Renew_List, and clears them
 * again in unbind. The constructor looks up each view by id with ButterKnife's
 * Utils.findRequiredViewAsType, which throws if the id is absent from the layout or the view has a
 * different type. The quoted field name goes into that error message. An instance serves a single
 * bind and unbind cycle.
 */
package brireto.takaful.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brireto.takaful.R;

public class Fragment_Renew_List_ViewBinding implements Unbinder {
  private Fragment_Renew_List target;

  /**
   * Every lookup runs against the same source view. The first absent or mistyped view aborts the
   * constructor with the fields after it left unassigned.
   */
  public Fragment_Renew_List_ViewBinding(Fragment_Renew_List target, View source) {
    this.target = target;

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
    Fragment_Renew_List target = this.target;
    // unbind may run only once; a second call fails here instead of silently nulling fields of a
    // fragment that may have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this object no longer
    // holds the fragment whatever happens next.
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
