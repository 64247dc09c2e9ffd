/*
 * Connects a fragment's fields to the views of its inflated layout and sends clicks on two of
 * those views to the fragment's onViewClicked, in ButterKnife's generated-binding form. The
 * constructor looks up every view by id. Utils stops with an error if a required view is missing
 * or has the wrong type. The two clickable views are kept so that unbind can detach their
 * listeners. unbind may run only once: it nulls the target's fields and listeners, and a second
 * call throws.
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

public class Fragment_Outstanding_Alt_Rep_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null here means the bindings have already been cleared.
   */
  private Fragment_Outstanding_Alt_Rep target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View viewSearchDoc;

  private View viewButtonClear;

  public Fragment_Outstanding_Alt_Rep_ViewBinding(final Fragment_Outstanding_Alt_Rep target,
      View source) {
    this.target = target;

    View view;
    // The description string is the text Utils puts in its error message if this id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.search_doc, "field 'search_doc' and method 'onViewClicked'");
    target.search_doc = Utils.castView(view, R.id.search_doc, "field 'search_doc'", ImageView.class);
    viewSearchDoc = view;
    // Both clickable views call the same onViewClicked, so the fragment has to tell them apart by
    // the clicked view's id. The debouncing listener drops repeat clicks that arrive while one is
    // still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imageview = Utils.findRequiredViewAsType(source, R.id.view_images, "field 'imageview'", LinearLayout.class);
    target.edittextsearch = Utils.findRequiredViewAsType(source, R.id.document_policyno, "field 'edittextsearch'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.TextView_docname, "field 'name'", TextView.class);
    target.selectImgButton = Utils.findRequiredViewAsType(source, R.id.selectImgBtn, "field 'selectImgButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'button_clear' and method 'onViewClicked'");
    target.button_clear = Utils.castView(view, R.id.btn_clear, "field 'button_clear'", Button.class);
    viewButtonClear = view;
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
  }

  @Override
  public void unbind() {
    Fragment_Outstanding_Alt_Rep target = this.target;
    // Clearing this.target before the work makes a second unbind throw instead of touching views
    // that have already been released.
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

    // Each anonymous listener captures target, so leaving a listener in place would keep the
    // fragment reachable from its view.
    viewSearchDoc.setOnClickListener(null);
    viewSearchDoc = null;
    viewButtonClear.setOnClickListener(null);
    viewButtonClear = null;
  }
}
