/*
 * RecyclerView adapter for a grid of document images. Each cell loads DocImageModel.getPath() into
 * docImage with Glide, and a tap reports the cell's position to the ImageItemClickListener.
 * docImage is filled by ButterKnife.bind in the holder's constructor through the matching
 * _ViewBinding class.
 */
package brireto.takaful.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import brireto.takaful.R;
import brireto.takaful.model.DocImageModel;

import java.util.ArrayList;

public class ImagesGridRecyclerAdapter extends RecyclerView.Adapter<ImagesGridRecyclerAdapter.ImagesGridViewHolder> {

    /**
     * Holds the caller's list itself; getItemCount and onBindViewHolder read it directly.
     */
    private final ArrayList<DocImageModel> imageModels;
    private final ImageItemClickListener imageItemClickListener;

    public ImagesGridRecyclerAdapter(ArrayList<DocImageModel> imageModels, ImageItemClickListener imageItemClickListener) {
        this.imageModels = imageModels;
        this.imageItemClickListener = imageItemClickListener;
    }

    @Override
    public ImagesGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImagesGridViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.doc_image_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ImagesGridViewHolder holder, final int position) {
        DocImageModel model = imageModels.get(position);
        // The listener is set again on each bind, and the position it reports is the one captured
        // at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageItemClickListener.onImageItemClick(position);
            }
        });


        // Glide uses the item view's context for the request and replaces whatever image the
        // recycled holder showed before.
        Glide.with(holder.itemView.getContext())
                .load(model.getPath())
                .into(holder.docImage);
    }

    @Override
    public int getItemCount() {
        return imageModels.size();
    }

    static class ImagesGridViewHolder extends RecyclerView.ViewHolder  {

        // bound by ImagesGridRecyclerAdapter$ImagesGridViewHolder_ViewBinding
        ImageView docImage;

        ImagesGridViewHolder(View view) {
            super(view);
            // Fills docImage; without this call it stays null and the Glide load in
            // onBindViewHolder has no view to load into.
            ButterKnife.bind(this,view);
        }

    }

    /**
     * Receives the adapter position of the tapped image.
     */
    public interface ImageItemClickListener{
        void onImageItemClick(int position);
    }

}
