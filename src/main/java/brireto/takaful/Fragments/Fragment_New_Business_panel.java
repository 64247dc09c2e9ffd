/*
 * Shows a three-tile grid reusing the frag_new_business layout. Each tile opens a different
 * document-upload report fragment through the inherited CallFragment. onCreateView sets the
 * inherited docreport to 2 before any tile can be tapped.
 */
package brireto.takaful.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import brireto.takaful.Adapters.ImageAdapter;
import brireto.takaful.R;

public class Fragment_New_Business_panel extends BaseFragment {

    /**
     * Tile order matters: position 0 opens the nbd report, 1 the Csd report and 2 the cod report.
     * Adding an icon here needs a matching branch in the click handler.
     */
    public static int[] new_business = {R.drawable.button_new_business, R.drawable.button_client_service, R.drawable.button_claims_operation};

    @Override
    public View onCreateView(
            LayoutInflater _inflater,
            ViewGroup _container,
            Bundle _savedInstanceState) {

        final View v = _inflater.inflate(R.layout.frag_new_business, _container, false);

        GridView gridview = (GridView) v.findViewById(R.id.grid_view_new_business);
        docreport = 2;

        // The adapter is built from icons only, with no label array, unlike the six-tile grid.
        gridview.setAdapter(new ImageAdapter(getMainActivity(), new_business));
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if (position == 0) {
                    Fragment_Document_Upload_Report_nbd docupload_report_nbd = new Fragment_Document_Upload_Report_nbd();
                    CallFragment(docupload_report_nbd);

                } else if (position == 1) {
                      Fragment_Document_Upload_Report_Csd document_upload_report_csd = new Fragment_Document_Upload_Report_Csd();
                    CallFragment(document_upload_report_csd);
                } else if (position == 2) {
                     Fragment_Document_Upload_Report_cod docupload_report_cod = new Fragment_Document_Upload_Report_cod();
                    CallFragment(docupload_report_cod);
                }

            }
        });


        return v;

    }

    @Override
    public void onResume() {
        super.onResume();
        // This uses the same title as Fragment_New_Business, though this grid shows different
        // tiles.
        getMainActivity().setActionBarTitle("New Business");
    }


}
