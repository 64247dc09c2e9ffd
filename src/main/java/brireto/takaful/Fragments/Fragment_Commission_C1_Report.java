/*
 * Builds a commission summary PDF for a chosen date range, either for the logged-in agent or, for
 * a manager, for a sub-agent entered by code. On creation it loads the available ranges into two
 * spinners that are kept on the same index. Submit then runs a chain of asynchronous calls: an
 * optional hierarchy check, a sales tax lookup, and finally the commission summary request, which
 * fills a PDFModel and hands it to PDFHelper. Each step starts only from the previous step's
 * callback, so the order is fixed. The steps share AGENT_CODE, AGENT_NAME and SalesTaxValue, plus
 * the static C1_agentData and progress dialog; the later steps reuse that dialog while it is still
 * showing.
 */
package brireto.takaful.Fragments;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import brireto.takaful.Activities.BaseActivity;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.AgentData;
import brireto.takaful.Retrofit2.model.ComissionClient;
import brireto.takaful.Retrofit2.model.DateRangeModel;
import brireto.takaful.Retrofit2.model.Example;
import brireto.takaful.Retrofit2.model.SalesTaxModel;
import brireto.takaful.Utils.AppUtils;
import brireto.takaful.Utils.PDFHelper;
import brireto.takaful.model.PDFModel;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Commission_C1_Report extends BaseFragment {
    View view = null;
    PDFModel _pdfmodel;
    String AgentName = "";
    String AgentCode = "";
    EditText edtAgentCode;
    Spinner spinnerFrom, spinnerTo;
    Button btnSubmit;
    CheckBox checkboxOwn;
    /**
     * These three lists are index-aligned: entry i of fromRange and toRange comes from entry i of
     * dateRangeModelList, and the mirrored spinners depend on that alignment.
     */
    ArrayList<DateRangeModel> dateRangeModelList = new ArrayList<>();
    ArrayList<String> fromRange = new ArrayList<>();
    ArrayList<String> toRange = new ArrayList<>();
    ArrayList<SalesTaxModel> salesTaxModelArrayList = new ArrayList<>();
    /**
     * Percentage taken from CTD_PERCENT, so 16.0 means 16 percent; it falls back to 0.0 whenever
     * no usable rate comes back.
     */
    Double SalesTaxValue = 0.0;
    //Vars
    String AGENT_CODE = BaseActivity.UserName;
    /**
     * Holds the validated sub-agent's name after a hierarchy check; the own-report path resets it
     * to the empty literal.
     */
    String AGENT_NAME = "";
    LinearLayout llown;

    /**
     * Static, so it outlives this instance; it holds the validated sub-agent's data for PDFHelper
     * and is set to null for an own report.
     */
    public static AgentData C1_agentData;
    /**
     * One static dialog shared by every step of the chain; GetSalesTax and ApiRequest open a new
     * one only when it is null or no longer showing.
     */
    public static ProgressDialog progress = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_commission_c1_report, container, false);
        _pdfmodel = new PDFModel();
        InitilizeViews();
        InitilizeEvent();

        // Ranges are loaded only on KitKat and later; below that the spinners have no adapter, so
        // submit stops at its null-selection check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            GetDateRanges();
        return view;
    }

    private void InitilizeViews() {
        btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
        spinnerFrom = (Spinner) view.findViewById(R.id.spinnerFrom);
        spinnerTo = (Spinner) view.findViewById(R.id.spinnerTo);
        // Only From can be picked by the user; To follows it through the listener set in
        // InitilizeEvent.
        spinnerTo.setEnabled(false);
        checkboxOwn = (CheckBox) view.findViewById(R.id.checkboxOwn);
        edtAgentCode = (EditText) view.findViewById(R.id.edtAgentCode);
        edtAgentCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        llown = (LinearLayout) view.findViewById(R.id.llown);

        // A value of "Y" in any case shows both the sub-agent code entry and the own-report
        // checkbox; any other value, including empty, hides both, so submit always reports on the
        // user's own code.
        if (!isManager.isEmpty()) {
            if (isManager.equalsIgnoreCase("Y")) {
                llown.setVisibility(View.VISIBLE);
                checkboxOwn.setVisibility(View.VISIBLE);
            } else {
                llown.setVisibility(View.GONE);
                checkboxOwn.setVisibility(View.GONE);
            }
        } else {
            llown.setVisibility(View.GONE);
            checkboxOwn.setVisibility(View.GONE);
        }
    }


    private void InitilizeEvent() {
        spinnerFrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each spinner copies the other's position, so the From and To texts always come
                // from the same range entry i.
                spinnerTo.setSelection(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerTo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinnerFrom.setSelection(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is null when the adapters were never set or the range list came
                // back empty.
                if (spinnerFrom.getSelectedItem() == null || spinnerTo.getSelectedItem() == null) {
                    AppUtils.Toast("Error getting date ranges");
                    return;
                }
                // The entry is visible only for a manager who has left the own-report checkbox
                // unchecked.
                if (llown.getVisibility() == View.VISIBLE) {
                    try {
                        if (TextUtils.isEmpty(edtAgentCode.getText())) {
                            edtAgentCode.setError("Agent Code Required");
                            return;
                        } else {
                            AGENT_CODE = edtAgentCode.getText().toString();
                        }
                    } catch (NullPointerException ex) {
                        edtAgentCode.setError("Agent Code Required");
                        return;
                    }

                    // AgentHirerichy moves on to GetSalesTax only when the server confirms the
                    // agent.
                    AgentHirerichy();
                } else {
                    AGENT_CODE = UserName;
                    // Clears the sub-agent data and name left by an earlier submit, so the PDF
                    // falls back to the user's own details.
                    C1_agentData = null;
                    AGENT_NAME = "";
                    GetSalesTax();
                }
            }
        });

        checkboxOwn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box hides the entry and clears the typed code, so the next submit
                // takes the own-report path; unchecking shows the entry again and makes a code
                // required.
                if (isChecked) {
                    llown.setVisibility(View.GONE);
                    edtAgentCode.setText("");
                } else {
                    llown.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void GetDateRanges() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait...", true);
        Map<String, Object> jsonObjectMap = new ArrayMap<String, Object>();
        jsonObjectMap.put("type", "commission");
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // The posted JSON body is {"type":"commission"}.
        RequestBody requestBody = RequestBody.create(JSON, new JSONObject(jsonObjectMap).toString());
        ApiInterface apiInterface = ApiClient.getClientBranch().create(ApiInterface.class);
        apiInterface.date_ranges(requestBody).enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                if (response.code() == 200) {
                    try {
                        // Each call appends to the lists rather than replacing them; every range
                        // adds one entry to both lists, with a null date shown as "Empty" so the
                        // two lists stay the same length.
                        dateRangeModelList.addAll(response.body().getRanges());
                        for (DateRangeModel model : dateRangeModelList) {
                            fromRange.add(model.from_date == null ? "Empty" : model.from_date);
                            toRange.add(model.to_date == null ? "Empty" : model.to_date);
                        }

                        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, fromRange);
                        spinnerFrom.setAdapter(adapter1);

                        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, toRange);
                        spinnerTo.setAdapter(adapter2);
                        progress.dismiss();
                    } catch (NullPointerException | IndexOutOfBoundsException ex) {
                        AppUtils.Toast("Error getting date ranges");
                        progress.dismiss();
                    }
                    progress.dismiss();
                } else {
                    AppUtils.Toast("Error getting date ranges");
                    progress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                AppUtils.Toast("Error getting date ranges");
                progress.dismiss();
            }
        });
    }

    private void AgentHirerichy() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait...", true);
        Map<String, Object> jsonObjectMap = new ArrayMap<String, Object>();
        // user_id is the logged-in user and agent_id is the entered code; the server decides
        // whether that agent sits under this user.
        jsonObjectMap.put("user_id", UserName);
        jsonObjectMap.put("agent_id", AGENT_CODE);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, new JSONObject(jsonObjectMap).toString());
        ApiInterface apiInterface = ApiClient.getClientBranch().create(ApiInterface.class);
        apiInterface.validate_sub_agent(requestBody).enqueue(new Callback<ComissionClient>() {
            @Override
            public void onResponse(Call<ComissionClient> call, Response<ComissionClient> response) {
                if (response.code() == 200) {
                    try {
                        // On success the dialog is left showing, and GetSalesTax reuses it.
                        if (response.body().isSuccess()) {
                            AGENT_NAME = response.body().getData().agent_name;
                            C1_agentData = response.body().getData();
                            GetSalesTax();
                        } else {
                            progress.dismiss();
                            AppUtils.Toast("Agent not in hierarchy.");
                        }

                    } catch (NullPointerException | IndexOutOfBoundsException e) {
                        AppUtils.Toast("Exception Occurs");
                        progress.dismiss();
                    }
                } else {
                    AppUtils.Toast("Agent not in hierarchy.");
                    progress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ComissionClient> call, Throwable t) {
                AppUtils.Toast("Agent not in hierarchy.");
                progress.dismiss();
            }
        });
    }

    private void GetSalesTax() {
        if (progress == null) {
            progress = ProgressDialog.show(getMainActivity(), "", "Please Wait...", true);
        } else {
            if (!progress.isShowing()) {
                progress = ProgressDialog.show(getMainActivity(), "", "Please Wait...", true);
            }
        }
        ApiInterface apiService = ApiClient.getClientBranch().create(ApiInterface.class);
        // The spinner text is normalised from "/" separators to the dd-MM-yyyy pattern and then
        // reformatted to dd-MMM-yyyy; ApiRequest repeats the same conversion for its own call.
        String FROM_DATE = AppUtils.changeDateFormat("dd-MM-yyyy", "dd-MMM-yyyy", spinnerFrom.getSelectedItem().toString().replace("/", "-"));
        String TO_DATE = AppUtils.changeDateFormat("dd-MM-yyyy", "dd-MMM-yyyy", spinnerTo.getSelectedItem().toString().replace("/", "-"));
        // The argument order is to-date, from-date, agent code, then the fixed "T";
        // CommissionSummary uses the same order.
        Call<ComissionClient> call = apiService.sales_tax(TO_DATE, FROM_DATE, AGENT_CODE, "T");
        call.enqueue(new Callback<ComissionClient>() {
            @Override
            public void onResponse(Call<ComissionClient> call, Response<ComissionClient> response) {
                try {
                    if (response.code() == 200) {
                        salesTaxModelArrayList.clear();

                        // A null list gives 0.0. An empty list throws IndexOutOfBoundsException at
                        // get(0) and a non-numeric percent throws NumberFormatException; both land
                        // in the catch below, which also sets 0.0.
                        if (response.body().sales_tax == null) {
                            SalesTaxValue = 0.0;

                        } else {
                            salesTaxModelArrayList.addAll(response.body().sales_tax);
                            SalesTaxValue = Double.parseDouble(response.body().sales_tax.get(0).getCTD_PERCENT());
                        }
                        ApiRequest();
                    } else {
                        if (salesTaxModelArrayList == null)
                            salesTaxModelArrayList = new ArrayList<>();

                        salesTaxModelArrayList.clear();
                        SalesTaxValue = 0.0;
                        ApiRequest();
                    }
                } catch (NullPointerException | NumberFormatException | IndexOutOfBoundsException ex) {
                    if (salesTaxModelArrayList == null)
                        salesTaxModelArrayList = new ArrayList<>();

                    salesTaxModelArrayList.clear();
                    SalesTaxValue = 0.0;
                    ApiRequest();
                }
            }

            @Override
            public void onFailure(Call<ComissionClient> call, Throwable t) {
                // A transport failure dismisses the dialog and stops without requesting the
                // summary.
                progress.dismiss();
                AppUtils.Toast("Sales Tax could not be found. Please try again later.");
            }
        });
    }

    private void ApiRequest() {
        if (progress == null) {
            progress = ProgressDialog.show(getMainActivity(), "", "Please Wait...", true);
        } else {
            if (!progress.isShowing()) {
                progress = ProgressDialog.show(getMainActivity(), "", "Please Wait...", true);
            }
        }
        ApiInterface apiService = ApiClient.getClientBranch().create(ApiInterface.class);
        String FROM_DATE = AppUtils.changeDateFormat("dd-MM-yyyy", "dd-MMM-yyyy", spinnerFrom.getSelectedItem().toString().replace("/", "-"));
        String TO_DATE = AppUtils.changeDateFormat("dd-MM-yyyy", "dd-MMM-yyyy", spinnerTo.getSelectedItem().toString().replace("/", "-"));
        // Shows the user the converted range being requested.
        AppUtils.Toast("From : " + FROM_DATE + " To : " + TO_DATE);
        Call<ComissionClient> call = apiService.CommissionSummary(TO_DATE, FROM_DATE, AGENT_CODE, "T");
        call.enqueue(new Callback<ComissionClient>() {
            @Override
            public void onResponse(Call<ComissionClient> call, Response<ComissionClient> response) {
                try {
                    if (response.code() == 200) {
                        salesTaxModelArrayList.clear();

                        // The summary reply also carries sales_tax and overwrites the value from
                        // GetSalesTax. If that field is null or empty here, the tax used is 0.0.
                        if (response.body().sales_tax == null || response.body().sales_tax.isEmpty()) {
                            SalesTaxValue = 0.0;

                        } else {
                            salesTaxModelArrayList.addAll(response.body().sales_tax);
                            SalesTaxValue = Double.parseDouble(response.body().sales_tax.get(0).getCTD_PERCENT());
                        }
                        // An empty summary list produces a message instead of a PDF.
                        if (response.body().getCommissionSummaryList().size() > 0) {

                            // On the own-report path AGENT_NAME is the same empty literal it was
                            // reset to, so the inherited Name is used; after a hierarchy check the
                            // validated agent's name is used.
                            AgentName = AGENT_NAME == "" ? Name : AGENT_NAME;

                            AgentCode = AGENT_CODE;
                            _pdfmodel.setAgentCode(AgentCode);
                            _pdfmodel.setAgentName(AgentName);
                            // Header fields come from BaseActivity statics, and the filer value is
                            // always "Yes".
                            _pdfmodel.setBranch(BaseActivity.PCL_LOCATDESC + " - " + BaseActivity.BRANCH_CODE);
                            _pdfmodel.setJoiningDate(BaseActivity.AAG_JOINDAT);
                            _pdfmodel.setEmail(BaseActivity.AAC_EMAIL);
                            _pdfmodel.setProvince(BaseActivity.PROVINCE);
                            _pdfmodel.setFiler("Yes");

                            try {
                                // The report month is the From date shown as full month name and
                                // year; if the conversion throws a NullPointerException, the PDF
                                // is still built without a month.
                                String MONTH = AppUtils.changeDateFormat("dd-MM-yyyy", "MMMM, yyyy", spinnerFrom.getSelectedItem().toString().replace("/", "-"));
                                _pdfmodel.setMonth(MONTH);

                            } catch (NullPointerException ex) {
                                // month is left unset
                            }
                            _pdfmodel.setDateFrom(spinnerFrom.getSelectedItem().toString());
                            _pdfmodel.setDateTo(spinnerTo.getSelectedItem().toString());
                            _pdfmodel.setDateFrom(spinnerFrom.getSelectedItem().toString());
                            _pdfmodel.setDateTo(spinnerTo.getSelectedItem().toString());


                            // The salaried flag is taken from the first row only.
                            _pdfmodel.setSalaired(response.body().getCommissionSummaryList().get(0).getSALARIED());
                            _pdfmodel.setSalesTaxValues(String.valueOf(SalesTaxValue));
                            // Sums CMSN for rows whose REMARKS are empty or equal to "STOPPED" in
                            // any case, and skips every other remark. For example, rows of 100
                            // with no remark, 50 with "stopped" and 30 with some other remark give
                            // 150.0.
                            double TotalCdeb = 0;
                            for (int i = 0; i < response.body().getCommissionSummaryList().size(); i++) {
                                if (TextUtils.isEmpty(response.body().getCommissionSummaryList().get(i).getREMARKS())) {
                                    // A CMSN value that cannot be parsed throws
                                    // NumberFormatException, which the outer catch turns into the
                                    // no-data toast.
                                    double a = Double.parseDouble(response.body().getCommissionSummaryList().get(i).getCMSN());
                                    TotalCdeb = TotalCdeb + Double.parseDouble(response.body().getCommissionSummaryList().get(i).getCMSN());
                                } else {
                                    if (response.body().getCommissionSummaryList().get(i).getREMARKS().equalsIgnoreCase("STOPPED")) {
                                        double a = Double.parseDouble(response.body().getCommissionSummaryList().get(i).getCMSN());
                                        TotalCdeb = TotalCdeb + Double.parseDouble(response.body().getCommissionSummaryList().get(i).getCMSN());
                                    }
                                }

                            }
                            // Tax is the rounded percentage of the total: with a rate of 16 and a
                            // total of 12345.0, 0.16 × 12345 = 1975.2, which rounds to 1975 and is
                            // stored as "1975.0".
                            double tax = Math.round(SalesTaxValue / 100 * TotalCdeb);

                            _pdfmodel.setTotalDebit(String.valueOf(TotalCdeb));
                            _pdfmodel.setTAX(String.valueOf(tax));

                            // Receives the full summary list, including the rows left out of the
                            // total, plus C1_agentData, which is null for an own report.
                            PDFHelper.createComissionSummaryPDF(getContext(), response.body().getCommissionSummaryList(), _pdfmodel, C1_agentData);
                        } else {
                            Toast.makeText(getMainActivity(), "No Commission data Available", Toast.LENGTH_SHORT).show();
                            progress.dismiss();
                        }
                    } else {
                        Toast.makeText(getMainActivity(), "No Commission data Available", Toast.LENGTH_SHORT).show();
                        progress.dismiss();
                    }
                } catch (Exception ex) {
                    progress.dismiss();
                    System.out.println("Error " + ex.getMessage());
                    Toast.makeText(getMainActivity(), "!No Commission data Available!", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<ComissionClient> call, Throwable t) {
                // A transport failure ends the chain with a generic error.
                Toast.makeText(getMainActivity(), "Oops! Something went wrong. Please try again later", Toast.LENGTH_SHORT).show();
                progress.dismiss();
            }
        });
    }
}
