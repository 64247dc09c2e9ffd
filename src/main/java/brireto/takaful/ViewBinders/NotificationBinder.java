/*
 * Renders a notification row from a Notif record, showing its creation date and message. The
 * holder caches both TextViews so bindView only swaps text when a row is reused.
 */
package brireto.takaful.ViewBinders;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import brireto.takaful.Adapters.abstracts.ViewBinder;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.model.Notif;

public class NotificationBinder extends ViewBinder<Notif> {

    public NotificationBinder(){ super(R.layout.item_notification); }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(Notif item, int _2none, int _3none, View view, Activity activity) {
        // The tag must be the ViewHolder returned by createViewHolder.
        ViewHolder holder = (ViewHolder) view.getTag();

        holder.date.setText(item.getCREATEDATE());
        holder.msg.setText(item.getMESSAGE());
    }

    protected class ViewHolder extends BaseViewHolder {

        TextView date;
        TextView msg;

        public ViewHolder(View view) {
            super();

            date = view.findViewById(R.id.date);
            msg = view.findViewById(R.id.notif);
        }
    }
}
