/*
 * Shows duplicate receipt records in rows of the item_uas_layout layout, placing the receipt date
 * in the date field and the receipt amount in the field with the id hash. The constructor passes
 * the list to ArrayAdapter and keeps it as dataSet, and both getView and getCount read from it.
 * Recycled rows reuse the holder stored in their tag, and the addAll overloads forward to
 * ArrayAdapter.
 */
package brireto.takaful.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import brireto.takaful.R;
import brireto.takaful.model.DuplicateReceipt;

import java.util.ArrayList;

public class drAdapter extends ArrayAdapter<DuplicateReceipt> {

    public LayoutInflater inflater;

    private Activity mContext;
    private int mResource;
    /**
     * Same list handed to super; it is indexed by position in getView.
     */
    private ArrayList<DuplicateReceipt>     dataSet;

    public drAdapter(Activity context, int resource, ArrayList<DuplicateReceipt> objects) {
        super(context, resource, objects);
        this.mResource = resource;
        this.dataSet   = objects;
        inflater       = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        this.mContext  = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        DuplicateReceipt listItemAccount = dataSet.get(position);

        ViewHolder holder;

        if (convertView == null)
        {
            holder = new ViewHolder();
            LayoutInflater newView = LayoutInflater.from(getContext());
            // The layout is shared with Uas_Adapter, so its two TextViews are reused for receipt
            // fields.
            convertView = newView.inflate(R.layout.item_uas_layout, parent, false);

            holder.date     =  (TextView) convertView.findViewById(R.id.date);
            holder.hash     =  (TextView) convertView.findViewById(R.id.hash);

            convertView.setTag(holder);
        }
        else
        {
            // Reuses the holder attached when the row was inflated above.
            holder = (ViewHolder) convertView.getTag();
        }


        holder.date    .setText(listItemAccount.RRC_RECTDATE);
        // The receipt amount goes into the view with the id hash.
        holder.hash    .setText(listItemAccount.RRD_RECTAMOUNT);

        return convertView;
    }

    private static class ViewHolder
    {
        TextView date, hash;
    }

    @Override
    public void addAll(DuplicateReceipt... items) {

        super.addAll(items);
    }

    /**
     * The ArrayList form forwards to ArrayAdapter's addAll for collections.
     */
    public void addAll(ArrayList<DuplicateReceipt> items) {

        super.addAll(items);
    }

    @Override
    public int getCount() {

        // Size comes from dataSet, not from ArrayAdapter's count.
        return dataSet.size();
    }
}
