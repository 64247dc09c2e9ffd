/*
 * Binds the persistency screen's views to a Fragment_Persistency. The constructor looks up five
 * LinearLayouts and the search Button in source by resource id and stores them in the fragment's
 * fields, and unbind clears them again. Every lookup is required, so the constructor fails if the
 * layout lacks any of these ids or holds a view of another type there.
 */
package brireto.takaful.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brireto.takaful.R;

public class Fragment_Persistency_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; null marks the bindings as cleared.
   */
  private Fragment_Persistency target;

  public Fragment_Persistency_ViewBinding(Fragment_Persistency target, View source) {
    this.target = target;

    target.persisagentspinner1 = Utils.findRequiredViewAsType(source, R.id.linearLayout_persisagentspinner1, "field 'persisagentspinner1'", LinearLayout.class);
    target.persisagentspinner2 = Utils.findRequiredViewAsType(source, R.id.linearLayout_persisagentspinner2, "field 'persisagentspinner2'", LinearLayout.class);
    target.persisagentspinner3 = Utils.findRequiredViewAsType(source, R.id.linearLayout_persisagentspinner3, "field 'persisagentspinner3'", LinearLayout.class);
    target.persisagentspinner4 = Utils.findRequiredViewAsType(source, R.id.linearLayout_persisagentspinner4, "field 'persisagentspinner4'", LinearLayout.class);
    target.persisagentspinner5 = Utils.findRequiredViewAsType(source, R.id.linearLayout_persisagentspinner5, "field 'persisagentspinner5'", LinearLayout.class);
    target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search_persistency, "field 'btn_search'", Button.class);
  }

  @Override
  public void unbind() {
    Fragment_Persistency target = this.target;
    // Unbinding works once: target is set to null before the fields are cleared, so a second call
    // finds null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.persisagentspinner1 = null;
    target.persisagentspinner2 = null;
    target.persisagentspinner3 = null;
    target.persisagentspinner4 = null;
    target.persisagentspinner5 = null;
    target.btn_search = null;
  }
}
