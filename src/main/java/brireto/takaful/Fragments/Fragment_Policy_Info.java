/*
 * Looks up insurance policies and shows their details. A search click treats the typed text as a
 * CNIC when it has exactly 13 characters and as a policy number otherwise. A CNIC search fetches
 * the holder's proposal numbers through Retrofit into spinner_policyno. Picking one, or searching
 * by policy number, calls getPolicyDataCSD, which loads the policy through VolleyService, fills
 * the detail TextViews, inflates one row per fund, nominee and benefit, and refills the spinner
 * with reference policies. These steps share policylist, adapter, Policyno and Policysearch, and
 * the payment and plan buttons switch between two detail panels.
 */
package brireto.takaful.Fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import brireto.takaful.HttpUtils.VolleyService;
import brireto.takaful.Listener.ServiceListener;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Example;
import brireto.takaful.Utils.AppUtils;
import brireto.takaful.model.Benefit_Structure;
import brireto.takaful.model.Detail;
import brireto.takaful.model.Fund;
import brireto.takaful.model.Nominee;
import brireto.takaful.model.PolicyInfoCsd;
import brireto.takaful.model.Reference_Policies;

import java.util.ArrayList;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Policy_Info extends BaseFragment {
    TextView textView_policyno;
    TextView clientname, cnic, address1, address2, city, nextduedate, grosspremium, creditbalance, email, mobile, height, weight, status, mode, commence, totpremium;
    EditText edittextsearch;
    ImageView SearchPolicy,SideMenu;
    LinearLayout FundsLinear, Paymentview, benifitLinear, nomineeLinear,Planview,buttonviews;
    Spinner spinner_policyno;

   /**
    * Lists from the last successful policy response, replaced on each getPolicyDataCSD success.
    */
   public ArrayList<Detail> detail;
   public ArrayList<Fund> fund;
   public ArrayList<Nominee> nominee;
   public ArrayList<Benefit_Structure> benefit_Structure;
   public ArrayList<Reference_Policies> reference_Policies;
    Button paymentdtl, plandtl;
    /**
     * Point to the views of the most recently inflated fund, nominee or benefit row;
     * getPolicyDataCSD reassigns them for each row.
     */
    TextView textView_contribution, textView_fundtitle, textView_bidprice, textView_regulerunits, textView_regulercash;
    TextView textView_nomineename, textView_relation, textView_share;
    TextView textView_plan, textView_sum, textView_term, textView_premium;

    ProgressDialog progress;
    /**
     * Spinner entries. Index 0 is always the "Select Policy" placeholder, so real entries start at
     * position 1.
     */
    ArrayList<String> policylist;
    ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_policy_info, container, false);
        ButterKnife.bind(this, view);

        policylist = new ArrayList<>();
        policylist.add("Select Policy");

        SideMenu = (ImageView) view.findViewById(R.id.SideMenu);

        // spinner_policyno is not assigned in this method, so it must already be set when
        // onCreateView reaches this line.
        spinner_policyno.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 is the placeholder, so selecting it loads nothing; this also covers
                // the selection a newly set adapter starts on.
                if (position != 0) {
                    Policyno = policylist.get(position);
                    getPolicyDataCSD(Policyno);
                    edittextsearch.setText(Policyno);
                    // policylist now points to a fresh list holding only the placeholder, while
                    // the spinner's adapter still holds the old one. The getPolicyDataCSD success
                    // started above refills this new list and sets a new adapter over it.
                    policylist = new ArrayList<>();
                    policylist.add("Select Policy");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Toolbar toolbar = (Toolbar) getMainActivity().findViewById(R.id.toolbar);
        // The toolbar is registered and then hidden, but it is still handed to the drawer toggle
        // below; the SideMenu icon opens and closes the drawer.
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().hide();
        final DrawerLayout drawer = (DrawerLayout) getMainActivity().findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                getMainActivity(), drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // Matches the toggle's indicator to the drawer's current open or closed state.
        toggle.syncState();
        NavigationView navigationView = (NavigationView) getMainActivity().findViewById(R.id.nav_view);
        // Navigation item clicks are handled by the main activity.
        navigationView.setNavigationItemSelectedListener(getMainActivity());

        SideMenu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
            }
        });
        return view;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_PaymentDetail:
                // The payment and plan panels exclude each other: showing one hides the other.
                Paymentview.setVisibility(View.VISIBLE);
                Planview.setVisibility(View.GONE);
                break;
            case R.id.btn_PlanDetail:
                Paymentview.setVisibility(View.GONE);
                Planview.setVisibility(View.VISIBLE);
                break;

            case R.id.search_policy:

                Policyno =  edittextsearch.getText().toString();

                // Length alone picks the search type. Exactly 13 characters counts as a CNIC; any
                // other non-zero length, for example 8, searches by policy number.
                int textlength = Policyno.length();

                if (textlength <1 ){
                    Toast.makeText(getMainActivity(), "Please Enter Policy No. Or CNIC", Toast.LENGTH_SHORT).show();
                }
                else if ((textlength ==13)){
                    Policysearch = "CNIC";
                    Search();
                }else {
                    Policysearch = "POL";
                    Search();}
                break;
        }
    }

    //*** For Search Button ***//

    public void Search(){

        // Both detail panels stay hidden after a new search until the user picks one with its
        // button.
        Paymentview.setVisibility(View.GONE);
        Planview.setVisibility(View.GONE);

        if (Policysearch.equals("POL")) {

            spinner_policyno.setVisibility(View.VISIBLE);
            textView_policyno.setVisibility(View.VISIBLE);
            getPolicyDataCSD(Policyno);

        } else if (Policysearch.equals("CNIC")) {
            spinner_policyno.setVisibility(View.VISIBLE);
            // For a CNIC the policy number label is hidden, and the spinner waits for the list
            // that getpolicylist fills.
            textView_policyno.setVisibility(View.GONE);
            getpolicylist();
        }
    }

    private void getpolicylist() {

        progress = ProgressDialog.show(getMainActivity(), "", "Please wait", true);

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // Sends the CNIC held in Policyno together with UserName; the result fills the spinner,
        // and picking an entry there calls getPolicyDataCSD.
        Call<Example> call = apiService.getpolicyinfocnic(UserName, Policyno);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    if (response.code() == 200) {

                        // Proposal numbers replace policylist's entries after its placeholder, and
                        // a new adapter over this list is set on the spinner.
                        length = response.body().getCsd().size();
                        policylist.clear();
                        policylist.add("Select Policy");
                        for (int i = 0; i < length; i++) {
                            policylist.add(String.valueOf(response.body().getCsd().get(i).getNP1PROPOSAL()));
                        }
                        adapter = new ArrayAdapter<String>(getMainActivity(), android.R.layout.simple_spinner_item, policylist);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner_policyno.setAdapter(adapter);
                    }
                    // A non-200 status only closes the dialog, leaving the previous spinner list
                    // in place.
                    progress.cancel();
                } catch (Exception e) {
                    // A null body or list throws into here; the dialog is closed first so it does
                    // not stay open.
                    progress.cancel();
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getMainActivity(), "getpolicyinfocnic error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {

                Log.e(TAG, t.toString());
                // Transport failures show a toast and close the dialog; the spinner list is left
                // unchanged.
                Toast.makeText(getActivity(), "Failed to get Policy {FPolicyInfo : 233}", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the title is set again after returning from another screen.
        getMainActivity().setActionBarTitle("Policy Information");
    }

    public void getPolicyDataCSD(String PolicyNumber) {

        // This dialog is shown and dismissed through AppUtils, separately from the progress field;
        // both callbacks dismiss it.
        AppUtils.ProgressDialogshow(getActivity(),"").show();

        VolleyService.policyinfopolcsd(Fragment_Policy_Info.class.getSimpleName(),PolicyNumber, new ServiceListener<PolicyInfoCsd, String>() {
            @Override
            public void success(PolicyInfoCsd response) throws JSONException {

                // Overwrites the previous search's lists in the public fields.
                detail = response.detail;
                fund = response.fund;
                nominee = response.nominee;
                benefit_Structure = response.benefit_structure;
                reference_Policies = response.reference_policies;

                // Clearing the three containers first stops rows from a previous policy from
                // stacking up with the new ones.
                benifitLinear.removeAllViews();
                nomineeLinear.removeAllViews();
                FundsLinear.removeAllViews();

                //Search multiple Policies

                policylist.clear();
                // Rebuilds the spinner from the reference policies with the placeholder first, so
                // two references give three entries.
                policylist.add("Select Policy");
                for (int i = 0; i < reference_Policies.size(); i++) {
                    policylist.add(String.valueOf(reference_Policies.get(i).getNp1Policyno()));
                }

                adapter = new ArrayAdapter<String>(getMainActivity(), android.R.layout.simple_spinner_item, policylist);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner_policyno.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                //Setting Values
                textView_policyno.setText("" + detail.get(0).getNp1Proposal());
                // All header fields, starting with the proposal number above, read detail.get(0).
                // An empty detail list therefore throws at the first of them and no rows are
                // built; any further detail entries are not shown.
                clientname.setText("" + detail.get(0).getFullname());
                cnic.setText("" + detail.get(0).getCnic());
                address1.setText("" + detail.get(0).getAddesss1());
                address2.setText("" + detail.get(0).getAddesss2());
                city.setText("" + detail.get(0).getCity());
                nextduedate.setText("" + detail.get(0).getNextduedate());
                grosspremium.setText("" + detail.get(0).getTotalPremium());
                creditbalance.setText("" + detail.get(0).getCreditBalance());
                mobile.setText("" + detail.get(0).getMobileno());
                email.setText("" + detail.get(0).getEmail());
                height.setText("" + detail.get(0).getHeight());
                weight.setText("" + detail.get(0).getWeight());
                status.setText("" + detail.get(0).getStatus());
                mode.setText("" + detail.get(0).getCmoDesc());
                commence.setText("" + detail.get(0).getCommencedate());
                totpremium.setText("" + detail.get(0).getTotalpremiumpaid());

                // One fund_layout row is inflated and appended to FundsLinear per fund, in
                // response order.
                for (int i = 0; i < fund.size(); i++) {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.fund_layout, null);

                    textView_fundtitle = (TextView) layout.findViewById(R.id.textView_fundtitle);
                    textView_bidprice = (TextView) layout.findViewById(R.id.textView_bidprice);
                    textView_contribution = (TextView) layout.findViewById(R.id.textView_contribution);
                    textView_regulerunits = (TextView) layout.findViewById(R.id.textView_regulerunits);
                    textView_regulercash = (TextView) layout.findViewById(R.id.textView_regulercash);
                    textView_fundtitle.setText("" + fund.get(i).getDescr());
                    textView_bidprice.setText("" + fund.get(i).getCbdBidprice());

                    // The allocation rate is shown with a percent sign, so 40 becomes "40%".
                    textView_contribution.setText( fund.get(i).getFundAllocRate() + "%");

                    textView_regulerunits.setText("" + fund.get(i).getRegUnits());
                    textView_regulercash.setText("" + fund.get(i).getRegCashval());
                    FundsLinear.addView(layout);
                }

                // Nominee rows follow the same pattern, with one nominee_layout per entry added to
                // nomineeLinear.
                for (int i = 0; i < nominee.size(); i++) {
                    LayoutInflater inflater = getLayoutInflater();
                    View layou = inflater.inflate(R.layout.nominee_layout, null);

                    textView_nomineename = (TextView) layou.findViewById(R.id.textView_nomineename);
                    textView_relation = (TextView) layou.findViewById(R.id.textView_relation);
                    textView_share = (TextView) layou.findViewById(R.id.textView_share);
                    textView_nomineename.setText("" + nominee.get(i).getNbfBenname());
                    textView_relation.setText("" + nominee.get(i).getRelationTitle());
                    textView_share.setText("" + nominee.get(i).getNbfPercntage());
                    nomineeLinear.addView(layou);
                }

                // Benefit rows follow it too, with one benifit_layout per entry showing plan, sum
                // assured, term and amount.
                for (int i = 0; i < benefit_Structure.size(); i++) {
                    LayoutInflater inflater = getLayoutInflater();
                    View layoutt = inflater.inflate(R.layout.benifit_layout, null);

                    textView_plan = (TextView) layoutt.findViewById(R.id.textView_plan);
                    textView_sum = (TextView) layoutt.findViewById(R.id.textView_sum);
                    textView_term = (TextView) layoutt.findViewById(R.id.textView_term);
                    textView_premium = (TextView) layoutt.findViewById(R.id.textView_premium);
                    textView_plan.setText("" + benefit_Structure.get(i).getPprDescr());
                    textView_sum.setText("" + benefit_Structure.get(i).getNprSumassured());
                    textView_term.setText("" + benefit_Structure.get(i).getNprBenefitterm());
                    textView_premium.setText("" + benefit_Structure.get(i).getAmount());
                    benifitLinear.addView(layoutt);
                }
                // The payment and plan buttons appear only once a policy has loaded.
                buttonviews.setVisibility(View.VISIBLE);
                AppUtils.ProgressDialogdismis(getActivity());
            }

            // On error the dialog is dismissed and the message shown as a toast; the previously
            // shown policy and its rows stay as they were.
            @Override
            public void error(String error) {
                AppUtils.ProgressDialogdismis(getActivity());
                AppUtils.Toast(error);
            }
        });
    }
}
