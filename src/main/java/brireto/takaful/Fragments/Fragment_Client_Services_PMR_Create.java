/*
 * Lets the user pick a report from a list fetched from the server, shows that report's due,
 * renewal and persistency ranges, and posts a create request built from it. onCreateView chooses
 * the request type from isManager, then InitilizeViews builds the spinner and InitilizeEvent
 * starts the fetch and wires the listeners. Two parallel lists drive the spinner: reports holds
 * the models, and reportsdesc holds their labels behind a "Select Report" placeholder. A spinner
 * selection stores the chosen model, and submit sends that model's fields through VolleyService,
 * leaving this screen on success.
 */
package brireto.takaful.Fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import brireto.takaful.Activities.BaseActivity;
import brireto.takaful.HttpUtils.VolleyService;
import brireto.takaful.Listener.ServiceListener;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Example;
import brireto.takaful.Utils.AppUtils;
import brireto.takaful.model.PMRcreate_Model;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Client_Services_PMR_Create extends BaseFragment {

    /**
     * Inflated in onCreateView and read by InitilizeViews, so it must be set before any
     * findViewById call.
     */
    View view = null;
    /**
     * Set to "m" when isManager is "Y" in any case, otherwise "a", and passed as the second
     * argument of pmr_request.
     */
    String type = "";
    Spinner spinnerreport;
    TextView datefrom, datetill, renewaldatefrom, renewaldatetill, persistencyfrom, persistencydatetill;
    Button btnSubmit;
    /**
     * reportsdesc keeps the placeholder at index 0, so label i+1 always belongs to reports.get(i);
     * both lists must be changed together.
     */
    ArrayList<PMRcreate_Model> reports;
    ArrayAdapter<String> adapter;
    ArrayList<String> reportsdesc;
    String report;
    /**
     * Assigned only when a spinner position above 0 is selected; submit reads its fields.
     */
    PMRcreate_Model pmRcreate_model;
    EditText note;
    /**
     * Static so that onDestroyView can dismiss the report-list dialog started by getReports.
     */
    public static ProgressDialog progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.frag_pmr_create, container, false);

        if (isManager.equalsIgnoreCase("Y")) {
            type = "m";
        } else {
            type = "a";
        }
        // Views must be looked up first, because InitilizeEvent uses spinnerreport and btnSubmit.
        InitilizeViews();
        InitilizeEvent();
        return view;
    }

    public void InitilizeViews() {
        spinnerreport = (Spinner) view.findViewById(R.id.spinnerreport);
        datefrom = (TextView) view.findViewById(R.id.datefrom);
        datetill = (TextView) view.findViewById(R.id.datetill);
        renewaldatefrom = (TextView) view.findViewById(R.id.renewaldatefrom);
        renewaldatetill = (TextView) view.findViewById(R.id.renewaldatetill);
        persistencyfrom = (TextView) view.findViewById(R.id.persistencyfrom);
        persistencydatetill = (TextView) view.findViewById(R.id.persistencydatetill);
        note = (EditText) view.findViewById(R.id.note);
        btnSubmit = (Button) view.findViewById(R.id.btnSubmit);

        reports = new ArrayList<>();
        reportsdesc = new ArrayList<>();
        // The placeholder fills position 0, and the submit handler compares against this exact
        // text.
        reportsdesc.add("Select Report");

        // The adapter is backed by reportsdesc itself, so clearing and refilling that list and
        // then calling notifyDataSetChanged updates the spinner.
        adapter = new ArrayAdapter<String>(getMainActivity(),
                android.R.layout.simple_spinner_item, reportsdesc);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerreport.setAdapter(adapter);
    }

    public void InitilizeEvent() {
        // The fetch is asynchronous, so the listeners below are attached before any reports
        // arrive.
        getReports();

        spinnerreport.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Subtracting 1 skips the placeholder; for example, position 3 maps to
                // reports.get(2). Position 0 only shows a toast.
                if (position > 0) {
                    pmRcreate_model = reports.get(position - 1);

                    datefrom.setText(pmRcreate_model.FROM_DUE_DATE);
                    datetill.setText(pmRcreate_model.TO_DUE_DATE);

                    renewaldatefrom.setText(pmRcreate_model.FROM_REN_DATE);
                    renewaldatetill.setText(pmRcreate_model.TO_REN_DATE);

                    persistencyfrom.setText(pmRcreate_model.FROM_YEAR);
                    persistencydatetill.setText(pmRcreate_model.TO_YEAR);

                } else {
                    AppUtils.Toast("Please Select Report");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check matches on label text, not position, so a server description equal to
                // "Select Report" in any case is also refused.
                if (!spinnerreport.getSelectedItem().toString().equalsIgnoreCase("Select Report"))
                    submit();
                else
                    AppUtils.Toast("Select Report");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes a dialog still showing when the view goes away mid-fetch, and clears the static
        // reference.
        if (progress != null) {
            progress.dismiss();
            progress = null;
        }
    }

    private void getReports() {
        final ProgressDialog dialog = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
        progress = dialog;
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // The literal "t" is the first argument and the manager/agent type the second.
        Call<Example> call = apiService.pmr_request("t", type);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    // On any other status the lists keep their current contents, but the adapter
                    // is still notified and the dialog dismissed.
                    if (response.code() == 200) {

                        // length is inherited. A null body throws here and is handled by the
                        // catch, which shows "No list Found".
                        length = response.body().getPmRcreate_models().size();

                        // Both lists are cleared and the placeholder re-added, so the index offset
                        // of one still holds after a refresh.
                        reports.clear();
                        reportsdesc.clear();
                        reportsdesc.add("Select Report");

                        for (int i = 0; i < length; i++) {
                            reports.add(response.body().getPmRcreate_models().get(i));
                            reportsdesc.add(response.body().getPmRcreate_models().get(i).REPORT_DESCRIPTION);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    dialog.dismiss();
                } catch (Exception e) {
                    dialog.cancel();
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getMainActivity(), "No list Found", Toast.LENGTH_SHORT).show();
                    dialog.cancel();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                // Runs on transport or conversion failure; the list stays as it was.
                Log.e(TAG, t.toString());
                Toast.makeText(getMainActivity(), "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                dialog.cancel();
            }
        });
    }

    public void submit() {

        // The AppUtils dialog is closed through ProgressDialogdismis in both the success and error
        // callbacks.
        AppUtils.ProgressDialogshow(getActivity(), "").show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("agent_code", BaseActivity.UserName);
            jsonObject.put("location_code", BaseActivity.BRANCH_CODE);

            // pmRcreate_model is set here because submit runs only when a non-placeholder label is
            // selected, which means onItemSelected stored a model.
            jsonObject.put("report_category", pmRcreate_model.REPORT_ID);
            jsonObject.put("note", note.getText().toString());
            jsonObject.put("due_report_from", pmRcreate_model.FROM_DUE_DATE);
            jsonObject.put("due_report_till", pmRcreate_model.TO_DUE_DATE);
            jsonObject.put("renewal_date_from", pmRcreate_model.FROM_REN_DATE);
            jsonObject.put("renewal_date_till", pmRcreate_model.TO_REN_DATE);
            jsonObject.put("persistency_from", pmRcreate_model.FROM_YEAR);
            jsonObject.put("persistency_till", pmRcreate_model.TO_YEAR);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The simple class name is passed as the first argument, alongside the payload and
        // listener.
        VolleyService.pmr_create(Fragment_Client_Services_PMR_Create.class.getSimpleName(),
                jsonObject,
                new ServiceListener<String, String>() {
                    @Override
                    public void success(String result) throws JSONException {
                        AppUtils.Toast("Sucess");
                        AppUtils.ProgressDialogdismis(getActivity());
                        // Popping the back stack returns the user to the previous screen after a
                        // successful create.
                        getActivity().getSupportFragmentManager().popBackStack();
                    }

                    @Override
                    public void error(String message) {
                        AppUtils.Toast(message);
                        AppUtils.ProgressDialogdismis(getActivity());
                    }
                });
    }
}
