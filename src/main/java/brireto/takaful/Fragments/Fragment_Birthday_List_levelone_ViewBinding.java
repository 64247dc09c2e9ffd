/*
 * Connects Fragment_Birthday_List_levelone to its layout through ButterKnife. The constructor
 * looks up the search icon and the header row in the inflated view and assigns them to the
 * fragment. unbind clears both fields.
 */
package brireto.takaful.Fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brireto.takaful.R;

public class Fragment_Birthday_List_levelone_ViewBinding implements Unbinder {
  private Fragment_Birthday_List_levelone target;

  @UiThread
  public Fragment_Birthday_List_levelone_ViewBinding(Fragment_Birthday_List_levelone target,
      View source) {
    this.target = target;

    target.search = Utils.findRequiredViewAsType(source, R.id.imageView_search, "field 'search'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header_column, "field 'header'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Fragment_Birthday_List_levelone target = this.target;
    // Because target is set to null, a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.header = null;
  }
}
