/*
 * Binds fund records to rows of the popmenu_funds2 layout, filling a fund heading, two values and
 * a date for each row. getView reuses a recycled row's ViewHolder when it is given one; otherwise
 * it inflates a row and stores a new holder as its tag, then sets the text and a font loaded from
 * assets. Unlike ListPopupWindowAdapter, these rows carry no see-all link, so every row is bound
 * the same way.
 */
package brireto.takaful.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import brireto.takaful.R;
import brireto.takaful.model.funds_custom_class;

import java.util.List;

public class ListPopupWindowAdapter2 extends BaseAdapter
{

	LayoutInflater 	mLayoutInflater;
	/**
	 * Stored as passed in; getCount and getItem read it directly, so positions must stay below its
	 * size.
	 */
	List<funds_custom_class> mItemList;

	Context context;

	public ListPopupWindowAdapter2(Context context, List<funds_custom_class> arrayList)
	{
		mLayoutInflater = LayoutInflater.from(context);
		mItemList 		= arrayList;
		this.context 	= context;
	}

	@Override
	public int getCount()
	{
		return mItemList.size();
	}

	@Override
	public funds_custom_class getItem(int position)
	{
		return mItemList.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Every position reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder viewHolder;
		// Recycled rows already carry the holder set below as their tag, so only fresh rows pay
		// for inflation and view lookups.
		if (convertView == null)
		{
			convertView = mLayoutInflater.inflate(R.layout.popmenu_funds2, null);
			viewHolder 	= new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.FundsHead.setText(getItem(position).getFundHead());
		viewHolder.Offer.setText(getItem(position).getOfferValue());
		viewHolder.Bid.setText(getItem(position).getBidValue());
		viewHolder.fundsheadingdate.setText(getItem(position).getTxt_date());

		// Loaded from assets on each call, including for recycled rows.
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
	 * Caches the four TextViews of one inflated row.
	 */
	static class ViewHolder
	{
		TextView FundsHead, Offer, Bid,fundsheadingdate;

		ViewHolder(View view)
		{
			FundsHead 	= (TextView) 	view.findViewById(R.id.fundsheading);
			Offer 		= (TextView) 	view.findViewById(R.id.fundbidvalue);
			Bid 		= (TextView) 	view.findViewById(R.id.offerfundsvalue);
			fundsheadingdate = (TextView) 	view.findViewById(R.id.fundsheadingdate);
		}
	}

}
