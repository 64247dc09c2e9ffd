/*
 * Shows the bancassurance menu as a four-tile grid and opens the matching fragment when a tile is
 * tapped. Building the view also takes over the host activity's toolbar, drawer and navigation
 * view: the action bar is hidden, and a drawer toggle plus the SideMenu image control the left
 * drawer. Tile icons and labels come from two static parallel arrays indexed by grid position.
 * onResume resets the heading each time the fragment returns to the front.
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

import brireto.takaful.Adapters.ImageAdapter;
import brireto.takaful.R;

public class Fragment_Bancassurance extends BaseFragment  {

    /**
     * Icon n, label n and branch n of onItemClick describe the same tile, so adding or reordering
     * a tile means changing all three together.
     */
    public static int[] bancassurance= {
            R.drawable.monetchk,
            R.drawable.refreportchk,
            R.drawable.documentchk,
            R.drawable.uploadreportchk
    };
    public static String[] text={
            "Generate Reference No","Reference Report","Document Upload","Document Upload Report"
    };


    public Fragment_Bancassurance()
    {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.frag_bancassurance,container,false);

        GridView grid = (GridView) view.findViewById(R.id.grid_view_bancassurance);
        ImageView SideMenu=(ImageView) view.findViewById(R.id.SideMenu);
        // docreport is set to 1 every time this view is built.
        docreport=1;

        Toolbar toolbar = (Toolbar) getMainActivity().findViewById(R.id.toolbar);
        // The toolbar is registered and then hidden at once, but it is still passed to the drawer
        // toggle below.
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().hide();
        final DrawerLayout drawer = (DrawerLayout) getMainActivity().findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                getMainActivity(), drawer, toolbar , R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Replaces any earlier drawer listener; syncState then matches the indicator to the
        // drawer's current open or closed state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) getMainActivity().findViewById(R.id.nav_view);
        // The main activity must implement the navigation listener, because item taps are sent to
        // it.
        navigationView.setNavigationItemSelectedListener(getMainActivity());
        grid.setAdapter(new ImageAdapter(getMainActivity(), bancassurance, text));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {

                // Each tap builds a new fragment instance and passes it to CallFragment; a
                // position outside 0 to 3 does nothing.
                if (position == 0) {
                    Fragment_Reference_No ReferenceNo = new Fragment_Reference_No();
                    CallFragment(ReferenceNo);
                }
                if (position == 1) {
                    Fragment_Reference_Report_bod Reference_Report = new Fragment_Reference_Report_bod();
                    CallFragment(Reference_Report);
                }
                if (position == 2) {

                    Fragment_Document_Upload_Bod DocumentUpload = new Fragment_Document_Upload_Bod();
                    CallFragment(DocumentUpload);
                }
                if (position == 3) {

                    Fragment_Document_Upload_Report_Bod Document_Upload_Report_Bod = new Fragment_Document_Upload_Report_Bod();
                    CallFragment(Document_Upload_Report_Bod);

                }
            }
        });
        SideMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image toggles the left drawer because the action bar that would otherwise
                // show the toggle is hidden.
                if(drawer.isDrawerOpen(Gravity.LEFT)) drawer.closeDrawer(Gravity.LEFT);
                else drawer.openDrawer(Gravity.LEFT);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // (Set Heading)
        getMainActivity().setActionBarTitle("Bancassurance");
    }
}
