/*
 * Builds a renewal-list screen where the user picks a month, then a branch, then walks down
 * through up to six levels of agent spinners, and finally searches for the renewal rows of the
 * chosen agent in that month. Each spinner's listener stores its choice in the shared fields
 * Month, Branchcode or Agentcode, shows the next level and starts a Retrofit call whose callback
 * refills that next level's list and notifies its adapter. Name lists begin with a placeholder
 * entry while their matching code lists do not, so every selection reads its code at position
 * minus one. Tapping a result row copies that row's text into client fields and runs two dialogs
 * that end by handing a prefilled text message to the device's messaging app.
 */
package brireto.takaful.Fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import brireto.takaful.Adapters.abstracts.ArrayListAdapter;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Csd;
import brireto.takaful.Retrofit2.model.Example;
import brireto.takaful.ViewBinders.RenewalBinder;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Needs a host activity, reached through getMainActivity(), whose layout holds the toolbar,
 * drawer_layout and nav_view ids and which itself serves as the navigation item listener.
 */
public class Fragment_Renew_List extends BaseFragment {

    /**
     * Branch selector, backed by the branch adapter over branchnameslist.
     */
    Spinner spinner_branch;

    ArrayAdapter<String> branch;
    /**
     * Parallel lists for the branch spinner: branchnameslist has a placeholder at index 0 and
     * branchnamesCodes does not, so the code for spinner position p is branchnamesCodes.get(p -
     * 1).
     */
    ArrayList<String> branchnameslist, branchnamesCodes;

    Button search;
    /**
     * Containers for each selector level plus the results header; a level's listener hides every
     * container below it when its placeholder is chosen, and shows the next one when a real entry
     * is chosen.
     */
    LinearLayout branchspinner, agentspinner, agent1spinner, header,agent2spinner,
            agent3spinner, agent4spinner, agent5spinner;

    /**
     * Adapter for the result list, drawing rows with RenewalBinder; rlist keeps the rows of the
     * last successful search.
     */
    ArrayListAdapter<Csd> adapter_rlist;
    ArrayList<Csd> rlist = new ArrayList<>();

    /**
     * Adapters for the six agent levels, each built over the matching namelist, so clearing and
     * refilling that list and then calling notifyDataSetChanged updates its spinner in place.
     */
    ArrayAdapter<String> agent, agent1, agent2, agent3, agent4, agent5;
    ListView listview;
    /**
     * Holds only the dialog of the latest loader; each loader assigns a new dialog here and every
     * callback cancels whatever dialog this field points to when the callback runs.
     */
    ProgressDialog progress;
    /**
     * Same pairing as the branch lists: namelistN.get(p) is what the spinner shows, and
     * codelistN.get(p - 1) is the agent code for that row because the code list has no
     * placeholder.
     */
    ArrayList<String> namelist, codelist;
    ArrayList<String> namelist1, codelist1;
    ArrayList<String> namelist2, codelist2;
    ArrayList<String> namelist3, codelist3;
    ArrayList<String> namelist4, codelist4;
    ArrayList<String> namelist5, codelist5;
    /**
     * Confirmation dialog and message preview dialog; both are created anew on each row tap.
     */
    Dialog sms, message;
    /**
     * monthcheck and brnch become 1 once a real month and a real branch are chosen, and they are
     * the only flags the search button checks; agg is set to 1 or 0 as agent levels get a real
     * choice or the placeholder.
     */
    int monthcheck = 0, agg = 0, brnch = 0;
    ArrayList<String> branches_list = new ArrayList<>();
    ArrayList<String> agents_list = new ArrayList<>();

    String count;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to container; the fragment manager adds the returned view
        // itself.
        View v = inflater.inflate(R.layout.frag_renew_list, container, false);

        ButterKnife.bind(this, v);
        ImageView sidemenu = v.findViewById(R.id.SideMenu);
        // The activity toolbar is installed as the support action bar only so the drawer toggle
        // can be built on it, and then the bar is hidden.
        Toolbar toolbar = getMainActivity().findViewById(R.id.toolbar);
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().hide();

        DrawerLayout drawer = getMainActivity().findViewById(R.id.drawer_layout);
        // The toggle ties drawer open and close events to the toolbar's navigation icon, and
        // syncState aligns that icon with the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                getMainActivity(), drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = getMainActivity().findViewById(R.id.nav_view);
        // Menu selections are routed to the main activity, which must implement the navigation
        // item listener for this call to compile.
        navigationView.setNavigationItemSelectedListener(getMainActivity());

        sidemenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the action bar hidden, the SideMenu image is the on-screen control for the
                // left drawer: it closes an open drawer and opens a closed one.
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        Spinner spinner_month = v.findViewById(R.id.spinner_month);
        // selected_month supplies the month labels; the switch below matches them by exact text,
        // so a label that matches no case leaves Month and monthcheck unchanged and shows nothing
        // new.
        ArrayAdapter<String> adp1 = new ArrayAdapter<String>(getMainActivity(), android.R.layout.simple_spinner_item, selected_month);
        adp1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_month.setAdapter(adp1);
        spinner_month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Calendar gives the current year on every API level.
                String cyear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
                // Example: choosing "March" sets Month to "03-" followed by the current four-digit
                // year, so the period sent to the server is always in the current calendar year.
                String ckmnth = spinner_month.getSelectedItem().toString();
                switch (ckmnth){
                    // The placeholder hides every level below the month, the search button and the
                    // header, empties the results and clears monthcheck so a search is refused.
                    case "Select Month":
                        branchspinner.setVisibility(View.GONE);
                        agentspinner.setVisibility(View.GONE);
                        agent1spinner.setVisibility(View.GONE);
                        agent2spinner.setVisibility(View.GONE);
                        agent3spinner.setVisibility(View.GONE);
                        agent4spinner.setVisibility(View.GONE);
                        agent5spinner.setVisibility(View.GONE);
                        search.setVisibility(View.GONE);
                        header.setVisibility(View.GONE);
                        adapter_rlist.clearList();
                        monthcheck = 0;

                        break;
                    case "January":
                        // Each real month sets the MM-yyyy period, marks monthcheck, shows the
                        // branch level and fetches the branches again, which rebuilds the branch
                        // list on every month change.
                        Month = "01-" + cyear;
                        monthcheck = 1;
                        branchspinner.setVisibility(View.VISIBLE);
                        getbranches();

                        break;
                    case "Febuary":
                        Month = "02-" + cyear;
                        monthcheck = 1;
                        branchspinner.setVisibility(View.VISIBLE);
                        getbranches();

                        break;
                    case "March":
                        Month = "03-" + cyear;
                        monthcheck = 1;
                        branchspinner.setVisibility(View.VISIBLE);
                        getbranches();

                        break;
                    case "April":
                        Month = "04-" + cyear;
                        monthcheck = 1;
                        branchspinner.setVisibility(View.VISIBLE);
                        getbranches();

                        break;
                    case "May":
                        Month = "05-" + cyear;
                        monthcheck = 1;
                        branchspinner.setVisibility(View.VISIBLE);
                        getbranches();
                        break;
                    case "June":
                        Month = "06-" + cyear;
                        monthcheck = 1;
                        branchspinner.setVisibility(View.VISIBLE);
                        getbranches();
                        break;
                    case "July":
                        Month = "07-" + cyear;
                        monthcheck = 1;
                        branchspinner.setVisibility(View.VISIBLE);
                        getbranches();
                        break;
                    case "August":
                        Month = "08-" + cyear;
                        monthcheck = 1;
                        branchspinner.setVisibility(View.VISIBLE);
                        getbranches();
                        break;
                    case "September":
                        Month = "09-" + cyear;
                        monthcheck = 1;
                        branchspinner.setVisibility(View.VISIBLE);
                        getbranches();
                        break;
                    case "October":
                        Month = "10-" + cyear;
                        monthcheck = 1;
                        branchspinner.setVisibility(View.VISIBLE);
                        getbranches();
                        break;
                    case "November":
                        Month = "11-" + cyear;
                        monthcheck = 1;
                        branchspinner.setVisibility(View.VISIBLE);
                        getbranches();
                        break;
                    case "December":
                        Month = "12-" + cyear;
                        monthcheck = 1;
                        branchspinner.setVisibility(View.VISIBLE);
                        getbranches();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

                Toast.makeText(getMainActivity(),"asdasd",Toast.LENGTH_SHORT).show();
            }
        });

        // Created before any fetch with only a placeholder entry; getbranches later clears and
        // rebuilds the whole list, placeholder included.
        branchnameslist = new ArrayList<>();
        branchnamesCodes = new ArrayList<>();
        //Spinner branch list
        branchnameslist.add("Select Branch");

        branch = new ArrayAdapter<>(getMainActivity(), android.R.layout.simple_spinner_item, branchnameslist);
        branch.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_branch.setAdapter(branch);
        spinner_branch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 is the placeholder: it clears brnch and hides every agent level, the
                // search button, the header and the results.
                if(position == 0){
                    brnch = 0;
                    agentspinner.setVisibility(View.GONE);
                    agent1spinner.setVisibility(View.GONE);
                    agent2spinner.setVisibility(View.GONE);
                    agent3spinner.setVisibility(View.GONE);
                    agent4spinner.setVisibility(View.GONE);
                    agent5spinner.setVisibility(View.GONE);
                    search.setVisibility(View.GONE);
                    header.setVisibility(View.GONE);
                    adapter_rlist.clearList();
                }
                else {
                    // Example: with names [placeholder, A, B] and codes [a, b], picking B at
                    // position 2 reads branchnamesCodes.get(1), which is b.
                    Branchcode = branchnamesCodes.get(position - 1);
                    brnch = 1;
                    // The first agent level always holds just the logged-in user, Name as the
                    // visible entry and UserName as its code, so Agentcode starts as the user's
                    // own code after a branch is chosen.
                    Agentcode = UserName;
                    namelist.clear();
                    codelist.clear();
                    namelist.add("Select your Agent");
                    namelist.add(Name);
                    codelist.add(UserName);
                    // The list is rebuilt on every branch choice, so the level never accumulates
                    // duplicate copies of the user.
                    agent.notifyDataSetChanged();
                    agentspinner.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                showLongToastInCenter(getMainActivity(), "asdas");
            }
        });

        final Spinner spinner_agent = v.findViewById(R.id.spinner_agent);
        namelist = new ArrayList<>();
        codelist = new ArrayList<>();
        namelist.add("Select your Agent");
        agent = new ArrayAdapter<>(getMainActivity(), android.R.layout.simple_spinner_item, namelist);
        agent.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_agent.setAdapter(agent);
        spinner_agent.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The placeholder here hides levels one to five, the search button, the header and
                // the results.
                if(position == 0){
                    agg = 0;
                    agent1spinner.setVisibility(View.GONE);
                    agent2spinner.setVisibility(View.GONE);
                    agent3spinner.setVisibility(View.GONE);
                    agent4spinner.setVisibility(View.GONE);
                    agent5spinner.setVisibility(View.GONE);
                    search.setVisibility(View.GONE);
                    header.setVisibility(View.GONE);
                    adapter_rlist.clearList();
                }
                else {
                    // The only real entry is the user, so this sets Agentcode to UserName;
                    // getagents then loads the agents under the user at this branch into level
                    // one, and the search button becomes usable.
                    Agentcode = codelist.get(position - 1);
                    agg = 1;
                    getagents();
                    agent1spinner.setVisibility(View.VISIBLE);
                    search.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                showLongToastInCenter(getMainActivity(), "asdas");
            }
        });

        final Spinner spinner_agent1 = v.findViewById(R.id.spinner_agent1);
        namelist1 = new ArrayList<>();
        codelist1 = new ArrayList<>();
        namelist1.add("Select your Agent");
        agent1 = new ArrayAdapter<>(getMainActivity(), android.R.layout.simple_spinner_item, namelist1);
        agent1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_agent1.setAdapter(agent1);
        spinner_agent1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The placeholder on a lower level clears the results and hides every level
                // below it.
                if(position == 0){
                    agg = 0;
                    header.setVisibility(View.GONE);
                    agent2spinner.setVisibility(View.GONE);
                    agent3spinner.setVisibility(View.GONE);
                    agent4spinner.setVisibility(View.GONE);
                    agent5spinner.setVisibility(View.GONE);
                    adapter_rlist.clearList();
                }
                else {
                    // Each deeper level overwrites Agentcode, so a search always uses the most
                    // recent real choice; agentcount1 then decides whether level two should
                    // appear.
                    Agentcode = codelist1.get(position - 1);
                    agg = 1;
                    search.setVisibility(View.VISIBLE);
                    agentcount1();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                showLongToastInCenter(getMainActivity(), "asdas");
            }
        });

        final Spinner spinner_agent2 = v.findViewById(R.id.spinner_agent2);
        namelist2 = new ArrayList<>();
        codelist2 = new ArrayList<>();
        namelist2.add("Select your Agent");
        agent2 = new ArrayAdapter<>(getMainActivity(), android.R.layout.simple_spinner_item, namelist2);
        agent2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_agent2.setAdapter(agent2);
        spinner_agent2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Placeholder at level two hides levels three to five, the header and the results.
                if(position == 0){
                    agg = 0;
                    header.setVisibility(View.GONE);
                    agent3spinner.setVisibility(View.GONE);
                    agent4spinner.setVisibility(View.GONE);
                    agent5spinner.setVisibility(View.GONE);
                    adapter_rlist.clearList();
                }
                else {
                    // Same offset read as the levels above, then agentcount2 decides whether level
                    // three exists for this agent.
                    Agentcode = codelist2.get(position - 1);
                    agg = 1;
                    agentcount2();
                    search.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                showLongToastInCenter(getMainActivity(), "asdas");
            }
        });

        final Spinner spinner_agent3 = v.findViewById(R.id.spinner_agent3);
        namelist3 = new ArrayList<>();
        codelist3 = new ArrayList<>();
        namelist3.add("Select your Agent");
        agent3 = new ArrayAdapter<>(getMainActivity(), android.R.layout.simple_spinner_item, namelist3);
        agent3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_agent3.setAdapter(agent3);
        spinner_agent3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Placeholder at level three hides levels four and five, the header and the
                // results.
                if(position == 0){
                    agg = 0;
                    header.setVisibility(View.GONE);
                    agent4spinner.setVisibility(View.GONE);
                    agent5spinner.setVisibility(View.GONE);
                    adapter_rlist.clearList();
                }
                else {
                    // Picks the level-three agent and lets agentcount3 decide about level four.
                    Agentcode = codelist3.get(position - 1);
                    agg = 1;
                    agentcount3();
                    search.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                showLongToastInCenter(getMainActivity(), "asdas");
            }
        });

        final Spinner spinner_agent4 = v.findViewById(R.id.spinner_agent4);
        namelist4 = new ArrayList<>();
        codelist4 = new ArrayList<>();
        namelist4.add("Select your Agent");
        agent4 = new ArrayAdapter<>(getMainActivity(), android.R.layout.simple_spinner_item, namelist4);
        agent4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_agent4.setAdapter(agent4);
        spinner_agent4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Placeholder at level four hides only level five, the header and the results.
                if(position == 0){
                    agg = 0;
                    header.setVisibility(View.GONE);
                    agent5spinner.setVisibility(View.GONE);
                    adapter_rlist.clearList();
                }
                else {
                    // Picks the level-four agent and lets agentcount4 decide about level five.
                    Agentcode = codelist4.get(position - 1);
                    agg = 1;
                    agentcount4();
                    search.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                showLongToastInCenter(getMainActivity(), "asdas");
            }
        });

        final Spinner spinner_agent5 = v.findViewById(R.id.spinner_agent5);
        namelist5 = new ArrayList<>();
        codelist5 = new ArrayList<>();
        namelist5.add("Select your Agent");
        agent5 = new ArrayAdapter<>(getMainActivity(), android.R.layout.simple_spinner_item, namelist5);
        agent5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_agent5.setAdapter(agent5);
        spinner_agent5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Level five has nothing below it, so its placeholder only hides the header and
                // clears the results.
                if(position == 0){
                    agg = 0;
                    header.setVisibility(View.GONE);
                    adapter_rlist.clearList();
                }
                else {
                    // The last level makes no count call because there is no deeper spinner to
                    // fill.
                    Agentcode = codelist5.get(position - 1);
                    agg = 1;
                    search.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                showLongToastInCenter(getMainActivity(), "asdas");
            }
        });

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Search requires a real month and a real branch; the agent levels are not checked
                // here, so the call uses whatever Agentcode the last selection set, which is at
                // least UserName once a branch was chosen.
                if (monthcheck == 1 && brnch == 1) {
                    getlist();
                } else {

                    Toast.makeText(getMainActivity(), "Select the correct Fields", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return v;
    }

    /**
     * Fetches renewal rows for the current Agentcode and Month and shows them in listview,
     * replacing any earlier results.
     */
    private void getlist (){
        progress = ProgressDialog.show(getMainActivity(), "" , "Please Wait" , true);
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        // Both parameters are read when the call is built, so later spinner changes do not affect
        // a request already in flight.
        Call<Example> call = apiService.getrenewlist(Agentcode, Month);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example>call, Response<Example> response) {
                try {

                    // A non-200 response only closes the dialog and leaves the previous results on
                    // screen.
                    if(response.code()==200) {

                        // length is shared with the other loaders; here it only records the number
                        // of rows returned.
                        length = response.body().getCsd().size();
                        header.setVisibility(View.VISIBLE);
                        // rlist and the adapter are both emptied before refilling so rows from an
                        // earlier search are replaced rather than appended to.
                        rlist.clear();
                        rlist.addAll(response.body().getCsd());
                        adapter_rlist.clearList();
                        adapter_rlist.addAll(rlist);
                        // The adapter is first attached to the list view here, after the first
                        // successful search; later searches set the same adapter again.
                        listview.setAdapter(adapter_rlist);

                        progress.cancel();
                    }
                    progress.cancel();

                } catch (Exception e) {
                    // Any exception while reading the body lands here; the header and both result
                    // lists are cleared so no stale rows stay on screen.
                    progress.cancel();
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getMainActivity(), "No list Found", Toast.LENGTH_SHORT).show();
                    header.setVisibility(View.GONE);
                    adapter_rlist.clearList();
                    rlist.clear();
                }
            }

            @Override
            public void onFailure(Call<Example>call, Throwable t) {
                // Network or conversion failures only log, toast and close the dialog; existing
                // results stay as they were.
                Log.e(TAG, t.toString());
                Toast.makeText(getMainActivity(), "fail", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });

    }

    /**
     * Loads the branches for UserName into the branch spinner; each returned row supplies a
     * BRANCHNAME for display and a BRANCHCODE for Branchcode.
     */
    private void getbranches(){
        progress = ProgressDialog.show(getMainActivity(), "" , "Please Wait" , true);
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        Call<Example> call = apiService.branches(UserName);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example>call, Response<Example> response) {
                try {

                    if(response.code()==200) {

                        length = response.body().getLogin().size();

                        // Both lists are cleared and the placeholder re-added first, so repeated
                        // month selections do not duplicate branches; this placeholder text
                        // replaces the one set in onCreateView.
                        branchnameslist.clear();
                        branchnamesCodes.clear();
                        branchnameslist.add("Select your Branch");

                        // Names and codes are appended in the same order, which keeps the position
                        // - 1 mapping between them valid.
                        for (int i = 0; i < length; i++) {
                            branchnameslist.add(response.body().getLogin().get(i).getBRANCHNAME());
                            branchnamesCodes.add(response.body().getLogin().get(i).getBRANCHCODE());
                        }
                        // Without this notification the spinner would keep showing the old item
                        // count.
                        branch.notifyDataSetChanged();
                        progress.cancel();
                    }
                    progress.cancel();

                } catch (Exception e) {
                    // On an exception the lists may be partly filled but the adapter is not
                    // notified; the user sees a toast and the dialog closes.
                    progress.cancel();
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getMainActivity(), "No list Found", Toast.LENGTH_SHORT).show();
                    progress.cancel();

                }
            }

            @Override
            public void onFailure(Call<Example>call, Throwable t) {
                Log.e(TAG, t.toString());
                Toast.makeText(getMainActivity(), "fail", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });
    }

    /**
     * Fills agent level one with the agents returned for UserName at Branchcode; it passes
     * UserName rather than Agentcode, though the two are equal here because the level above holds
     * only the user.
     */
    private void getagents(){
        progress = ProgressDialog.show(getMainActivity(), "" , "Please Wait" , true);
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        Call<Example> call = apiService.agentwise(UserName, Branchcode);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example>call, Response<Example> response) {
                try {

                    if(response.code()==200) {

                        length = response.body().getLogin().size();

                        // Cleared and re-seeded with the placeholder before refilling, keeping
                        // namelist1 one longer than codelist1.
                        namelist1.clear();
                        codelist1.clear();
                        namelist1.add("Select your Agent");

                        for (int i = 0; i < length; i++) {
                            namelist1.add(response.body().getLogin().get(i).getFULLNAME());
                            codelist1.add(response.body().getLogin().get(i).getAGENTCODE());
                        }
                        // Notifies the level-one spinner so the newly fetched agents become
                        // selectable.
                        agent1.notifyDataSetChanged();
                        progress.cancel();
                    }
                    progress.cancel();

                } catch (Exception e) {
                    progress.cancel();
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getMainActivity(), "No list Found", Toast.LENGTH_SHORT).show();
                    progress.cancel();

                }
            }

            @Override
            public void onFailure(Call<Example>call, Throwable t) {
                Log.e(TAG, t.toString());
                Toast.makeText(getMainActivity(), "fail", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });
    }

    /**
     * Queries the count endpoint for Agentcode at Branchcode to decide whether level two exists;
     * unlike the loaders it shows no progress dialog.
     */
    private void agentcount1(){
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        Call<Example> call = apiService.count(Agentcode, Branchcode);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    if(response.code()==200){

                        // The first returned entry's AGENTCODE is compared with "0": equal hides
                        // level two and keeps search visible, any other value shows level two and
                        // loads it. An empty list throws from get(0), is only printed, and leaves
                        // level two as it was.
                        if(response.body().getLogin().get(0).getAGENTCODE().equals("0")){
                            agent2spinner.setVisibility(View.GONE);
                            search.setVisibility(View.VISIBLE);
                        }
                        else{
                            agent2spinner.setVisibility(View.VISIBLE);
                            getagents1();
                        }

                    }
                }
                catch (Exception e){

                    System.out.println("Error "+e.getMessage());

                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {

                // Failures are only logged; no toast appears and the next level keeps its earlier
                // visibility.
                Log.e(TAG,t.toString());
            }
        });
    }

    /**
     * Loads the agents under the agent chosen at level one into level two; here the parent passed
     * to agentwise is Agentcode, not UserName.
     */
    private void getagents1(){
        progress = ProgressDialog.show(getMainActivity(), "" , "Please Wait" , true);
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        Call<Example> call = apiService.agentwise(Agentcode, Branchcode);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example>call, Response<Example> response) {
                try {

                    if(response.code()==200) {

                        length = response.body().getLogin().size();

                        // Same clear, placeholder and refill order as the other loaders, keeping
                        // the position - 1 mapping for codelist2.
                        namelist2.clear();
                        codelist2.clear();
                        namelist2.add("Select your Agent");

                        for (int i = 0; i < length; i++) {
                            namelist2.add(response.body().getLogin().get(i).getFULLNAME());
                            codelist2.add(response.body().getLogin().get(i).getAGENTCODE());
                        }
                        agent2.notifyDataSetChanged();
                        progress.cancel();
                    }
                    progress.cancel();

                } catch (Exception e) {
                    progress.cancel();
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getMainActivity(), "No list Found", Toast.LENGTH_SHORT).show();
                    progress.cancel();

                }
            }

            @Override
            public void onFailure(Call<Example>call, Throwable t) {
                Log.e(TAG, t.toString());
                Toast.makeText(getMainActivity(), "fail", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });
    }

    /**
     * Same check as agentcount1, one level down: uses the level-two choice to decide whether level
     * three is shown and loaded.
     */
    private void agentcount2(){
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        Call<Example> call = apiService.count(Agentcode, Branchcode);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    if(response.code()==200){

                        // "0" hides level three; any other first AGENTCODE shows it and fetches
                        // its agents through getagents2.
                        if(response.body().getLogin().get(0).getAGENTCODE().equals("0")){
                            agent3spinner.setVisibility(View.GONE);
                            search.setVisibility(View.VISIBLE);
                        }
                        else{
                            agent3spinner.setVisibility(View.VISIBLE);
                            getagents2();
                        }

                    }
                }
                catch (Exception e){

                    System.out.println("Error "+e.getMessage());

                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {

                Log.e(TAG,t.toString());
            }
        });
    }

    /**
     * Loads the agents under the level-two choice into level three, following the same reset and
     * refill steps as getagents1.
     */
    private void getagents2(){
        progress = ProgressDialog.show(getMainActivity(), "" , "Please Wait" , true);
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        Call<Example> call = apiService.agentwise(Agentcode, Branchcode);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example>call, Response<Example> response) {
                try {

                    if(response.code()==200) {

                        length = response.body().getLogin().size();

                        namelist3.clear();
                        codelist3.clear();
                        namelist3.add("Select your Agent");

                        for (int i = 0; i < length; i++) {
                            namelist3.add(response.body().getLogin().get(i).getFULLNAME());
                            codelist3.add(response.body().getLogin().get(i).getAGENTCODE());
                        }
                        agent3.notifyDataSetChanged();
                        progress.cancel();
                    }
                    progress.cancel();

                } catch (Exception e) {
                    progress.cancel();
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getMainActivity(), "No list Found", Toast.LENGTH_SHORT).show();
                    progress.cancel();

                }
            }

            @Override
            public void onFailure(Call<Example>call, Throwable t) {
                Log.e(TAG, t.toString());
                Toast.makeText(getMainActivity(), "fail", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });
    }

    /**
     * Decides whether level four is shown, using the level-three choice held in Agentcode.
     */
    private void agentcount3(){
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        Call<Example> call = apiService.count(Agentcode, Branchcode);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    if(response.code()==200){

                        if(response.body().getLogin().get(0).getAGENTCODE().equals("0")){
                            agent4spinner.setVisibility(View.GONE);
                            search.setVisibility(View.VISIBLE);
                        }
                        else{
                            agent4spinner.setVisibility(View.VISIBLE);
                            getagents3();
                        }

                    }
                }
                catch (Exception e){

                    System.out.println("Error "+e.getMessage());

                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {

                Log.e(TAG,t.toString());
            }
        });
    }

    /**
     * Loads the agents under the level-three choice into level four.
     */
    private void getagents3(){
        progress = ProgressDialog.show(getMainActivity(), "" , "Please Wait" , true);
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        Call<Example> call = apiService.agentwise(Agentcode, Branchcode);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example>call, Response<Example> response) {
                try {

                    if(response.code()==200) {

                        length = response.body().getLogin().size();

                        namelist4.clear();
                        codelist4.clear();
                        namelist4.add("Select your Agent");

                        for (int i = 0; i < length; i++) {
                            namelist4.add(response.body().getLogin().get(i).getFULLNAME());
                            codelist4.add(response.body().getLogin().get(i).getAGENTCODE());
                        }
                        agent4.notifyDataSetChanged();
                        progress.cancel();
                    }
                    progress.cancel();

                } catch (Exception e) {
                    progress.cancel();
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getMainActivity(), "No list Found", Toast.LENGTH_SHORT).show();
                    progress.cancel();

                }
            }

            @Override
            public void onFailure(Call<Example>call, Throwable t) {
                Log.e(TAG, t.toString());
                Toast.makeText(getMainActivity(), "fail", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });
    }

    /**
     * Decides whether level five is shown, using the level-four choice held in Agentcode.
     */
    private void agentcount4(){
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        Call<Example> call = apiService.count(Agentcode, Branchcode);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    if(response.code()==200){

                        if(response.body().getLogin().get(0).getAGENTCODE().equals("0")){
                            agent5spinner.setVisibility(View.GONE);
                            search.setVisibility(View.VISIBLE);
                        }
                        else{
                            agent5spinner.setVisibility(View.VISIBLE);
                            getagents4();
                        }

                    }
                }
                catch (Exception e){

                    System.out.println("Error "+e.getMessage());

                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {

                Log.e(TAG,t.toString());
            }
        });
    }

    /**
     * Loads the agents under the level-four choice into level five, the deepest level this screen
     * offers.
     */
    private void getagents4(){
        progress = ProgressDialog.show(getMainActivity(), "" , "Please Wait" , true);
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        Call<Example> call = apiService.agentwise(Agentcode, Branchcode);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example>call, Response<Example> response) {
                try {

                    if(response.code()==200) {

                        length = response.body().getLogin().size();

                        namelist5.clear();
                        codelist5.clear();
                        namelist5.add("Select your Agent");

                        for (int i = 0; i < length; i++) {
                            namelist5.add(response.body().getLogin().get(i).getFULLNAME());
                            codelist5.add(response.body().getLogin().get(i).getAGENTCODE());
                        }
                        agent5.notifyDataSetChanged();
                        progress.cancel();
                    }
                    progress.cancel();

                } catch (Exception e) {
                    progress.cancel();
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getMainActivity(), "No list Found", Toast.LENGTH_SHORT).show();
                    progress.cancel();

                }
            }

            @Override
            public void onFailure(Call<Example>call, Throwable t) {
                Log.e(TAG, t.toString());
                Toast.makeText(getMainActivity(), "fail", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });
    }

    /**
     * Sets up the result list and its row taps; the spinner listeners installed in onCreateView
     * call adapter_rlist.clearList(), so they depend on this method having created the adapter
     * before they fire.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listview = (ListView) view.findViewById(R.id.listView_renewal);
        // The adapter is created but not attached here; getlist attaches it after a successful
        // search.
        adapter_rlist = new ArrayListAdapter<>(getActivity(), new RenewalBinder());


        // Single choice mode lets the tapped row stay marked as the chosen one.
        listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {

                // Values are read back from the tapped row's text views rather than from rlist, so
                // they are exactly what RenewalBinder displayed for that row.
                String policyname = ((TextView) view.findViewById(R.id.policy_no)).getText().toString();
                String clientname = ((TextView) view.findViewById(R.id.clientname)).getText().toString();
                String mobileno = ((TextView) view.findViewById(R.id.mobile_no)).getText().toString();
                String likelypaymentdate = ((TextView) view.findViewById(R.id.nextduedate)).getText().toString();

                // Stored in shared fields because confirm, Message and sendSMSMessage read them
                // later instead of taking parameters.
                ClientName = clientname;
                ClientMobile = mobileno;
                Clientnextduedate = likelypaymentdate;
                Clientpolicyno = policyname;

                // A row showing "-" as its mobile number has no number to message, so only a toast
                // appears; any other text leads to the SMS dialogs.
                if (mobileno.equals("-")) {

                    Toast.makeText(getMainActivity(), "Client mobile number not found", Toast.LENGTH_SHORT).show();

                } else {

                    confirm();

                }

            }
        });
    }

    /**
     * First of two dialogs: asks whether to message ClientName; yes closes it and opens the
     * preview, no only closes it.
     */
    public void confirm() {
        // custom dialog
        sms = new Dialog(getMainActivity());
        sms.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sms.setContentView(R.layout.dialog_sms);
        // A transparent window background lets the dialog_sms layout draw its own background
        // shape.
        sms.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView text = sms.findViewById(R.id.text_title);
        text.setText("Do you  really want to send sms to " + ClientName + " ??\n\nCharges may apply");

        Button submit = (Button) sms.findViewById(R.id.btn_yes);
        Button cancel = (Button) sms.findViewById(R.id.btn_no);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation is closed before the preview opens so only one dialog is on
                // screen.
                sms.cancel();
                Message();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sms.cancel();
            }
        });
        sms.show();
    }

    /**
     * Second dialog: previews the text that will be sent, built from the client fields and the
     * user's Name, with a single button that sends it.
     */
    public void Message() {
        // custom dialog
        message = new Dialog(getMainActivity());
        message.requestWindowFeature(Window.FEATURE_NO_TITLE);
        message.setContentView(R.layout.dialog_renewal_sms);
        message.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        TextView text = message.findViewById(R.id.text_title);
        // This preview text is assembled separately from the one in sendSMSMessage; the two differ
        // only by a trailing space after Name, so wording changes must be made in both places to
        // keep the preview accurate.
        text.setText("Dear " + ClientName + ",\n\nYour EFU Life Policy " + Clientpolicyno + " is coming up for renewal on " + Clientnextduedate
                + ".\n\nPlease let me know for any assistance.\n\nRegards " + Name + " ");

        Button submit = (Button) message.findViewById(R.id.btn_yes);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message is handed to the messaging app first and the preview is closed
                // afterwards.
                sendSMSMessage();
                message.cancel();

            }
        });
        message.show();
    }

    /**
     * Opens the device's messaging app with the number and text filled in; the user still sends it
     * from there, and ACTION_SENDTO needs no SMS permission.
     */
    protected void sendSMSMessage() {
        String message = "Dear " + ClientName + ",\n\nYour EFU Life Policy " + Clientpolicyno + " is coming up for renewal on " + Clientnextduedate
                + ".\n\nPlease let me know for any assistance.\n\nRegards " +
                Name;

        try {
            // The smsto: scheme with ClientMobile selects apps that handle text messages to that
            // number, and the sms_body extra prefills the message text.
            Uri uri = Uri.parse("smsto:" + ClientMobile);
            Intent smsIntent = new Intent(Intent.ACTION_SENDTO, uri);
            smsIntent.putExtra("sms_body", message);
            startActivity(smsIntent);

        } catch (Exception e) {
            // startActivity throws when no app handles the intent; that case only shows a toast
            // and prints the stack trace.
            Toast.makeText(getMainActivity(),
                    "SMS failed, please take permission.",
                    Toast.LENGTH_LONG).show();
            e.printStackTrace();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is applied on every resume, so it is restored when the user returns to this
        // screen, for example from the messaging app.
        getMainActivity().setActionBarTitle("Renewal List");
    }
}
