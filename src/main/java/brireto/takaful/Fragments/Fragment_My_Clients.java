/*
 * Shows the four-tile My Clients grid and wires the activity's navigation drawer to a side-menu
 * icon in this fragment's own layout. onCreateView installs the activity toolbar as the support
 * action bar and hides it at once. It then attaches a drawer toggle, sends navigation item picks
 * to the main activity, and fills the inherited selected_month array from the current month. Grid
 * clicks map positions 0 to 3 to one new fragment each through CallFragment.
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

public class Fragment_My_Clients extends BaseFragment {

    /**
     * Labels set by the static block below and paired by index with my_clients.
     */
    public static String[] text;
    /**
     * Icons for the four tiles; click position k stands for my_clients[k] and text[k].
     */
    public static int[] my_clients = new int[]{R.drawable.newbusichk, R.drawable.clientchk,
            R.drawable.claimschk, R.drawable.bancachk};

    //don't change the sequence
    static {
        text = new String[]{"New Business", "Clients Service",
                "Claims", "Bancassurance"};
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_my_clients, container, false);

        GridView gridView = (GridView) view.findViewById(R.id.grid_view_clients);


        ImageView sidemenu = (ImageView) view.findViewById(R.id.SideMenu);
        // The toolbar, drawer and navigation view are looked up in the hosting activity's layout,
        // not in this fragment's view, so that layout must contain these ids.
        final Toolbar toolbar = (Toolbar) getMainActivity().findViewById(R.id.toolbar);
        getMainActivity().setSupportActionBar(toolbar);
        // The action bar is hidden right after it is installed. The drawer is opened through the
        // SideMenu icon handled further down.
        getMainActivity().getSupportActionBar().hide();
        final DrawerLayout drawer = (DrawerLayout) getMainActivity().findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                getMainActivity(), drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // syncState matches the toggle's indicator to the drawer's current open or closed state.
        toggle.syncState();
        final NavigationView navigationView = (NavigationView) getMainActivity().findViewById(R.id.nav_view);
        // The main activity is passed as the listener, so it must implement the navigation item
        // selection interface.
        navigationView.setNavigationItemSelectedListener(getMainActivity());
        // The cases below expect a two-digit month. For example, "03" yields a placeholder entry
        // followed by the previous, current and next months (February, March, April).
        String m = getmonth();
        // A value outside "01" to "12" matches no case and leaves selected_month unchanged; a null
        // m would throw, because a String switch dereferences its value.
        switch (m) {
            case "01":
                // For January the previous month wraps back to December.
                selected_month = new String[]{"Select Month", "December", "January", "Febuary"};
                break;
            case "02":
                selected_month = new String[]{"Select Month", "January", "Febuary", "March"};
                break;
            case "03":
                selected_month = new String[]{"Select Month", "Febuary", "March", "April"};
                break;
            case "04":
                selected_month = new String[]{"Select Month", "March", "April", "May"};
                break;
            case "05":
                selected_month = new String[]{"Select Month", "April", "May", "June"};
                break;
            case "06":
                selected_month = new String[]{"Select Month", "May", "June", "July"};
                break;
            case "07":
                selected_month = new String[]{"Select Month", "June", "July", "August"};
                break;
            case "08":
                selected_month = new String[]{"Select Month", "July", "August", "September"};
                break;
            case "09":
                selected_month = new String[]{"Select Month", "August", "September", "October"};
                break;
            case "10":
                selected_month = new String[]{"Select Month", "September", "October", "November"};
                break;
            case "11":
                selected_month = new String[]{"Select Month", "October", "November", "December"};
                break;
            case "12":
                // For December the next month wraps forward to January.
                selected_month = new String[]{"Select Month", "November", "December", "January"};
                break;


        }

        // The four-entry icon and label arrays drive the grid, so only positions 0 to 3 can arrive
        // at the listener.
        gridView.setAdapter(new ImageAdapter(getMainActivity(), my_clients, text));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                if (i == 0) {
                    Fragment_New_Business fragment = new Fragment_New_Business();
                    CallFragment(fragment);
                } else if (i == 1) {
                    Fragment_Client_Services fragment = new Fragment_Client_Services();
                    CallFragment(fragment);
                } else if (i == 2) {
                    Fragment_Claims fragment = new Fragment_Claims();
                    CallFragment(fragment);
                } else if (i == 3) {
                    Fragment_Bancassurance fragment = new Fragment_Bancassurance();
                    CallFragment(fragment);
                }
            }
        });


        sidemenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the check and the open or close use Gravity.LEFT, so the drawer has to sit
                // on the left edge.
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The title is set again on every resume.
        getMainActivity().setActionBarTitle("My Clients");
    }
}
