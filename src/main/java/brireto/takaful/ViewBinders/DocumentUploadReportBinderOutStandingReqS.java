/*
 * Lists outstanding requirements for an uploaded document: each Csd row shows its activity,
 * requirement and request date. It follows the same holder pattern as DocumentUploadReportBinder
 * but with its own layout, three fields and lower-case getters.
 */
package brireto.takaful.ViewBinders;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import brireto.takaful.Adapters.abstracts.ViewBinder;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.model.Csd;

public class DocumentUploadReportBinderOutStandingReqS extends ViewBinder<Csd> {
    public DocumentUploadReportBinderOutStandingReqS()
    {
        // This layout must define report_activity, report_req and report_reqdate, or findViewById
        // returns null and bindView fails on setText.
        super(R.layout.item_document_upload_report_oustandingreqs);
    }
    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(Csd item, int position, int _3none, View view, Activity activity) {
        // Needs the tag set to the holder from createViewHolder.
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.ACTIVITY.setText(item.getavtivity());
        holder.REQUIREMENT.setText(item.getrequirement());
        holder.REQUESTDATE.setText(item.getrequestdate());
    }

    protected class ViewHolder extends BaseViewHolder {

        TextView ACTIVITY,REQUIREMENT,REQUESTDATE;

        public ViewHolder(View view) {
            super();

            ACTIVITY = view.findViewById(R.id.report_activity);
            REQUIREMENT = view.findViewById(R.id.report_req);
            REQUESTDATE= view.findViewById(R.id.report_reqdate);

        }
    }

}
