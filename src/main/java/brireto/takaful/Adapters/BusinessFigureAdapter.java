/*
 * RecyclerView adapter that shows one row per BusinessModel. Branch, agent code, name and
 * designation are shown as plain text, and the MDRT, DIAMOND, BDM and FALCON figures go through
 * AppUtils.CurrencyFormat. The constructor stores the caller's list itself, so later changes to it
 * appear only after the owner notifies the adapter. A NullPointerException while filling a row is
 * caught and shown as a toast through the stored context.
 */
package brireto.takaful.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import brireto.takaful.R;
import brireto.takaful.Utils.AppUtils;
import brireto.takaful.model.BusinessModel;

import java.util.ArrayList;

public class BusinessFigureAdapter extends RecyclerView.Adapter<BusinessFigureAdapter.ViewHolder> {
    /**
     * The caller's own list; getItemCount reads its size on every call, and it must not be null.
     */
    ArrayList<BusinessModel> _itemModel;
    /**
     * Used only for the error toast in onBindViewHolder.
     */
    Context _context;

    public BusinessFigureAdapter(Context context, ArrayList<BusinessModel> itemModels) {
        _itemModel = itemModels;
        _context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.business_figure_items, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView txtMDRT = holder.txtMDRT;
        TextView txtDiamond = holder.txtDiamond;
        TextView txtBDM = holder.txtBDM;
        TextView txtFalcon = holder.txtFalcon;
        TextView txtBranchName = holder.txtBranchName;
        TextView txtAgentName = holder.txtAgentName;
        TextView txtAgentCode = holder.txtAgentCode;
        TextView txtDesig = holder.txtDesig;

        // The fields are set one after another. If one call throws, the fields before it already
        // show the new item, and the fields after it keep whatever the recycled holder showed
        // last.
        try {
            txtFalcon.setText(AppUtils.CurrencyFormat(_itemModel.get(position).getFALCON()));
            txtAgentCode.setText(_itemModel.get(position).getCODE());
            txtAgentName.setText(_itemModel.get(position).getNAME());
            txtBDM.setText(AppUtils.CurrencyFormat(_itemModel.get(position).getBDM()));
            txtBranchName.setText(_itemModel.get(position).getBRANCH_NAME());
            txtDesig.setText(_itemModel.get(position).getDESG());
            txtDiamond.setText(AppUtils.CurrencyFormat(_itemModel.get(position).getDIAMOND()));
            txtMDRT.setText(AppUtils.CurrencyFormat(_itemModel.get(position).getMDRT()));
        } catch (NullPointerException exp) {
            Toast.makeText(_context, "Exception:" + exp.getMessage(), Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public int getItemCount() {
        return _itemModel.size();
    }


    /**
     * Looks up the eight TextViews once per inflated row, so each later bind reuses them instead
     * of searching the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtMDRT;
        TextView txtDiamond;
        TextView txtBDM;
        TextView txtFalcon;
        TextView txtBranchName;
        TextView txtAgentName;
        TextView txtAgentCode;
        TextView txtDesig;

        public ViewHolder(View itemView) {
            super(itemView);
            txtMDRT = (TextView) itemView.findViewById(R.id.txtMDRT);
            txtDiamond = (TextView) itemView.findViewById(R.id.txtDiamond);
            txtBDM = (TextView) itemView.findViewById(R.id.txtBDM);
            txtFalcon = (TextView) itemView.findViewById(R.id.txtFalcon);
            txtBranchName = (TextView) itemView.findViewById(R.id.txtBranchName);
            txtAgentName = (TextView) itemView.findViewById(R.id.txtAgentName);
            txtAgentCode = (TextView) itemView.findViewById(R.id.txtAgentCode);
            txtDesig = (TextView) itemView.findViewById(R.id.txtDesig);
        }
    }

}
