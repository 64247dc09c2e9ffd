/*
 * BaseAdapter for an icon grid in MainActivity. Each cell shows imageId[position], and when a
 * label array was given it also shows textH[position] in Roboto-Regular. The item count is the
 * image array's length, so any label array must be at least that long. getItem and getItemId
 * return the position itself.
 */
package brireto.takaful.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import brireto.takaful.Activities.MainActivity;
import brireto.takaful.R;

public class ImageAdapter extends BaseAdapter {
    private Context mContext;
    int[] imageId;
    /**
     * Null when the adapter is built with the image-only constructor; getView uses this to decide
     * whether to fill the label.
     */
    String[] textH;
    Context context;
    /**
     * Static, so every constructor call replaces it and all instances share the inflater from the
     * adapter built most recently.
     */
    private static LayoutInflater inflater=null;
    public ImageAdapter(MainActivity mainActivity, int[] prgmImages, String[] prgmNameList) {
        context=mainActivity;
        imageId=prgmImages;
        textH= prgmNameList;
        inflater = ( LayoutInflater )context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * Image-only variant: textH stays null, so no cell gets a label.
     */
    public ImageAdapter(MainActivity mainActivity, int[] prgmImages) {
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
        // Returns the position itself (boxed), not an element of the arrays.
        return arg0;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    public class Holder
    {
        ImageView img;
        TextView HomeText;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new Holder and a new inflated view are made on every call, and convertView is ignored,
        // so nothing carries over from an earlier cell.
        Holder holder=new Holder();
        View rowView;
        if (textH == null)
        {
            // With a null root, the layout_ attributes on the item's root view are not applied
            // from the parent.
            rowView = inflater.inflate(R.layout.item_imageadapter, null);
            {
                holder.img = (ImageView) rowView.findViewById(R.id.imageView_adapter);
                holder.img.setImageResource(imageId[position]);
            }
        }

        else
        {
            rowView = inflater.inflate(R.layout.item_imageadapter, null);
            {
                holder.img = (ImageView) rowView.findViewById(R.id.imageView_adapter);
                holder.img.setImageResource(imageId[position]);
                holder.HomeText = (TextView) rowView.findViewById(R.id.HomeText);
                holder.HomeText.setText(textH[position]);
            }
        }


        // The font is loaded from assets again on each getView call.
        Typeface myfont = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        // the text view is only looked up when there are labels
        if (holder.HomeText != null) {
            holder.HomeText.setTypeface(myfont);
        }
        return rowView;
    }
}
