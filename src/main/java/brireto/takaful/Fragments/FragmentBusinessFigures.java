/*
 * Shows a screen that turns business figures into a PDF for the logged-in user, an agent or a
 * branch, depending on the user's role. Startup inflates the layout, finds views, builds empty
 * drop-down adapters and picks a role mode. That mode either fetches figures at once, loads
 * branches, or waits for a typed code. Branch, agent and sub-agent spinners fill each other step
 * by step through Retrofit calls. The View Business button copies the most specific selection into
 * the shared request fields, then runs a Volley request whose JSON result goes to PDFHelper.
 */
package brireto.takaful.Fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import brireto.takaful.Activities.BaseActivity;
import brireto.takaful.Adapters.BusinessFigureAdapter;
import brireto.takaful.HttpUtils.GsonUtils;
import brireto.takaful.HttpUtils.VolleyService;
import brireto.takaful.Listener.ServiceListener;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Example;
import brireto.takaful.Utils.AppUtils;
import brireto.takaful.Utils.PDFHelper;
import brireto.takaful.model.BusinessModel;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentBusinessFigures extends BaseFragment {
    View view;
    ImageView SideMenu;
    Button btnViewBusiness;
    EditText edtAgentCode;
    TextView tvSearchAgent;
    RecyclerView recyclerViewBusiness;
    BusinessFigureAdapter recyclerAdapter;
    /**
     * Latest parsed figures; replaced with a new list on each successful parse, and read by the
     * PDF and filter methods.
     */
    ArrayList<BusinessModel> _listBusinessFigures = new ArrayList<>();
    /**
     * Code sent as the request's agent parameter; the spinner listeners also overwrite it with the
     * selected agent or sub-agent code.
     */
    String agentCode = "";
    /**
     * Code of one agent to report on; empty unless a typed code or spinner selection names one.
     */
    String specificAgentCode = "";
    String branchCode = "";
    /**
     * Report mode sent with the request: "All", "SpecificAgent" or empty, chosen by the button
     * handler.
     */
    String reportType = "";
    Spinner spinnerAgent, spinnerBranch, spinnerSubAgent, spinnerSubAgent1;
    LinearLayout llManager, llAgent, llSubAgent, llSubAgent1;
    ArrayAdapter<String> branch, agentAdapter, subAgentAdapter, subAgentAdapter1;
    /**
     * Each name list is index-aligned with the matching code list on the next line, so a spinner
     * position picks the code at the same index; index 0 is a placeholder whose code compares
     * equal to "null" ignoring case.
     */
    ArrayList<String> branchnameslist, agentNameList, subAgentNameList, subAgentNameList1;
    ArrayList<String> branchnamesCodes, agentCodeList, subAgentCodeList, subAgentCodeList1;
    private String branchName;
    private String agentName;
    /**
     * Shared by all three requests: each one stores its new dialog here, and its callbacks dismiss
     * or cancel whatever dialog the field holds at that moment.
     */
    public static ProgressDialog progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be inflated before the three setup calls below, because each one looks up or
        // uses views from this layout; listeners are attached after InitilizeViews has assigned
        // every widget they touch.
        view = inflater.inflate(R.layout.fragment_fragment_business_figures, container, false);
        InitilizeViews();
        InitilizeListener();
        InitilizeToolBar();
        return view;
    }

    /**
     * Each adapter wraps its list object directly, so later clear/add calls on these lists plus
     * notifyDataSetChanged update the spinners without creating new adapters.
     */
    private void SetDropDown() {
        branchnameslist = new ArrayList<>();
        branchnamesCodes = new ArrayList<>();
        agentNameList = new ArrayList<>();
        agentCodeList = new ArrayList<>();
        subAgentNameList = new ArrayList<>();
        subAgentCodeList = new ArrayList<>();
        subAgentNameList1 = new ArrayList<>();
        subAgentCodeList1 = new ArrayList<>();
        branch = new ArrayAdapter<String>(getMainActivity(), android.R.layout.simple_spinner_item, branchnameslist);
        branch.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerBranch.setAdapter(branch);

        // The agent spinner starts with a placeholder and one real entry, the logged-in user,
        // whose code is UserName; sub-agents are fetched below that user once it is picked.
        agentNameList.add("Select Agent");
        agentCodeList.add("Null");
        agentNameList.add(BaseActivity.AAG_NAME);
        agentCodeList.add(BaseActivity.UserName);
        agentAdapter = new ArrayAdapter<String>(getMainActivity(), android.R.layout.simple_spinner_item, agentNameList);
        agentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerAgent.setAdapter(agentAdapter);
        subAgentAdapter = new ArrayAdapter<String>(getMainActivity(), android.R.layout.simple_spinner_item, subAgentNameList);
        subAgentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSubAgent.setAdapter(subAgentAdapter);
        subAgentAdapter1 = new ArrayAdapter<String>(getMainActivity(), android.R.layout.simple_spinner_item, subAgentNameList1);
        subAgentAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSubAgent1.setAdapter(subAgentAdapter1);
    }

    private void getbranches() {
        // Blocks the screen with a non-cancelable-looking spinner dialog until the Retrofit
        // callback dismisses or cancels it.
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call = apiService.branches(UserName);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    // Only a 200 response rebuilds the list; any other code leaves the old entries
                    // and just dismisses the dialog.
                    if (response.code() == 200) {
                        length = response.body().getLogin().size();
                        branchnameslist.clear();
                        branchnamesCodes.clear();
                        // Placeholder at index 0 keeps name and code lists aligned and gives the
                        // branch listener a "null" code to detect.
                        branchnameslist.add("Select your Branch");
                        branchnamesCodes.add("null");
                        for (int i = 0; i <= length - 1; i++) {
                            // Entries with branch code "099" are left out, so a response of N
                            // branches with one such entry yields N placeholder-inclusive rows
                            // rather than N+1.
                            if (!response.body().getLogin().get(i).getBRANCHCODE().equalsIgnoreCase("099")) {
                                branchnameslist.add(response.body().getLogin().get(i).getBRANCHNAME() + " - ( " + response.body().getLogin().get(i).getBRANCHCODE() + " )");
                                branchnamesCodes.add(String.valueOf(response.body().getLogin().get(i).getBRANCHCODE()));
                            }
                        }
                        branch.notifyDataSetChanged();
                    }
                    progress.dismiss();
                } catch (Exception localException) {
                    progress.cancel();
                    System.out.println("Error " + localException.getMessage());
                    Toast.makeText(getMainActivity(), "No list Found", Toast.LENGTH_SHORT).show();
                    progress.cancel();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                // Log error here since request failed
                Log.e(TAG, t.toString());
                // Network or conversion failure: logs the throwable, tells the user to check
                // connectivity and closes the dialog.
                Toast.makeText(getMainActivity(), "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });
    }

    private void InitilizeViews() {
        SideMenu = view.findViewById(R.id.SideMenu);
        edtAgentCode = view.findViewById(R.id.edtAgentCode);
        tvSearchAgent = view.findViewById(R.id.tvSearchAgent);
        recyclerViewBusiness = view.findViewById(R.id.recyclerViewBusiness);
        llManager = view.findViewById(R.id.llManager);
        spinnerAgent = view.findViewById(R.id.spinnerAgent);
        spinnerBranch = view.findViewById(R.id.spinnerBranch);
        spinnerSubAgent = view.findViewById(R.id.spinnerSubAgent);
        spinnerSubAgent1 = view.findViewById(R.id.spinnerSubAgent1);
        llAgent = view.findViewById(R.id.llAgent);
        llSubAgent = view.findViewById(R.id.llSubAgent);
        llSubAgent1 = view.findViewById(R.id.llSubAgent1);
        // Agent and sub-agent rows stay hidden until a branch and then an agent are picked in the
        // spinners.
        llAgent.setVisibility(View.GONE);
        llSubAgent1.setVisibility(View.GONE);
        btnViewBusiness = view.findViewById(R.id.btnViewBusiness);
        llSubAgent.setVisibility(View.GONE);
        llAgent.setVisibility(View.GONE);
        // Adapters must exist before getbranches runs, because its callback clears and refills the
        // branch lists they wrap.
        SetDropDown();
        // Three modes: a manager other than user 32230 sees branch filters and a search box and
        // loads branches; user 32230 sees only the search box and waits for the button; anyone
        // else gets their own figures at once.
        if (isManager.equalsIgnoreCase("Y") && !UserName.equalsIgnoreCase("32230")) {
            llManager.setVisibility(View.VISIBLE);
            tvSearchAgent.setVisibility(View.VISIBLE);
            edtAgentCode.setVisibility(View.VISIBLE);
            getbranches();
        } else if (UserName.equalsIgnoreCase("32230")) {
            llManager.setVisibility(View.GONE);
            tvSearchAgent.setVisibility(View.VISIBLE);
            edtAgentCode.setVisibility(View.VISIBLE);
            agentCode = "";
            branchCode = "";
            // Mode 32230 fetches nothing here; the button handler fills agentCode from the typed
            // code.
            reportType = "All";
        } else {
            llManager.setVisibility(View.GONE);
            tvSearchAgent.setVisibility(View.GONE);
            edtAgentCode.setVisibility(View.GONE);
            // A plain agent reports on their own code across all branches, so the request is sent
            // immediately without any user input.
            agentCode = BaseActivity.UserName;
            branchCode = "";
            reportType = "All";
            InvokeBusinessFigreAPI();
        }
    }

    private void InitilizeToolBar() {
        Toolbar toolbar = (Toolbar) getMainActivity().findViewById(R.id.toolbar);
        // The activity's toolbar becomes its support action bar and is then hidden; the fragment's
        // own SideMenu icon opens the drawer instead.
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().hide();
        final DrawerLayout drawer = (DrawerLayout) getMainActivity().findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                getMainActivity(), drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // Syncs the toggle's indicator with the drawer's current open or closed state.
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

    /**
     * Sends whatever reportType, agentCode, branchCode and specificAgentCode currently hold, so
     * every caller must set those fields first; the fragment tag is passed along with the request.
     */
    private void InvokeBusinessFigreAPI() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
        VolleyService.FetchBusinessWithRespecttoAgentAndBranch(getTag(), reportType,
                agentCode, branchCode, specificAgentCode,
                new ServiceListener<JSONObject, String>() {
                    @Override
                    public void success(JSONObject response) {
                        try {
                            // Ensures a non-null list before parsing, so the size check below
                            // still works if parsing is skipped.
                            if (_listBusinessFigures == null) {
                                _listBusinessFigures = new ArrayList<>();
                            }
                            try {
                                // Maps the response's "Agentdata" JSON array to BusinessModel
                                // objects through Gson; a missing key throws JSONException and
                                // reaches the outer catch.
                                _listBusinessFigures = new ArrayList<>(
                                        Arrays.asList(GsonUtils
                                                .fromJSON(response.getJSONArray("Agentdata").toString(),
                                                        BusinessModel[].class)));
                            } catch (NullPointerException e) {
                            }

                            if (_listBusinessFigures != null && _listBusinessFigures.size() > 0) {
                                // PDF header: a manager's report carries the manager's own name
                                // and code, while others use the first record, e.g. records [code
                                // 100, code 200] give header code 100.
                                String name = isManager.equalsIgnoreCase("Y") ? BaseActivity.AAG_NAME : _listBusinessFigures.get(0).getNAME();
                                String code = isManager.equalsIgnoreCase("Y") ? BaseActivity.UserName : _listBusinessFigures.get(0).getCODE();
                                PDFHelper.createBusinessFiguresPdf(getContext(), _listBusinessFigures, code, name);
                                progress.dismiss();
                            } else {
                                AppUtils.Toast("No Data found");
                                progress.dismiss();
                            }
                        } catch (JSONException | NullPointerException jex) {
                            jex.printStackTrace();
                            AppUtils.Toast("Something went wrong!");
                            progress.dismiss();
                        }
                    }

                    @Override
                    public void error(String error) {
                        AppUtils.Toast("Error getting Business Figures");
                        progress.dismiss();
                    }
                });
    }

    /**
     * Case-insensitive linear search across the agent, sub-agent and second-level sub-agent code
     * lists, returning true on the first match and false if none of the three contains the code;
     * the parameter shadows the agentCode field.
     */
    private boolean isExists(String agentCode) {
        if (agentCodeList.size() > 0) {
            for (int i = 0; i < agentCodeList.size(); i++) {
                if (agentCode.equalsIgnoreCase(agentCodeList.get(i))) {
                    return true;
                }
            }
        }
        // Placeholder codes sit in these lists too, so a query of "null" matches as well.
        if (subAgentCodeList.size() > 0) {
            for (int i = 0; i < subAgentCodeList.size(); i++) {
                if (agentCode.equalsIgnoreCase(subAgentCodeList.get(i))) {
                    return true;
                }
            }
        }
        if (subAgentCodeList1.size() > 0) {
            for (int i = 0; i < subAgentCodeList1.size(); i++) {
                if (agentCode.equalsIgnoreCase(subAgentCodeList1.get(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private void InitilizeListener() {
        btnViewBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // User 32230 must type a code; an empty box shows a field error and sends
                    // nothing.
                    if (UserName.equalsIgnoreCase("32230")) {
                        reportType = "All";
                        if (!TextUtils.isEmpty(edtAgentCode.getText().toString())) {
                            // Only reportType and agentCode are set here; branchCode and
                            // specificAgentCode keep their current values, which start empty.
                            agentCode = edtAgentCode.getText().toString();
                            InvokeBusinessFigreAPI();
                        } else {
                            edtAgentCode.setError("Please enter agent code.");
                        }
                    } else if (isManager.equalsIgnoreCase("Y")) {
                        // A typed code has top priority for managers: it is sent as
                        // specificAgentCode with the manager's own code as agentCode.
                        if (!TextUtils.isEmpty(edtAgentCode.getText())) {
                            agentCode = UserName;
                            specificAgentCode = edtAgentCode.getText().toString();
                            reportType = "SpecificAgent";
                            branchCode = "";
                            InvokeBusinessFigreAPI();
                        } else if (llSubAgent1.getVisibility() == View.VISIBLE && spinnerSubAgent1.getSelectedItemPosition() != 0 && spinnerSubAgent1.getSelectedItemPosition() != -1) {
                            int pos = spinnerSubAgent1.getSelectedItemPosition();
                            agentCode = UserName;
                            reportType = "SpecificAgent";
                            // The selected position indexes the parallel code list, e.g. position
                            // 2 in the name list maps to the code at index 2.
                            specificAgentCode = subAgentCodeList1.get(pos);
                            branchCode = "";
                            InvokeBusinessFigreAPI();
                        } else if (llSubAgent.getVisibility() == View.VISIBLE && spinnerSubAgent.getSelectedItemPosition() != 0 && spinnerSubAgent.getSelectedItemPosition() != -1) {
                            int pos = spinnerSubAgent.getSelectedItemPosition();
                            specificAgentCode = subAgentCodeList.get(pos);
                            agentCode = UserName;
                            reportType = "SpecificAgent";
                            branchCode = "";
                            InvokeBusinessFigreAPI();
                        } else if (llAgent.getVisibility() == View.VISIBLE && spinnerAgent.getSelectedItemPosition() != 0 && spinnerAgent.getSelectedItemPosition() != -1) {
                            int pos = spinnerAgent.getSelectedItemPosition();
                            agentCode = UserName;
                            // Unlike the sub-agent cases, a top-level agent selection keeps
                            // reportType "All" while naming that agent as specificAgentCode.
                            reportType = "All";
                            specificAgentCode = agentCodeList.get(pos);
                            branchCode = "";
                            InvokeBusinessFigreAPI();
                        } else {
                            // No agent-level choice: fall back to a branch-wide report for the
                            // selected branch.
                            int pos = spinnerBranch.getSelectedItemPosition();
                            if (pos == -1) {
                                AppUtils.Toast("Please select branch");
                                return;
                            }
                            branchCode = branchnamesCodes.get(pos);
                            agentCode = BaseActivity.UserName;
                            specificAgentCode = "";
                            // Branch code "0999" is sent as an "All" report; any other branch code
                            // sends an empty report type.
                            if (branchCode.equalsIgnoreCase("0999")) {
                                reportType = "All";
                            } else {
                                reportType = "";
                            }
                            InvokeBusinessFigreAPI();
                        }
                    } else {
                        // Non-manager users report on their own code limited to their own branch
                        // from BaseActivity.
                        reportType = "All";
                        agentCode = BaseFragment.UserName;
                        branchCode = BaseActivity.BRANCH_CODE;
                        InvokeBusinessFigreAPI();
                    }
                } catch (NullPointerException nullExc) {
                    AppUtils.Toast("Exception Occurs");
                }
            }
        });
        spinnerBranch.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int pos, long id) {
                        // Placeholder row picked: clears the selection state so no stale branch or
                        // agent code is sent.
                        if (branchnamesCodes.get(pos).equalsIgnoreCase("null")) {
                            AppUtils.Toast("Please select branch");
                            agentCode = "";
                            agentName = "";
                            branchCode = "";
                        } else {
                            agentCode = "";
                            agentName = "";
                            // Clearing the typed code matters because the button handler gives a
                            // typed code priority over spinner choices.
                            edtAgentCode.setText("");
                            llAgent.setVisibility(View.VISIBLE);
                            branchCode = branchnamesCodes.get(pos);
                            // Resets the agent spinner to its placeholder and hides both sub-agent
                            // rows, so choices made under the previous branch are not reused.
                            spinnerAgent.setSelection(0);
                            llSubAgent.setVisibility(View.GONE);
                            llSubAgent1.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parentView) {
                    }

                }
        );
        spinnerAgent.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int pos, long id) {
                        // Index 0 holds "Null"; the case-insensitive check matches it, hides both
                        // sub-agent rows and clears agentCode.
                        if (agentCodeList.get(pos).equalsIgnoreCase("null")) {
                            AppUtils.Toast("Please select agent");
                            llSubAgent.setVisibility(View.GONE);
                            llSubAgent1.setVisibility(View.GONE);
                            agentCode = "";
                        } else {
                            agentCode = agentCodeList.get(pos);
                            // Level 1 fills the first sub-agent spinner; e.g. picking position 1,
                            // the logged-in user, fetches that user's agents within the chosen
                            // branch.
                            getSubAgents(agentCode, branchCode, 1);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parentView) {

                    }

                }
        );
        spinnerSubAgent.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int pos, long id) {
                        // Placeholder picked: only the second-level row is hidden; agentCode keeps
                        // its previous value.
                        if (subAgentCodeList.get(pos).equalsIgnoreCase("null")) {
                            AppUtils.Toast("Please select agent");
                            llSubAgent1.setVisibility(View.GONE);
                        } else {
                            agentCode = subAgentCodeList.get(pos);
                            // Level 2 fetches agents under the chosen sub-agent and fills the
                            // second sub-agent spinner.
                            getSubAgents(agentCode, branchCode, 2);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parentView) {
                    }

                }
        );
    }

    /**
     * num selects which spinner to refill: 1 for the first sub-agent level, 2 for the second; any
     * other value only closes the dialog after the response. The agentCode parameter shadows the
     * field.
     */
    private void getSubAgents(String agentCode, String branchCde, int num) {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call = apiService.agentwise(agentCode, branchCde);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    if (response.code() == 200) {
                        length = response.body().getLogin().size();
                        // Each refill clears and rebuilds the list with the placeholder at index
                        // 0, then reveals its row so the user can pick.
                        if (num == 1) {
                            subAgentNameList.clear();
                            subAgentCodeList.clear();
                            subAgentNameList.add("Select Agent");
                            subAgentCodeList.add("null");
                            for (int i = 0; i <= length - 1; i++) {
                                subAgentNameList.add(String.valueOf(response.body().getLogin().get(i).getFULLNAME()));
                                subAgentCodeList.add(String.valueOf(response.body().getLogin().get(i).getAGENTCODE()));
                            }
                            subAgentAdapter.notifyDataSetChanged();
                            llSubAgent.setVisibility(View.VISIBLE);
                        }
                        if (num == 2) {
                            subAgentNameList1.clear();
                            subAgentCodeList1.clear();
                            subAgentNameList1.add("Select Agent");
                            subAgentCodeList1.add("null");
                            for (int i = 0; i <= length - 1; i++) {
                                subAgentNameList1.add(String.valueOf(response.body().getLogin().get(i).getFULLNAME()));
                                subAgentCodeList1.add(String.valueOf(response.body().getLogin().get(i).getAGENTCODE()));
                            }
                            subAgentAdapter1.notifyDataSetChanged();
                            llSubAgent1.setVisibility(View.VISIBLE);
                        }
                    }
                    // Non-200 responses skip both refills and only close the dialog.
                    progress.dismiss();
                } catch (Exception localException) {
                    progress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                // Failure leaves both sub-agent lists unchanged.
                AppUtils.Toast("Something went wrong.");
                progress.dismiss();
            }
        });
    }

    /**
     * Case-insensitive substring match on NAME over the last fetched figures, e.g. query "OR"
     * keeps NAME "North" and "Core". A PDF is built from the matches; the header still comes from
     * the manager or the first record of the full list, not the filtered one.
     */
    private void filter(String query) {
        try {
            ArrayList<BusinessModel> newList = new ArrayList<>();
            for (BusinessModel el : _listBusinessFigures) {
                if (el.NAME.toLowerCase().contains(query.toLowerCase())) {
                    newList.add(el);
                }
            }
            if (newList.size() > 0) {
                String name = isManager.equalsIgnoreCase("Y") ? BaseActivity.AAG_NAME : _listBusinessFigures.get(0).getNAME();
                String code = isManager.equalsIgnoreCase("Y") ? BaseActivity.UserName : _listBusinessFigures.get(0).getCODE();
                PDFHelper.createBusinessFiguresPdf(getContext(), newList, code, name);
            } else {
                AppUtils.Toast("Agent not in hierarchy");
            }
        } catch (NullPointerException | NumberFormatException ex) {
            AppUtils.Toast("Something went wrong during PDF generation.");
        }
    }

    /**
     * Case-sensitive substring match on CODE, e.g. query "12" keeps codes "1203" and "5127" but
     * not "1320"; matches and header follow the same rules as filter.
     */
    private void filterByAgentCode(String query) {
        try {
            ArrayList<BusinessModel> newList = new ArrayList<>();
            for (BusinessModel el : _listBusinessFigures) {
                if (el.CODE.contains(query)) {
                    newList.add(el);
                }
            }
            if (newList.size() > 0) {
                String name = isManager.equalsIgnoreCase("Y") ? BaseActivity.AAG_NAME : _listBusinessFigures.get(0).getNAME();
                String code = isManager.equalsIgnoreCase("Y") ? BaseActivity.UserName : _listBusinessFigures.get(0).getCODE();
                PDFHelper.createBusinessFiguresPdf(getContext(), newList, code, name);
            } else {
                AppUtils.Toast("Agent not in hierarchy");
            }
        } catch (NullPointerException | NumberFormatException ex) {
            AppUtils.Toast("Something went wrong during PDF generation.");
        }
    }

    /**
     * Binds the RecyclerView to a BusinessFigureAdapter built over the list object
     * _listBusinessFigures holds at call time, laid out vertically by a LinearLayoutManager.
     */
    private void InitilizeAdapter() {
        recyclerAdapter = new BusinessFigureAdapter(getContext(), _listBusinessFigures);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerViewBusiness.setLayoutManager(layoutManager);
        recyclerViewBusiness.setItemAnimator(new DefaultItemAnimator());
        recyclerViewBusiness.setItemAnimator(new DefaultItemAnimator());
        recyclerViewBusiness.setAdapter(recyclerAdapter);
        recyclerAdapter.notifyDataSetChanged();

    }
}
