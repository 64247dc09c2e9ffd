/*
 * Lets a manager pick either a designation from a list fetched at startup or, with none picked,
 * type an agent code, then choose a report type to have growth, business-plan or validation
 * figures fetched and written to a PDF. onCreateView inflates the layout, starts the designation
 * request, builds both spinners, wires the spinner and button listeners, then sets up the drawer
 * toolbar. With a designation picked the button calls a report method at once; otherwise
 * AgentHirerichy first checks the typed agent and dispatches only on success. branchcode and
 * subAgentCode are the shared request parameters every report method reads, and each report parses
 * its own JSON array into a model list for PDFHelper.
 */
package brireto.takaful.Fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.ArrayMap;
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
import android.widget.Toast;

import brireto.takaful.HttpUtils.GsonUtils;
import brireto.takaful.HttpUtils.VolleyService;
import brireto.takaful.Listener.ServiceListener;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.AgentData;
import brireto.takaful.Retrofit2.model.ComissionClient;
import brireto.takaful.Retrofit2.model.Example;
import brireto.takaful.Utils.AppUtils;
import brireto.takaful.Utils.PDFHelper;
import brireto.takaful.model.Get_managers_lov;
import brireto.takaful.model.business_plan_desig_sub_agent_wise;
import brireto.takaful.model.growth_desig_sub_agent_wise;
import brireto.takaful.model.validation_desig_sub_agent_wise;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentBusinessFiguresManagers extends BaseFragment {
    View view;
    Spinner spinnerBranch, spinnerType;
    LinearLayout search;
    /**
     * Designation code sent with each report request; empty while the placeholder row is selected.
     */
    String branchcode = "";
    /**
     * Agent code sent with each report request; emptied for designation reports and taken from
     * edtAgentCode for agent reports.
     */
    String subAgentCode = "";
    Button btnViewBusiness;
    /**
     * Set from the agent check response before an agent-wise report is requested; static, so one
     * value is shared across all instances of this fragment.
     */
    public static AgentData C1_agentData;
    ImageView SideMenu;
    /**
     * Static dialog shown by AgentHirerichy and dismissed from its callbacks, so a newer dialog
     * replaces the reference to an older one.
     */
    public static ProgressDialog progress;
    EditText edtAgentCode;
    /**
     * Report types by spinner position: 0 is a placeholder, 1 growth, 2 business plan, 3
     * validation, matching the branches in the click handlers.
     */
    ArrayList<String> Types;
    ArrayList<growth_desig_sub_agent_wise> _dashboard_business_growth_Model = new ArrayList<>();
    ArrayList<Get_managers_lov> getmanagers = new ArrayList<>();
    ArrayList<business_plan_desig_sub_agent_wise> _business_plan_Model = new ArrayList<>();
    ArrayList<validation_desig_sub_agent_wise> _validation_Model = new ArrayList<>();
    ArrayAdapter<String> typeAdapter, branchAdapter;
    /**
     * Parallel lists: the label at position i in branchnameslist belongs to the code at position i
     * in branchnamesCodes, so a spinner position indexes both.
     */
    ArrayList<String> branchnamesCodes, branchnameslist;
    /**
     * Agent name copied from a successful agent check.
     */
    String AGENT_NAME = "";
    /**
     * Title passed to the validation PDF, either "Branch wise" or "Agent wise".
     */
    String _title = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_fragment_business_figures_managers, container, false);
        // Runs first so the views exist before listeners and the toolbar use them.
        InitilizeViews();
        InitilizeListener();
        InitilizeToolBar();
        return view;
    }

    private void InitilizeViews() {
        SideMenu = view.findViewById(R.id.SideMenu);
        spinnerBranch = view.findViewById(R.id.spinnerBranch);
        spinnerType = view.findViewById(R.id.spinnerType);
        search = view.findViewById(R.id.search);
        edtAgentCode = view.findViewById(R.id.edtAgentCode);
        btnViewBusiness = view.findViewById(R.id.btnViewBusiness);
        // The response callback fills branchnameslist and branchnamesCodes and refreshes
        // branchAdapter, so it relies on SetDropDown having created them.
        getManagers_lov();
        SetDropDown();
    }

    private void SetDropDown() {
        branchnameslist = new ArrayList<>();
        branchnamesCodes = new ArrayList<>();
        Types = new ArrayList<>();
        Types.clear();
        Types.add("Select Type");
        Types.add("Growth");
        Types.add("Business Plan");
        Types.add("Validation");
        // The adapter keeps this list object, so getManagers_lov can clear and refill it in place
        // and show the change with notifyDataSetChanged instead of building a new adapter.
        branchAdapter = new ArrayAdapter<String>(getMainActivity(), android.R.layout.simple_spinner_item, branchnameslist);
        branchAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerBranch.setAdapter(branchAdapter);
        typeAdapter = new ArrayAdapter<String>(getMainActivity(), android.R.layout.simple_spinner_item, Types);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerType.setAdapter(typeAdapter);
    }

    private void InitilizeListener() {
        spinnerBranch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the placeholder row, so no designation code applies and the agent
                // code entry area is shown instead.
                if (i == 0) {
                    branchcode = "";
                    search.setVisibility(View.VISIBLE);
                } else {
                    // Works because branchnamesCodes lines up with the labels; for example picking
                    // position 2 reads the second fetched manager's code.
                    branchcode = branchnamesCodes.get(i);
                    search.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        btnViewBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A chosen designation goes straight to the report; with none chosen the agent
                // path needs the remote check first.
                if (spinnerBranch.getSelectedItemPosition() != 0) {
                    // Cleared so a designation-wise request never carries an agent code typed
                    // earlier.
                    subAgentCode = "";
                    if (spinnerType.getSelectedItemPosition() == 0) {
                        AppUtils.Toast("Select type");
                    } else if (spinnerType.getSelectedItemPosition() == 1) {
                        getdbg();
                    } else if (spinnerType.getSelectedItemPosition() == 2) {
                        getbp();
                    } else {
                        _title = "Branch wise";
                        getvalidation(_title);
                    }
                } else {
                    if (spinnerType.getSelectedItemPosition() == 0) {
                        AppUtils.Toast("Select type");
                    } else {
                        // Copied before the check so AgentHirerichy sends the typed code as
                        // agent_id.
                        subAgentCode = edtAgentCode.getText().toString();
                        AgentHirerichy();
                    }
                }
            }
        });
    }

    private void InitilizeToolBar() {
        Toolbar toolbar = (Toolbar) getMainActivity().findViewById(R.id.toolbar);
        getMainActivity().setSupportActionBar(toolbar);
        // The activity toolbar is attached and then hidden; the fragment's own SideMenu image
        // opens the drawer instead.
        getMainActivity().getSupportActionBar().hide();
        final DrawerLayout drawer = (DrawerLayout) getMainActivity().findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(getMainActivity(), drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Ties the drawer toggle to the drawer so syncState can match the indicator to its open or
        // closed state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        SideMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the left drawer: closes it if open, otherwise opens it.
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
            }
        });
    }

    private void getbranches() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
        ApiInterface service = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call = service.branches(UserName);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    if (response.code() == 200) {
                        length = response.body().getLogin().size();
                        branchnameslist.clear();
                        branchnamesCodes.clear();
                        branchnameslist.add("Select your Designation");
                        branchnamesCodes.add("null");
                        for (int i = 0; i < length; i++) {
                            // branch 099 is left out of the list
                            if (!response.body().getLogin().get(i).getBRANCHCODE().equalsIgnoreCase("099")) {
                                branchnameslist.add(response.body().getLogin().get(i).getBRANCHNAME() + " - ( " + response.body().getLogin().get(i).getBRANCHCODE() + " )");
                                branchnamesCodes.add(String.valueOf(response.body().getLogin().get(i).getBRANCHCODE()));
                            }
                        }
                        branchAdapter.notifyDataSetChanged();
                        progress.dismiss();
                    }
                } catch (Exception e) {
                    progress.cancel();
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getMainActivity(), "No list Found", Toast.LENGTH_SHORT).show();
                    progress.cancel();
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

    /**
     * Requests growth figures for the current branchcode and subAgentCode through VolleyService
     * and turns the growth_desig_sub_agent_wise array of the response into a PDF.
     */
    public void getdbg() {
        AppUtils.ProgressDialogshow(getActivity(), "Please Wait").show();
        VolleyService.GBP_Manager(FragmentBusinessFiguresManagers.class.getSimpleName(),

                branchcode,
                subAgentCode,
                new ServiceListener<JSONObject, String>() {
                    @Override
                    public void success(JSONObject jsonObject) throws JSONException {
                        // Dismissed before parsing, so the dialog is gone even if parsing throws.
                        AppUtils.ProgressDialogdismis(getActivity());
                        // A Status of "0" only shows the server message; parsing still runs, and a
                        // missing array makes getJSONArray throw the JSONException this method
                        // declares.
                        if (jsonObject.getString("Status").equalsIgnoreCase("0")) {
                            AppUtils.Toast(jsonObject.getString("message").toString());
                        }
                        try {
                            // Gson maps the array into growth_desig_sub_agent_wise objects, copied
                            // into a new ArrayList that replaces the previous result.
                            _dashboard_business_growth_Model = new ArrayList<growth_desig_sub_agent_wise>(Arrays.asList(GsonUtils.fromJSON(jsonObject.getJSONArray("growth_desig_sub_agent_wise").toString(), growth_desig_sub_agent_wise[].class)));

                            PDFHelper.createPolicyWiseBusinessFigureDbg(getContext(), _dashboard_business_growth_Model);
                        } catch (NullPointerException e) {
                            // A NullPointerException during parsing or PDF creation is caught
                            // here, leaving no PDF, and the dialog is dismissed again.
                            AppUtils.ProgressDialogdismis(getActivity());
                        }

                    }

                    @Override
                    public void error(String error) {
                        AppUtils.ProgressDialogdismis(getActivity());
                        Toast.makeText(getActivity(), "Data Not Found", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Same flow as getdbg but for business-plan figures read from the
     * business_plan_desig_sub_agent_wise array.
     */
    public void getbp() {
        AppUtils.ProgressDialogshow(getActivity(), "Please Wait").show();
        VolleyService.BP_Manager(FragmentBusinessFiguresManagers.class.getSimpleName(),
                branchcode, subAgentCode,
                new ServiceListener<JSONObject, String>() {
                    @Override
                    public void success(JSONObject jsonObject) throws JSONException {
                        AppUtils.ProgressDialogdismis(getActivity());
                        if (jsonObject.getString("Status").equalsIgnoreCase("0")) {
                            AppUtils.Toast(jsonObject.getString("message").toString());
                        }
                        try {
                            _business_plan_Model = new ArrayList<business_plan_desig_sub_agent_wise>(Arrays.asList(GsonUtils.fromJSON(jsonObject.getJSONArray("business_plan_desig_sub_agent_wise").toString(), business_plan_desig_sub_agent_wise[].class)));

                            PDFHelper.createPolicyWiseBusinessFigureBp(getContext(), _business_plan_Model);
                        } catch (NullPointerException e) {
                            AppUtils.ProgressDialogdismis(getActivity());
                        }

                    }

                    @Override
                    public void error(String error) {
                        AppUtils.ProgressDialogdismis(getActivity());
                        Toast.makeText(getActivity(), "Data Not Found", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Posts user_id and agent_id as JSON to validate_sub_agent to confirm the typed agent is under
     * this user, then dispatches the selected report on success.
     */
    private void AgentHirerichy() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait...", true);
        Map<String, Object> jsonParams = new ArrayMap<>();
        jsonParams.put("user_id", UserName);
        jsonParams.put("agent_id", subAgentCode);
        // The ArrayMap becomes a JSONObject string sent as the raw request body with a JSON UTF-8
        // media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new JSONObject(jsonParams)).toString());
        ApiInterface service = ApiClient.getClientBranch().create(ApiInterface.class);
        Call<ComissionClient> call = service.validate_sub_agent(body);
        call.enqueue(new Callback<ComissionClient>() {
            @Override
            public void onResponse(Call<ComissionClient> call, Response<ComissionClient> response) {
                if (response.code() == 200) {
                    try {
                        // A 200 reply can still report failure through isSuccess, which gets its
                        // own message.
                        if (response.body().isSuccess()) {
                            progress.dismiss();
                            // Saved before dispatch so the agent's data is available once the
                            // report request starts.
                            AGENT_NAME = response.body().getData().agent_name;
                            C1_agentData = response.body().getData();
                            // Selections are read again when the reply arrives, since the user may
                            // have changed them while the check was running.
                            if (spinnerBranch.getSelectedItemPosition() == 0) {
                                if (!TextUtils.isEmpty(edtAgentCode.getText().toString())) {
                                    subAgentCode = edtAgentCode.getText().toString();
                                    if (spinnerType.getSelectedItemPosition() != 0) {
                                        if (spinnerType.getSelectedItemPosition() == 1) {
                                            getdbg();
                                        } else if (spinnerType.getSelectedItemPosition() == 2) {
                                            getbp();
                                        } else {
                                            // Marks the validation PDF as covering a single agent,
                                            // unlike the designation path which uses "Branch
                                            // wise".
                                            _title = "Agent wise";
                                            getvalidation(_title);
                                        }
                                    } else {
                                        AppUtils.Toast("Please Select Type");
                                    }
                                } else {
                                    edtAgentCode.setError("Please enter agent code.");
                                }
                            } else {
                                AppUtils.Toast("Please Select Type");
                            }

                        } else {
                            progress.dismiss();
                            AppUtils.Toast("Agent not in hierarchy...");
                        }
                    } catch (NullPointerException | IndexOutOfBoundsException e) {
                        AppUtils.Toast("Exception Occurs");
                        progress.dismiss();
                    }
                } else {
                    progress.dismiss();
                    AppUtils.Toast("Agent not in hierarchy.");
                }
            }

            @Override
            public void onFailure(Call<ComissionClient> call, Throwable t) {
                AppUtils.Toast("Agent not in hierarchy.");
                progress.dismiss();
            }
        });
    }

    /**
     * Requests validation figures and builds a PDF titled with _title; unlike the other reports it
     * keeps the dialog up until the PDF is built.
     */
    public void getvalidation(final String _title) {
        AppUtils.ProgressDialogshow(getActivity(), "Please Wait").show();
        VolleyService.Validation_Manager(FragmentBusinessFiguresManagers.class.getSimpleName(),
                branchcode, subAgentCode,
                new ServiceListener<JSONObject, String>() {
                    @Override
                    public void success(JSONObject jsonObject) {
                        try {
                            try {
                                // If the array key is missing, the JSONException is logged and no
                                // PDF is built.
                                _validation_Model = new ArrayList<validation_desig_sub_agent_wise>(Arrays.asList(GsonUtils.fromJSON(jsonObject.getJSONArray("validation_desig_sub_agent_wise").toString(), validation_desig_sub_agent_wise[].class)));
                            } catch (JSONException e) {
                                // A missing validation_desig_sub_agent_wise array ends here with a
                                // toast and an early return, so no PDF is attempted.
                                e.printStackTrace();
                                AppUtils.ProgressDialogdismis(getActivity());
                                Toast.makeText(getActivity(), "Data Not Found", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            PDFHelper.createPolicyWiseBusinessFigureValidation(getContext(), _validation_Model, _title);
                            // Dismissed only after the PDF call returns, so the dialog covers the
                            // whole build.
                            AppUtils.ProgressDialogdismis(getActivity());
                        } catch (NullPointerException e) {
                        }
                    }

                    @Override
                    public void error(String error) {
                        AppUtils.ProgressDialogdismis(getActivity());
                        Toast.makeText(getActivity(), "Data Not Found", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Fetches the designation list that fills spinnerBranch; called once per view creation.
     */
    private void getManagers_lov() {
        AppUtils.ProgressDialogshow(getActivity(), "Please Wait").show();
        VolleyService.getManagers_lov(FragmentBusinessFiguresManagers.class.getSimpleName(),
                new ServiceListener<JSONObject, String>() {
                    @Override
                    public void success(JSONObject jsonObject) throws JSONException {
                        try {
                            // Parses the get_managers array into Get_managers_lov objects; the
                            // array being absent throws the declared JSONException.
                            getmanagers = new ArrayList<Get_managers_lov>(Arrays.asList(GsonUtils.fromJSON(jsonObject.getJSONArray("get_managers").toString(), Get_managers_lov[].class)));

                            length = getmanagers.size();
                            branchnameslist.clear();
                            branchnamesCodes.clear();
                            // The placeholder label and its "null" code occupy position 0 in both
                            // lists, so the lists stay aligned and position 0 means no
                            // designation.
                            branchnameslist.add("Select your Designation");
                            branchnamesCodes.add("null");
                            // Each manager adds one label of description plus code in brackets and
                            // one code; with two managers both lists end at size 3.
                            for (int i = 0; i < length; i++) {
                                branchnameslist.add(getmanagers.get(i).getCdg_description() + " - ( " + getmanagers.get(i).getCdg_desigcode() + " )");
                                branchnamesCodes.add(String.valueOf(getmanagers.get(i).getCdg_desigcode()));
                            }
                            branchAdapter.notifyDataSetChanged();
                            AppUtils.ProgressDialogdismis(getActivity());
                        } catch (NullPointerException e) {
                        }
                    }

                    @Override
                    public void error(String error) {
                        // On a failed request the lists stay empty and the spinner shows nothing
                        // until the view is created again.
                        AppUtils.ProgressDialogdismis(getActivity());
                        Toast.makeText(getActivity(), "Data Not Found", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
