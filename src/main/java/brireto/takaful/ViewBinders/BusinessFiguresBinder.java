/*
 * Shows one business-figures row from an Info record: category description, target amount,
 * business amount and shortfall, each as text. The holder built in createViewHolder caches the
 * four TextViews, so bindView only reads the tag and sets text instead of searching the layout
 * again.
 */
package brireto.takaful.ViewBinders;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import brireto.takaful.Adapters.abstracts.ViewBinder;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.model.Info;

public class BusinessFiguresBinder extends ViewBinder<Info> {

    /**
     * The ids category, target, businessfigures and shortfalls are resolved against
     * item_business_figures.
     */
    public BusinessFiguresBinder(){super(R.layout.item_business_figures);}
    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }
    @Override
    public void bindView(Info item, int position, int _3none, View view, Activity activity) {
        // Works only if the tag is this binder's ViewHolder; a holder from another binder fails
        // the cast.
        ViewHolder holder = (ViewHolder) view.getTag();

        holder.category.setText(item.getACTCATDESC());
        holder.target.setText(item.getATATARGETAMOUNT());
        holder.businessfigures.setText(item.getABTBUSINESSAMOUNT());
        holder.shortfalls.setText(item.getATASHORTFALL());

    }

    protected class ViewHolder extends BaseViewHolder {

        TextView category, target, businessfigures, shortfalls;

        public ViewHolder(View view) {
            super();

            category = view.findViewById(R.id.category);
            target = view.findViewById(R.id.target);
            businessfigures = view.findViewById(R.id.businessfigures);
            shortfalls = view.findViewById(R.id.shortfalls);
        }
    }
}
