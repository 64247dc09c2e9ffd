/*
 * Shows an agent's business tools as a grid of 13 icon-and-label tiles and opens the screen for
 * the tapped tile. onCreateView fills two static arrays, icons in my_business and labels in text.
 * Index i in both describes tile i and is also the position tested in the click handler. A header
 * layout is shown only when the arguments carry my_bundle equal to "nav". Most tiles hand a new
 * fragment to CallFragment, one opens a PDF link in an outside viewer, and onResume resets the
 * action bar title.
 */
package brireto.takaful.Fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import brireto.takaful.Adapters.ImageAdapter;
import brireto.takaful.R;
import brireto.takaful.Utils.AppUtils;

public class Fragment_My_Business_Agent extends BaseFragment {
    /**
     * Static arrays shared by every instance and rebuilt on each onCreateView; both hold 13
     * entries, and entry i of each is tile i.
     */
    public static int my_business[];
    public static String text[];
    LinearLayout my_business_layout;
    String my_bundle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_my_business_tab, container, false);
        my_business = new int[]{R.drawable.busifigureschk, R.drawable.busifigureschk, R.drawable.businesseventchk, R.drawable.persischk, R.drawable.managervalidchk,  R.drawable.commissionchk, R.drawable.commissionchk, R.drawable.commissionchk, R.drawable.commissionchk, R.drawable.commissionchk, R.drawable.commissionchk, R.drawable.busifigureschk, R.drawable.busifigureschk ,};
        my_business_layout = (LinearLayout) view.findViewById(R.id.my_business_layout);

        // The fragment must be created with an arguments bundle: with none, getArguments gives
        // null and the next line throws.
        Bundle getmy_bundle = this.getArguments();
        my_bundle = getmy_bundle.getString("my_bundle", "");
        // Only the exact value "nav" shows the layout; a missing key falls back to "" and hides
        // it.
        if(my_bundle.equals("nav")) {
            my_business_layout.setVisibility(View.VISIBLE);
        }
        else {
            my_business_layout.setVisibility(View.GONE);
        }
        text = new String[]{"Business Figures\n\n", "Policy Wise\nBusiness Support\n(Consultant)", "Training/Company Event Schedule", "Persistency", "Manager's Validation", "Commission C1", "Commission Payment Confirmation Report", "Agent Tax Report", "Consultant Career \nPath 2021", "Client List", "Agent Pending \nRequirement Report", "Tax Certificate", "Quarterly Report"};
        GridView gridView_agent = (GridView) view.findViewById(R.id.grid_view_business);
        // ImageAdapter pairs the two arrays by index, so reordering one array without the other,
        // or without the position checks below, mislabels or misroutes tiles.
        gridView_agent.setAdapter(new ImageAdapter(getMainActivity(), my_business, text));
        gridView_agent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 is tested by its own if, apart from the else-if chain that starts at
                // 1, so a tap on 0 matches nothing in that chain.
                if(position == 0) {
                    // An empty or null isManager is treated as information still loading, as the
                    // toast says, and no screen opens until it is set.
                    if (TextUtils.isEmpty(isManager)) {
                        AppUtils.Toast("Please wait while we are loading information.");
                    } else {
                        FragmentBusinessFigures businessAgent = new FragmentBusinessFigures();
                        CallFragment(businessAgent);
                    }
                }
                if(position == 1) {
                 PolicyWiseBusinessSupport policyWiseBusinessSupport = new PolicyWiseBusinessSupport();
                    CallFragment(policyWiseBusinessSupport);
                }
                else if(position == 2) {
                    Fragment_Training_Event FragmentTraining_Event = new Fragment_Training_Event();
                    CallFragment(FragmentTraining_Event);
                }
                else if(position == 3) {
                    // Agentlevel "001" opens the level-one persistency screen and any other value
                    // opens the general one; Agentlevel must not be null here or equals throws.
                    String levelofagent = Agentlevel;
                          if(levelofagent.equals("001"))
                          {
                              Fragment_Persistency_levelone fragment_persistency_levelone = new Fragment_Persistency_levelone();
                              CallFragment(fragment_persistency_levelone);
                          }
                          else {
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

                else if(position == 8) {

                    // Position 8 opens the career path PDF with ACTION_VIEW in whatever app
                    // handles the link; startActivity throws ActivityNotFoundException if no app
                    // does.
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
                    TaxCertificate taxCertificate = new TaxCertificate();
                    CallFragment(taxCertificate);
                }
                else if(position == 12) {
                    QuarterReport quarterReport = new QuarterReport();
                    CallFragment(quarterReport);
                }

            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the title is set again when the user comes back from a screen
        // opened from this grid.
        getMainActivity().setActionBarTitle("My Business");
    }
}
