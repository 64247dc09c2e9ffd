/*
 * Binds and clears leadbinder's header field: the constructor looks up header_column in the
 * inflated view, and unbind sets header back to null.
 */
package brireto.takaful.ViewBinders;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brireto.takaful.R;

public class leadbinder_ViewBinding implements Unbinder {
    private leadbinder target;

    public leadbinder_ViewBinding(leadbinder target, View source) {
        this.target = target;

        // Throws IllegalStateException if header_column is missing or is not a LinearLayout.
        target.header = Utils.findRequiredViewAsType(source, R.id.header_column, "field 'header'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        leadbinder target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header = null;
    }
}
