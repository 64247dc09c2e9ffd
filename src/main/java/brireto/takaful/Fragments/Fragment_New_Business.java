/*
 * Shows a six-tile grid and opens the matching screen when a tile is tapped. The two static arrays
 * are handed together to ImageAdapter as icons and labels, matched by index. onCreateView sets the
 * inherited docreport to 2 and wires the activity toolbar, drawer toggle and navigation listener.
 * It then installs a click handler that maps each grid position to a new fragment shown through
 * the inherited CallFragment.
 */
package brireto.takaful.Fragments;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import brireto.takaful.Adapters.ImageAdapter;
import brireto.takaful.R;

public class Fragment_New_Business extends BaseFragment {
    /**
     * This array and text are parallel: index i supplies the icon and label for grid position i.
     * For example, position 2 pairs cardchk with "Credit Card Payment" and opens
     * Fragment_Credit_Card_Nb. Both arrays must stay the same length and order as the position
     * checks below.
     */
    public static int[] new_business = {R.drawable.procheck, R.drawable.shipmentchk,R.drawable.cardchk,
            R.drawable.refreportchk,R.drawable.documentchk,R.drawable.uploadreportchk};
    public static String[] text = {"Proposal Information","Shipment Tracker","Credit Card Payment",
            "Reference Report","Document Upload","Documents Upload Report"};

    @Override
    public View onCreateView(
            LayoutInflater _inflater,
            ViewGroup _container,
            Bundle _savedInstanceState) {

        final View v = _inflater.inflate(R.layout.frag_new_business, _container, false);

        GridView gridview = (GridView) v.findViewById(R.id.grid_view_new_business);
        // The inherited docreport is set to 2 each time this view is created, before any tile can
        // be tapped.
        docreport =2;
        ImageView sidemenu=(ImageView)v.findViewById(R.id.SideMenu);
        Toolbar toolbar = getMainActivity().findViewById(R.id.toolbar);
        getMainActivity().setSupportActionBar(toolbar);
        // The support action bar is hidden, so the drawer is opened through the side-menu icon
        // handled at the end of this method.
        getMainActivity().getSupportActionBar().hide();
        final DrawerLayout drawer_Dashboard = (DrawerLayout) getMainActivity().findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(getMainActivity(), drawer_Dashboard, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer_Dashboard.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) getMainActivity().findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(getMainActivity());
        gridview.setAdapter(new ImageAdapter(getMainActivity(), new_business, text));
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Positions 0 and 1 are refused with a "Not Allowed" toast when Type is "M";
                // positions 2 to 5 open for every Type. For example, with Type "M", tapping
                // Shipment Tracker (1) only shows the toast, while Credit Card Payment (2) opens.
                // A null Type would throw here.
                if (position ==  0) {
                    if (Type.equals("M")) {
                        Toast.makeText(getMainActivity(),"Not Allowed",Toast.LENGTH_SHORT).show();
                    } else {
                        Fragment_Proposal_Info ClientInfo = new Fragment_Proposal_Info();
                        CallFragment(ClientInfo);
                    }

                } else if (position == 1) {
                    if (Type.equals("M")) {
                        Toast.makeText(getMainActivity(),"Not Allowed",Toast.LENGTH_SHORT).show();
                    } else {
                        Fragment_Shipment_Tracker_Nb shipment_tracker_nb = new Fragment_Shipment_Tracker_Nb();
                        CallFragment(shipment_tracker_nb);
                    }
                }
                else if(position == 2)
                {

                    // Each tap builds a fresh fragment instance, so no screen state carries over
                    // from an earlier visit.
                    Fragment_Credit_Card_Nb CreditCard = new Fragment_Credit_Card_Nb();
                    CallFragment(CreditCard);
                }else if(position == 3)
                {
                    Fragment_Reference_Report reference_report = new Fragment_Reference_Report();
                    CallFragment(reference_report);

                }else if(position == 4)
                {
                    Fragment_Document_Upload_Nbd Docupload = new Fragment_Document_Upload_Nbd();
                    CallFragment(Docupload);

                }else if(position == 5)
                {
                    Fragment_Document_Upload_Report_nbd docupload_report_nbd = new Fragment_Document_Upload_Report_nbd();
                    CallFragment(docupload_report_nbd);

                }

            }
        });
        final DrawerLayout drawer=drawer_Dashboard;
        sidemenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Flips the left drawer between open and closed on each tap of the side-menu icon.
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }

            }
        });
        return v;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on every resume, so the title returns when this fragment comes back from the
        // back stack.
        getMainActivity().setActionBarTitle("New Business");
    }




}
