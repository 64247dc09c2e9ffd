package brireto.takaful.Fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brireto.takaful.R;

/**
 * Binds the shipment search field, the results header and the client name. The search icon and
 * the list are looked up by the fragment itself.
 */
public class Fragment_Shipment_Tracker_ViewBinding implements Unbinder {
  private Fragment_Shipment_Tracker target;

  public Fragment_Shipment_Tracker_ViewBinding(Fragment_Shipment_Tracker target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.editText_search, "field 'editText'", EditText.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header_column, "field 'header'", LinearLayout.class);
    target.clientname = Utils.findRequiredViewAsType(source, R.id.clientname, "field 'clientname'", TextView.class);
  }

  @Override
  public void unbind() {
    Fragment_Shipment_Tracker target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.header = null;
    target.clientname = null;
  }
}
