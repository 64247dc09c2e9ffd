/*
 * Binds a list of fund records to rows inflated from the popmenu_funds layout, for use by a
 * list-backed popup. Each getView call reuses a recycled row's ViewHolder when one is passed in,
 * fills four text fields from the record at that position, and applies a font loaded from assets.
 * Only the third row shows a "see all" link, and tapping it opens FundsActivity. The list and
 * context given to the constructor are kept for the adapter's lifetime, so later changes to that
 * list show up through getCount and getItem.
 */
package brireto.takaful.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import brireto.takaful.Activities.FundsActivity;
import brireto.takaful.R;
import brireto.takaful.model.funds_custom_class;

import java.util.List;

public class ListPopupWindowAdapter extends BaseAdapter {

    LayoutInflater mLayoutInflater;
    /**
     * Backing list read by getCount, getItem and getView; the constructor stores the reference as
     * given.
     */
    List<funds_custom_class> mItemList;

    /**
     * Used both to load the font asset and to start FundsActivity from the see-all link.
     */
    Context context;

    public ListPopupWindowAdapter(Context context, List<funds_custom_class> arrayList) {
        mLayoutInflater = LayoutInflater.from(context);
        mItemList = arrayList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mItemList.size();
    }

    @Override
    public funds_custom_class getItem(int position) {
        return mItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns 0 for every position, so the id carries no row identity.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so one is inflated and its holder
        // stored as the tag; otherwise the tag set here earlier is read back.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.popmenu_funds, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.FundsHead.setText(getItem(position).getFundHead());
        viewHolder.Offer.setText(getItem(position).getOfferValue());
        viewHolder.Bid.setText(getItem(position).getBidValue());
        viewHolder.fundsheadingdate.setText(getItem(position).getTxt_date());
        // only the third row shows the "see all" link
        if (position == 2) {
            viewHolder.seeall.setVisibility(View.VISIBLE);
        } else {
            viewHolder.seeall.setVisibility(View.GONE);
        }
        // The listener is set on every bind and replaces the one from the row's previous position;
        // rows other than position 2 hide the link, so it can only be tapped there.
        viewHolder.seeall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(context, FundsActivity.class);
                context.startActivity(in);
            }
        });
        // The font is read from assets on every bind, recycled row or not, and applied to the four
        // data fields only; the see-all link keeps the layout's font.
        Typeface tf = Typeface.createFromAsset(
                context.getAssets(),
                "fonts/Roboto-Regular.ttf");

        viewHolder.FundsHead.setTypeface(tf);
        viewHolder.Offer.setTypeface(tf);
        viewHolder.Bid.setTypeface(tf);
        viewHolder.fundsheadingdate.setTypeface(tf);
        return convertView;
    }

    /**
     * Holds the five TextViews looked up once per inflated row, so rebinding a recycled row skips
     * findViewById.
     */
    static class ViewHolder {
        TextView FundsHead, Offer, Bid, seeall,fundsheadingdate;

        ViewHolder(View view) {
            FundsHead = (TextView) view.findViewById(R.id.fundsheading);
            Offer = (TextView) view.findViewById(R.id.fundbidvalue);
            Bid = (TextView) view.findViewById(R.id.offerfundsvalue);
            seeall = (TextView) view.findViewById(R.id.seeall);
            fundsheadingdate = (TextView) view.findViewById(R.id.fundsheadingdate);
        }
    }

}
