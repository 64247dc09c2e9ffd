/*
 * Lets an agent look a policy up by number or CNIC and then file a request on it. The search click
 * clears the last result, hides the submit button and calls getpolicy. A good reply fills the two
 * text views, overwrites the inherited Policyno and shows the button. Only then can submit run: it
 * sends Policyno, the displayed client name, one Y/N flag per checkbox and UserName. A successful
 * submit resets every input and hides the button again, so each request needs a fresh lookup.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Example;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Initiates a client request on a policy. A policy number or CNIC lookup fills in the policy and
 * the client's name; the submit button then sends the ticked items (payment, last payment,
 * renewal, tax) for that policy.
 */
public class Fragment_Initiate_Request extends BaseFragment {

    /**
     * The policy number or CNIC typed by the agent; it is read again on each search click.
     */
    EditText edittextsearch;
    /**
     * These are filled only by a successful lookup, and the text of clientname is the name that
     * submit sends.
     */
    TextView policyno, clientname;
    /**
     * Each box becomes one Y or N argument of the submit call, and at least one must be ticked
     * before submit runs.
     */
    CheckBox payment, lastpayment, renewal, tax;
    /**
     * The search click hides it and only a successful lookup shows it, so it cannot be pressed
     * with the fields of a failed search.
     */
    Button btnsubmit;
    /**
     * Holds the dialog of whichever call is in flight; each new call replaces it, and every reply
     * path cancels it.
     */
    ProgressDialog progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_initiate_request, container, false);
        edittextsearch = (EditText) view.findViewById(R.id.editText_search);
        policyno = (TextView) view.findViewById(R.id.textView_policyno);
        clientname = (TextView) view.findViewById(R.id.textView_clientname);
        payment = (CheckBox) view.findViewById(R.id.chk_payment);
        lastpayment = (CheckBox) view.findViewById(R.id.chk_lastpayment);
        renewal = (CheckBox) view.findViewById(R.id.chk_renewal);
        tax = (CheckBox) view.findViewById(R.id.chk_tax);
        btnsubmit = (Button) view.findViewById(R.id.btn_submit);

        final ImageView SideMenu = (ImageView) view.findViewById(R.id.SideMenu);
        // The activity's toolbar becomes the support action bar and is then hidden, but the toggle
        // below still ties the drawer to it.
        Toolbar toolbar = (Toolbar) getMainActivity().findViewById(R.id.toolbar);
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().hide();
        final DrawerLayout drawer = (DrawerLayout) getMainActivity().findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                getMainActivity(), drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) getMainActivity().findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(getMainActivity());

        // The fragment's own menu icon opens or closes the left drawer, because the action bar
        // that would hold the toggle is hidden.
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

        view.findViewById(R.id.search_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored in the inherited Policyno so that getpolicy sends it; a successful lookup
                // later replaces it with the policy number that was found.
                Policyno = edittextsearch.getText().toString();
                if (Policyno.isEmpty()) {
                    Toast.makeText(getMainActivity(), "Please Enter Policy No. Or CNIC", Toast.LENGTH_SHORT).show();
                } else {
                    // The old result is cleared and the button hidden before the call, so a failed
                    // lookup leaves nothing on screen to submit.
                    policyno.setText("");
                    clientname.setText("");
                    btnsubmit.setVisibility(View.GONE);
                    getpolicy();
                }
            }
        });

        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refuses a request with no item ticked. For example, ticking only renewal passes
                // this check and sends N, N, Y, N.
                if (payment.isChecked() || lastpayment.isChecked() || renewal.isChecked() || tax.isChecked()) {
                    submit();
                } else {
                    Toast.makeText(getMainActivity(), "Please Check atleast one", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }

    /**
     * Looks up the typed policy number or CNIC. The first policy found becomes Policyno, so a
     * CNIC search submits for that policy.
     */
    private void getpolicy() {
        // An indeterminate dialog, cancelled on the 200 path, the retry path, the exception path
        // and in onFailure.
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call = apiService.inireq(UserName, Policyno);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    // Any status other than 200 asks for a retry. A 200 with an empty or missing
                    // list throws at get(0) and ends as "Invalid Policy No".
                    if (response.code() == 200) {
                        Policyno = response.body().getCsd().get(0).getNP1PROPOSAL();
                        policyno.setText(Policyno);
                        clientname.setText(response.body().getCsd().get(0).getFULLNAME());
                        // Shown only after both fields are filled, so the name that submit reads
                        // comes from this reply.
                        btnsubmit.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(getMainActivity(), "Retry", Toast.LENGTH_SHORT).show();
                    }
                    progress.cancel();
                } catch (Exception e) {
                    progress.cancel();
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getMainActivity(), "Invalid Policy No", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                // Retrofit calls onFailure for transport failures, while non-200 replies reach
                // onResponse instead.
                Log.e(TAG, t.toString());
                Toast.makeText(getMainActivity(), "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });
    }

    /**
     * Sends the looked-up policy with one Y/N flag per box, in the order payment, last payment,
     * renewal and tax, followed by UserName. The only caller is the submit button, after its
     * at-least-one-ticked check.
     */
    private void submit() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call = apiService.inireqEntr(Policyno, clientname.getText().toString(), payment.isChecked() ? "Y" : "N",
                lastpayment.isChecked() ? "Y" : "N", renewal.isChecked() ? "Y" : "N", tax.isChecked() ? "Y" : "N", UserName);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    // A non-200 status gives null here, and a 200 with an empty message is treated
                    // the same way: both end in "Retry". A null body throws and also shows
                    // "Retry".
                    String s = response.code() == 200 ? response.body().getMsg1() : null;
                    if (s != null && !s.isEmpty()) {
                        Toast.makeText(getMainActivity(), s, Toast.LENGTH_LONG).show();
                        // A non-empty server message counts as success. The whole form is then
                        // reset and the button hidden until the next lookup.
                        edittextsearch.setText("");
                        policyno.setText("");
                        clientname.setText("");
                        payment.setChecked(false);
                        lastpayment.setChecked(false);
                        renewal.setChecked(false);
                        tax.setChecked(false);
                        btnsubmit.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(getMainActivity(), "Retry", Toast.LENGTH_LONG).show();
                    }
                    progress.cancel();
                } catch (Exception e) {
                    progress.cancel();
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getMainActivity(), "Retry", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Log.e(TAG, t.toString());
                Toast.makeText(getMainActivity(), "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on each resume rather than once, so coming back to this fragment restores its title.
        getMainActivity().setActionBarTitle("Initiate Request");
    }
}
