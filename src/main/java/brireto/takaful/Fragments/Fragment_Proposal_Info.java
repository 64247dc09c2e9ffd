/*
 * Shows proposal details for a number or a CNIC that the user types, fetched through Retrofit.
 * onCreateView inflates the layout, lets ButterKnife fill the view fields, backs the spinner with
 * proposallist and wires the navigation drawer. A search click sets the shared Proposalno and
 * Policysearch fields and calls Search. Search then either loads one proposal's details through
 * proposaldata, or loads the proposal numbers for a CNIC through getproposallist. Picking a
 * non-empty spinner entry then calls proposaldata for that number. Both requests show a
 * ProgressDialog stored in progress, and every callback path cancels it.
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

import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Example;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Proposal_Info extends BaseFragment {

    /**
     * Each view field here is assigned by Fragment_Proposal_Info_ViewBinding during
     * ButterKnife.bind in onCreateView and nulled by its unbind. They are null before onCreateView
     * and again after unbinding.
     */
    Spinner spinner_proposal;
    TextView proposal;
    /**
     * The spinner's backing array. Index 0 is a placeholder and indexes 1 to 20 are slots that
     * getproposallist fills, so at most 20 proposal numbers can be listed; empty strings mark
     * unused slots.
     */
    String[] proposallist = {"proposal no", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
    ImageView SearchProposal;
    EditText edittextsearch;
    TextView clientname;
    TextView cnic;
    TextView address1;
    TextView address2;
    TextView city;
    TextView nextduedate;
    TextView grosspremium;
    TextView creditbalance;
    TextView mobile;
    TextView email;
    TextView height;
    TextView weight;
    TextView status;
    TextView mode;
    TextView commence;
    Button plandtl;
    Button paymentdtl;
    LinearLayout Paymentview;
    LinearLayout Planview;
    LinearLayout buttonviews;
    /**
     * The dialog from the latest request. Each request replaces it, and the callbacks cancel
     * whichever dialog is stored here when they run.
     */
    ProgressDialog progress;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_proposal_info, container, false);
        // Must run before anything below touches spinner_proposal or another bound field, since
        // those stay null until the binding assigns them.
        ButterKnife.bind(this, view);
        // The adapter is built over proposallist itself, so getproposallist later writes new
        // numbers into the same array the adapter reads.
        ArrayAdapter uAdapter = new ArrayAdapter(getMainActivity(), android.R.layout.simple_spinner_item, proposallist);
        uAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_proposal.setAdapter(uAdapter);

        ImageView sidemenu = (ImageView) view.findViewById(R.id.SideMenu);
        // The activity's toolbar is made the support action bar and then hidden at once; it still
        // serves as the anchor for the drawer toggle below.
        Toolbar toolbar = (Toolbar) getMainActivity().findViewById(R.id.toolbar);
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().hide();

        final DrawerLayout drawer = (DrawerLayout) getMainActivity().findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                getMainActivity(), drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // syncState applies the drawer's current open or closed state to the toggle indicator
        // right away.
        toggle.syncState();

        NavigationView navigationView = (NavigationView) getMainActivity().findViewById(R.id.nav_view);
        // Item selections in the drawer go to the activity, not to this fragment.
        navigationView.setNavigationItemSelectedListener(getMainActivity());

        spinner_proposal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // position 0 is the "proposal no" placeholder
                if (position != 0 && !"".equals(proposallist[position]))
                {
                    // Copies the chosen number into the shared Proposalno first, because
                    // proposaldata reads it to build the request.
                    Proposalno = proposallist[position];
                    proposaldata();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                BaseFragment.showLongToastInCenter(getMainActivity(), "asdas");
            }
        });


        sidemenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The side menu image opens or closes the left drawer, depending on its current
                // state.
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
        // The title is set on every resume, so it is right again when the user returns to this
        // fragment.
        getMainActivity()
                .setActionBarTitle("Proposal Information");
    }

    /**
     * Receives clicks from the search image and the two detail buttons through the binding class.
     * The plan and payment panels are mutually exclusive: each button shows its own panel and
     * hides the other.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_PlanDetail:
                Paymentview.setVisibility(View.GONE);
                Planview.setVisibility(View.VISIBLE);
                break;
            case R.id.search_proposal:
                Proposalno = edittextsearch.getText().toString();
                // The input length decides the search kind. 13 characters gives CNIC, 4 to 12
                // gives POL, and 1 to 3 or 14 or more shows Invalid. For example, "12345" has
                // length 5 and becomes a POL search.
                int len = Proposalno.length();
                if (len >= 1) {
                    // 13 digits is a CNIC, otherwise treat it as a proposal number
                    if (len == 13) {
                        Policysearch = "CNIC";
                        Search();
                    } else if (len < 14 & len > 3) {
                        Policysearch = "POL";
                        Search();
                    } else {
                        Toast.makeText(getMainActivity(), "Invalid", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // An empty box ends here and sends no request.
                    Toast.makeText(getMainActivity(), "Please Enter Policy No. Or CNIC", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_PaymentDetail:
                Paymentview.setVisibility(View.VISIBLE);
                Planview.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Both detail panels are hidden first, so an earlier result's details stay hidden until a
     * detail button is pressed again. Policysearch must already hold "POL" or "CNIC"; any other
     * value only hides the panels.
     */
    public void Search() {
        Paymentview.setVisibility(View.GONE);
        Planview.setVisibility(View.GONE);
        if (Policysearch.equals("POL")) {
            // A proposal search shows the single proposal text and hides the spinner. A CNIC
            // search does the reverse, since it returns several proposals to choose from.
            spinner_proposal.setVisibility(View.GONE);
            proposal.setVisibility(View.VISIBLE);
            proposaldata();
        } else if (Policysearch.equals("CNIC")) {
            spinner_proposal.setVisibility(View.VISIBLE);
            proposal.setVisibility(View.GONE);
            getproposallist();
        }
    }

    private void getproposallist() {
        // Covers the screen with an indeterminate dialog until one of the callbacks cancels it.
        progress = ProgressDialog.show(getMainActivity(), "", "Please wait", true);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // Sends UserName and the CNIC held in Proposalno. enqueue runs the call in the background
        // and delivers one of the two callbacks later.
        Call<Example> call = apiService.proposalcnic(UserName, Proposalno);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    if (response.code() == 200) {
                        // length stores the number of returned proposals and bounds the copy
                        // below.
                        length = response.body().getnbd().size();
                        // Clears slots 1 to 20 first, so numbers from an earlier CNIC do not
                        // linger when the new list is shorter.
                        for (int i = 1; i < proposallist.length; i++) {
                            proposallist[i] = "";
                        }
                        // Copies results into slot 1 onward and stops at the array's end. With 25
                        // results only the first 20 are kept; with 3 results slots 1 to 3 are
                        // filled and the rest stay empty.
                        for (int i = 0; i < length && i + 1 < proposallist.length; i++) {
                            proposallist[i + 1] = response.body().getnbd().get(i).getNP1PROPOSAL();

                        }
                        progress.cancel();
                    } else {
                        // A non-200 reply only closes the dialog; the spinner array is left as it
                        // was.
                        progress.cancel();
                    }
                } catch (Exception e) {
                    // A null body or any other exception while handling the reply lands here,
                    // closes the dialog and shows a toast.
                    progress.cancel();
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getMainActivity(), "No list Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Log.e(BaseFragment.TAG, t.toString());
                // Network or conversion failures arrive here instead of in onResponse.
                Toast.makeText(getActivity(), "no data found", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });
    }

    /**
     * Loads one proposal by the number in Proposalno and fills the detail text views from the
     * first record of the reply.
     */
    private void proposaldata() {
        progress = ProgressDialog.show(getContext(), "", "Please Wait", true);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call;
        call = apiService.proposalno(UserName, Proposalno);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    if (response.code() == 200) {
                            // Only element 0 of nbd is read. Appending "" turns each value into
                            // text, so a null field shows as "null"; height and weight get "ft"
                            // and "lbs" suffixes.
                            proposal.setText(response.body().getnbd().get(0).getNP1PROPOSAL() + "");
                            clientname.setText(response.body().getnbd().get(0).getFULLNAME() + "");
                            cnic.setText(response.body().getnbd().get(0).getCNIC() + "");
                            address1.setText(response.body().getnbd().get(0).getADDESSS1() + "");
                            address2.setText(response.body().getnbd().get(0).getADDESSS2() + "");
                            city.setText(response.body().getnbd().get(0).getCITY() + "");
                            nextduedate.setText(response.body().getnbd().get(0).getNEXTDUEDATE() + "");
                            grosspremium.setText(response.body().getnbd().get(0).getTOTALPREMIUM() + "");
                            creditbalance.setText(response.body().getnbd().get(0).getCREDITBALANCE() + "");
                            mobile.setText(response.body().getnbd().get(0).getMOBILENO() + "");
                            email.setText(response.body().getnbd().get(0).getEMAIL() + "");
                            height.setText(response.body().getnbd().get(0).getHEIGHT() + " ft");
                            weight.setText(response.body().getnbd().get(0).getWEIGHT() + " lbs");
                            status.setText(response.body().getnbd().get(0).getSTATUS() + "");
                            mode.setText(response.body().getnbd().get(0).getCMODESC() + "");
                            commence.setText(response.body().getnbd().get(0).getCOMMENCEDATE() + "");
                        progress.cancel();
                        // The plan and payment buttons are revealed only after a successful load.
                        buttonviews.setVisibility(View.VISIBLE);
                    } else {
                        progress.cancel();
                        // Any status other than 200 is reported as the proposal not being in the
                        // user's portfolio.
                        Toast.makeText(getMainActivity(), "proposal doesn't exist in your portfolio", Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    // An empty nbd list or a null body throws inside the try block and ends here
                    // with "no data found".
                    progress.cancel();
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getMainActivity(), "no data found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Log.e(BaseFragment.TAG, t.toString());
                Toast.makeText(getMainActivity(), "Proposal not found against agent", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });

    }
}
