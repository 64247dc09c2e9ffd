/*
 * Shows persistency figures for one agent, measured at the end of the quarter before the current
 * one. The user first picks a branch, then works down a chain of up to six agent spinners. The
 * branch list is fetched when the view is created. Choosing a branch fills the first agent spinner
 * with one entry built from Name and UserName. Each later agent choice requests the agents under
 * it and reveals the next spinner. Every agent choice overwrites the shared Agentcode, so a search
 * sends the agent chosen most recently, together with the quarter-end label that SetTimeDate puts
 * in monthName.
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import brireto.takaful.Activities.MainActivity;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Example;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Persistency extends BaseFragment {
    /**
     * Only the first agent spinner writes this: 1 when a real agent is chosen, 0 on its
     * placeholder. The deeper spinners never touch it, and the search button requires it to be 1.
     */
    int agentflag = 0;
    /**
     * 1 once a real branch is picked and 0 on the branch placeholder; it is checked together with
     * agentflag before a search runs.
     */
    int branchflag = 0;
    /**
     * Each namelist/codelist pair backs one spinner. The name list keeps a placeholder at index 0
     * and the code list has none, so spinner position i maps to code i - 1. For example, names
     * [placeholder, A, B] with codes [a, b]: position 2 picks b. branchnameslist and
     * branchnamesCodes follow the same offset.
     */
    ArrayList<String> namelist, codelist, namelist1, codelist1, namelist4, codelist4, namelist5, codelist5,namelist2, codelist2, namelist3, codelist3, branchnameslist,branchnamesCodes;
    /**
     * Holds only the most recently shown dialog. Every request assigns it, and every callback
     * cancels whatever dialog it holds when that callback runs.
     */
    ProgressDialog progress;
    /**
     * Each adapter wraps one of the lists above directly, so a callback edits its list and then
     * calls notifyDataSetChanged on the matching adapter to refresh the spinner.
     */
    ArrayAdapter<String> agent, agent1, agent2, agent3, agent4, agent5, branch;
    TextView persis1, persis2, persis3, persis4, pdate1, pdate2, pdate3, pdate4, freq1, freq2, freq3, freq4;
    // btn_search and the persisagentspinner layouts are bound by ButterKnife
    Button btn_search;
    LinearLayout persisagentspinner1, persisagentspinner2, persisagentspinner3,persisagentspinner4,persisagentspinner5;
    /**
     * Quarter-end label sent with the search; it stays null until SetTimeDate runs at the end of
     * onCreateView.
     */
    String monthName = null;
    /**
     * Static, so one value is shared by every instance of this fragment. Each agent request
     * recomputes it from the Agentcode current at that moment.
     */
    public static String tempKEY;

    /**
     * Inflates the layout, starts the branch request and wires the drawer, the seven spinners and
     * the search button, then fills monthName.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.frag_persistency, container, false);
        // Binding must come before any listener below uses btn_search or the persisagentspinner
        // layouts.
        ButterKnife.bind(this, rootView);

        // Runs before branchnameslist and branch are created further down. This works because
        // enqueue returns at once and Retrofit delivers the response on the main thread after
        // onCreateView has finished.
        getbranches();

        ImageView sidemenu;

        sidemenu = (ImageView) rootView.findViewById(R.id.SideMenu2);
        // The activity's toolbar becomes the action bar so the drawer toggle can attach to it, and
        // the bar is then hidden; the SideMenu2 image opens the drawer instead.
        final Toolbar toolbar = (Toolbar) getMainActivity().findViewById(R.id.toolbar);
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().hide();

        final DrawerLayout drawer = (DrawerLayout) getMainActivity().findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                getMainActivity(), drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) getMainActivity().findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(getMainActivity());

        // Toggles the left drawer: closes it when it is open, opens it otherwise.
        sidemenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer.isDrawerOpen(Gravity.LEFT)) {

                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }

            }
        });


        final LinearLayout persistencyView;
        persistencyView = (LinearLayout)rootView.findViewById(R.id.persistency_view);

        // Index k of pdate, frequency and persistency together forms row k of the result table,
        // which is filled by response rows of type k + 1.
        final TextView[] pdate = new TextView[]{
                (TextView) rootView.findViewById(R.id.pdate_1),
                (TextView) rootView.findViewById(R.id.pdate_2),
                (TextView) rootView.findViewById(R.id.pdate_3),
                (TextView) rootView.findViewById(R.id.pdate_4),
        };
        final TextView[] frequency = new TextView[]{
                (TextView) rootView.findViewById(R.id.frequency_1),
                (TextView) rootView.findViewById(R.id.frequency_2),
                (TextView) rootView.findViewById(R.id.frequency_3),
                (TextView) rootView.findViewById(R.id.frequency_4),
        };
        final TextView[] persistency = new TextView[]{
                (TextView) rootView.findViewById(R.id.persistency_1),
                (TextView) rootView.findViewById(R.id.persistency_2),
                (TextView) rootView.findViewById(R.id.persistency_3),
                (TextView) rootView.findViewById(R.id.persistency_4),
        };

        Spinner ps = (Spinner) rootView.findViewById(R.id.spinner_persistency_branch);

        // The branch lists are rebuilt each time the view is created, so the fetched branches are
        // appended to a fresh list holding only the placeholder.
        branchnameslist = new ArrayList<>();
        branchnamesCodes = new ArrayList<>();
        branchnameslist.add("Select Branch");
        branch = new ArrayAdapter<>(getMainActivity(), android.R.layout.simple_spinner_item, branchnameslist);
        branch.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ps.setAdapter(branch);

        ps.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The placeholder only clears branchflag and leaves the agent spinner's contents
                // as they were.
                if (i == 0) {
                    branchflag = 0;
                } else {

                    // Branch position i maps to branchnamesCodes.get(i - 1) because of the
                    // placeholder.
                    Branchcode = branchnamesCodes.get(i - 1);
                    branchflag = 1;
                    // Resets the first agent spinner to the placeholder plus one entry built from
                    // Name, with UserName as its code. Clearing first keeps the spinner at exactly
                    // two items however often the branch changes.
                    namelist.clear();
                    codelist.clear();
                    namelist.add("Select your Agent");
                    namelist.add(String.valueOf(Name));
                    codelist.add(UserName);
                    agent.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

                showLongToastInCenter(getMainActivity(), "asdas");

            }
        });

        Spinner p = (Spinner) rootView.findViewById(R.id.spinner_persistency_agent);

        namelist = new ArrayList<>();
        codelist = new ArrayList<>();

        namelist.add("Select your Agent");
        agent = new ArrayAdapter<>(getMainActivity(), android.R.layout.simple_spinner_item, namelist);
        agent.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        p.setAdapter(agent);
        p.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The placeholder clears agentflag and hides all five deeper spinners. This also
                // happens when the spinner reports its initial position 0 after layout, so the
                // deeper levels start hidden.
                if (i == 0) {
                    agentflag = 0;
                    persisagentspinner1.setVisibility(View.GONE);
                    persisagentspinner2.setVisibility(View.GONE);
                    persisagentspinner3.setVisibility(View.GONE);
                    persisagentspinner4.setVisibility(View.GONE);
                    persisagentspinner5.setVisibility(View.GONE);
                } else {
                    // Choosing a real agent reveals the search button.
                    btn_search.setVisibility(View.VISIBLE);
                    // Agentcode now names this agent and is read both by getagents1 and by any
                    // later search.
                    Agentcode = codelist.get(i - 1);
                    // Fetches the next level's agents under this agent and branch. That level's
                    // spinner is shown straight away, before the response arrives.
                    getagents1();
                    persisagentspinner1.setVisibility(View.VISIBLE);
                    agentflag = 1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

                showLongToastInCenter(getMainActivity(), "asdas");

            }
        });

        Spinner p1 = (Spinner) rootView.findViewById(R.id.spinner_persistency_agent1);

        namelist1 = new ArrayList<>();
        codelist1 = new ArrayList<>();

        namelist1.add("Select your Agent");
        agent1 = new ArrayAdapter<>(getMainActivity(), android.R.layout.simple_spinner_item, namelist1);
        agent1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        p1.setAdapter(agent1);
        p1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Each deeper spinner follows the same cascade: its placeholder hides every level
                // below it, and a real choice overwrites Agentcode, fetches the next level and
                // shows its spinner. Choosing a placeholder leaves Agentcode at the value set by
                // the last real choice.
                if (i == 0) {
                    persisagentspinner2.setVisibility(View.GONE);
                    persisagentspinner3.setVisibility(View.GONE);
                    persisagentspinner4.setVisibility(View.GONE);
                    persisagentspinner5.setVisibility(View.GONE);
                } else {
                    // Overwriting Agentcode here means a later search reports this agent, not the
                    // one picked in the level above.
                    Agentcode = codelist1.get(i - 1);
                    getagents2();
                    persisagentspinner2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

                showLongToastInCenter(getMainActivity(), "asdas");

            }
        });

        Spinner p2 = (Spinner) rootView.findViewById(R.id.spinner_persistency_agent2);

        namelist2 = new ArrayList<>();
        codelist2 = new ArrayList<>();

        namelist2.add("Select your Agent");
        agent2 = new ArrayAdapter<>(getMainActivity(), android.R.layout.simple_spinner_item, namelist2);
        agent2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        p2.setAdapter(agent2);
        p2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if (i == 0) {
                    persisagentspinner3.setVisibility(View.GONE);
                    persisagentspinner4.setVisibility(View.GONE);
                    persisagentspinner5.setVisibility(View.GONE);
                } else {
                    // The level-three list comes from getagents3, which hides persisagentspinner3
                    // again if no agents come back.
                    Agentcode = codelist2.get(i - 1);
                    getagents3();
                    persisagentspinner3.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

                showLongToastInCenter(getMainActivity(), "asdas");

            }
        });

        Spinner p3 = (Spinner) rootView.findViewById(R.id.spinner_persistency_agent3);

        namelist3 = new ArrayList<>();
        codelist3 = new ArrayList<>();

        namelist3.add("Select your Agent");
        agent3 = new ArrayAdapter<>(getMainActivity(), android.R.layout.simple_spinner_item, namelist3);
        agent3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        p3.setAdapter(agent3);
        p3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if (i == 0) {
                    persisagentspinner4.setVisibility(View.GONE);
                    persisagentspinner5.setVisibility(View.GONE);
                } else {
                    // getagents4 likewise hides persisagentspinner4 again when its reply is empty.
                    Agentcode = codelist3.get(i - 1);
                    getagents4();
                    persisagentspinner4.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

                showLongToastInCenter(getMainActivity(), "asdas");

            }
        });

        Spinner p4 = (Spinner) rootView.findViewById(R.id.spinner_persistency_agent4);

        namelist4 = new ArrayList<>();
        codelist4 = new ArrayList<>();

        namelist4.add("Select your Agent");
        agent4 = new ArrayAdapter<>(getMainActivity(), android.R.layout.simple_spinner_item, namelist4);
        agent4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        p4.setAdapter(agent4);
        p4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if (i == 0) {
                    persisagentspinner5.setVisibility(View.GONE);
                } else {
                    // getagents5 refills the last spinner. Unlike getagents3 and getagents4, it
                    // keeps the spinner visible when no agents come back, leaving only the
                    // placeholder.
                    Agentcode = codelist4.get(i - 1);
                    getagents5();
                    persisagentspinner5.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

                showLongToastInCenter(getMainActivity(), "asdas");

            }
        });

        Spinner p5 = (Spinner) rootView.findViewById(R.id.spinner_persistency_agent5);

        namelist5 = new ArrayList<>();
        codelist5 = new ArrayList<>();

        namelist5.add("Select your Agent");
        agent5 = new ArrayAdapter<>(getMainActivity(), android.R.layout.simple_spinner_item, namelist5);
        agent5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        p5.setAdapter(agent5);
        p5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The last level has nothing below it, so a real choice only sets Agentcode and
                // the placeholder does nothing.
                if (i != 0) {
                    Agentcode = codelist5.get(i - 1);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

                showLongToastInCenter(getMainActivity(), "asdas");

            }
        });


        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags must be 1. The deeper spinners are optional, so a search can run with
                // just a branch and the first agent chosen.
                if (agentflag == 1 && (branchflag==1)) {
                    // The dialog goes into the shared progress field, so this search's callback
                    // cancels whichever dialog the field holds when the callback runs.
                    progress = ProgressDialog.show(getContext(), "", "Please Wait", true);

                    ApiInterface ai = ApiClient.getClient().create(ApiInterface.class);
                    // Sends the most recently selected agent code and the quarter-end label;
                    // Branchcode is not part of this request.
                    Call<Example> call = ai.getPersistency(Agentcode, monthName);
                    call.enqueue(new Callback<Example>() {
                        @Override
                        public void onResponse(Call<Example> call, Response<Example> response) {
                            try {

                                if (response.code() == 200) {

                                    // length is also reused by the branch and agent callbacks.
                                    // Each callback sets it just before its own loop on the main
                                    // thread, so the loops do not interleave.
                                    length = response.body().getInfo().size();
                                    // The table is shown before the rows are filled, and any
                                    // exception below hides it again.
                                    persistencyView.setVisibility(View.VISIBLE);
                                    for (pos = 0; pos < length; pos++) {

                                        // String.valueOf turns a null field into the text "null"
                                        // rather than throwing.
                                        String renewalToDue = String.valueOf(response.body().getInfo().get(pos).getRENEWALTODUE());
                                        String type = String.valueOf(response.body().getInfo().get(pos).getTYPE());
                                        String rennapi = String.valueOf(response.body().getInfo().get(pos).getRENAPI());

                                        // Type codes 1 to 4 select rows 0 to 3 and fix each row's
                                        // frequency label; any other type is skipped. Rows missing
                                        // from this reply keep the text of an earlier search. For
                                        // example, a reply with only types 1 and 3 updates rows 0
                                        // and 2.
                                        if (type.equals("1")) {
                                            pdate[0].setText("" + renewalToDue);
                                            frequency[0].setText("" + "Quarterly 2 to 2");
                                            persistency[0].setText("" + rennapi);
                                        } else if (type.equals("2")) {
                                            pdate[1].setText("" + renewalToDue);
                                            frequency[1].setText("" + "Quarterly 3 to 99");
                                            persistency[1].setText("" + rennapi);
                                        } else if (type.equals("3")) {
                                            pdate[2].setText("" + renewalToDue);
                                            frequency[2].setText("" + "Year-To-Date 2 to 2");
                                            persistency[2].setText("" + rennapi);
                                        } else if (type.equals("4")) {
                                            pdate[3].setText("" + renewalToDue);
                                            frequency[3].setText("" + "Year-To-Date 3 to 99");
                                            persistency[3].setText("" + rennapi);
                                        }


                                    }
                                    // The dialog closes only after every row has been written.
                                    progress.cancel();

                                } else {
                                    // A status other than 200 leaves the table exactly as it was.
                                    if (getActivity() != null) Toast.makeText(getActivity(), "Retry", Toast.LENGTH_SHORT).show();
                                    progress.cancel();
                                }
                            } catch (Exception e) {
                                // Any exception while reading the reply, such as a missing body or
                                // info list, ends here: the user sees a toast and the table is
                                // hidden.
                                System.out.println("Error " + e.getMessage());

                                Toast.makeText(getMainActivity(), "No data available", Toast.LENGTH_SHORT).show();
                                persistencyView.setVisibility(View.GONE);

                                progress.cancel();
                            }

                        }

                        @Override
                        public void onFailure(Call<Example> call, Throwable t) {
                            // Network and conversion failures end here. The toast is skipped once
                            // the fragment is detached, but the dialog is still cancelled.
                            Log.e(TAG, t.toString());
                            if (getActivity() != null) Toast.makeText(getActivity(), "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                            progress.cancel();
                        }
                    });


                } else {
                    // Reached while either flag is 0. For example, a branch has been chosen but
                    // the first agent spinner is still on its placeholder.
                    Toast.makeText(getMainActivity(), "Select the correct Fields", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Runs once per view creation, so monthName reflects the month when the view was built,
        // not the month when Search is pressed.
        SetTimeDate();


        return rootView;
    }

    /**
     * Fetches the branches for UserName and appends them after the placeholder, keeping each name
     * and its code at matching indexes.
     */
    private void getbranches() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);

        ApiInterface ai = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call = ai.branches(UserName);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    if (response.code() == 200) {
                        // A 200 reply with an empty list adds nothing and leaves only the
                        // placeholder.
                        length = response.body().getLogin().size();
                        {
                            // Names and codes are appended in the same pass, so branchnamesCodes
                            // always stays one shorter than branchnameslist.
                            for (int i = 0; i < length; i++) {
                                branchnameslist.add(String.valueOf(response.body().getLogin().get(i).getBRANCHNAME()));
                                branchnamesCodes.add(String.valueOf(response.body().getLogin().get(i).getBRANCHCODE()));
                            }
                            branch.notifyDataSetChanged();
                            progress.cancel();
                        }

                    } else {
                        // Any other status only closes the dialog, without showing a message.
                        progress.cancel();
                    }
                } catch (Exception e) {
                    // An exception, such as a null body, closes the dialog and shows a toast.
                    progress.cancel();
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getMainActivity(), "No Branches Found", Toast.LENGTH_SHORT).show();
                    progress.cancel();
                }

            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Log.e(TAG, t.toString());
                if (getActivity() != null) Toast.makeText(getActivity(), "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });
    }

    /**
     * Loads the second agent level for the current Agentcode and Branchcode, replacing the
     * entries of namelist1 and codelist1 after their placeholder.
     */
    private void getagents1() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);

        ApiInterface ai = ApiClient.getClient().create(ApiInterface.class);
        // tempKEY is recomputed from the Agentcode that this request is about to send, before the
        // call is queued.
        tempKEY = new MainActivity().generation_of_dec_k(Agentcode);
        // The same agentwise endpoint serves every level; only the Agentcode set by the spinner
        // above changes.
        Call<Example> call = ai.agentwise(Agentcode,Branchcode);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    if (response.code() == 200) {
                        length = response.body().getLogin().size();
                        {
                            // Clearing first and then re-adding the placeholder keeps index 0
                            // reserved, so codelist1 stays one shorter than namelist1.
                            namelist1.clear();
                            codelist1.clear();
                            namelist1.add("Select your Agent");
                            for (int i = 0; i < length; i++) {
                                namelist1.add(String.valueOf(response.body().getLogin().get(i).getFULLNAME()));
                                codelist1.add(String.valueOf(response.body().getLogin().get(i).getAGENTCODE()));
                            }
                            agent1.notifyDataSetChanged();
                            progress.cancel();
                        }

                    } else {
                        progress.cancel();
                    }
                } catch (Exception e) {
                    progress.cancel();
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getMainActivity(), "No Agents", Toast.LENGTH_SHORT).show();
                    progress.cancel();
                }

            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Log.e(TAG, t.toString());
                if (getActivity() != null) Toast.makeText(getActivity(), "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });
    }

    /**
     * Loads level two into namelist2 and codelist2, in the same way as getagents1. A 200 reply
     * with no agents leaves the spinner visible with only its placeholder.
     */
    private void getagents2() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);

        ApiInterface ai = ApiClient.getClient().create(ApiInterface.class);
        tempKEY = new MainActivity().generation_of_dec_k(Agentcode);
        Call<Example> call = ai.agentwise(Agentcode,Branchcode);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    if (response.code() == 200) {
                        length = response.body().getLogin().size();
                        {
                            namelist2.clear();
                            codelist2.clear();
                            namelist2.add("Select your Agent");
                            for (int i = 0; i < length; i++) {
                                namelist2.add(String.valueOf(response.body().getLogin().get(i).getFULLNAME()));
                                codelist2.add(String.valueOf(response.body().getLogin().get(i).getAGENTCODE()));
                            }
                            agent2.notifyDataSetChanged();
                            progress.cancel();
                        }

                    } else {
                        progress.cancel();
                    }
                } catch (Exception e) {
                    progress.cancel();
                    System.out.println("Error " + e.getMessage());
                    if (getActivity() != null) Toast.makeText(getActivity(), "No Agents", Toast.LENGTH_SHORT).show();
                    progress.cancel();
                }

            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Log.e(TAG, t.toString());
                if (getActivity() != null) Toast.makeText(getActivity(), "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });
    }

    /**
     * Loads level three into namelist3 and codelist3. Unlike the first two levels, an empty reply
     * hides this level's spinner.
     */
    private void getagents3() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);

        ApiInterface ai = ApiClient.getClient().create(ApiInterface.class);
        tempKEY = new MainActivity().generation_of_dec_k(Agentcode);
        Call<Example> call = ai.agentwise(Agentcode,Branchcode);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    // An empty agent list for this level sends the response to the else branch.
                    if ((response.code() == 200) && (response.body().getLogin().size() != 0)) {
                        length = response.body().getLogin().size();
                        {
                            namelist3.clear();
                            codelist3.clear();
                            namelist3.add("Select your Agent");
                            for (int i = 0; i < length; i++) {
                                // These lines add the values as returned, without String.valueOf,
                                // so a null name or code is stored as null rather than as the text
                                // "null".
                                namelist3.add(response.body().getLogin().get(i).getFULLNAME());
                                codelist3.add(response.body().getLogin().get(i).getAGENTCODE());
                            }
                            agent3.notifyDataSetChanged();
                            progress.cancel();
                        }

                    } else {
                        // Hides only this level's spinner; deeper levels keep whatever visibility
                        // they already had.
                        persisagentspinner3.setVisibility(View.GONE);
                        progress.cancel();
                    }
                } catch (Exception e) {
                    progress.cancel();
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getMainActivity(), "No Agents", Toast.LENGTH_SHORT).show();
                    progress.cancel();
                }

            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Log.e(TAG, t.toString());
                if (getActivity() != null) Toast.makeText(getActivity(), "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });
    }

    /**
     * Level-four counterpart of getagents3: it fills namelist4 and codelist4 and hides
     * persisagentspinner4 when no agents come back.
     */
    private void getagents4() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);

        ApiInterface ai = ApiClient.getClient().create(ApiInterface.class);
        tempKEY = new MainActivity().generation_of_dec_k(Agentcode);
        Call<Example> call = ai.agentwise(Agentcode,Branchcode);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    // As in getagents3, an empty agent list sends the response to the else branch.
                    if ((response.code() == 200) && (response.body().getLogin().size() != 0)) {
                        length = response.body().getLogin().size();
                        {
                            namelist4.clear();
                            codelist4.clear();
                            namelist4.add("Select your Agent");
                            for (int i = 0; i < length; i++) {
                                namelist4.add(String.valueOf(response.body().getLogin().get(i).getFULLNAME()));
                                codelist4.add(String.valueOf(response.body().getLogin().get(i).getAGENTCODE()));
                            }
                            agent4.notifyDataSetChanged();
                            progress.cancel();
                        }

                    } else {
                        persisagentspinner4.setVisibility(View.GONE);
                        progress.cancel();
                    }
                } catch (Exception e) {
                    progress.cancel();
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getMainActivity(), "No Agents", Toast.LENGTH_SHORT).show();
                    progress.cancel();
                }

            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Log.e(TAG, t.toString());
                if (getActivity() != null) Toast.makeText(getActivity(), "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });
    }

    /**
     * Fills the last level, namelist5 and codelist5. Like the first two levels, it keeps the
     * spinner shown when the reply is empty.
     */
    private void getagents5() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);

        ApiInterface ai = ApiClient.getClient().create(ApiInterface.class);
        tempKEY = new MainActivity().generation_of_dec_k(Agentcode);
        Call<Example> call = ai.agentwise(Agentcode,Branchcode);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    if (response.code() == 200) {
                        length = response.body().getLogin().size();
                        {
                            namelist5.clear();
                            codelist5.clear();
                            namelist5.add("Select your Agent");
                            for (int i = 0; i < length; i++) {
                                namelist5.add(String.valueOf(response.body().getLogin().get(i).getFULLNAME()));
                                codelist5.add(String.valueOf(response.body().getLogin().get(i).getAGENTCODE()));
                            }
                            agent5.notifyDataSetChanged();
                            progress.cancel();
                        }

                    } else {
                        progress.cancel();
                    }
                } catch (Exception e) {
                    progress.cancel();
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getMainActivity(), "No Agents", Toast.LENGTH_SHORT).show();
                    progress.cancel();
                }

            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Log.e(TAG, t.toString());
                if (getActivity() != null) Toast.makeText(getActivity(), "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });
    }


    // Picks the quarter-end date sent with the persistency request, based on the current month
    private void SetTimeDate() {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so adding 1 gives 1 for January through 12 for December.
        int mon = now.get(Calendar.MONTH) + 1;
        int year = now.get(Calendar.YEAR);
        // Keeps only the last two digits of the year, zero-padded: a year ending in 5 gives "05".
        String yy = String.format(Locale.US, "%02d", year % 100);
        // Used for the first quarter, whose previous quarter ends in the prior year. When year %
        // 100 is 0, (year - 1) % 100 is 99, so the label rolls back to the prior century's last
        // year.
        String prevYy = String.format(Locale.US, "%02d", (year - 1) % 100);

        // Each block of three consecutive months maps to the end of the previous quarter, and the
        // twelve cases cover every month, so monthName is always set.
        switch (mon) {
            case 1:
            case 2:
            case 3:
                // For example, mon 2 lands here, and the label uses the previous year's two
                // digits.
                monthName = "31-DEC-" + prevYy;
                break;
            case 4:
            case 5:
            case 6:
                monthName = "31-MAR-" + yy;
                break;
            case 7:
            case 8:
            case 9:
                monthName = "30-JUN-" + yy;
                break;
            case 10:
            case 11:
            case 12:
                monthName = "30-SEP-" + yy;
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on first creation, so the title is set again whenever
        // this fragment returns to the foreground.
        getMainActivity().setActionBarTitle("Persistency");
    }
}
