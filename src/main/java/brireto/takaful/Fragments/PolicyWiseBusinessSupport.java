/*
 * Lets the user choose a business-figure category and builds a PDF report from the server's
 * answer. The category list depends on isManager: managers get a Validation entry, which reveals
 * month range spinners that getDates fills with the twelve previous months. The button checks the
 * choices and calls InvokeApi for a category report or InvokeApi1 for the manager validation
 * report; each shows the shared progress dialog, parses a JSON array with Gson and passes the list
 * to PDFHelper. Views are bound first, then adapters and listeners, then the month lists.
 */
package brireto.takaful.Fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import brireto.takaful.Activities.BaseActivity;
import brireto.takaful.HttpUtils.GsonUtils;
import brireto.takaful.HttpUtils.VolleyService;
import brireto.takaful.Listener.ServiceListener;
import brireto.takaful.R;
import brireto.takaful.Utils.AppUtils;
import brireto.takaful.Utils.PDFHelper;
import brireto.takaful.model.Business_Figures_Managers;
import brireto.takaful.model.PolicyWiseBusinessModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class PolicyWiseBusinessSupport extends BaseFragment {

    View view;

    /**
     * Last category result, kept between requests, so a parse that throws NullPointerException
     * leaves the previous rows in place.
     */
    ArrayList<PolicyWiseBusinessModel> _listPolicyWiseBusiness = new ArrayList<>();
    ArrayList<Business_Figures_Managers> business_figures_managers = new ArrayList<>();
    ArrayList<String> type;
    ArrayAdapter<String> typeAdapter;
    Spinner spinnerType,spinnerTypeFrom,spinnerTypeTo;
    /**
     * Static dialog shared by both requests; each call replaces it, and every success and error
     * path dismisses it.
     */
    public static ProgressDialog progress;
    Button btnPolicyWise;
    public static String totalbusiness;
    LinearLayout validation;
    /**
     * Selected positions in the from and to spinners, recorded by their listeners alongside the
     * month text.
     */
    int from = 0;
    int to = 0;
    /**
     * Month text as shown in the spinners, a three-letter month, a dash and the year; InvokeApi1
     * sends it uppercased.
     */
    public String frommonth, tomonth;
    /**
     * Twelve month labels, most recent first, shared by both month spinners.
     */
    ArrayList<String> allDates = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_policy_wise_business_support, container, false);

        InitilizeViews();
        SetDropDownAdapter();
        InitilizeListeners();
        // Runs after the month spinners already have listeners, so the initial selection of the
        // first month can reach them and fill frommonth and tomonth.
        getDates();
        return view;
    }

    private void InitilizeViews() {
        spinnerType = (Spinner) view.findViewById(R.id.spinnerType);
        spinnerTypeFrom  = (Spinner) view.findViewById(R.id.spinnerTypeFrom);
        spinnerTypeTo  = (Spinner) view.findViewById(R.id.spinnerTypeTo);
        btnPolicyWise = (Button) view.findViewById(R.id.btnPolicyWise);
        validation = (LinearLayout) view.findViewById(R.id.validation);
    }

    private void SetDropDownAdapter() {
        // Any value other than N, in any case, takes the manager list.
        if (isManager.equalsIgnoreCase("N")) {
            // Built only once per fragment instance, so a recreated view reuses the same list.
            if (type == null) {
                type = new ArrayList<>();
                type.clear();
                type.add("Select Type");
                type.add("TBDM");
                type.add("FALCON");
                type.add("FALCON2");
                type.add("DIAMOND");
                // Non-managers get MDRT as the last category instead of Validation.
                type.add("MDRT");


            }
        } else {
            if (type == null) {
                type = new ArrayList<>();
                type.clear();
                type.add("Select Type");
                type.add("TBDM");
                type.add("FALCON");
                type.add("FALCON2");
                type.add("DIAMOND");
                // Only this entry shows the validation layout with the month range spinners.
                type.add("Validation");

            }
        }

        typeAdapter = new ArrayAdapter<String>(getMainActivity(), android.R.layout.simple_spinner_item, type);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerType.setAdapter(typeAdapter);
        spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Compares the shown text rather than the position, because the two lists differ
                // in their last entry.
                if(String.valueOf(spinnerType.getSelectedItem()).equalsIgnoreCase("Validation"))
                {
                    validation.setVisibility(View.VISIBLE);
                }
                else
                {
                    validation.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                validation.setVisibility(View.GONE);

            }
        });

        spinnerTypeFrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position1, long id) {

                // Both the text and the position are stored; only the text is sent to the server.
                frommonth = String.valueOf(spinnerTypeFrom.getSelectedItem());
                from = position1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerTypeTo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position1, long id) {

                tomonth = String.valueOf(spinnerTypeTo.getSelectedItem());
                to = position1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    private void InitilizeListeners() {
        btnPolicyWise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The prompt entry blocks both requests.
                if (spinnerType.getSelectedItem().toString().equalsIgnoreCase("Select Type")) {
                    AppUtils.Toast("Please select any type");
                } else {
                    // Validation exists only in the manager list, and this check also requires the
                    // manager flag, so non-managers always go to InvokeApi.
                    if (isManager.equalsIgnoreCase("y") && spinnerType.getSelectedItem().toString().equalsIgnoreCase("Validation"))
                    {
                       // From and to are checked in turn, and the first one still on the prompt
                       // gets its own toast.
                       if (spinnerTypeFrom.getSelectedItem().toString().equalsIgnoreCase("Please Select The Month")) {
                           AppUtils.Toast("Please select any From Month");
                       }
                       else {
                           if (spinnerTypeTo.getSelectedItem().toString().equalsIgnoreCase("Please Select The Month")) {
                               AppUtils.Toast("Please select any To Month");
                           }
                           else
                               InvokeApi1();
                       }
                    }
                    else
                        InvokeApi();
                }

            }
        });
    }


    private void InvokeApi() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
        // The category is sent lowercased, with TBDM mapped to bdm; for example FALCON2 goes as
        // falcon2 and TBDM as bdm.
        VolleyService.PolicyWiseBusinessSupport(getTag(), spinnerType.getSelectedItem().toString().equalsIgnoreCase("tbdm") ? "bdm" : spinnerType.getSelectedItem().toString().toLowerCase(), new ServiceListener<JSONObject, String>() {
            @Override
            public void success(JSONObject result) {
                try {
                    if (_listPolicyWiseBusiness == null) {
                        _listPolicyWiseBusiness = new ArrayList<>();
                    }

                    try {
                        // getJSONArray throws JSONException when the key is absent, which the
                        // outer catch turns into an error toast.
                        _listPolicyWiseBusiness = new ArrayList<PolicyWiseBusinessModel>(Arrays.asList(GsonUtils.fromJSON(result.getJSONArray("bussinessfiguresagentwise").toString(), PolicyWiseBusinessModel[].class)));
                    } catch (NullPointerException e) {
                    }

                    if (_listPolicyWiseBusiness != null && _listPolicyWiseBusiness.size() > 0) {
                        // Managers are labelled with their own login name and code; others take
                        // the name and code from the first record.
                        String agentName = isManager.equalsIgnoreCase("Y")?BaseActivity.AAG_NAME:_listPolicyWiseBusiness.get(0).getNAME();
                        String agentCode = isManager.equalsIgnoreCase("Y")?BaseActivity.UserName:_listPolicyWiseBusiness.get(0).getCODE();
                        PDFHelper.createPolicyWiseBusinessFigure(getContext(), _listPolicyWiseBusiness,agentCode,agentName);
                        progress.dismiss();

                    } else {
                        // An empty array produces no report and only closes the dialog.
                        AppUtils.Toast("No Data found");
                        progress.dismiss();
                    }
                } catch (JSONException | NullPointerException e) {
                    e.printStackTrace();
                    AppUtils.Toast("Something went wrong!");
                    progress.dismiss();
                }
            }

            @Override
            public void error(String error) {
                // The error text passed in is not shown; a fixed message is shown instead.
                AppUtils.Toast("Error getting Business Figures");
                progress.dismiss();
            }
        });
    }

    private void InvokeApi1() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
        // Months are sent as uppercase labels; String.valueOf turns an unset month into the text
        // "null", which is sent as "NULL".
        VolleyService.PolicyWiseBusinessSupport1(getTag(), String.valueOf(frommonth).toUpperCase(),String.valueOf(tomonth).toUpperCase(), new ServiceListener<JSONObject, String>() {
            @Override
            public void success(JSONObject result) {
                try {
                    if (business_figures_managers == null) {
                        business_figures_managers = new ArrayList<>();
                    }

                    try {
                        // The manager report is read from the business_figures_managers array; as
                        // above, a missing key raises JSONException.
                        business_figures_managers = new ArrayList<Business_Figures_Managers>(Arrays.asList(GsonUtils.fromJSON(result.getJSONArray("business_figures_managers").toString(), Business_Figures_Managers[].class)));
                    } catch (NullPointerException e) {
                    }

                    if (business_figures_managers != null && business_figures_managers.size() > 0) {
                        // This path is reached only when isManager equals y in any case, so the
                        // manager branch is always taken and _listPolicyWiseBusiness is not read.
                        String agentName = isManager.equalsIgnoreCase("Y")?BaseActivity.AAG_NAME:_listPolicyWiseBusiness.get(0).getNAME();
                        String agentCode = isManager.equalsIgnoreCase("Y")?BaseActivity.UserName:_listPolicyWiseBusiness.get(0).getCODE();

                        // The month labels go to the report unchanged, in their spinner case, not
                        // uppercased.
                        PDFHelper.createPolicyWiseBusinessFigureManager(getContext(), business_figures_managers,agentCode,agentName,frommonth,tomonth);
                        progress.dismiss();
                        // Both dismiss and cancel are called on every exit path of this request.
                        progress.cancel();
                    } else {
                        AppUtils.Toast("No Data found");
                        progress.dismiss();
                        progress.cancel();
                    }
                } catch (JSONException | NullPointerException e) {
                    e.printStackTrace();
                    AppUtils.Toast("Something went wrong!");
                    progress.dismiss();
                    progress.cancel();
                }
            }

            @Override
            public void error(String error) {
                AppUtils.Toast("Error getting Business Figures");
                progress.dismiss();
                progress.cancel();
            }
        });
    }

    // Fills both month spinners with the last twelve months
    public void getDates() {
        // Three-letter month and four-digit year, the labels InvokeApi1 later uppercases.
        SimpleDateFormat df = new SimpleDateFormat("MMM-yyyy");
        Calendar c = Calendar.getInstance();
        // Starts one month back, so the current month is never listed; stepping back past January
        // rolls into the prior year.
        for (int i = 1; i <= 12; i++) {
            c.add(Calendar.MONTH, -1);
            String m = df.format(c.getTime());
            allDates.add(m);

        }
        System.out.println(allDates);
        // Each spinner gets its own adapter over the same list, so both start on the most recent
        // month at position 0.
        ArrayAdapter adapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, allDates);
        spinnerTypeFrom.setAdapter(adapter);
        ArrayAdapter adapter1 = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, allDates);
        spinnerTypeTo.setAdapter(adapter1);
    }
}
