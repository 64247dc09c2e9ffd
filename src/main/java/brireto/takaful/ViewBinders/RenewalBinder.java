/*
 * Shows one renewal row from a Csd record: proposal number, full name, mobile number and next due
 * date. leadbinder passes it to its ArrayListAdapter as the row binder for the renewal list it
 * fetches.
 */
package brireto.takaful.ViewBinders;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import brireto.takaful.Adapters.abstracts.ViewBinder;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.model.Csd;

public class RenewalBinder extends ViewBinder<Csd> {

    /**
     * item_renewal_list must contain policy_no, clientname, mobile_no and nextduedate.
     */
    public RenewalBinder(){super(R.layout.item_renewal_list);}

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(Csd item, int position, int _3none, View view, Activity activity) {

        // The tag must be this binder's ViewHolder, or the cast throws.
        ViewHolder holder = (ViewHolder) view.getTag();

        holder.policy.setText(item.getNP1PROPOSAL());
        holder.name.setText(item.getFULLNAME());
        holder.mob.setText(item.getMOBILENO());
        holder.nextdue.setText(item.getNEXTDUEDATE());
    }

    protected class ViewHolder extends BaseViewHolder {

        TextView policy,name,mob,nextdue;

        public ViewHolder(View view) {
            super();

            policy = view.findViewById(R.id.policy_no);
            name = view.findViewById(R.id.clientname);
            mob = view.findViewById(R.id.mobile_no);
            nextdue = view.findViewById(R.id.nextduedate);
        }
    }
}
