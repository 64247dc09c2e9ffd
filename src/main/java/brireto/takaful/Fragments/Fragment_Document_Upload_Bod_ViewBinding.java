/*
 * Connects Fragment_Document_Upload_Bod's fourteen view fields to views in its layout, including
 * two spinners and an image grid. Clicks on the search icon and the clear button are forwarded to
 * the fragment's onViewClicked. The select, gallery and upload buttons are bound as fields only,
 * so any click handling for them must be set by the fragment itself. unbind nulls every field and
 * detaches both listeners, and throws if called twice.
 */
package brireto.takaful.Fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brireto.takaful.R;

public class Fragment_Document_Upload_Bod_ViewBinding implements Unbinder {
    private Fragment_Document_Upload_Bod target;

    private View search_docView;
    private View button_clearView;

    public Fragment_Document_Upload_Bod_ViewBinding(final Fragment_Document_Upload_Bod target, View source) {
        this.target = target;

        View view;
                // The search icon is found, cast and kept here so its listener can be removed in
                // unbind.
                view = Utils.findRequiredView(source, R.id.search_doc, "field 'search_doc' and method 'onViewClicked'");
        target.search_doc = Utils.castView(view, R.id.search_doc, "field 'search_doc'", ImageView.class);
        search_docView = view;
        // The debouncing listener ignores a repeat tap that arrives before the previous click has
        // been processed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each required lookup throws, naming the field, if the layout lacks the id or the view
        // has another type.
        target.imageview = Utils.findRequiredViewAsType(source, R.id.view_images, "field 'imageview'", LinearLayout.class);
        target.edittextsearch = Utils.findRequiredViewAsType(source, R.id.document_policyno, "field 'edittextsearch'", EditText.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.TextView_docname, "field 'name'", TextView.class);
        // Bound without a listener; clicks on this button are not routed to onViewClicked.
        target.selectImgButton = Utils.findRequiredViewAsType(source, R.id.selectImgBtn, "field 'selectImgButton'", Button.class);
                // The clear button shares the same dispatcher as search; onViewClicked tells them
                // apart by view id.
                view = Utils.findRequiredView(source, R.id.btn_clear, "field 'button_clear' and method 'onViewClicked'");
        target.button_clear = Utils.castView(view, R.id.btn_clear, "field 'button_clear'", Button.class);
        button_clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imagesGrid = Utils.findRequiredViewAsType(source, R.id.imagesGrid, "field 'imagesGrid'", RecyclerView.class);
        // The upload and gallery buttons are bound as plain fields, like the select button.
        target.uploadBtn = Utils.findRequiredViewAsType(source, R.id.uploadBtn, "field 'uploadBtn'", Button.class);
        target.galleryImgButton = Utils.findRequiredViewAsType(source, R.id.galleryImgBtn, "field 'galleryImgButton'", Button.class);
        // The process and category spinners, with their containers, make this binding differ from
        // the Cod one.
        target.itemlistprocess = Utils.findRequiredViewAsType(source, R.id.spinner_document_process, "field 'itemlistprocess'", Spinner.class);
        target.itemlistcat = Utils.findRequiredViewAsType(source, R.id.spinner_document_category, "field 'itemlistcat'", Spinner.class);
        target.process_view = Utils.findRequiredViewAsType(source, R.id.process, "field 'process_view'", LinearLayout.class);
        target.category_view = Utils.findRequiredViewAsType(source, R.id.category, "field 'category_view'", LinearLayout.class);
        target.Cat_txt_vew = Utils.findRequiredViewAsType(source, R.id.category_txt_view, "field 'Cat_txt_vew'", TextView.class);
    }

    @Override
    public void unbind() {
        Fragment_Document_Upload_Bod target = this.target;
        // A second unbind throws here because target was cleared by the first.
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
        target.itemlistprocess = null;
        target.itemlistcat = null;
        target.process_view = null;
        target.category_view = null;
        target.Cat_txt_vew = null;

        // Listeners are detached through the stored views, because the target's fields are already
        // null.
        search_docView.setOnClickListener(null);
        search_docView = null;
        button_clearView.setOnClickListener(null);
        button_clearView = null;
    }
}
