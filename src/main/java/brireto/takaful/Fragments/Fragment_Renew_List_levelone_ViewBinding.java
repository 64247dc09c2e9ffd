/*
 * Binds the search icon, the header row and the month spinner of Fragment_Renew_List_levelone by
 * id, and clears them in unbind. Each lookup fails with an exception naming the field if the view
 * is missing or of another type.
 */
package brireto.takaful.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brireto.takaful.R;

public class Fragment_Renew_List_levelone_ViewBinding implements Unbinder {
  private Fragment_Renew_List_levelone target;

  public Fragment_Renew_List_levelone_ViewBinding(Fragment_Renew_List_levelone target,
      View source) {
    this.target = target;

    // The search field must be declared as an ImageView in the fragment to match this lookup.
    target.search = Utils.findRequiredViewAsType(source, R.id.imageView_search, "field 'search'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header_column, "field 'header'", LinearLayout.class);
    target.spinner_renewalist = Utils.findRequiredViewAsType(source, R.id.spinner_renewalist, "field 'spinner_renewalist'", Spinner.class);
  }

  @Override
  public void unbind() {
    Fragment_Renew_List_levelone target = this.target;
    // The binding is single use: calling unbind again throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.header = null;
    target.spinner_renewalist = null;
  }
}
