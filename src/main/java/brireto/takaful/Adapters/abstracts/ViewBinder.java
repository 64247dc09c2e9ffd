/*
 * Base for binders that inflate one layout resource per view and store a subclass-made holder as
 * the view's tag; subclasses supply the holder and fill the view from an item in bindView.
 */
package brireto.takaful.Adapters.abstracts;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class ViewBinder<T> {

    int mLayoutResId;

    public ViewBinder(int layoutResId) {
        this.mLayoutResId = layoutResId;
    }

    public abstract BaseViewHolder createViewHolder(View view);

    public abstract void bindView(T item, int position, int itemViewType, View view, Activity activity);

    public View createView(Activity activity) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent means the root's XML layout params are not applied.
        View view = inflater.inflate(mLayoutResId, null);
        view.setTag(createViewHolder(view));
        return view;
    }

    protected static class BaseViewHolder {
    }

}
