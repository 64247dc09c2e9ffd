/*
 * Builds a commission summary PDF for a chosen payment period, either for the signed-in agent or,
 * for managers, for a sub-agent entered by code. When the view is created, the fragment loads
 * payment date ranges into two paired spinners. On submit, a manager's sub-agent code is checked
 * first by AgentHirerichy, which then calls ApiRequest; otherwise ApiRequest runs at once with the
 * user's own code. ApiRequest fetches commission rows, uncleared cheques, payment details and
 * voucher references, totals them, fills the PDFModel and hands everything to PDFHelper. One
 * static ProgressDialog is shared by the three requests and is reused across the chained
 * validate-then-fetch calls.
 */
package brireto.takaful.Fragments;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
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

import brireto.takaful.Activities.BaseActivity;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.AgentData;
import brireto.takaful.Retrofit2.model.ComissionClient;
import brireto.takaful.Retrofit2.model.CommissionC1Model;
import brireto.takaful.Retrofit2.model.DateRangeModel;
import brireto.takaful.Retrofit2.model.Example;
import brireto.takaful.Retrofit2.model.PaymentDetails;
import brireto.takaful.Retrofit2.model.PaymentVoucherReferenceModel;
import brireto.takaful.Retrofit2.model.UnclearedChequeModel;
import brireto.takaful.Utils.AppUtils;
import brireto.takaful.Utils.PDFHelper;
import brireto.takaful.model.PDFModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_CommissionSummaryReport extends BaseFragment {
    View view = null;
    Button btnSubmit;
    Spinner spinnerFrom, spinnerTo;
    CheckBox checkboxOwn;
    EditText edtAgentCode;
    LinearLayout llown;
    /**
     * Header values taken from the first commission row of each report response; filer is
     * rewritten to "Yes" or "No" before it reaches the PDF model.
     */
    String AgentName = "", AgentCode = "", filer = "";
    /**
     * Created in onCreateView and refilled by every report response that has commission rows, just
     * before it is passed to PDFHelper.
     */
    PDFModel _pdfmodel = null;

    ArrayList<CommissionC1Model> commissionC1Models = new ArrayList<>();
    /**
     * Both lists are replaced with a new empty list on each 200 response, so PDFHelper gets an
     * empty list rather than null when the server sends no cheques or payment details.
     */
    List<UnclearedChequeModel> listChequeModel = null;
    List<PaymentDetails> listPaymentDetails = null;

    /**
     * Static and shared by GetDateRanges, AgentHirerichy and ApiRequest; whichever request runs
     * last owns the reference that gets dismissed.
     */
    public static ProgressDialog progress;

    /**
     * fromRange and toRange are filled in the same loop, so index i in both comes from the same
     * DateRangeModel; the mirrored spinner listeners rely on this pairing.
     */
    ArrayList<DateRangeModel> dateRangeModelList = new ArrayList<>();
    ArrayList<String> fromRange = new ArrayList<>();
    ArrayList<String> toRange = new ArrayList<>();
    /**
     * Null for an own-code report and set to the validated sub-agent's data after AgentHirerichy
     * succeeds; it is passed to PDFHelper with each report.
     */
    public static AgentData ComissionSummaryAgent;
    ArrayList<PaymentVoucherReferenceModel> paymentVoucherReferenceModelArrayList = new ArrayList<>();

    /**
     * Starts as the logged-in user name and is overwritten on every submit with either the typed
     * sub-agent code or the user's own name.
     */
    String AGENT_CODE = BaseActivity.UserName;
    String AGENT_NAME = "";

    /**
     * Uncleared-cheque and payment-detail commission totals; both are reset at the start of each
     * 200 response before summing.
     */
    double TotalCMSN = 0.0;
    double PaymentDetailsTotalCMSN = 0.0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_commission_summary_report, container, false);

        _pdfmodel = new PDFModel();

        InitilizeViews();
        InitilizeEvent();

        // Date ranges are requested only on KitKat and later; without them the spinners have no
        // adapter, and ApiRequest stops at its null-selection check with a toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            GetDateRanges();
        }

        return view;
    }

    private void InitilizeViews() {
        btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
        spinnerFrom = (Spinner) view.findViewById(R.id.spinnerFrom);
        spinnerTo = (Spinner) view.findViewById(R.id.spinnerTo);
        // The user picks the period through spinnerFrom, and its listener moves this disabled
        // spinner to the same index.
        spinnerTo.setEnabled(false);
        checkboxOwn = (CheckBox) view.findViewById(R.id.checkboxOwn);
        edtAgentCode = (EditText) view.findViewById(R.id.edtAgentCode);
        edtAgentCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        llown = (LinearLayout) view.findViewById(R.id.llown);

        // The agent-code row and the own checkbox show only when isManager equals "Y", ignoring
        // case. Any other or empty value hides both, so submit always takes the own-code path.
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

        // Selecting index i in either spinner selects the same index in the other, so the from and
        // to dates always belong to one server range.
        spinnerFrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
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
            public void onClick(View v) {
                // A visible agent-code row means a manager wants a sub-agent's report. A hidden
                // row covers non-managers and managers who ticked the own checkbox.
                if (llown.getVisibility() == View.VISIBLE) {
                    try {
                        // An empty code sets a field error and returns before any dialog or
                        // request is started.
                        if (TextUtils.isEmpty(edtAgentCode.getText())) {
                            edtAgentCode.setError("Agent Code Required");
                            return;
                        }
                        AGENT_CODE = edtAgentCode.getText().toString();
                    } catch (NullPointerException eX) {
                        edtAgentCode.setError("Agent Code Required");
                        AGENT_CODE = UserName;
                        return;
                    }
                    // The sub-agent must pass the hierarchy check first; only its success callback
                    // goes on to ApiRequest.
                    AgentHirerichy();
                } else {
                    // Clearing the name and the static agent here keeps a previously validated
                    // sub-agent out of the PDF for an own-code report.
                    AGENT_CODE = UserName;
                    AGENT_NAME = "";
                    ComissionSummaryAgent = null;
                    ApiRequest();
                }
            }
        });

        checkboxOwn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking own hides the code row and clears the typed code, which sends the next
                // submit down the own-code branch.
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

        // The body is a JSON object with a single "type" key set to "payments", sent as UTF-8
        // JSON.
        Map<String, String> param = new ArrayMap<>();
        param.put("type", "payments");

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(param).toString());
        ApiClient.getClientBranch().create(ApiInterface.class).date_ranges(body).enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                // A non-200 response skips list filling and only dismisses the dialog below,
                // leaving the spinners empty.
                if (response.code() == 200) {
                    try {
                        dateRangeModelList.addAll(response.body().getRanges());
                        // Each range adds its from_date and to_date at the same position in the
                        // two string lists.
                        for (DateRangeModel d : dateRangeModelList) {
                            fromRange.add(d.from_date);
                            toRange.add(d.to_date);
                        }
                        ArrayAdapter<String> adapter;
                        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, fromRange);
                        spinnerFrom.setAdapter(adapter);

                        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, toRange);
                        spinnerTo.setAdapter(adapter);

                        progress.dismiss();
                    } catch (NullPointerException | IndexOutOfBoundsException z) {
                        AppUtils.Toast("Error getting date ranges");
                        progress.dismiss();
                    }
                }
                // Reached on every onResponse path, so the dialog closes even after the catch has
                // already dismissed it.
                progress.dismiss();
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

        Map<String, String> param = new ArrayMap<>();
        // The server receives both the requesting user and the target agent code so it can check
        // that the target sits under the user.
        param.put("user_id", UserName);
        param.put("agent_id", AGENT_CODE);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(param).toString());
        ApiClient.getClientBranch().create(ApiInterface.class).validate_sub_agent(body).enqueue(new Callback<ComissionClient>() {
            @Override
            public void onResponse(Call<ComissionClient> call, Response<ComissionClient> response) {

                if (response.code() == 200) {
                    try {
                        // On success the agent's name and data are stored before ApiRequest runs,
                        // so the PDF call can receive this sub-agent.
                        if (response.body().isSuccess()) {
                            AGENT_NAME = response.body().getData().agent_name;
                            ComissionSummaryAgent = response.body().getData();
                            // The dialog is still showing here, so ApiRequest reuses it instead of
                            // opening a second one.
                            ApiRequest();
                        } else {
                            progress.dismiss();
                            AppUtils.Toast("Agent not in hierarchy.");
                        }
                    } catch (NullPointerException | IndexOutOfBoundsException e) {
                        AppUtils.Toast("Agent not in hierarchy.");
                        progress.dismiss();
                    }
                } else {
                    AppUtils.Toast("Error Checking Agent");
                    progress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ComissionClient> call, Throwable t) {
                AppUtils.Toast("Error Checking Agent");
                progress.dismiss();
            }
        });
    }


    private void ApiRequest() {
        // A dialog that is already showing from AgentHirerichy is reused; a missing or dismissed
        // one is replaced by a new dialog.
        if (progress != null) {
            if (!progress.isShowing())
                progress = ProgressDialog.show(getMainActivity(), "", "Please Wait...", true);
        } else {
            progress = ProgressDialog.show(getMainActivity(), "", "Please Wait...", true);
        }

        // Both spinners need an adapter with a selected item. Without ranges the request is
        // abandoned before any date conversion.
        if (spinnerFrom.getSelectedItem() == null || spinnerTo.getSelectedItem() == null) {
            progress.dismiss();
            AppUtils.Toast("Error getting date ranges");
            return;
        }

        // Slashes in the range text become hyphens so the text parses as dd-MM-yyyy; it is then
        // reformatted with a short month name for the API.
        String strdate = AppUtils.changeDateFormat("dd-MM-yyyy", "dd-MMM-yyyy", spinnerFrom.getSelectedItem().toString().replace("/", "-"));
        String stoDate = AppUtils.changeDateFormat("dd-MM-yyyy", "dd-MMM-yyyy", spinnerTo.getSelectedItem().toString().replace("/", "-"));


        // The to-date is passed before the from-date, followed by the agent code and a fixed "T"
        // argument.
        ApiClient.getClientBranch().create(ApiInterface.class).CommissionC1(stoDate, strdate, AGENT_CODE, "T").enqueue(new retrofit2.Callback<ComissionClient>() {
            @Override
            public void onResponse(Call<ComissionClient> call, Response<ComissionClient> response) {
                try {
                    if (response.code() == 200) {

                        // totals belong to this response only
                        TotalCMSN = 0;
                        PaymentDetailsTotalCMSN = 0;

                        listChequeModel = new ArrayList<>();
                        listChequeModel.clear();
                        // A null or empty cheque list leaves the fresh empty list in place and
                        // TotalCMSN at zero.
                        if (response.body().getUncleared_chq() != null && response.body().getUncleared_chq().size() > 0) {
                            listChequeModel = response.body().getUncleared_chq();

                            try {
                                // Each cheque's CMSN string is summed. For example, "100.5" and
                                // "20" give 120.5, but "100" and "abc" set the whole total to 0
                                // instead of a partial sum.
                                for (int chequeindex = 0; chequeindex < listChequeModel.size(); chequeindex++) {
                                    TotalCMSN += Double.parseDouble(listChequeModel.get(chequeindex).getCMSN());
                                }
                            } catch (NumberFormatException | NullPointerException | IndexOutOfBoundsException nf) {
                                TotalCMSN = 0;
                            }
                        }

                        // Cleared before refilling so voucher references from an earlier report
                        // never carry into this one.
                        paymentVoucherReferenceModelArrayList.clear();
                        if (response.body().getResult_payment_voucher() != null && response.body().getResult_payment_voucher().size() > 0) {
                            paymentVoucherReferenceModelArrayList.addAll(response.body().getResult_payment_voucher());
                        }

                        listPaymentDetails = new ArrayList<>();
                        listPaymentDetails.clear();
                        if (response.body().getResult_pay_det() != null && response.body().getResult_pay_det().size() > 0) {
                            listPaymentDetails = response.body().getResult_pay_det();

                            try {
                                // Same all-or-nothing summing as the cheques: any unparsable or
                                // null CMSN sets PaymentDetailsTotalCMSN back to 0.
                                for (int chequeindex = 0; chequeindex < listPaymentDetails.size(); chequeindex++) {
                                    PaymentDetailsTotalCMSN += Double.parseDouble(listPaymentDetails.get(chequeindex).getCMSN());
                                }
                            } catch (NumberFormatException | NullPointerException | IndexOutOfBoundsException nf) {
                                PaymentDetailsTotalCMSN = 0;
                            }
                        }


                        commissionC1Models.clear();
                        // A report is produced only when commission rows exist. A null or empty
                        // list shows "No Record found" and dismisses the dialog.
                        if (response.body().getCommissionC1Model() != null) {
                            if (response.body().getCommissionC1Model().size() > 0) {
                                commissionC1Models.clear();
                                commissionC1Models.addAll(response.body().getCommissionC1Model());

                                // Agent, joining date, account number, filer and salaried fields
                                // come from the first row only, on the expectation that every row
                                // belongs to the same agent.
                                AgentName = response.body().getCommissionC1Model().get(0).getAAG_NAME();
                                AgentCode = response.body().getCommissionC1Model().get(0).getAAG_AGCODE();
                                filer = response.body().getCommissionC1Model().get(0).getFiler();
                                // Only "y" in any case maps to "Yes"; every other value maps to
                                // "No". A null filer throws, and the outer catch turns it into "No
                                // Record found".
                                if (filer.equalsIgnoreCase("y"))
                                    filer = "Yes";
                                else
                                    filer = "No";

                                _pdfmodel.setAgentCode(AgentCode);
                                _pdfmodel.setAgentName(AgentName);
                                _pdfmodel.setBranch(BaseActivity.PCL_LOCATDESC + " - " + BaseActivity.BRANCH_CODE);
                                _pdfmodel.setJoiningDate(response.body().getCommissionC1Model().get(0).getJOIN_DATE());
                                _pdfmodel.setAccountNo(response.body().getCommissionC1Model().get(0).getAAG_ACNTNO());
                                _pdfmodel.setEmail(BaseActivity.AAC_EMAIL);
                                _pdfmodel.setProvince("");
                                _pdfmodel.setFiler(filer);
                                // The PDF shows the dates exactly as the spinners display them,
                                // not the converted API format.
                                _pdfmodel.setDateFrom(spinnerFrom.getSelectedItem().toString());
                                _pdfmodel.setDateTo(spinnerTo.getSelectedItem().toString());
                                _pdfmodel.setSalaired(response.body().getCommissionC1Model().get(0).getSALARIED());

                                double sumDebit = 0.00;
                                double sumCredit = 0.00;
                                double sumNetPayble = 0.00;
                                // Credit and debit strings are summed across all rows. A value
                                // that does not parse is not caught here, so it aborts the report
                                // through the outer catch.
                                for (int i = 0; i < response.body().getCommissionC1Model().size(); i++) {
                                    sumCredit = sumCredit + Double.parseDouble(response.body().getCommissionC1Model().get(i).getCREDI());
                                    sumDebit = sumDebit + Double.parseDouble(response.body().getCommissionC1Model().get(i).getDEBIT());

                                }
                                _pdfmodel.setTotalDebit(String.valueOf(sumDebit));
                                _pdfmodel.setTotalCredit(String.valueOf(sumCredit));
                                try {
                                    // The net payable is debit minus credit. For example, total
                                    // debit 500 and total credit 200 give "300.0", because
                                    // String.valueOf formats doubles that way.
                                    sumNetPayble = sumDebit - sumCredit;
                                    _pdfmodel.setNetPayable(String.valueOf(sumNetPayble));
                                } catch (NullPointerException | NumberFormatException ne) {
                                    _pdfmodel.setNetPayable("");
                                }
                                _pdfmodel.setTotalCMSN(String.valueOf(TotalCMSN));
                                _pdfmodel.setPaymentDetailsTotalCMSN(String.valueOf(PaymentDetailsTotalCMSN));

                                // Receives the rows, the filled model, both detail lists, the
                                // voucher references and the sub-agent data, or null for an
                                // own-code report.
                                PDFHelper.createCommissionPaymentConfirmationPDF(getContext(), commissionC1Models, _pdfmodel, listChequeModel, listPaymentDetails, paymentVoucherReferenceModelArrayList, ComissionSummaryAgent);
                            } else {
                                AppUtils.Toast("No Record found");
                                progress.dismiss();
                            }
                        } else {
                            AppUtils.Toast("No Record found");
                            progress.dismiss();
                        }
                    } else {
                        AppUtils.Toast("No Record found");
                        progress.dismiss();
                    }
                } catch (Exception eX) {
                    progress.dismiss();
                    System.out.println("Error " + eX.getMessage());
                    AppUtils.Toast("No Record found");
                }
            }

            @Override
            public void onFailure(Call<ComissionClient> call, Throwable t) {
                // A network or conversion failure is logged under the fragment's tag and shown to
                // the user as a toast before the dialog closes.
                Log.e(TAG, t.toString());
                AppUtils.Toast("CommissionPaymentConf onFailure ");
                progress.dismiss();
            }
        });
    }

}
