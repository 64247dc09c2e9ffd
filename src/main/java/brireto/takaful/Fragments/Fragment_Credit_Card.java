/*
 * Looks up a policy by number or CNIC, shows the client name, next due date and payable amount,
 * lets the user pick a task and then starts a payment through one of two flows. On creation it
 * wires the navigation drawer, requests task IDs to fill the spinner and attaches the click and
 * selection listeners. The search icon calls one of two Retrofit endpoints, chosen by Type, and
 * writes the first returned record into the text views. The payment buttons check the inputs and
 * go through CheckEmail, which needs those views to be filled, so a successful search must come
 * first. PaymentProcessor then posts a JSON body through Volley and opens the next fragment with
 * the returned list.
 */
package brireto.takaful.Fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import brireto.takaful.Activities.BaseActivity;
import brireto.takaful.HttpUtils.GsonUtils;
import brireto.takaful.HttpUtils.VolleyService;
import brireto.takaful.Listener.ServiceListener;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Example;
import brireto.takaful.Utils.AppUtils;
import brireto.takaful.model.EasyPayModel;
import brireto.takaful.model.TaskIDModel;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Credit_Card extends BaseFragment {

    @BindView(R.id.btn_purchase)
    Button btn_purchase;
    @BindView(R.id.btn_purchase2)
    Button btn_purchase2;
    /**
     * These three views are looked up with findViewById in onCreateView rather than bound by
     * ButterKnife, so they are null until that method has run.
     */
    ImageView SideMenu;
    @BindView(R.id.imageView_search)
    ImageView btn_search;
    @BindView(R.id.search_new)
    EditText search_policy;
    @BindView(R.id.tv_clientname)
    TextView clientname;
    @BindView(R.id.tv_nextdue)
    TextView nextduedate;
    @BindView(R.id.amount)
    EditText amount;
    @BindView(R.id.amount_payable)
    TextView amountpayable;


    /**
     * Holds the list from the last successful payment call; it is passed on to the next fragment
     * in a Bundle under the key "data".
     */
    ArrayList<EasyPayModel> arrayList = new ArrayList<>();
    Button btnEasyPya;
    Spinner spinnerTask;

    /**
     * Spinner position i maps to element i of this list because FillSpinner builds the entries in
     * the same order; the list is replaced on each successful GetTaskIds response.
     */
    ArrayList<TaskIDModel> listTask = new ArrayList<>();
    /**
     * Key of the selected task, empty until the spinner reports a selection; the value "ALTP"
     * changes how PaymentProcessor splits the amount.
     */
    String taskValue="";

    /**
     * Starts empty, so the first CheckEmail call replaces it with BaseActivity.AAC_EMAIL.
     */
    String clientEmail = "";

    /**
     * Shared by the search and monet requests; each request reassigns it, and its callbacks cancel
     * whichever dialog is current at that moment.
     */
    ProgressDialog progress;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_credit_card, container, false);
        // Binding must happen before any @BindView field is used, including the listener setup
        // below.
        ButterKnife.bind(this, view);


        SideMenu=view.findViewById(R.id.SideMenu);
        btnEasyPya=view.findViewById(R.id.btnEasyPya);
        spinnerTask=view.findViewById(R.id.spinnerTask);

        final Toolbar toolbar = getMainActivity().findViewById(R.id.toolbar);
        getMainActivity().setSupportActionBar(toolbar);
        // The toolbar is installed as the support action bar and then hidden, yet it is still
        // given to the drawer toggle below.
        getMainActivity().getSupportActionBar().hide();
        final DrawerLayout drawer = getMainActivity().findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                getMainActivity(), drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // syncState sets the toggle indicator to match the drawer's current open or closed state.
        toggle.syncState();
        NavigationView navigationView = getMainActivity().findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(getMainActivity());
        // The custom side-menu icon toggles the left drawer, opening it when closed and closing it
        // when open.
        SideMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        // Starts the asynchronous task-list request; the spinner stays empty until its success
        // callback fills it.
        GetTaskIds("CSD");
        InitilizeListener();
        return view;
    }

    private void InitilizeListener() {

        btnEasyPya.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the inputs into shared fields: PaymentProcessor sends Creaditpolicy as
                // proposalNo and Amount as the gross amount.
                Amount = amount.getText().toString();
                Policyno = search_policy.getText().toString();
                Creaditagent=UserName;


                CreaditAmount=amount.getText().toString();
                Creaditpolicy=search_policy.getText().toString();

                // The policy number is checked before the amount, so only the first empty field is
                // reported.
                if (Policyno.equals("") || Policyno.equals(null)) {
                    Toast.makeText(getActivity(), "Policy Filed is Empty", Toast.LENGTH_SHORT).show();
                }
                else if (Amount.equals("") || Amount.equals(null)) {
                    Toast.makeText(getActivity(), "Amount Filed is Empty", Toast.LENGTH_SHORT).show();
                }
                else {
                    // The string "easypay" makes PaymentProcessor open Fragment_Easy_Pay; any
                    // other value opens JazzCashMobile.
                    CheckEmail(clientEmail, "easypay");
                }
            }
        });


        spinnerTask.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Uses the position as an index into listTask, relying on the order kept by
                // FillSpinner.
                taskValue = listTask.get(i).getKey();
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @OnClick({R.id.btn_purchase, R.id.imageView_search,R.id.btn_purchase2})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_purchase:

                Amount = amount.getText().toString();
                Policyno = search_policy.getText().toString();

                if (Policyno.equals("") || Policyno.equals(null)) {
                    Toast.makeText(getActivity(), "Please Enter Policy No. Or CNIC", Toast.LENGTH_SHORT).show();
                } else if (Amount.equals("") || Amount.equals(null)) {
                    Toast.makeText(getActivity(), "Amount Filed is Empty", Toast.LENGTH_SHORT).show();

                }
                else {
                    // Passes the user name and an empty policy argument; the result only fills the
                    // monet fields, and this path opens no other screen.
                    monetverification(UserName,"");
                }
                break;

            case R.id.btn_purchase2:

                Amount = amount.getText().toString();
                Policyno = search_policy.getText().toString();
                Creaditagent=UserName;


                CreaditAmount=amount.getText().toString();
                Creaditpolicy=search_policy.getText().toString();

                if (Policyno.equals("") || Policyno.equals(null)) {
                    Toast.makeText(getActivity(), "Policy Filed is Empty", Toast.LENGTH_SHORT).show();
                }
                else if (Amount.equals("") || Amount.equals(null)) {
                    Toast.makeText(getActivity(), "Amount Filed is Empty", Toast.LENGTH_SHORT).show();
                }
                else {
                    // Same checks as the Easy Pay button, but "jazzcash" routes the result to
                    // JazzCashMobile.
                    CheckEmail(clientEmail, "jazzcash");
                }

                break;

            case R.id.imageView_search:
                Policyno = search_policy.getText().toString();

                // A length below 1 means the field is empty, so no request is made.
                if (Policyno.length() < 1) {
                    Toast.makeText(getMainActivity(), "Please Enter Policy No. Or CNIC", Toast.LENGTH_SHORT).show();
                }  else {
                    creditcardservice();
                }
                break;
        }
    }

    private void creditcardservice() {
        // Type "M" queries by policy only, and "A" also sends UserName; any other Type value does
        // nothing and shows no dialog.
        if (Type.equals("M")) {
            progress = ProgressDialog.show(getContext(), "", "Please Wait", true);
            ApiClient.getClient().create(ApiInterface.class).creditcardbranch(Policyno).enqueue(new Callback<Example>() {
                @Override
                public void onResponse(Call<Example> call, Response<Example> response) {
                    try {
                        if (response.code() == 200) {
                            // Only the first csd record is used; a null body or an empty list
                            // throws here and ends in the catch block, which shows a toast and
                            // cancels the dialog.
                            String clientname2=response.body().getCsd().get(0).getFULLNAME();
                            clientname.setText(clientname2);
                            String nextduedate2=response.body().getCsd().get(0).getNEXTDUE();
                            nextduedate.setText(nextduedate2);
                            String amountpayabledate2=response.body().getCsd().get(0).getPAYABLEAMOUNT();
                            amountpayable.setText(amountpayabledate2);

                        } else {
                            Toast.makeText(getMainActivity(), "Retry", Toast.LENGTH_SHORT).show();
                        }
                        // The dialog is cancelled on both the 200 path and the non-200 path.
                        progress.cancel();

                    } catch (Exception e) {

                        showLongToast(getActivity(),"creditcardbranch error response");

                        progress.cancel();
                    }
                }

                @Override
                public void onFailure(Call<Example> call, Throwable t) {

                    Log.e(TAG, t.toString());
                    // Any transport failure is reported to the user as "No Record found".
                    Toast.makeText(getMainActivity(), "No Record found", Toast.LENGTH_SHORT).show();
                    progress.cancel();
                }
            });

        }

        else  if (Type.equals("A")) {
            progress = ProgressDialog.show(getContext(), "", "Please Wait", true);
            ApiClient.getClient().create(ApiInterface.class).creditcardagent(UserName,Policyno).enqueue(new Callback<Example>() {
                @Override
                public void onResponse(Call<Example> call, Response<Example> response) {
                    try {
                        if (response.code() == 200) {
                            String clientname2=response.body().getCsd().get(0).getFULLNAME();
                            String nextduedate2=response.body().getCsd().get(0).getNEXTDUE();
                            String amountpayabledate2=response.body().getCsd().get(0).getPAYABLEAMOUNT();


                            // Concatenating with "" makes a null value show as the text null, and
                            // that text also counts as non-empty in CheckEmail.
                            clientname.setText(clientname2+"");
                            nextduedate.setText(nextduedate2+"");
                            amountpayable.setText(amountpayabledate2+"");

                        } else {
                            Toast.makeText(getMainActivity(), "Retry", Toast.LENGTH_SHORT).show();
                        }
                        progress.cancel();

                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "creditcardagent error response", Toast.LENGTH_SHORT).show();
                        progress.cancel();
                    }
                }

                @Override
                public void onFailure(Call<Example> call, Throwable t) {

                    Log.e(TAG, t.toString());
                    Toast.makeText(getMainActivity(), "No Record found", Toast.LENGTH_SHORT).show();
                    progress.cancel();
                }
            });

        }


    }

    /**
     * Stores the first nbd record's user id, password and IMEI in the monet fields; String.valueOf
     * turns a null value into the text "null".
     */
    private void monetverification( final String userName,final String Policyno ) {

        progress = ProgressDialog.show(getContext(), "", "Please Wait", true);
        ApiClient.getClient().create(ApiInterface.class).monet(userName,Policyno).enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {

                    int statusCode = response.code();
                    if (statusCode == 200) {
                        monetid=String.valueOf(response.body().getnbd().get(0).getAAMUSERID());
                        monetpwd=String.valueOf(response.body().getnbd().get(0).getAAMPASSWORD());
                        monetimei=String.valueOf(response.body().getnbd().get(0).getAAMIMEINO());


                        progress.cancel();

                    } else if (statusCode != 200) {

                        Toast.makeText(getMainActivity(), "Retry", Toast.LENGTH_SHORT).show();
                        progress.cancel();
                    }

                } catch (Exception e) {

                    // A missing body or an empty nbd list throws and is reported with this
                    // message.
                    showLongToast(getActivity(),"IMEI IS NOT REGISTERED");
                    progress.cancel();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                // A failure is only logged and the dialog cancelled; the user sees no message.
                Log.e(TAG, t.toString());
                progress.cancel();
            }
        });
    }




    /**
     * The parameter hides the field: when the argument is empty the field becomes AAC_EMAIL,
     * otherwise the field is left as it was. Payment proceeds only if the search has filled the
     * client name and next due date and an amount has been typed.
     */
    public void CheckEmail(String clientEmail, String payment) {
        if (clientEmail == null || TextUtils.isEmpty(clientEmail)) {
            this.clientEmail = BaseActivity.AAC_EMAIL;
        }
        if (!TextUtils.isEmpty(clientname.getText())
                && !TextUtils.isEmpty(nextduedate.getText())
                && !TextUtils.isEmpty(amount.getText())) {
            PaymentProcessor(payment);
        } else {
            AppUtils.Toast("Please fill all required fields");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The title is set again on each resume, so it is restored when returning from another
        // screen.
        getMainActivity().setActionBarTitle("Credit Card");
    }


    public void PaymentProcessor(String paymentType) {

        // The dialog opened here is dismissed in the success or error callback, or in the outer
        // catch block.
        AppUtils.ProgressDialogshow(getActivity(), "Please wait..").show();
        JSONObject propJson = new JSONObject();
        try {
            JSONArray dataArray = new JSONArray();
            JSONObject dataObj = new JSONObject();
            // A failure while filling the fields still sends what was filled
            try {
                dataObj.put("proposalNo", Creaditpolicy);
                dataObj.put("grossAmount", Amount);
                // When the task is "ALTP" the amount moves from breakAmount to the alteration
                // fields; for example, Amount "5000" gives breakAmount "0" and alteration "5000",
                // while any other task gives breakAmount "5000" and alteration "".
                dataObj.put("breakAmount", taskValue.equalsIgnoreCase("ALTP") ? "0" : Amount);
                dataObj.put("email", clientEmail);
                // getText returns a CharSequence, which is stored as the field value.
                dataObj.put("fullName", clientname.getText() == null ? "" : clientname.getText());
                dataObj.put("ipAddress", "");
                dataObj.put("scenario", "");
                dataObj.put("paymentType", paymentType);
                dataObj.put("fap", "");
                dataObj.put("fapGross", "");
                dataObj.put("duplication", "");
                dataObj.put("duplicationGross", "");
                dataObj.put("alteration", taskValue.equalsIgnoreCase("ALTP") ? Amount : "");
                dataObj.put("alterationGross", taskValue.equalsIgnoreCase("ALTP") ? Amount : "");
                dataObj.put("task", taskValue);
                dataObj.put("teeEncrypt", "1");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            dataArray.put(dataObj);
            // The body takes the form {"data":[dataObj]}, a single-element array.
            propJson.put("data", dataArray);

        } catch (JSONException e) {
            // After an outer failure the dialog is dismissed, but the request below is still sent
            // with whatever propJson holds.
            e.printStackTrace();
            AppUtils.ProgressDialogdismis(getActivity());
        }
        // The simple class name is passed to the request as its tag.
        VolleyService.EasyPayPayment(Fragment_Credit_Card.class
                .getSimpleName(), propJson, new ServiceListener<ArrayList<EasyPayModel>, String>() {
            @Override
            public void success(ArrayList<EasyPayModel> list) {
                AppUtils.ProgressDialogdismis(getActivity());
                arrayList = list;
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", arrayList);
                // The comparison ignores case, so "EasyPay" also opens the Easy Pay screen.
                if (paymentType.equalsIgnoreCase("easypay")) {
                    Fragment_Easy_Pay fragment_easy_pay = new Fragment_Easy_Pay();
                    fragment_easy_pay.setArguments(bundle);
                    CallFragment(fragment_easy_pay);
                } else {
                    JazzCashMobile jazzCashMobile = new JazzCashMobile();
                    jazzCashMobile.setArguments(bundle);
                    CallFragment(jazzCashMobile);
                }
            }

            @Override
            public void error(String error) {
                AppUtils.ProgressDialogdismis(getActivity()).dismiss();
                AppUtils.Toast(error);
            }
        });
    }

    /**
     * Shows a dialog, fetches the tasks for the given type code, maps the "data" array to
     * TaskIDModel objects with Gson, and refills the spinner.
     */
    private void GetTaskIds(String type) {
        AppUtils.ProgressDialogshow(getActivity(), "Please wait..").show();
        VolleyService.GetTaskIds(Fragment_Credit_Card.class.getSimpleName(), type, new ServiceListener<JSONObject, String>() {
            @Override
            public void success(JSONObject data) {
                try {
                    AppUtils.ProgressDialogdismis(getActivity()).dismiss();
                    // A response without a "data" array throws JSONException, which dismisses the
                    // dialog and leaves the old list and spinner unchanged.
                    listTask = new ArrayList<>(Arrays.asList(GsonUtils.fromJSON(data.getJSONArray("data").toString(), TaskIDModel[].class)));
                    FillSpinner();
                } catch (JSONException e) {
                    AppUtils.ProgressDialogdismis(getActivity()).dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String error) {
                AppUtils.ProgressDialogdismis(getActivity()).dismiss();
                AppUtils.Toast(error);
            }
        });
    }

    /**
     * Builds the display strings in listTask order, so each spinner position still indexes the
     * matching model; an empty list gives an empty spinner.
     */
    public void FillSpinner() {
        String[] valuesSpinner = new String[listTask.size()];
        for (int i = 0; i < listTask.size(); i++) {
            valuesSpinner[i] = listTask.get(i).getValue();
        }
        ArrayAdapter<String> adapterTask = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, valuesSpinner);
        adapterTask.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTask.setAdapter(adapterTask);

    }


}
