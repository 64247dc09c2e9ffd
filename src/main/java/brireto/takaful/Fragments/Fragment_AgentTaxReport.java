/*
 * Lets an agent choose a tax-year range and turns the agent's tax rows for that range into a PDF
 * report. On view creation the fragment finds its views and wires listeners, then on SDK 19 and
 * above loads the tax years from the branch API and fills two spinners with each year's start and
 * end dates. The two spinners keep each other on the same index, so a start date is always paired
 * with the end date of the same year. Submit sends both dates, AGENT_CODE and "Takaful" to
 * agent_tax_report and hands the returned rows to PDFHelper. One static progress dialog is shared
 * by the date-range fetch and the report request.
 */
package brireto.takaful.Fragments;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import brireto.takaful.Activities.BaseActivity;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.DateRangeModel;
import brireto.takaful.Retrofit2.model.Example;
import brireto.takaful.Utils.AppUtils;
import brireto.takaful.Utils.PDFHelper;
import brireto.takaful.model.TaxPDFModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_AgentTaxReport extends BaseFragment {
    View view = null;
    /**
     * Rows handed to PDFHelper; replaced with a new list on each successful report response.
     */
    List<TaxPDFModel> _pdfmodel = null;
    /**
     * Static, so one dialog reference is shared by every instance and by both requests; ApiRequest
     * checks it before showing another.
     */
    public static ProgressDialog progress;
    TextView txtAgentCode, txtAgentName;
    Button btnSubmit;
    Spinner spinnerFrom, spinnerTo;
    /**
     * These three lists are parallel: index i of fromRange and toRange both come from the i-th
     * DateRangeModel, which is what lets the spinners stay in step by index.
     */
    ArrayList<DateRangeModel> dateRangeModelList = new ArrayList<>();
    ArrayList<String> fromRange = new ArrayList<>();
    ArrayList<String> toRange = new ArrayList<>();

    /**
     * Read once, when the fragment object is built, so it holds whatever BaseActivity.UserName was
     * at that moment.
     */
    String AGENT_CODE=BaseActivity.UserName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_agent_tax_report, container, false);
        new AppUtils(getContext());
        _pdfmodel = new ArrayList<>();
        InitilizeViews();
        InitilizeEvent();
        // Below SDK 19 no ranges are loaded, the spinners stay empty, and ApiRequest stops at its
        // null-selection check.
        if(Build.VERSION.SDK_INT>=19)
        {
            GetDateRanges();
        }





        return view;
    }


    private void InitilizeViews() {
        //use this method for initialization of vars
        btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
        txtAgentCode = (TextView) view.findViewById(R.id.txtAgentCode);
        txtAgentName = (TextView) view.findViewById(R.id.txtAgentName);

        spinnerFrom = (Spinner) view.findViewById(R.id.spinnerFrom);
        spinnerTo = (Spinner) view.findViewById(R.id.spinnerTo);
        // The user picks only the start date; the end spinner follows it through the listeners
        // below.
        spinnerTo.setEnabled(false);

    }

    private void InitilizeEvent() {
        spinnerFrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Each listener sets the other spinner to the same index, so picking start-date
                // entry 2 also shows end-date entry 2.
                spinnerTo.setSelection(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnerTo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spinnerFrom.setSelection(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApiRequest();
            }
        });
    }

    private void GetDateRanges() {
        progress = ProgressDialog.show(getMainActivity(), "",
                "Please Wait", true);
        ApiInterface _api = ApiClient.getClientBranch().create(ApiInterface.class);
        Call<Example> Init_Call = _api.tax_year();
        Init_Call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(final Call<Example> call, Response<Example> response) {
                // Only HTTP 200 fills the spinners; any other code leaves them empty.
                if (response.code() == 200) {
                    try {
                        int modellist = response.body().getTax_year().size();
                        // A null body or null tax-year list throws here and lands in the
                        // NullPointerException handler.
                        dateRangeModelList.addAll(response.body().getTax_year());
                        for (DateRangeModel d : dateRangeModelList) {
                            fromRange.add(d.from_date);
                            toRange.add(d.to_date);
                        }

                        // Adapters are built only after both lists are filled, so both spinners
                        // show the same number of entries.
                        ArrayAdapter arrayAdapter1=new ArrayAdapter(getContext(),android.R.layout.simple_list_item_1,fromRange);
                        spinnerFrom.setAdapter(arrayAdapter1);

                        ArrayAdapter arrayAdapter2=new ArrayAdapter(getContext(),android.R.layout.simple_list_item_1,toRange);
                        spinnerTo.setAdapter(arrayAdapter2);
                        progress.dismiss();
                    } catch (NullPointerException e) {
                        progress.dismiss();
                        AppUtils.Toast("Error getting date ranges");
                    } catch (IndexOutOfBoundsException ex) {
                        progress.dismiss();
                    }
                }
                // Runs for every response code, so the dialog also closes when the code is not
                // 200.
                progress.dismiss();
            }

            @Override
            public void onFailure(final Call<Example> call, Throwable t) {
                AppUtils.Toast("Error getting date ranges");
                progress.dismiss();
            }
        });
    }

    private void ApiRequest() {
        // Selections are null when the spinners have no items, for example after a failed fetch or
        // on SDK below 19.
        if (spinnerFrom.getSelectedItem() == null || spinnerTo.getSelectedItem() == null) {
            AppUtils.Toast("Error getting date ranges");
            return;
        }
        // Shows a new dialog only when none is visible, so repeated taps do not stack dialogs.
        if (progress != null) {
            if (!progress.isShowing()) {
                progress = ProgressDialog.show(getMainActivity(), "", "Please Wait...", true);
            }
        } else
            progress = ProgressDialog.show(getMainActivity(), "", "Please Wait...", true);


        // Slashes in the listed date become dashes before the value goes through changeDateFormat.
        String NewDateFrom = AppUtils.changeDateFormat(
                "dd-MMM-yyyy",
                "dd-MMM-yyyy",
                spinnerFrom.getSelectedItem().toString().replace("/", "-"));

        String NewDateTo = AppUtils.changeDateFormat(
                "dd-MMM-yyyy",
                "dd-MMM-yyyy",
                spinnerTo.getSelectedItem().toString().replace("/", "-"));

        ApiInterface _api = ApiClient.getClientBranch().create(ApiInterface.class);
        // The end date is passed before the start date.
        Call<Example> Init_Call = _api.agent_tax_report(NewDateTo, NewDateFrom, AGENT_CODE, "Takaful");
        Init_Call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(final Call<Example> call, Response<Example> response) {
                try {
                    if (response.code() == 200) {
                        // If tax_data is null or empty, this empty list is what reaches the PDF
                        // helper.
                        _pdfmodel = new ArrayList<>();
                        _pdfmodel.clear();
                        if (response.body().getTax_data() != null && response.body().getTax_data().size() > 0)
                            _pdfmodel = response.body().getTax_data();
                        PDFHelper.createTaxReportPDF(getContext(), _pdfmodel, NewDateFrom, NewDateTo);
                        progress.dismiss();
                    } else {
                        AppUtils.Toast("No Record found");
                        progress.dismiss();

                    }

                } catch (Exception ex) {
                    progress.dismiss();
                    System.out.println("Error " + ex.getMessage());
                    AppUtils.Toast("No Record found");
                }
            }

            @Override
            public void onFailure(final Call<Example> call, Throwable t) {
                Log.e(TAG, t.toString());
                AppUtils.Toast("Agent Tax Report  onFailure ");
                progress.dismiss();
            }
        });
    }


}
