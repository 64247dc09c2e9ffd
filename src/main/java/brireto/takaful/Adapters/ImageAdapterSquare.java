/*
 * Image-only BaseAdapter for MainActivity that shows imageId[position] in the
 * item_imageadapter_myclients layout; the count is the array's length, and getItem and getItemId
 * return the position.
 */
package brireto.takaful.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import brireto.takaful.Activities.MainActivity;
import brireto.takaful.R;

public class ImageAdapterSquare extends BaseAdapter {
    private Context mContext;
    int[] imageId;
    Context context;
    /**
     * Static and shared by all instances; each constructor call replaces it.
     */
    private static LayoutInflater inflater=null;
    public ImageAdapterSquare(MainActivity mainActivity, int[] prgmImages) {
        context=mainActivity;
        imageId=prgmImages;
        inflater = ( LayoutInflater )context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }


    @Override
    public int getCount() {
        return imageId.length;
    }

    @Override
    public Object getItem(int arg0) {
        return arg0;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    public class Holder
    {
        ImageView img;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder=new Holder();

        // A fresh view is inflated for every position, and convertView is not reused.
        View rowView = inflater.inflate(R.layout.item_imageadapter_myclients, null);

        holder.img=(ImageView) rowView.findViewById(R.id.imageView_adapter);
        holder.img.setImageResource(imageId[position]);

        return rowView;
    }
}
