/*
 * Shows one training event from an Info record: scheduled start date, event name and centre name.
 * The values are read into locals and then set on the holder's three TextViews, which
 * createViewHolder found once for the row.
 */
package brireto.takaful.ViewBinders;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import brireto.takaful.Adapters.abstracts.ViewBinder;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.model.Info;

public class TrainingEventBinder extends ViewBinder<Info> {

    public TrainingEventBinder(){super(R.layout.item_training_event);}
    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }
    @Override
    public void bindView(Info item, int position, int _3none, View view, Activity activity) {
        // The cast needs the holder from createViewHolder in the tag.
        ViewHolder holder = (ViewHolder) view.getTag();

        // These getters return String, so a null value reaches setText as a null CharSequence,
        // which TextView shows as empty text.
        String sDate = item.getSCHEDULESTARTDATE();
        String sEvent = item.getEVENT();
        String sCntre = item.getCENTRENAME();


        holder.training_date.setText(sDate);
        holder.event.setText(sEvent);
        holder.training_location.setText(sCntre);

    }

    protected class ViewHolder extends BaseViewHolder {

        TextView training_date,event,training_location;

        public ViewHolder(View view) {
            super();

            training_date = view.findViewById(R.id.training_date);
            event = view.findViewById(R.id.event);
            training_location = view.findViewById(R.id.training_location);


        }
    }
}
