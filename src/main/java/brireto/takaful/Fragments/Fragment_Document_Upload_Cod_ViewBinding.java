/*
 * Connects Fragment_Document_Upload_Cod's twelve view fields to views in its layout, using the
 * same ids as the Bod binding but without the process and category spinners. Only the search icon
 * and clear button forward clicks, to the fragment's onViewClicked. unbind nulls the fields and
 * removes both listeners, and may run only once.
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

public class Fragment_Document_Upload_Cod_ViewBinding implements Unbinder {
    private Fragment_Document_Upload_Cod target;

    private View search_docView;
    private View button_clearView;

    public Fragment_Document_Upload_Cod_ViewBinding(final Fragment_Document_Upload_Cod target, View source) {
        this.target = target;

        View view;
                // The search icon is stored here as well as on the target, so unbind can still
                // reach it after clearing the field.
                view = Utils.findRequiredView(source, R.id.search_doc, "field 'search_doc' and method 'onViewClicked'");
        target.search_doc = Utils.castView(view, R.id.search_doc, "field 'search_doc'", ImageView.class);
        search_docView = view;
        // The debouncing listener drops a second click delivered before the first has been
        // processed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A missing id or a wrong view type makes these lookups throw an error naming the field.
        target.imageview = Utils.findRequiredViewAsType(source, R.id.view_images, "field 'imageview'", LinearLayout.class);
        target.edittextsearch = Utils.findRequiredViewAsType(source, R.id.document_policyno, "field 'edittextsearch'", EditText.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.TextView_docname, "field 'name'", TextView.class);
        target.Cat_txt_vew = Utils.findRequiredViewAsType(source, R.id.category_txt_view, "field 'Cat_txt_vew'", TextView.class);
        // The select, upload and gallery buttons get no listener from this binding.
        target.selectImgButton = Utils.findRequiredViewAsType(source, R.id.selectImgBtn, "field 'selectImgButton'", Button.class);
                // Clear is the second view wired to onViewClicked, which tells it apart from
                // search by id.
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
        target.uploadBtn = Utils.findRequiredViewAsType(source, R.id.uploadBtn, "field 'uploadBtn'", Button.class);
        target.galleryImgButton = Utils.findRequiredViewAsType(source, R.id.galleryImgBtn, "field 'galleryImgButton'", Button.class);
        // Only the containers are bound here; this layout binding has no spinners to fill them.
        target.process_view = Utils.findRequiredViewAsType(source, R.id.process, "field 'process_view'", LinearLayout.class);
        target.category_view = Utils.findRequiredViewAsType(source, R.id.category, "field 'category_view'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        Fragment_Document_Upload_Cod target = this.target;
        // Calling unbind again after it has cleared target throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.search_doc = null;
        target.imageview = null;
        target.edittextsearch = null;
        target.name = null;
        target.Cat_txt_vew = null;
        target.selectImgButton = null;
        target.button_clear = null;
        target.imagesGrid = null;
        target.uploadBtn = null;
        target.galleryImgButton = null;
        target.process_view = null;
        target.category_view = null;

        // Both listeners are removed through the views kept here, because the target's fields are
        // already null.
        search_docView.setOnClickListener(null);
        search_docView = null;
        button_clearView.setOnClickListener(null);
        button_clearView = null;
    }
}
