/*
 * A fragment that lets the user pick an agent from a hierarchy and then open that agent's
 * dashboard. Three parallel lists hold the names, codes and manager flags, and they share indices
 * with the spinner. Every load puts a "Select Agent" placeholder at index 0 of all three.
 * Depending on UserName, the hierarchy either loads as soon as the view is built or waits for a
 * name or code search. Picking an entry whose flag is "N" opens Dashboard_Agent, and any other
 * entry opens Dashboard_manager; both receive "code" and "name" arguments.
 */
package brireto.takaful.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import brireto.takaful.HttpUtils.VolleyService;
import brireto.takaful.Listener.ServiceListener;
import brireto.takaful.R;
import brireto.takaful.Utils.AppUtils;
import brireto.takaful.model.get_managers;

import java.util.ArrayList;

import org.json.JSONException;

public class ViewDashboard extends BaseFragment {
    View view;
    Spinner spinnerAgents;
    /**
     * Entry i of agentNameList, agentCodeList and cdg_ismanager all describe the same agent. Both
     * load methods rebuild all three together.
     */
    ArrayList<String> agentNameList;
    ArrayList<String> agentCodeList;
    ArrayList<String> cdg_ismanager;
    ArrayAdapter<String> agentAdapter;
    EditText edtAgentCode;
    Button btnViewBusiness;
    LinearLayout search;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.viewdashboard, container, false);
        InitilizeViews();

        return view;
    }

    public void InitilizeViews(){
        spinnerAgents = view.findViewById(R.id.spinnerAgents);
        edtAgentCode = view.findViewById(R.id.edtAgentCode);
        btnViewBusiness = view.findViewById(R.id.btnViewBusiness);
        search = view.findViewById(R.id.search);

        // Only this user gets the search box; everyone else sees their own hierarchy
        if (UserName.equalsIgnoreCase("12345")){
            search.setVisibility(View.VISIBLE);
        }else {
            search.setVisibility(View.GONE);
            get_hierarchy();
        }

        // The success callbacks add to whatever lists these fields hold when they run, not to the
        // lists that get_hierarchy created just above.
        agentNameList = new ArrayList<>();
        agentCodeList = new ArrayList<>();
        cdg_ismanager = new ArrayList<>();
        spinnerAgents.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, so selecting it, including the selection the
                // spinner makes when a new adapter is set, only shows a toast.
                if (agentNameList.get(position).equalsIgnoreCase("Select Agent")){
                    AppUtils.Toast("Please Select Agent");
                } else if (cdg_ismanager.get(position).equalsIgnoreCase("N")){
                    String agentCode = agentCodeList.get(position);
                    String agentName = agentNameList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("code",agentCode);
                    bundle.putString("name",agentName);
                    Dashboard_Agent dashboard = new Dashboard_Agent();
                    dashboard.setArguments(bundle);
                    CallFragment(dashboard);
                } else {
                    String agentCode = agentCodeList.get(position);
                    String agentName = agentNameList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("code",agentCode);
                    bundle.putString("name",agentName);
                    Dashboard_manager dashboard = new Dashboard_manager();
                    dashboard.setArguments(bundle);
                    CallFragment(dashboard);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btnViewBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty box shows a toast and sends no request.
                if (!edtAgentCode.getText().toString().equalsIgnoreCase("")){
                    get_hierarchy1(edtAgentCode.getText().toString());
                }else {
                    AppUtils.Toast("Please Enter Name or Code");
                }

            }
        });
    }

    /**
     * A new adapter is built over the current agentNameList after each load, so the spinner always
     * shows the lists the last callback filled.
     */
    private void SetDropDown(){
        agentAdapter = new ArrayAdapter<String>(getMainActivity(), android.R.layout.simple_spinner_item, agentNameList);
        agentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerAgents.setAdapter(agentAdapter);
    }

    /**
     * Resets the three lists, shows a progress dialog and requests the hierarchy for UserName.
     * Each result becomes one spinner label made of name, short code and agent code. For example,
     * name "A", short "B" and code "7" give "A B - ( 7 )". Both the success and the error callback
     * dismiss the dialog.
     */
    public void get_hierarchy(){
        agentNameList = new ArrayList<>();
        agentCodeList = new ArrayList<>();
        cdg_ismanager = new ArrayList<>();
        AppUtils.ProgressDialogshow(getActivity(),"Please wait..").show();
        VolleyService.get_hierarchy(ViewDashboard.class.getSimpleName(), UserName, new ServiceListener<ArrayList<get_managers>, String>() {
            @Override
            public void success(ArrayList<get_managers> result) throws JSONException {
                agentNameList.add("Select Agent");
                agentCodeList.add("Select Agent");
                cdg_ismanager.add("Select Agent");
                for (int i=0;i<result.size();i++){
                    agentNameList.add(result.get(i).aag_name+" "+result.get(i).cdg_short+" - ( "+result.get(i).aag_agcode+" )");
                    agentCodeList.add(result.get(i).aag_agcode);
                    cdg_ismanager.add(result.get(i).cdg_ismanager);

                }
                SetDropDown();
                AppUtils.ProgressDialogdismis(getActivity());
            }

            @Override
            public void error(String result) {
                AppUtils.ProgressDialogdismis(getActivity());
                AppUtils.Toast(result);
            }
        });

    }

    /**
     * Builds the lists the same way as get_hierarchy, but asks get_hierarchy1 for UserName
     * filtered by the typed name or code. The two methods must keep the same placeholder and
     * ordering, because onItemSelected relies on matching indices.
     */
    public void get_hierarchy1(String name){
        agentNameList = new ArrayList<>();
        agentCodeList = new ArrayList<>();
        cdg_ismanager = new ArrayList<>();
        AppUtils.ProgressDialogshow(getActivity(),"Please wait..").show();
        VolleyService.get_hierarchy1(ViewDashboard.class.getSimpleName(), UserName, name, new ServiceListener<ArrayList<get_managers>, String>() {
            @Override
            public void success(ArrayList<get_managers> result) throws JSONException {
                agentNameList.add("Select Agent");
                agentCodeList.add("Select Agent");
                cdg_ismanager.add("Select Agent");
                for (int i=0;i<result.size();i++){
                    agentNameList.add(result.get(i).aag_name+" "+result.get(i).cdg_short+" - ( "+result.get(i).aag_agcode+" )");
                    agentCodeList.add(result.get(i).aag_agcode);
                    cdg_ismanager.add(result.get(i).cdg_ismanager);

                }
                SetDropDown();
                AppUtils.ProgressDialogdismis(getActivity());
            }

            @Override
            public void error(String result) {
                AppUtils.ProgressDialogdismis(getActivity());
                AppUtils.Toast(result);
            }
        });

    }
}
