/*
 * Renders a doctor row from a Csd record with name, first address line and phone. ViewHolder finds
 * the three TextViews once per inflated row, and bindView refills them from whichever record the
 * row currently shows.
 */
package brireto.takaful.ViewBinders;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import brireto.takaful.Adapters.abstracts.ViewBinder;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.model.Csd;

public class DoctorBinder extends ViewBinder<Csd> {
    public DoctorBinder(){super(R.layout.item_doctor);}

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(Csd item, int position, int _3none, View view, Activity activity) {
        // The tag must be the ViewHolder made by createViewHolder for this view; otherwise the
        // cast fails.
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.drname.setText(item.getDRNAME());
        // Only ADDRESS1 is shown; no other address line is read.
        holder.draddress.setText(item.getADDRESS1());
        holder.drmob.setText(item.getDRPHONE());
    }

    protected class ViewHolder extends BaseViewHolder {

        TextView drname,draddress,drmob;

        public ViewHolder(View view) {
            super();

            drname = view.findViewById(R.id.doctor_name);
            draddress = view.findViewById(R.id.doctor_address);
            drmob = view.findViewById(R.id.doctor_mob);
        }
    }
}
