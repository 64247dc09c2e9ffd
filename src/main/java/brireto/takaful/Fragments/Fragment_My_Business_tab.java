/*
 * Builds the My Business menu grid and picks one of two icon and label sets from the inherited
 * isManager flag: managers ("Y", any case) get 17 tiles and everyone else gets 13. One click
 * listener maps each grid position to a destination. Most positions create a new fragment and hand
 * it to CallFragment, while position 8, and position 11 for managers, open a PDF through an
 * ACTION_VIEW intent. The non-manager set is shorter, so positions 11 and 12 check isManager
 * again, and positions 13 to 16 exist only in the manager set. onResume sets the action bar title.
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

import brireto.takaful.Adapters.ImageAdapter;
import brireto.takaful.R;
import brireto.takaful.Utils.AppUtils;

public class Fragment_My_Business_tab extends BaseFragment {
 /**
  * Icon resources for the tiles. The field is static, so every instance shares it, and each
  * onCreateView replaces it; index k pairs with text[k].
  */
 public static  int[] my_business ;
    /**
     * Tile labels, rebuilt together with my_business so that the click positions below line up
     * with what each tile shows.
     */
    public static String[] text;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.frag_my_business_tab,container,false);
        // equalsIgnoreCase is called on isManager, so isManager must be non-null by the time the
        // view is created; a lowercase "y" also selects the manager set.
        if(isManager.equalsIgnoreCase("Y")) {
            // Manager icons: 17 entries, the same count as the 17 labels below. Positions 5 to 12
            // reuse the commission icon and 13 to 16 reuse the figures icon.
            my_business = new int[]{R.drawable.busifigureschk, R.drawable.busifigureschk, R.drawable.businesseventchk,
                    R.drawable.persischk, R.drawable.managervalidchk, R.drawable.commissionchk,
                    R.drawable.commissionchk,R.drawable.commissionchk,R.drawable.commissionchk,R.drawable.commissionchk,R.drawable.commissionchk,
                    R.drawable.commissionchk,R.drawable.commissionchk,R.drawable.busifigureschk, R.drawable.busifigureschk,R.drawable.busifigureschk
                    ,R.drawable.busifigureschk};
            text = new String[]{"Business Figures",
                    "Policy Wise\nBusiness Support\n(Consultant/Manager)",
                    "Training/Company Event Schedule", "Persistency",
                    "Manager's Validation","Commission C1","Commission Payment Confirmation Report","Agent Tax Report", "Consultant Career \nPath 2021", "Client List",
                    "Agent Pending \nRequirement Report", "Management Contract \n2021", "Agent List", "Business Figures\nManagers", "Tax Certificate","Quarterly Report", "PaySlip"};
        }
        else {
            // Non-manager icons: 13 entries, the same count as the 13 labels below. Here position
            // 11 is Tax Certificate and 12 is Quarterly Report.
            my_business = new int[]{R.drawable.busifigureschk, R.drawable.busifigureschk, R.drawable.businesseventchk,
                    R.drawable.persischk, R.drawable.managervalidchk, R.drawable.commissionchk,R.drawable.commissionchk,R.drawable.commissionchk,
                    R.drawable.commissionchk,R.drawable.commissionchk,R.drawable.commissionchk,R.drawable.busifigureschk, R.drawable.busifigureschk};
            text = new String[]{"Business Figures",
                    "Policy Wise\nBusiness Support\n(Consultant)",
                    "Training/Company Event Schedule", "Persistency",
                    "Manager's Validation","Commission C1","Commission Payment Confirmation Report","Agent Tax Report", "Consultant Career \n Path 2021", "Client List",
                    "Agent Pending Requirement Report","Tax Certificate","Quarterly Report"};
        }


        GridView gridView=(GridView)view.findViewById(R.id.grid_view_business);
        // The adapter receives whichever pair of arrays was chosen above, so the grid shows 17 or
        // 13 tiles.
        gridView.setAdapter(new ImageAdapter(getMainActivity(), my_business,text));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

               // Position 0 is tested by its own if. The else-if chain below starts at 1 and
               // cannot also match 0, so each click opens at most one screen.
               if(i == 0) {
                   // TextUtils.isEmpty treats both null and "" as empty, and either case shows a
                   // wait toast instead of opening the figures screen.
                   if (TextUtils.isEmpty(isManager)){
                       AppUtils.Toast("Please wait while we are loading information.");
                   }else {
                       FragmentBusinessFigures fragment = new FragmentBusinessFigures();
                       CallFragment(fragment);
                   }
                }
               if(i == 1){
                   PolicyWiseBusinessSupport fragment = new PolicyWiseBusinessSupport();
                   CallFragment(fragment);
               }
               else if (i == 2){
                   Fragment_Training_Event fragment = new Fragment_Training_Event();
                   CallFragment(fragment);
               }
               else if (i == 3) {
                   // Agent level "001" gets its own persistency screen, and every other value gets
                   // the general one. equals is called on Agentlevel, so it must not be null.
                   if(Agentlevel.equals("001")){
                       Fragment_Persistency_levelone fragment = new Fragment_Persistency_levelone();
                       CallFragment(fragment);
                   }

                   else {
                       Fragment_Persistency fragment = new Fragment_Persistency();
                       CallFragment(fragment);
                   }

               }
                else if (i == 4) {
                    Fragment_Manager_Validation fragment = new Fragment_Manager_Validation();
                    CallFragment(fragment);

                }
                else if (i == 5){
                    Fragment_Commission_C1_Report fragment = new Fragment_Commission_C1_Report();
                    CallFragment(fragment);
                }
                else if (i == 6){
                    Fragment_CommissionSummaryReport fragment = new Fragment_CommissionSummaryReport();
                    CallFragment(fragment);
                }
                else if (i == 7){
                    Fragment_AgentTaxReport fragment = new Fragment_AgentTaxReport();
                    CallFragment(fragment);
                }
                else if (i == 8){
                    // The career path document opens by URL in whatever app handles the link, not
                    // in an in-app fragment.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://branch.company.example/pdf/Consultant_Career_Path_2021.pdf"));
                    startActivity(intent);
                }
                else if (i == 9){
                    Client_List fragment = new Client_List();
                    CallFragment(fragment);
                }
                else if (i == 10){
                    AgentPendingRequest fragment = new AgentPendingRequest();
                    CallFragment(fragment);
                }
                else if (i == 11){
                    // Position 11 means Management Contract in the 17-tile manager list but Tax
                    // Certificate in the 13-tile list, so the flag has to be checked again here.
                    if (isManager.equalsIgnoreCase("Y")) {

                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://branch.company.example/pdf/Management_Contract_2021.pdf"));
                        startActivity(intent);

                    }
                    else { TaxCertificate fragment = new TaxCertificate();
                        CallFragment(fragment);}

                }
                else if (i == 12){
                    // Same split at position 12: for managers the tile is Agent List, which opens
                    // Terminated_Agent_List, and for others it is Quarterly Report.
                    if (isManager.equalsIgnoreCase("Y")) {
                        Terminated_Agent_List fragment = new Terminated_Agent_List();
                        CallFragment(fragment);
                    }
                    else {QuarterReport fragment = new QuarterReport();
                        CallFragment(fragment);
                    }
                }
                else if (i == 13){
                    // Positions 13 to 16 appear only in the manager arrays, so only managers can
                    // reach these branches.
                    FragmentBusinessFiguresManagers fragment = new FragmentBusinessFiguresManagers();
                    CallFragment(fragment);
                }
                else if (i == 14){
                    TaxCertificate fragment = new TaxCertificate();
                    CallFragment(fragment);
                }
                else if (i == 15){
                    QuarterReport fragment = new QuarterReport();
                    CallFragment(fragment);
                }
                else if (i == 16){
                    PaySlip fragment = new PaySlip();
                    CallFragment(fragment);

                }
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shared action bar title is set again each time this fragment resumes.
        getMainActivity().setActionBarTitle("My Business");
    }
}
