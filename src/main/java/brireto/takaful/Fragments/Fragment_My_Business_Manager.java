/*
 * Shows a manager's business tools as a grid of 17 icon-and-label tiles and sets up the activity's
 * toolbar and drawer for this screen. onCreateView builds two static arrays of icons and labels,
 * where index i describes tile i and is the position tested in the click handler. It then wires
 * the drawer toggle, the grid and a side-menu icon. A header layout appears only when the
 * arguments carry my_bundle equal to "nav". Each tile hands a new fragment to CallFragment or
 * opens a PDF link in an outside viewer, and onResume resets the title.
 */
package brireto.takaful.Fragments;

import android.content.Intent;
import android.net.Uri;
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
import android.widget.LinearLayout;

import brireto.takaful.Adapters.ImageAdapter;
import brireto.takaful.R;

public class Fragment_My_Business_Manager extends BaseFragment {
    public static int my_business[];
    public static String text[];
    LinearLayout my_business_layout;
    String my_bundle;
    /**
     * Icon that opens and closes the left drawer; it lives in this fragment's layout, while the
     * drawer and toolbar belong to the activity.
     */
    ImageView SideMenu;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_my_business, container, false);

        my_business_layout = (LinearLayout) view.findViewById(R.id.my_business_layout);

        // An arguments bundle is required: without one getmy_bundle is null and reading my_bundle
        // throws; a missing key defaults to "" and hides the layout.
        Bundle getmy_bundle = this.getArguments();
        my_bundle = getmy_bundle.getString("my_bundle", "");
        if(my_bundle.equals("nav")) {
            my_business_layout.setVisibility(View.VISIBLE);
        }
        else {
            my_business_layout.setVisibility(View.GONE);
        }
        // 17 icons paired by index with the 17 labels below. The order differs from the agent grid
        // (training events are at 13 here, at 2 there), so this file's arrays and its position
        // branches must change together.
        my_business = new int[]{R.drawable.busifigureschk,R.drawable.busifigureschk,R.drawable.busifigureschk, R.drawable.persischk, R.drawable.managervalidchk, R.drawable.commissionchk, R.drawable.commissionchk, R.drawable.commissionchk, R.drawable.commissionchk, R.drawable.commissionchk, R.drawable.commissionchk,
                R.drawable.commissionchk, R.drawable.commissionchk, R.drawable.businesseventchk, R.drawable.busifigureschk,R.drawable.busifigureschk,R.drawable.busifigureschk,};

        text = new String[]{"Business Figures\n\n","Policy Wise\nBusiness Support\n(Consultant/Manager)","Business Figures\nManagers", "Persistency", "Manager's Validation", "Commission C1", "Commission Payment Confirmation Report", "Agent Tax Report", "Consultant Career Path\n2021", "Client List", "Agent Pending \nRequirement Report",
                "Management Contract \n2021", "Agent List", "Training/Company Event Schedule", "Tax Certificate", "Quarterly Report", "PaySlip"};

        GridView gridView_manager = (GridView) view.findViewById(R.id.grid_view_business);
        SideMenu = (ImageView) view.findViewById(R.id.SideMenu);

        // Toolbar
        final Toolbar toolbar = (Toolbar)getMainActivity().findViewById(R.id.toolbar);
        getMainActivity().setSupportActionBar(toolbar);
        // The toolbar becomes the support action bar and is then hidden, yet it is still given to
        // the drawer toggle so the toggle and drawer stay linked.
        getMainActivity().getSupportActionBar().hide();

        // Drawer Menu
        final DrawerLayout drawer = (DrawerLayout) getMainActivity().findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                getMainActivity(), drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // syncState matches the toggle's indicator to the drawer's current open or closed state.
        toggle.syncState();
        NavigationView navigationView = (NavigationView) getMainActivity().findViewById(R.id.nav_view);
        // Picks in the navigation menu go to the main activity, which acts as the listener.
        navigationView.setNavigationItemSelectedListener(getMainActivity());
        // ImageAdapter reads the two arrays by index to draw each tile.
        gridView_manager.setAdapter(new ImageAdapter(getMainActivity(), my_business, text));
        gridView_manager.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Unlike the agent grid, position 0 opens business figures at once without waiting
                // for isManager; it sits outside the else-if chain, which starts at 1.
                if(position == 0)
                {
                    FragmentBusinessFigures fragmentBusinessFiguresManager = new FragmentBusinessFigures();
                    CallFragment(fragmentBusinessFiguresManager);
                }
                if(position == 1)
                {
                    PolicyWiseBusinessSupport policyWiseBusinessSupport = new PolicyWiseBusinessSupport();
                    CallFragment(policyWiseBusinessSupport);
                }
                else if (position == 2)
                {
                    FragmentBusinessFiguresManagers fragmentBusinessFiguresManagers = new FragmentBusinessFiguresManagers();
                    CallFragment(fragmentBusinessFiguresManagers);

                }
                else if(position == 3) {
                    // Agentlevel "001" selects the level-one persistency screen and any other
                    // value the general one; a null Agentlevel makes equals throw.
                    String levelofmanager = Agentlevel;
                    if(levelofmanager.equals("001"))
                    {
                        Fragment_Persistency_levelone fragment_persistency_levelone = new Fragment_Persistency_levelone();
                        CallFragment(fragment_persistency_levelone);
                    }
                    else
                        {
                            Fragment_Persistency fragment_persistency = new Fragment_Persistency();
                            CallFragment(fragment_persistency);
                        }
                }
                else if(position == 4) {

                    Fragment_Manager_Validation fragment_manager_validation = new Fragment_Manager_Validation();
                    CallFragment(fragment_manager_validation);
                }
                else if(position == 5) {
                    Fragment_Commission_C1_Report fragment_commission_c1_report = new Fragment_Commission_C1_Report();
                    CallFragment(fragment_commission_c1_report);
                }
                else if (position == 6){
                    Fragment_CommissionSummaryReport commissionSummary = new Fragment_CommissionSummaryReport();
                    CallFragment(commissionSummary);

                }
                else if(position == 7) {
                    Fragment_AgentTaxReport fragment_agenttaxreport = new Fragment_AgentTaxReport();
                    CallFragment(fragment_agenttaxreport);
                }
                else if (position == 8) {

                    // Positions 8 and 11 open PDF links with ACTION_VIEW in an outside app; if no
                    // installed app handles the link, startActivity throws
                    // ActivityNotFoundException.
                    Uri uri6 = Uri.parse("https://branch.company.example/pdf/Consultant_Career_Path_2021.pdf");
                    Intent intent6 = new Intent(Intent.ACTION_VIEW, uri6);
                    startActivity(intent6);
                }
                else if(position == 9) {
                    Client_List client_list = new Client_List();
                    CallFragment(client_list);

                }
                else if(position == 10) {
                    AgentPendingRequest agentPendingRequest = new AgentPendingRequest();
                    CallFragment(agentPendingRequest);
                }
                else if(position == 11) {
                    Uri uri_contract = Uri.parse("https://branch.company.example/pdf/Management_Contract_2021.pdf");
                    Intent intent_contract = new Intent(Intent.ACTION_VIEW, uri_contract);
                    startActivity(intent_contract);

                }
                else if(position == 12) {
                    // The tile labelled "Agent List" opens Terminated_Agent_List.
                    Terminated_Agent_List fragmentAgentList = new Terminated_Agent_List();
                    CallFragment(fragmentAgentList);
                }
                else if(position == 13) {
                    Fragment_Training_Event FragmentTraining_Event = new Fragment_Training_Event();
                    CallFragment(FragmentTraining_Event);
                }
                else if(position == 14) {
                    TaxCertificate taxCertificate = new TaxCertificate();
                    CallFragment(taxCertificate);
                }
                else if(position == 15) {
                    QuarterReport quarterReport = new QuarterReport();
                    CallFragment(quarterReport);
                }
                else if(position == 16) {
                    PaySlip paySlip = new PaySlip();
                    CallFragment(paySlip);
                }

            }
        });

        SideMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the activity's left drawer, the same one the toolbar toggle controls.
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
        // Set on every resume so the title returns when the user comes back from a screen opened
        // here.
        getMainActivity().setActionBarTitle("My Business");


    }
}
