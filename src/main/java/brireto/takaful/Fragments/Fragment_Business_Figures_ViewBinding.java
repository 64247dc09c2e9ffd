/*
 * Binds the views of Fragment_Business_Figures through ButterKnife. The constructor looks up a
 * branch spinner, a search button, a day-layout container, the branch and agent spinner
 * containers, a header row, and the from-date and to-date text views. It assigns each to the
 * matching field on the fragment. unbind sets every one of those fields back to null, so the
 * fragment must not touch them after unbinding.
 */
package brireto.takaful.Fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brireto.takaful.R;

public class Fragment_Business_Figures_ViewBinding implements Unbinder {
  private Fragment_Business_Figures target;

  @UiThread
  public Fragment_Business_Figures_ViewBinding(Fragment_Business_Figures target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call fails with an exception naming the field when its id is
    // missing from the layout or the view has another type, so the layout must contain every id
    // listed here.
    target.spinner_branch = Utils.findRequiredViewAsType(source, R.id.spinner_branch, "field 'spinner_branch'", Spinner.class);
    // Here search is a Button found by imageView_bf_search. Changing that view in the layout to an
    // ImageView would break the cast.
    target.search = Utils.findRequiredViewAsType(source, R.id.imageView_bf_search, "field 'search'", Button.class);
    target.layout_for_day = Utils.findRequiredViewAsType(source, R.id.FRM, "field 'layout_for_day'", LinearLayout.class);
    target.branchspinner = Utils.findRequiredViewAsType(source, R.id.linearLayout_branchspinner, "field 'branchspinner'", LinearLayout.class);
    target.agentspinner = Utils.findRequiredViewAsType(source, R.id.linearLayout_agentspinner, "field 'agentspinner'", LinearLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header_column, "field 'header'", LinearLayout.class);
    // The five agent containers, agent1spinner to agent5spinner, each map to their own
    // linearLayout id. Adding or removing one means changing both the constructor and unbind.
    target.agent1spinner = Utils.findRequiredViewAsType(source, R.id.linearLayout_agent1spinner, "field 'agent1spinner'", LinearLayout.class);
    target.agent2spinner = Utils.findRequiredViewAsType(source, R.id.linearLayout_agent2spinner, "field 'agent2spinner'", LinearLayout.class);
    target.agent3spinner = Utils.findRequiredViewAsType(source, R.id.linearLayout_agent3spinner, "field 'agent3spinner'", LinearLayout.class);
    target.agent4spinner = Utils.findRequiredViewAsType(source, R.id.linearLayout_agent4spinner, "field 'agent4spinner'", LinearLayout.class);
    target.agent5spinner = Utils.findRequiredViewAsType(source, R.id.linearLayout_agent5spinner, "field 'agent5spinner'", LinearLayout.class);
    target.FROMDTE = Utils.findRequiredViewAsType(source, R.id.from_date, "field 'FROMDTE'", TextView.class);
    target.TOODTE = Utils.findRequiredViewAsType(source, R.id.to_date, "field 'TOODTE'", TextView.class);
  }

  @Override
  public void unbind() {
    Fragment_Business_Figures target = this.target;
    // Because target is set to null, a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner_branch = null;
    target.search = null;
    target.layout_for_day = null;
    target.branchspinner = null;
    target.agentspinner = null;
    target.header = null;
    target.agent1spinner = null;
    target.agent2spinner = null;
    target.agent3spinner = null;
    target.agent4spinner = null;
    target.agent5spinner = null;
    target.FROMDTE = null;
    target.TOODTE = null;
  }
}
