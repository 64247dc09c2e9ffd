/*
 * Lets a user look up a policy's credit-card payment details and then start a payment, either in
 * an external card app or by moving to the Fragment_Jazz_Cash screen. onCreateView wires the
 * drawer and hides the payment panel, and taps on the three bound views all arrive in
 * onViewClicked. onViewClicked copies the inputs into fields inherited through BaseFragment
 * (Amount, Policyno) before any request is sent. The search path runs creditcardservice, which
 * fills the three result labels. The card path runs monetverification, whose success writes
 * credentials into inherited fields and then calls connectmonetnew, which builds its intent
 * payload from those same fields through setCardSaleDatanew.
 */
package brireto.takaful.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import brireto.takaful.DataModel;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Example;

import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Credit_Card_Nb extends BaseFragment {

    // Bound by Fragment_Credit_Card_Nb_ViewBinding
    TextView clientname1;
    TextView nextduedate1;
    TextView amountpayable1;
    EditText amount;
    EditText search_policy;
    Button btn_purchase;
    ImageView btn_search;
    Button btn_purchase2;
    /**
     * Hidden as soon as the view is built; nothing in this class shows it again.
     */
    LinearLayout llpayment;
    /**
     * Not filled by the binding class; onCreateView looks it up by id.
     */
    ImageView SideMenu;
    /**
     * Holds the most recent wait dialog. Each request overwrites it, and its callbacks cancel
     * whatever dialog the field holds when they run, so overlapping requests share one reference.
     */
    ProgressDialog progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_credit_card_nb, container, false);
        // Fills the view fields and click listeners through Fragment_Credit_Card_Nb_ViewBinding.
        // It must run before llpayment is used below, or that field is still null.
        ButterKnife.bind(this, view);

        SideMenu=(ImageView)view.findViewById(R.id.SideMenu);
        // The activity's toolbar is made the action bar and then hidden, but it is still passed to
        // the drawer toggle as its anchor.
        Toolbar toolbar = (Toolbar) getMainActivity().findViewById(R.id.toolbar);
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().hide();

        final DrawerLayout drawer = (DrawerLayout) getMainActivity().findViewById(R.id.drawer_layout);
        // The toggle keeps the drawer's open and closed state in step with the toolbar icon, and
        // syncState applies the current state now.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
        getMainActivity(), drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) getMainActivity().findViewById(R.id.nav_view);
        // Menu selections go to the host activity, which serves as the navigation listener.
        navigationView.setNavigationItemSelectedListener(getMainActivity());



        SideMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts on the drawer at the left edge: one tap opens it, the next tap closes it.
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
            }
        });
        //hide my view
        llpayment.setVisibility(View.GONE);
        return view;
    }




    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the title is set again when the user comes back from another
        // screen.
        getMainActivity().setActionBarTitle("Credit Card");
    }

    /**
     * The view id picks the branch for each of the three bound click listeners. Each branch copies
     * the text fields into inherited fields first, so the async callbacks and connectmonetnew read
     * the values as they were at the tap.
     */
    public void onViewClicked(View view) {



        switch (view.getId()) {
            case R.id.btn_purchase:
                Amount = amount.getText().toString();
                Policyno = search_policy.getText().toString();

                TelephonyManager telephonyManager = (TelephonyManager) getMainActivity().getSystemService(Context.TELEPHONY_SERVICE);
                // Reading the device id needs READ_PHONE_STATE. If it is not granted, the tap ends
                // here with no request and no message.
                if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

                    break;
                        }
                        String deviceid = telephonyManager.getDeviceId();
                        // The policy number is checked before the amount, so when both are empty
                        // only the policy message appears.
                        if (Policyno.equals("") ||Policyno.equals(null))
                        {
                            Toast.makeText(getActivity(), "Please Enter Policy No. Or CNIC", Toast.LENGTH_SHORT).show();
                            break;
                        }else if (Amount.equals("") ||Amount.equals(null))
                        {
                            Toast.makeText(getActivity(), "Amount Filed is Empty", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        else {
                            // The device id is sent together with UserName, and success continues
                            // into connectmonetnew.
                            monetverification(UserName, deviceid);
                             }

              break;



            // Validates like the card path but with no permission check and no server call, then
            // hands over to Fragment_Jazz_Cash through CallFragment.
            case R.id.btn_purchase2:

                Amount = amount.getText().toString();
                Policyno = search_policy.getText().toString();
                // The Creadit* fields are written before validation, so they hold the inputs even
                // when a check then stops the screen switch.
                Creaditagent = UserName;
                CreaditAmount = amount.getText().toString();
                Creaditpolicy = search_policy.getText().toString();
                if (Policyno.equals("") ||Policyno.equals(null))
                {
                    Toast.makeText(getActivity(), "Policy Filed is Empty", Toast.LENGTH_SHORT).show();
                    break;
                }
                else if (Amount.equals("") ||Amount.equals(null))
                {
                    Toast.makeText(getActivity(), "Amount Filed is Empty", Toast.LENGTH_SHORT).show();
                    break;
                }
                else {
                Fragment_Jazz_Cash jazzCash = new Fragment_Jazz_Cash();
                CallFragment(jazzCash);
                }
                break;



                // A search only needs the policy number; the amount is not checked on this path.
                case R.id.imageView_search:
                Policyno = search_policy.getText().toString();
                if (Policyno.length() <1)
                {
                    Toast.makeText(getMainActivity(), "Please Enter Policy No. Or CNIC" , Toast.LENGTH_SHORT).show();
                }
                else {
                    creditcardservice();
                }
                break;



            default:
                break;
        }
    }


    /**
     * Looks up payment details for Policyno and writes the first returned csd record into the
     * three labels. Type picks the endpoint: "M" calls creditcardbranch with the policy only, and
     * "A" calls creditcardagent with UserName as well. Any other value sends no request and shows
     * nothing.
     */
    private void creditcardservice() {
        if (Type.equals("M"))
        {
            progress = ProgressDialog.show(getContext(), "", "Please Wait", true);
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<Example> call = apiService.creditcardbranch(Policyno);
            call.enqueue(new Callback<Example>() {
                @Override
                public void onResponse(Call<Example> call, Response<Example> response) {
                    try {
                        if (response.code() == 200)
                        {
                            // The "" + concatenation turns each value into text, so a null value
                            // shows as the word null. A null body or an empty csd list throws
                            // here, and the catch still closes the dialog.
                            clientname1.setText(""+response.body().getCsd().get(0).getFULLNAME());
                            nextduedate1.setText(""+response.body().getCsd().get(0).getNEXTDUE());
                            amountpayable1.setText(""+response.body().getCsd().get(0).getPAYABLEAMOUNT());
                        }
                        else
                        {
                            Toast.makeText(getMainActivity(), "Connection error with credit card {FCreaditCardNb:181}", Toast.LENGTH_SHORT).show();
                        }
                        // The dialog is closed on every path (success, error code, exception and
                        // onFailure), so it never stays on screen.
                        progress.cancel();
                    } catch (Exception e){
                        Toast.makeText(getActivity(), "Credit card error nbd", Toast.LENGTH_SHORT).show();
                        progress.cancel();
                    }
                }
                @Override
                public void onFailure(Call<Example> call, Throwable t) {
                    // Log error here since request failed
                    Log.e(TAG, t.toString());
                    Toast.makeText(getMainActivity(), "Creadit card link down", Toast.LENGTH_SHORT).show();
                    progress.cancel();
                }
            });
        }else if (Type.equals("A")){

            // Same flow as the branch lookup; only the endpoint, its arguments and the messages
            // differ.
            progress = ProgressDialog.show(getContext(), "", "Wait a min", true);
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<Example> call = apiService.creditcardagent(UserName, Policyno);
            call.enqueue(new Callback<Example>() {
                @Override
                public void onResponse(Call<Example> call, Response<Example> response) {
                    try {
                        if (response.code() == 200)
                        {
                            clientname1.setText(""+response.body().getCsd().get(0).getFULLNAME());
                            nextduedate1.setText(""+response.body().getCsd().get(0).getNEXTDUE());
                            amountpayable1.setText(""+response.body().getCsd().get(0).getPAYABLEAMOUNT());
                        }
                        else
                        {
                            Toast.makeText(getMainActivity(), "no record found", Toast.LENGTH_SHORT).show();
                        }
                        progress.cancel();
                    } catch (Exception e){
                        Toast.makeText(getActivity(), "Credit card error nbd", Toast.LENGTH_SHORT).show();
                        progress.cancel();
                    }
                }
                @Override
                public void onFailure(Call<Example> call, Throwable t) {
                    // Log error here since request failed
                    Log.e(TAG, t.toString());
                    Toast.makeText(getMainActivity(), "Connection error with creadit card {FCreaditCardNb:228}", Toast.LENGTH_SHORT).show();
                    progress.cancel();
                }
            });
        }

    }

    /**
     * Amount is the value copied at the tap, and an empty string stops here with a prompt.
     * Otherwise the external card app gets the DataModel from setCardSaleDatanew, serialised by
     * Gson under the extra key data. If that app is not installed, its store listing opens
     * instead.
     */
    public void connectmonetnew() {
        if (Amount.isEmpty()){
            Toast.makeText(getMainActivity(), "Please Enter the amount", Toast.LENGTH_SHORT).show();
        }
        else if (isAppInstallednew("pk.com.monet.alfalahmpos")) {
            Gson gson = new Gson();
            Intent intent = new Intent("android.intent.action.MPOSLOGINSCREEN");
            // setPackage limits delivery of this custom action to the one named package.
            intent.setPackage("pk.com.monet.alfalahmpos");
            intent.putExtra("data", gson.toJson(setCardSaleDatanew()));
            startActivity(intent);
        }
        else {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + "pk.com.monet.alfalahmpos")));
        }
    }


    /**
     * Uses getPackageInfo as a probe: it throws NameNotFoundException when the package is not
     * installed, and that becomes false.
     */
    private boolean isAppInstallednew(String Package_Name) {
        PackageManager pm = getContext().getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(Package_Name, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Builds the sale request from inherited fields. It must run after monetverification has set
     * monetid and monetpwd, or it sends whatever those fields held before.
     */
    public DataModel setCardSaleDatanew() {
        // nextInt(900000) gives 0 to 899999, so adding 100000 yields a six-digit id from 100000 to
        // 999999. For example, a draw of 234567 gives 334567.
        int iNumber111 = new Random().nextInt(900000) + 100000;
        DataModel dm = new DataModel();
        dm.setAmount(Amount);
        dm.setMobile_number("-");
        dm.setResult_activity("android.intent.action.DEMORESULT");
        dm.setTransaction_id(Integer.toString(iNumber111));
        dm.setUser_id(monetid);
        dm.setUser_password(monetpwd);
        // The receipt id carries the user name and the notes carry the policy number, while the
        // mobile number is a fixed dash.
        dm.setReceipt_id(UserName);
        dm.setNotes(Policyno);
        return dm;
    }

    /**
     * Fetches card-app credentials for this user and device, then calls connectmonetnew. The
     * dialog is closed only after connectmonetnew returns, which is after the external activity or
     * the store page has been started.
     */
    private void monetverification(String username, String deviceid) {

        progress = ProgressDialog.show(getContext(), "", "Please Wait", true);
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call = apiService.monet(username, deviceid);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    int statuscode = response.code();
                    if (statuscode == 200) {
                        // An empty nbd list or a null body throws, and the catch closes the dialog
                        // and shows a message.
                        monetid = String.valueOf(response.body().getnbd().get(0).getAAMUSERID());
                        monetpwd = String.valueOf(response.body().getnbd().get(0).getAAMPASSWORD());
                        monetimei=String.valueOf(response.body().getnbd().get(0).getAAMIMEINO());
                        connectmonetnew();
                    }
                    else if (statuscode != 200) {
                        Toast.makeText(getMainActivity(), "Retry", Toast.LENGTH_SHORT).show();
                        progress.cancel();
                    }
                    progress.cancel();
                } catch (Exception e) {
                    Toast.makeText(getMainActivity(), "Failed to verify Monet", Toast.LENGTH_SHORT).show();
                    progress.cancel();
                }
            }
            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                // Log error here since request failed
                Log.e(TAG, t.toString());
                // On a network failure the credentials are also left unchanged, and no activity is
                // started.
                Toast.makeText(getMainActivity(), "Failed to verify Monet", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });

    }
}
