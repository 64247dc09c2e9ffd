/*
 * Shows PMR records as rows of the pmr_item layout with a shortened request date, an ID and a
 * processed value. The constructor passes the list to ArrayAdapter and keeps it as dataSet, which
 * getView and getCount read directly. getView reuses a recycled row's holder or inflates a new
 * row, then trims the request date before setting it. The addAll overloads forward to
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
import brireto.takaful.model.PMR_Model;

import java.util.ArrayList;

public class pmrAdapter extends ArrayAdapter<PMR_Model> {

    public LayoutInflater inflater;

    private Activity mContext;
    private int mResource;
    /**
     * Backing list shared with super and indexed by position in getView.
     */
    private ArrayList<PMR_Model>   dataSet;

    public pmrAdapter(Activity context, int resource, ArrayList<PMR_Model> objects) {
        super(context, resource, objects);
        this.mResource = resource;
        this.dataSet   = objects;
        inflater       = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        this.mContext  = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        PMR_Model listItemAccount = dataSet.get(position);

        ViewHolder holder;

        if (convertView == null)
        {
            holder = new ViewHolder();
            LayoutInflater newView = LayoutInflater.from(getContext());
            // Inflated against parent without attaching, so the parent's layout params apply to
            // the row.
            convertView = newView.inflate(R.layout.pmr_item, parent, false);

            holder.date     =  (TextView) convertView.findViewById(R.id.date);
            holder.hash     =  (TextView) convertView.findViewById(R.id.hash);
            holder.status   =  (TextView) convertView.findViewById(R.id.status);

            convertView.setTag(holder);
        }
        else
        {
            // Recycled rows return the holder that was set as their tag at inflation.
            holder = (ViewHolder) convertView.getTag();
        }


        // Keeps the first 11 characters, so a 19-character value shows only characters 0 to 10. A
        // value shorter than 11 characters throws StringIndexOutOfBoundsException, and a null
        // value throws NullPointerException.
        holder.date    .setText(listItemAccount.REQUEST_DATE.substring(0,11).toString());
        holder.hash    .setText(listItemAccount.ID);
        holder.status  .setText(listItemAccount.PROCESSED);

        return convertView;
    }

    private static class ViewHolder
    {
        TextView date, hash, status;
    }

    @Override
    public void addAll(PMR_Model... items) {

        super.addAll(items);
    }

    /**
     * Forwards the ArrayList to ArrayAdapter's collection addAll.
     */
    public void addAll(ArrayList<PMR_Model> items) {

        super.addAll(items);
    }

    @Override
    public int getCount() {

        // Counts rows from dataSet rather than from ArrayAdapter's own count.
        return dataSet.size();
    }
}
