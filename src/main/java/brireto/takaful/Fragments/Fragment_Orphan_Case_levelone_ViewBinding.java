/*
 * Fills Fragment_Orphan_Case_levelone's five ButterKnife-bound fields from its layout and nulls
 * them again on unbind. Each lookup in the constructor throws IllegalStateException naming the
 * field when an id is missing or the view has another type. unbind clears target first and throws
 * on a second call, so it may run only once.
 */
package brireto.takaful.Fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brireto.takaful.R;

public class Fragment_Orphan_Case_levelone_ViewBinding implements Unbinder {
  private Fragment_Orphan_Case_levelone target;

  public Fragment_Orphan_Case_levelone_ViewBinding(Fragment_Orphan_Case_levelone target,
      View source) {
    this.target = target;

    // search is typed ImageView here, matching the field the fragment declares, so the layout's
    // imageView_search must be an ImageView or a subclass of it.
    target.search = Utils.findRequiredViewAsType(source, R.id.imageView_search, "field 'search'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header_column, "field 'header'", LinearLayout.class);
    target.spinner_renewalist = Utils.findRequiredViewAsType(source, R.id.spinner_renewalist, "field 'spinner_renewalist'", Spinner.class);
    target.Fromdate = Utils.findRequiredViewAsType(source, R.id.Fromdate, "field 'Fromdate'", EditText.class);
    target.To_date = Utils.findRequiredViewAsType(source, R.id.To_date, "field 'To_date'", EditText.class);
  }

  @Override
  public void unbind() {
    Fragment_Orphan_Case_levelone target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.header = null;
    target.spinner_renewalist = null;
    target.Fromdate = null;
    target.To_date = null;
  }
}
