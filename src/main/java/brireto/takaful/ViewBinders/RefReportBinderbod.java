/*
 * Builds a reference-report row from a bod record, showing reference number, full name, CNIC and
 * date-time. It matches RefReportBinder field for field but is typed for bod and reuses
 * item_ref_report, so a change to the row's columns needs editing in both classes.
 */
package brireto.takaful.ViewBinders;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import brireto.takaful.Adapters.abstracts.ViewBinder;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.model.bod;

public class RefReportBinderbod extends ViewBinder<bod> {
    public RefReportBinderbod() {
        // Shares item_ref_report with RefReportBinder.
        super(R.layout.item_ref_report);
    }
    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(bod item, int _2none, int _3none, View view, Activity activity) {
        // Relies on the tag being this binder's own ViewHolder type, not RefReportBinder's.
        ViewHolder holder = (ViewHolder) view.getTag();

        holder.refno.setText(item.getREFNO());
        holder.clientname.setText(item.getFULLNAME());
        holder.cnic.setText(item.getCNIC());
        holder.date.setText(item.getDATETIME());
    }

    protected class ViewHolder extends BaseViewHolder {

        TextView refno;
        TextView clientname;
        TextView cnic;
        TextView date;

        public ViewHolder(View view) {
            super();

            // These four ids match RefReportBinder's lookups one for one.
            refno = view.findViewById(R.id.refno);
            clientname = view.findViewById(R.id.report_clientname);
            cnic = view.findViewById(R.id.report_cnic);
            date = view.findViewById(R.id.report_date);
        }
    }
}
