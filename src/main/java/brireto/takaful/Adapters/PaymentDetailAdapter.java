/*
 * Shows payment detail records as rows of the pmr_item layout, each giving a request date, a
 * proposal number and a status. The constructor passes the list to ArrayAdapter and also keeps it
 * as dataSet, and getView and getCount read dataSet directly. The two addAll overloads forward to
 * ArrayAdapter's own addAll.
 */
package brireto.takaful.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import brireto.takaful.R;
import brireto.takaful.model.payment_detail_csd;

import java.util.ArrayList;

public class PaymentDetailAdapter extends ArrayAdapter<payment_detail_csd> {

    public LayoutInflater inflater;

    private Activity mContext;
    private int mResource;
    /**
     * The same list handed to super; getView indexes it by position, so each position must be
     * below its size.
     */
    private ArrayList<payment_detail_csd>   dataSet;

    public PaymentDetailAdapter(Activity context, int resource, ArrayList<payment_detail_csd> objects) {
        super(context, resource, objects);
        this.mResource = resource;
        this.dataSet   = objects;
        inflater       = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        this.mContext  = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        payment_detail_csd listItemAccount = dataSet.get(position);

        ViewHolder holder;

        if (convertView == null)
        {
            holder = new ViewHolder();
            // Rows are inflated with parent as root but not attached, so the parent's layout
            // params apply and the list view adds the row itself.
            LayoutInflater newView = LayoutInflater.from(getContext());
            convertView = newView.inflate(R.layout.pmr_item, parent, false);

            holder.date     =  (TextView) convertView.findViewById(R.id.date);
            holder.hash     =  (TextView) convertView.findViewById(R.id.hash);
            holder.status   =  (TextView) convertView.findViewById(R.id.status);

            convertView.setTag(holder);
        }
        else
        {
            // The tag was set when this row was first inflated here, so the cast holds for rows
            // this adapter created.
            holder = (ViewHolder) convertView.getTag();
        }


        // All three fields are set on every bind, so a recycled row shows none of its previous
        // record's values.
        holder.date    .setText(listItemAccount.REQUESTDATE);
        holder.hash    .setText(listItemAccount.NP1_PROPOSAL);
        holder.status  .setText(listItemAccount.STATUS);

        return convertView;
    }

    private static class ViewHolder
    {
        TextView date, hash, status;
    }

    @Override
    public void addAll(payment_detail_csd... items) {

        super.addAll(items);
    }

    /**
     * Taking an ArrayList, this overload resolves to ArrayAdapter's addAll for collections.
     */
    public void addAll(ArrayList<payment_detail_csd> items) {

        super.addAll(items);
    }

    @Override
    public int getCount() {

        // The count comes from dataSet rather than from ArrayAdapter's own count.
        return dataSet.size();
    }
}
