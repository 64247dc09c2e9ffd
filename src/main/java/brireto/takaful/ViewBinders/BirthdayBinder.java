/*
 * Fills one birthday list row from a Csd record, showing proposal number, full name, birth date
 * and mobile number. createViewHolder looks up the row's four TextViews once, and bindView later
 * reads that holder back from the view's tag and copies the fields in.
 */
package brireto.takaful.ViewBinders;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import brireto.takaful.Adapters.abstracts.ViewBinder;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.model.Csd;

public class BirthdayBinder extends ViewBinder<Csd> {
    /**
     * Passes item_birthday as the row layout; every id looked up in ViewHolder has to exist in it.
     */
    public BirthdayBinder(){super(R.layout.item_birthday);}

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(Csd item, int position, int _3none, View view, Activity activity) {
        // Precondition: the view's tag must hold the ViewHolder from createViewHolder, or this
        // cast throws ClassCastException.
        ViewHolder holder = (ViewHolder) view.getTag();

        holder.policy.setText(item.getNP1PROPOSAL());
        holder.name.setText(item.getFULLNAME());
        holder.dob.setText(item.getBIRTHDATE());
        holder.mob.setText(item.getMOBILENO());
    }

    protected class ViewHolder extends BaseViewHolder {

        TextView policy, name, dob, mob;

        public ViewHolder(View view) {
            super();

            policy = view.findViewById(R.id.birthday_policy_no);
            name = view.findViewById(R.id.birthday_clientname);
            dob = view.findViewById(R.id.birthday_dob);
            mob = view.findViewById(R.id.birthday_mob);
        }
    }
}
