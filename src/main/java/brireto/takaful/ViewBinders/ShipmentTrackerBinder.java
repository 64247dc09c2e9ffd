/*
 * Fills one shipment-tracking row from a Csd record with booking date, consignment number, letter
 * type and delivery channel. The outer-class qualifiers on BaseViewHolder and ViewHolder name the
 * same kinds of types the other binders use unqualified; the holder still caches the four
 * TextViews once and bindView reads it back from the view's tag.
 */
package brireto.takaful.ViewBinders;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import brireto.takaful.Adapters.abstracts.ViewBinder;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.model.Csd;

public class ShipmentTrackerBinder extends ViewBinder<Csd> {

    /**
     * item_shipment_tracker must define booking, con_no, letter_type and delivery.
     */
    public ShipmentTrackerBinder(){super(R.layout.item_shipment_tracker);}
    @Override
    public ShipmentTrackerBinder.BaseViewHolder createViewHolder(View view) {
        return new ShipmentTrackerBinder.ViewHolder(view);
    }
    @Override
    public void bindView(Csd item, int position, int _3none, View view, Activity activity) {
        // The tag must be a ShipmentTrackerBinder.ViewHolder; any other holder type makes this
        // cast throw.
        ShipmentTrackerBinder.ViewHolder holder = (ShipmentTrackerBinder.ViewHolder) view.getTag();

        holder.booking.setText(item.getBOOKINGDATE());
        holder.con_no.setText(item.getCONSIGNMENTNO());
        holder.letter_type.setText(item.getLETTERTYPE());
        holder.delivery.setText(item.getDELIVERYTHROUGH());

    }

    protected class ViewHolder extends BaseViewHolder {

        TextView booking,con_no,letter_type,delivery;

        public ViewHolder(View view) {
            super();

            booking = view.findViewById(R.id.booking);
            con_no = view.findViewById(R.id.con_no);
            letter_type = view.findViewById(R.id.letter_type);
            delivery = view.findViewById(R.id.delivery);
        }
    }
}
