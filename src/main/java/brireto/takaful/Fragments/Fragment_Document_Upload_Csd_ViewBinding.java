/*
 * Connects a Fragment_Document_Upload_Csd to the views of its inflated layout. The constructor
 * finds each view by id in source, stores it in the matching field of the target, and routes
 * clicks on the search and clear views to the target's onViewClicked. unbind undoes this: it nulls
 * the target's fields and detaches both listeners so the fragment stops holding the views. The
 * constructor must run before the fragment touches those fields, and unbind may run only once.
 */
package brireto.takaful.Fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brireto.takaful.R;

public class Fragment_Document_Upload_Csd_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private Fragment_Document_Upload_Csd target;

  /**
   * Kept only so unbind can remove the click listener that the constructor sets on this view.
   */
  private View searchDocClickView;

  private View clearClickView;

  public Fragment_Document_Upload_Csd_ViewBinding(final Fragment_Document_Upload_Csd target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the description names the field and method
    // for the error text.
    view = Utils.findRequiredView(source, R.id.search_doc, "field 'search_doc' and method 'onViewClicked'");
    target.search_doc = Utils.castView(view, R.id.search_doc, "field 'search_doc'", ImageView.class);
    searchDocClickView = view;
    // Both clickable views send their clicks to the same onViewClicked, so the target must tell
    // them apart by v; the debouncing listener filters rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does lookup and cast in one step; a missing view or one of another
    // class throws, so the layout and field types must match.
    target.imageview = Utils.findRequiredViewAsType(source, R.id.view_images, "field 'imageview'", LinearLayout.class);
    target.edittextsearch = Utils.findRequiredViewAsType(source, R.id.document_policyno, "field 'edittextsearch'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.TextView_docname, "field 'name'", TextView.class);
    target.selectImgButton = Utils.findRequiredViewAsType(source, R.id.selectImgBtn, "field 'selectImgButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'button_clear' and method 'onViewClicked'");
    target.button_clear = Utils.castView(view, R.id.btn_clear, "field 'button_clear'", Button.class);
    clearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imagesGrid = Utils.findRequiredViewAsType(source, R.id.imagesGrid, "field 'imagesGrid'", RecyclerView.class);
    target.uploadBtn = Utils.findRequiredViewAsType(source, R.id.uploadBtn, "field 'uploadBtn'", Button.class);
    target.galleryImgButton = Utils.findRequiredViewAsType(source, R.id.galleryImgBtn, "field 'galleryImgButton'", Button.class);
    target.process_view = Utils.findRequiredViewAsType(source, R.id.process, "field 'process_view'", LinearLayout.class);
    target.category_view = Utils.findRequiredViewAsType(source, R.id.category, "field 'category_view'", LinearLayout.class);
    target.Cat_txt_vew = Utils.findRequiredViewAsType(source, R.id.category_txt_view, "field 'Cat_txt_vew'", TextView.class);
  }

  @Override
  public void unbind() {
    Fragment_Document_Upload_Csd target = this.target;
    // A second unbind fails loudly instead of passing silently over fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_doc = null;
    target.imageview = null;
    target.edittextsearch = null;
    target.name = null;
    target.selectImgButton = null;
    target.button_clear = null;
    target.imagesGrid = null;
    target.uploadBtn = null;
    target.galleryImgButton = null;
    target.process_view = null;
    target.category_view = null;
    target.Cat_txt_vew = null;

    // The listeners are detached after the fields are nulled; the anonymous listeners capture
    // target, so leaving them on the views would keep the fragment reachable.
    searchDocClickView.setOnClickListener(null);
    searchDocClickView = null;
    clearClickView.setOnClickListener(null);
    clearClickView = null;
  }
}
