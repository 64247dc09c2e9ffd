/*
 * Displays one document-upload report row from a Csd record: policy number, upload date, the
 * S-prefixed process and category values, process, category and PIC. createViewHolder caches the
 * seven TextViews and bindView copies seven getters into them one to one, so a new column needs an
 * id in item_document_upload_report, a holder field and a setText line.
 */
package brireto.takaful.ViewBinders;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import brireto.takaful.Adapters.abstracts.ViewBinder;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.model.Csd;

public class DocumentUploadReportBinder extends ViewBinder<Csd> {
    public DocumentUploadReportBinder()
    {
        super(R.layout.item_document_upload_report);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(Csd item, int position, int _3none, View view, Activity activity) {
        // The cast assumes the tag is this class's ViewHolder.
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.policy.setText(item.getPOLICYNO());
        holder.date.setText(item.getUPLOADDATE());
        holder.Spro.setText(item.getSPROCESS());
        holder.Scat.setText(item.getSCATEGORY());
        holder.process.setText(item.getPROCESS());
        holder.category.setText(item.getCATEGORY());
        holder.pic.setText(item.getPIC());
    }

    protected class ViewHolder extends BaseViewHolder {

        TextView policy,date,Spro,Scat,process,category,pic;

        public ViewHolder(View view) {
            super();
            policy = view.findViewById(R.id.report_policy);
            date = view.findViewById(R.id.report_date);
            // report_SPro and report_SCat receive getSPROCESS and getSCATEGORY, separate from
            // report_process and report_category below.
            Spro = view.findViewById(R.id.report_SPro);
            Scat = view.findViewById(R.id.report_SCat);
            process = view.findViewById(R.id.report_process);
            category = view.findViewById(R.id.report_category);
            pic =view.findViewById(R.id.report_Pic);
        }
    }

}
