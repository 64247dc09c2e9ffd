/*
 * Builds a cascading filter screen: a month spinner, a branch spinner and up to six levels of
 * agent spinners, whose choices end in a search that fills a list of Csd records from the server.
 * Choosing a month stores a two-digit month code and fetches the user's branches. Choosing a
 * branch seeds the first agent spinner with the user's own name and code. Each later agent choice
 * asks the server whether that agent has agents below it and, if so, fills and reveals the next
 * spinner. All steps share fields (Month, Branchcode, Agentcode, the monthcheck and brnch flags,
 * one progress dialog, the per-level name and code lists), so the order of choices decides which
 * codes are sent.
 */
package brireto.takaful.Fragments;

import android.app.ProgressDialog;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.ButterKnife;

import brireto.takaful.Adapters.abstracts.ArrayListAdapter;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Csd;
import brireto.takaful.Retrofit2.model.Example;
import brireto.takaful.Retrofit2.model.Login;
import brireto.takaful.ViewBinders.RenewalBinder;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Orphan_Case extends BaseFragment {


    /**
     * Container rows, one per spinner. The listeners hide or show whole rows rather than the
     * spinners themselves. header sits above the result list and is shown only after a search
     * returns HTTP 200.
     */
    LinearLayout branchspinner, agentspinner, agent1spinner, agent2spinner, agent3spinner, agent4spinner, agent5spinner, header;

    /**
     * Parallel lists per agent level: namelistN feeds the spinner and starts with a placeholder,
     * while codelistN holds only codes, so spinner position p maps to codelistN.get(p - 1). For
     * example, with namelist1 = [placeholder, A, B] and codelist1 = [a, b], picking B at position
     * 2 reads codelist1.get(1) = b. branchnameslist and branchnamesCodes follow the same offset.
     */
    ArrayList<String> namelist, namelist1, namelist2, namelist3, namelist4, namelist5,
            codelist, codelist1, codelist2, codelist3, codelist4, codelist5, branchnameslist, branchnamesCodes;

    /**
     * Each adapter wraps one of the lists above directly, so the fetch callbacks change the lists
     * in place and then call notifyDataSetChanged instead of building new adapters.
     */
    ArrayAdapter<String> agent, agent1, agent2, agent3, agent4, agent5, branch;

    /**
     * Adapter for the search results. It is created in onViewCreated and attached to listview by
     * getlist on each search that returns HTTP 200; the reset paths in the spinner listeners empty
     * it with clearList.
     */
    ArrayListAdapter<Csd> adapter_rlist;
    /**
     * Holds the last search result; getlist clears it and adds the new records before copying them
     * into adapter_rlist.
     */
    ArrayList<Csd> rlist = new ArrayList<Csd>();
    ArrayList<String> branches_list = new ArrayList<>();
    ArrayList<String> agents_list = new ArrayList<>();

    Spinner spinner_branch;
    ListView listview;

    /**
     * monthcheck becomes 1 once a real month is picked, and brnch becomes 1 once a real branch is
     * picked; the search button requires both to be 1. Picking the matching placeholder sets the
     * flag back to 0.
     */
    int monthcheck = 0, agg = 0, brnch = 0;

    /**
     * One dialog reference shared by every fetch that shows a dialog. Each such fetch overwrites
     * it with a new dialog, and each of its callback paths cancels it.
     */
    ProgressDialog progress;
    Button search;

    String count;


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, since the fragment manager adds the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.frag_orphan_list, container, false);
        ButterKnife.bind(this, view);


        //toolbar and drawer
        final ImageView side = (ImageView) view.findViewById(R.id.SideMenu);
        // The activity toolbar becomes the support action bar and is then hidden, so the drawer
        // toggle below is tied to a toolbar that is not shown; the SideMenu image in this layout
        // is what opens the drawer.
        Toolbar toolbar = (Toolbar) getMainActivity().findViewById(R.id.toolbar);
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().hide();

        DrawerLayout drawer = (DrawerLayout) getMainActivity().findViewById(R.id.drawer_layout);
        // The toggle is registered as the drawer listener, and syncState aligns its indicator with
        // the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(getMainActivity(), drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) getMainActivity().findViewById(R.id.nav_view);
        // Taps on navigation drawer items are delivered to the main activity.
        navigationView.setNavigationItemSelectedListener(getMainActivity());

        //side menu
        side.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Toggles the left drawer: a tap closes it when it is open and opens it otherwise.
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        //month spinner
        String months[] = new String[]{"Select Month", "January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
        // Index 0 of the month array is the placeholder "Select Month". The other twelve entries
        // are month names, which the selection switch below turns into two-digit codes.
        final Spinner spinner_month = (Spinner) view.findViewById(R.id.spinner_month);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getMainActivity(), android.R.layout.simple_spinner_item, months);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_month.setAdapter(adapter);

        //month selected conditions
        branchspinner = (LinearLayout) view.findViewById(R.id.branchspinner);

        // Matches on the displayed text rather than the position, so the month names in the array
        // and the case labels must stay identical. A real month writes Month as a zero-padded
        // two-digit string (for example, "March" gives "03"), sets monthcheck to 1, reveals the
        // branch row and refetches branches. The placeholder hides every later row and the search
        // controls, and empties the results.
        spinner_month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads the spinner's current item as text; the position i would identify the same
                // entry.
                String selectedItem = spinner_month.getSelectedItem().toString();

                switch (selectedItem) {

                    // The placeholder resets everything below the month choice, but Month,
                    // Branchcode and Agentcode keep their previous values. It relies on
                    // adapter_rlist, which is created in onViewCreated.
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

                        // Month is sent as the second argument of getorphan in getlist. It is kept
                        // as a string, so the leading zero survives.
                        Month = "01";
                        monthcheck = 1;
                        branchspinner.setVisibility(View.VISIBLE);
                        // Every month case refetches the branch list, even though the branch
                        // request sends only UserName and not the month, so switching months
                        // reloads the same query.
                        getbranches();
                        break;

                    case "February":
                        Month = "02";
                        monthcheck = 1;
                        branchspinner.setVisibility(View.VISIBLE);
                        getbranches();

                        break;

                    case "March":
                        Month = "03";
                        monthcheck = 1;
                        branchspinner.setVisibility(View.VISIBLE);
                        getbranches();

                        break;

                    case "April":
                        Month = "04";
                        monthcheck = 1;
                        branchspinner.setVisibility(View.VISIBLE);
                        getbranches();

                        break;

                    case "May":
                        Month = "05";
                        monthcheck = 1;
                        branchspinner.setVisibility(View.VISIBLE);
                        getbranches();

                        break;

                    case "June":
                        Month = "06";
                        monthcheck = 1;
                        branchspinner.setVisibility(View.VISIBLE);
                        getbranches();

                        break;

                    case "July":
                        Month = "07";
                        monthcheck = 1;
                        branchspinner.setVisibility(View.VISIBLE);
                        getbranches();

                        break;

                    case "August":
                        Month = "08";
                        monthcheck = 1;
                        branchspinner.setVisibility(View.VISIBLE);
                        getbranches();

                        break;

                    case "September":
                        Month = "09";
                        monthcheck = 1;
                        branchspinner.setVisibility(View.VISIBLE);
                        getbranches();

                        break;

                    case "October":
                        Month = "10";
                        monthcheck = 1;
                        branchspinner.setVisibility(View.VISIBLE);
                        getbranches();

                        break;

                    case "November":
                        Month = "11";
                        monthcheck = 1;
                        branchspinner.setVisibility(View.VISIBLE);
                        getbranches();

                        break;

                    case "December":
                        Month = "12";
                        monthcheck = 1;
                        branchspinner.setVisibility(View.VISIBLE);
                        getbranches();

                        break;

                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //spinner branch
        spinner_branch = (Spinner) view.findViewById(R.id.spinner_branch);
        // Branch names and codes start empty. The name list gets a placeholder next, while the
        // code list stays one entry shorter, which matches the offset used in the branch listener.
        branchnameslist = new ArrayList<>();
        branchnamesCodes = new ArrayList<>();

        agentspinner = (LinearLayout) view.findViewById(R.id.agentspinner);
        agent1spinner = (LinearLayout) view.findViewById(R.id.agent1spinner);
        agent2spinner = (LinearLayout) view.findViewById(R.id.agent2spinner);
        agent3spinner = (LinearLayout) view.findViewById(R.id.agent3spinner);
        agent4spinner = (LinearLayout) view.findViewById(R.id.agent4spinner);
        agent5spinner = (LinearLayout) view.findViewById(R.id.agent5spinner);

        header = (LinearLayout) view.findViewById(R.id.header);
        search = (Button) view.findViewById(R.id.btn_search);

        // This placeholder is replaced by "Select your Branch" once getbranches gets HTTP 200,
        // because that callback clears and rebuilds the list.
        branchnameslist.add("Select Branch");
        branch = new ArrayAdapter<>(getMainActivity(), android.R.layout.simple_spinner_item, branchnameslist);
        branch.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_branch.setAdapter(branch);

        // Position 0 is the placeholder: it clears brnch and hides every agent row, the search
        // button, the header and the results. Any other position p takes the branch code at p - 1,
        // sets brnch to 1 and resets the first agent spinner to the placeholder plus a single
        // entry for the current user.
        spinner_branch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {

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

                } else {

                    // Offset by one for the placeholder: with names [placeholder, X, Y] and codes
                    // [x, y], choosing Y at position 2 gives Branchcode = y.
                    Branchcode = branchnamesCodes.get(i - 1);
                    brnch = 1;
                    // Agentcode starts from the user's own code whenever a branch is chosen; later
                    // agent choices overwrite it.
                    Agentcode = UserName;
                    // The first agent spinner is rebuilt here rather than fetched. It offers
                    // exactly one real choice, the user's Name, whose code in codelist is
                    // UserName.
                    namelist.clear();
                    codelist.clear();

                    namelist.add("Select your Agent");
                    namelist.add(Name);
                    codelist.add(UserName);
                    // The list was changed in place, so the adapter must be notified before the
                    // spinner redraws.
                    agent.notifyDataSetChanged();
                    agentspinner.setVisibility(View.VISIBLE);

                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                showLongToastInCenter(getMainActivity(), "asdas");
            }
        });



        //spinner agent
        final Spinner spinner_agent = (Spinner) view.findViewById(R.id.spinner_agent);
        // The agent spinner holds only the placeholder, with no codes, until a branch is picked.
        namelist = new ArrayList<>();
        codelist = new ArrayList<>();
        namelist.add("Select your Agent");

        agent = new ArrayAdapter<>(getMainActivity(), android.R.layout.simple_spinner_item, namelist);
        agent.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_agent.setAdapter(agent);

        // Top agent level. A real choice sets Agentcode from codelist, calls getagents to fill the
        // next level, and shows the next row and the search button. Position 0 hides every lower
        // row, the search button, the header and the results.
        spinner_agent.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {

                    agg = 0;
                    agent1spinner.setVisibility(View.GONE);
                    agent2spinner.setVisibility(View.GONE);
                    agent3spinner.setVisibility(View.GONE);
                    agent4spinner.setVisibility(View.GONE);
                    agent5spinner.setVisibility(View.GONE);
                    // Hiding search at this level means a fresh agent choice is needed before the
                    // button reappears.
                    search.setVisibility(View.GONE);
                    header.setVisibility(View.GONE);
                    adapter_rlist.clearList();

                } else {

                    // codelist holds only UserName, so position 1 yields the user's own code here.
                    Agentcode = codelist.get(i - 1);
                    agg = 1;
                    // getagents sends UserName and Branchcode rather than this Agentcode, so the
                    // second level lists agents under the user in the chosen branch. It fills
                    // namelist1 asynchronously, after the row has already been made visible.
                    getagents();
                    agent1spinner.setVisibility(View.VISIBLE);
                    search.setVisibility(View.VISIBLE);


                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                showLongToastInCenter(getMainActivity(), "asdas");
            }
        });


        //spinner2
        final Spinner spinner_agent1 = (Spinner) view.findViewById(R.id.spinner_agent1);
        namelist1 = new ArrayList<>();
        codelist1 = new ArrayList<>();
        namelist1.add("Select your Agent");

        agent1 = new ArrayAdapter<>(getMainActivity(), android.R.layout.simple_spinner_item, namelist1);
        agent1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_agent1.setAdapter(agent1);
        // Second agent level, and the pattern for the next three. A real choice stores its code in
        // Agentcode and calls the matching agentcount method, which asks the server whether this
        // agent has agents below it before the next row is revealed and filled. Position 0 hides
        // the rows below and clears the results, but leaves the search button visible and
        // Agentcode unchanged.
        spinner_agent1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {

                    agg = 0;
                    header.setVisibility(View.GONE);
                    agent2spinner.setVisibility(View.GONE);
                    agent3spinner.setVisibility(View.GONE);
                    agent4spinner.setVisibility(View.GONE);
                    agent5spinner.setVisibility(View.GONE);
                    adapter_rlist.clearList();

                } else {

                    // Agentcode holds the code of the most recent real choice at any level.
                    // Returning a spinner to its placeholder does not restore an upper level's
                    // code, so a search uses the last code picked.
                    Agentcode = codelist1.get(i - 1);
                    agg = 1;
                    search.setVisibility(View.VISIBLE);
                    // Starts the count check for this agent; the third row keeps its current
                    // visibility until that response arrives.
                    agentcount1();


                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                showLongToastInCenter(getMainActivity(), "asdas");
            }
        });

        //Spinner 3
        final Spinner spinner_agent2 = (Spinner) view.findViewById(R.id.spinner_agent2);
        namelist2 = new ArrayList<>();
        codelist2 = new ArrayList<>();
        namelist2.add("Select your Agent");

        agent2 = new ArrayAdapter<>(getMainActivity(), android.R.layout.simple_spinner_item, namelist2);
        agent2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_agent2.setAdapter(agent2);

        // Third level; same flow as the level above, and its choice feeds agentcount2, which
        // controls the fourth row.
        spinner_agent2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {

                    agg = 0;
                    header.setVisibility(View.GONE);
                    agent3spinner.setVisibility(View.GONE);
                    agent4spinner.setVisibility(View.GONE);
                    agent5spinner.setVisibility(View.GONE);
                    adapter_rlist.clearList();

                } else {

                    Agentcode = codelist2.get(i - 1);
                    agg = 1;
                    agentcount2();
                    search.setVisibility(View.VISIBLE);


                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                showLongToastInCenter(getMainActivity(), "asdas");
            }
        });
        //spinner 4
        final Spinner spinner_agent3 = (Spinner) view.findViewById(R.id.spinner_agent3);
        namelist3 = new ArrayList<>();
        codelist3 = new ArrayList<>();
        namelist3.add("Select your Agent");

        agent3 = new ArrayAdapter<>(getMainActivity(), android.R.layout.simple_spinner_item, namelist3);
        agent3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_agent3.setAdapter(agent3);

        // Fourth level; its choice drives agentcount3 and the fifth row.
        spinner_agent3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {

                    agg = 0;
                    header.setVisibility(View.GONE);
                    agent4spinner.setVisibility(View.GONE);
                    agent5spinner.setVisibility(View.GONE);
                    adapter_rlist.clearList();

                } else {

                    Agentcode = codelist3.get(i - 1);
                    agg = 1;
                    agentcount3();
                    search.setVisibility(View.VISIBLE);


                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                showLongToastInCenter(getMainActivity(), "asdas");
            }
        });

//spinner5
        final Spinner spinner_agent4 = (Spinner) view.findViewById(R.id.spinner_agent4);
        namelist4 = new ArrayList<>();
        codelist4 = new ArrayList<>();
        namelist4.add("Select your Agent");

        agent4 = new ArrayAdapter<>(getMainActivity(), android.R.layout.simple_spinner_item, namelist4);
        agent4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_agent4.setAdapter(agent4);

        // Fifth level; its choice drives agentcount4 and the last row.
        spinner_agent4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {

                    agg = 0;
                    header.setVisibility(View.GONE);
                    agent5spinner.setVisibility(View.GONE);
                    adapter_rlist.clearList();

                } else {

                    Agentcode = codelist4.get(i - 1);
                    agg = 1;
                    agentcount4();
                    search.setVisibility(View.VISIBLE);


                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                showLongToastInCenter(getMainActivity(), "asdas");
            }
        });

        //spinner6
        final Spinner spinner_agent5 = (Spinner) view.findViewById(R.id.spinner_agent5);
        namelist5 = new ArrayList<>();
        codelist5 = new ArrayList<>();
        namelist5.add("Select your Agent");

        agent5 = new ArrayAdapter<>(getMainActivity(), android.R.layout.simple_spinner_item, namelist5);
        agent5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_agent5.setAdapter(agent5);

        // Last level. A real choice only sets Agentcode and shows the search button; there is no
        // row below it, so no count check is made.
        spinner_agent5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {

                    agg = 0;
                    header.setVisibility(View.GONE);
                    adapter_rlist.clearList();

                } else {

                    Agentcode = codelist5.get(i - 1);
                    agg = 1;
                    search.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                showLongToastInCenter(getMainActivity(), "asdas");
            }
        });


        // Search checks only the month and branch flags; the agent code sent is whatever Agentcode
        // holds at that moment. If either flag is 0, a toast asks for the fields instead of
        // calling the server.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (monthcheck == 1 && brnch == 1) {
                    getlist();
                } else {
                    Toast.makeText(getMainActivity(), "Select the correct Fields", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return view;
    }

    /**
     * Fetches the result records for the current Agentcode and Month. On HTTP 200 it replaces
     * rlist and the adapter contents with the returned Csd list, shows the header and reattaches
     * the adapter. Any other status only shows a toast and leaves the old results on screen. An
     * exception in the success path, such as a missing body or Csd list, empties the results and
     * hides the header.
     */
    private void getlist() {
        // Indeterminate dialog; every callback path below cancels it.
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call = api.getorphan(Agentcode, Month);
        // Retrofit's enqueue runs the request in the background and, on Android, delivers these
        // callbacks on the main thread, so they can touch views directly.
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    if (response.code() == 200) {
                        length = response.body().getCsd().size();
                        header.setVisibility(View.VISIBLE);
                        rlist.clear();
                        rlist.addAll(response.body().getCsd());
                        adapter_rlist.clearList();
                        adapter_rlist.addAll(rlist);
                        // Setting the adapter after refilling it also covers the first search,
                        // because onViewCreated creates adapter_rlist but does not attach it.
                        listview.setAdapter(adapter_rlist);

                        progress.cancel();

                    } else {

                        progress.cancel();
                        Toast.makeText(getMainActivity(), "No list Found", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    progress.cancel();
                    System.out.println("Error" + " " + ex.getMessage());
                    Toast.makeText(getMainActivity(), "No list Found", Toast.LENGTH_SHORT).show();
                    header.setVisibility(View.GONE);
                    adapter_rlist.clearList();
                    rlist.clear();
                }
            }


            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                // A network or parsing failure is logged and shown as a toast; the previous
                // results stay as they were, and the dialog is dismissed.
                Log.e(TAG, t.toString());
                Toast.makeText(getMainActivity(), "No Data found", Toast.LENGTH_SHORT).show();
                progress.cancel();

            }
        });

    }

    /**
     * Loads the branches for UserName into the branch spinner. On HTTP 200 it rebuilds names and
     * codes side by side, so spinner entry i + 1 pairs with code i. A non-200 status only
     * dismisses the dialog, keeping whatever list was shown before.
     */
    private void getbranches() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);

        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call = api.branches(UserName);

        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    if (response.code() == 200) {
                        // length is one field reused by every fetch as its loop bound. Each
                        // callback sets it from its own response just before looping, so its value
                        // after a callback belongs to whichever response ran last.
                        length = response.body().getLogin().size();
                        // Clearing before adding makes a repeated fetch replace the list rather
                        // than append to it; the placeholder is re-added first so the position
                        // offset still holds.
                        branchnameslist.clear();
                        branchnamesCodes.clear();
                        branchnameslist.add("Select your Branch");


                        // Both lists are appended in the same iteration, which keeps them aligned;
                        // three branches yield four names (counting the placeholder) and three
                        // codes.
                        for (int i = 0; i < length; i++) {

                            branchnameslist.add(response.body().getLogin().get(i).getBRANCHNAME());
                            branchnamesCodes.add(response.body().getLogin().get(i).getBRANCHCODE());
                        }

                        branch.notifyDataSetChanged();
                        progress.cancel();
                    } else {
                        progress.cancel();
                    }
                } catch (Exception ex) {
                    // Any exception while reading the body, such as a missing Login list, is
                    // printed and reported with a toast, and the dialog is dismissed.
                    progress.cancel();
                    System.out.println("Error" + " " + ex.getMessage());
                    Toast.makeText(getMainActivity(), "No list Found", Toast.LENGTH_SHORT).show();
                    progress.cancel();
                }
            }


            @Override
            public void onFailure(retrofit2.Call<Example> call, Throwable t) {
                Log.e(TAG, t.toString());
                Toast.makeText(getMainActivity(), "No Data found", Toast.LENGTH_SHORT).show();
                progress.cancel();

            }
        });
    }

    /**
     * Fills the second agent level with the agents that agentwise returns for UserName and
     * Branchcode, using the same layout: placeholder at index 0, then names, with codes one index
     * lower. Until this callback runs, the already-visible row shows its earlier or placeholder
     * contents.
     */
    private void getagents() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call = api.agentwise(UserName, Branchcode);

        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    if (response.code() == 200) {
                        length = response.body().getLogin().size();
                        namelist1.clear();
                        codelist1.clear();
                        namelist1.add("Select your Agent");


                        for (int i = 0; i < length; i++) {

                            namelist1.add(response.body().getLogin().get(i).getFULLNAME());
                            codelist1.add(response.body().getLogin().get(i).getAGENTCODE());
                        }

                        agent1.notifyDataSetChanged();
                        progress.cancel();
                    } else {
                        progress.cancel();
                    }
                } catch (Exception ex) {
                    progress.cancel();
                    System.out.println("Error" + " " + ex.getMessage());
                    Toast.makeText(getMainActivity(), "No list Found", Toast.LENGTH_SHORT).show();
                    progress.cancel();
                }
            }


            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Log.e(TAG, t.toString());
                Toast.makeText(getMainActivity(), "No Data Found", Toast.LENGTH_SHORT).show();
                progress.cancel();

            }
        });
    }

    /**
     * Asks the count endpoint about the just-selected Agentcode in Branchcode, and reads the
     * AGENTCODE field of the first returned record as a string. A value of "0" hides the third row
     * and keeps search visible; any other value shows the third row and calls getagents1 to fill
     * it.
     */
    private void agentcount1() {


        // Unlike the list fetches, the count request shows no progress dialog.
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call = api.count(Agentcode, Branchcode);

        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    if (response.code() == 200) {
                        String content = response.body().getLogin().get(0).getAGENTCODE();

                        // Compared as text: only the exact string "0" means none. "00" takes the
                        // other branch, and a null field throws into the catch below.
                        if (content.equals("0")) {
                            agent2spinner.setVisibility(View.GONE);
                            search.setVisibility(View.VISIBLE);
                        } else {
                            agent2spinner.setVisibility(View.VISIBLE);
                            getagents1();
                        }


                    }
                } catch (Exception ex) {

                    // An empty record list, a missing body or a null field lands here and is only
                    // printed, so the next row keeps its previous visibility and no message is
                    // shown.
                    System.out.println("Error" + " " + ex.getMessage());
                }
            }


            @Override
            public void onFailure(retrofit2.Call<Example> call, Throwable t) {
                // Failures are only logged; the rows and the search button are left as they were.
                Log.e(TAG, t.toString());


            }
        });
    }

    /**
     * Fills the third level using agentwise with the selected Agentcode instead of UserName, so
     * the list holds the agents under the agent picked one level up.
     */
    private void getagents1() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call = api.agentwise(Agentcode, Branchcode);

        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    if (response.code() == 200) {
                        length = response.body().getLogin().size();
                        namelist2.clear();
                        codelist2.clear();
                        namelist2.add("Select your Agent");


                        for (int i = 0; i < length; i++) {

                            namelist2.add(response.body().getLogin().get(i).getFULLNAME());
                            codelist2.add(response.body().getLogin().get(i).getAGENTCODE());
                        }

                        agent2.notifyDataSetChanged();
                        progress.cancel();
                    } else {
                        progress.cancel();
                    }
                } catch (Exception ex) {
                    progress.cancel();
                    System.out.println("Error" + " " + ex.getMessage());
                    Toast.makeText(getMainActivity(), "No list Found", Toast.LENGTH_SHORT).show();
                    progress.cancel();
                }
            }


            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Log.e(TAG, t.toString());
                Toast.makeText(getMainActivity(), "fail", Toast.LENGTH_SHORT).show();
                progress.cancel();

            }
        });
    }

    /**
     * Same check as agentcount1, one level down: "0" hides the fourth row, and any other value
     * shows it and fetches its agents through getagents2.
     */
    private void agentcount2() {


        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call = api.count(Agentcode, Branchcode);

        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    if (response.code() == 200) {
                        String content = response.body().getLogin().get(0).getAGENTCODE();

                        if (content.equals("0")) {
                            agent3spinner.setVisibility(View.GONE);
                            search.setVisibility(View.VISIBLE);
                        } else {
                            agent3spinner.setVisibility(View.VISIBLE);
                            getagents2();
                        }


                    }
                } catch (Exception ex) {

                    System.out.println("Error" + " " + ex.getMessage());
                }
            }


            @Override
            public void onFailure(retrofit2.Call<Example> call, Throwable t) {
                Log.e(TAG, t.toString());


            }
        });
    }

    /**
     * Fills the fourth level (namelist3 and codelist3) with the agents under the agent chosen on
     * the third level.
     */
    private void getagents2() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call = api.agentwise(Agentcode, Branchcode);

        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    if (response.code() == 200) {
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
                    } else {
                        progress.cancel();
                    }
                } catch (Exception ex) {
                    progress.cancel();
                    System.out.println("Error" + " " + ex.getMessage());
                    Toast.makeText(getMainActivity(), "No list Found", Toast.LENGTH_SHORT).show();
                    progress.cancel();
                }
            }


            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Log.e(TAG, t.toString());
                Toast.makeText(getMainActivity(), "fail", Toast.LENGTH_SHORT).show();
                progress.cancel();

            }
        });
    }

    /**
     * Decides the fifth row from the count for the agent chosen on the fourth level, and calls
     * getagents3 when the value is not "0".
     */
    private void agentcount3() {


        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call = api.count(Agentcode, Branchcode);

        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    if (response.code() == 200) {
                        String content = response.body().getLogin().get(0).getAGENTCODE();

                        if (content.equals("0")) {
                            agent4spinner.setVisibility(View.GONE);
                            search.setVisibility(View.VISIBLE);
                        } else {
                            agent4spinner.setVisibility(View.VISIBLE);
                            getagents3();
                        }


                    }
                } catch (Exception ex) {

                    System.out.println("Error" + " " + ex.getMessage());
                }
            }


            @Override
            public void onFailure(retrofit2.Call<Example> call, Throwable t) {
                Log.e(TAG, t.toString());


            }
        });
    }

    /**
     * Fills the fifth level (namelist4 and codelist4) with the agents under the agent chosen on
     * the fourth level.
     */
    private void getagents3() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call = api.agentwise(Agentcode, Branchcode);

        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    if (response.code() == 200) {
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
                    } else {
                        progress.cancel();
                    }
                } catch (Exception ex) {
                    progress.cancel();
                    System.out.println("Error" + " " + ex.getMessage());
                    Toast.makeText(getMainActivity(), "No list Found", Toast.LENGTH_SHORT).show();

                    progress.cancel();
                }
            }


            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Log.e(TAG, t.toString());
                Toast.makeText(getMainActivity(), "fail", Toast.LENGTH_SHORT).show();

                progress.cancel();

            }
        });
    }

    /**
     * Decides the sixth and last row; a value other than "0" calls getagents4 to fill it.
     */
    private void agentcount4() {


        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call = api.count(Agentcode, Branchcode);

        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    if (response.code() == 200) {
                        String content = response.body().getLogin().get(0).getAGENTCODE();

                        if (content.equals("0")) {
                            agent5spinner.setVisibility(View.GONE);
                            search.setVisibility(View.VISIBLE);
                        } else {
                            agent5spinner.setVisibility(View.VISIBLE);
                            getagents4();
                        }


                    }
                } catch (Exception ex) {

                    System.out.println("Error" + " " + ex.getMessage());
                }
            }


            @Override
            public void onFailure(retrofit2.Call<Example> call, Throwable t) {
                Log.e(TAG, t.toString());


            }
        });
    }

    /**
     * Fills the last level (namelist5 and codelist5). Choices there only update Agentcode, because
     * no count check follows them.
     */
    private void getagents4() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call = api.agentwise(Agentcode, Branchcode);

        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    if (response.code() == 200) {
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
                    } else {
                        progress.cancel();
                    }
                } catch (Exception ex) {
                    progress.cancel();
                    System.out.println("Error" + " " + ex.getMessage());
                    Toast.makeText(getMainActivity(), "No list Found", Toast.LENGTH_SHORT).show();

                    progress.cancel();
                }
            }


            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Log.e(TAG, t.toString());
                Toast.makeText(getMainActivity(), "fail", Toast.LENGTH_SHORT).show();

                progress.cancel();

            }
        });
    }

    /**
     * Runs right after onCreateView returns. The spinner listeners set up there call
     * adapter_rlist, which is created here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listview = (ListView) view.findViewById(R.id.listView_renewal);
        // Each Csd record in the result list is rendered through RenewalBinder.
        adapter_rlist = new ArrayListAdapter<Csd>(getActivity(), new RenewalBinder());
        // Single-choice mode lets only one row be checked at a time.
        listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set on every resume, so returning to this screen restores it.
        getMainActivity().setActionBarTitle("Lapse List");
    }
}
