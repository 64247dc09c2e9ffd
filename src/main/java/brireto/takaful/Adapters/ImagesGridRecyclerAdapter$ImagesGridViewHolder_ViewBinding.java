/*
 * Butterknife Unbinder for ImagesGridViewHolder. The constructor sets the holder's docImage to the
 * ImageView with id docImage in the source view, and unbind sets it back to null. unbind can run
 * once only; a second call throws IllegalStateException because target is already null.
 */
package brireto.takaful.Adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brireto.takaful.R;

public class ImagesGridRecyclerAdapter$ImagesGridViewHolder_ViewBinding implements Unbinder {
  private ImagesGridRecyclerAdapter.ImagesGridViewHolder target;

  public ImagesGridRecyclerAdapter$ImagesGridViewHolder_ViewBinding(
      ImagesGridRecyclerAdapter.ImagesGridViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view with this id exists in source or if it is not an
    // ImageView.
    target.docImage = Utils.findRequiredViewAsType(source, R.id.docImage, "field 'docImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImagesGridRecyclerAdapter.ImagesGridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.docImage = null;
  }
}
