/*
 * Shows letter records as rows of the item_uas_layout layout, each giving a process date and a
 * hash value. The constructor passes the list to ArrayAdapter and keeps it as dataSet, which
 * getView and getCount read directly. Each getView reuses a recycled row's holder when one is
 * given and inflates a new row otherwise. The addAll overloads forward to ArrayAdapter.
 */
package brireto.takaful.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import brireto.takaful.R;
import brireto.takaful.model.Uas_Letter;

import java.util.ArrayList;

public class Uas_Adapter extends ArrayAdapter<Uas_Letter> {

    public LayoutInflater inflater;

    private Activity mContext;
    private int mResource;
    /**
     * Backing list shared with super; a position at or past its size fails inside getView.
     */
    private ArrayList<Uas_Letter>           dataSet;

    public Uas_Adapter(Activity context, int resource, ArrayList<Uas_Letter> objects) {
        super(context, resource, objects);
        this.mResource = resource;
        this.dataSet   = objects;
        inflater       = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        this.mContext  = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        Uas_Letter listItemAccount = dataSet.get(position);

        ViewHolder holder;

        if (convertView == null)
        {
            holder = new ViewHolder();
            LayoutInflater newView = LayoutInflater.from(getContext());
            // Inflated against parent without attaching, so the row picks up the parent's layout
            // params.
            convertView = newView.inflate(R.layout.item_uas_layout, parent, false);

            holder.date     =  (TextView) convertView.findViewById(R.id.date);
            holder.hash     =  (TextView) convertView.findViewById(R.id.hash);

            convertView.setTag(holder);
        }
        else
        {
            // Reads back the holder stored when the row was first created.
            holder = (ViewHolder) convertView.getTag();
        }


        // Both fields are rewritten on every bind, clearing whatever a recycled row showed before.
        holder.date    .setText(listItemAccount.USL_PROCESS_DATE);
        holder.hash    .setText(listItemAccount.ORA_HASH);

        return convertView;
    }

    private static class ViewHolder
    {
        TextView date, hash;
    }

    @Override
    public void addAll(Uas_Letter... items) {

        super.addAll(items);
    }

    /**
     * Forwards an ArrayList to ArrayAdapter's collection form of addAll.
     */
    public void addAll(ArrayList<Uas_Letter> items) {

        super.addAll(items);
    }

    @Override
    public int getCount() {

        // Row count is taken from dataSet instead of ArrayAdapter's count.
        return dataSet.size();
    }
}
