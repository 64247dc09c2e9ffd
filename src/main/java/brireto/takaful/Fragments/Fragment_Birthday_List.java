/*
 * Lets a user pick a month, then a branch, then an agent, loads that agent's clients with
 * birthdays in that month, and offers to text a birthday greeting to a tapped client. Each choice
 * triggers the next Retrofit call through ApiInterface. A month loads branches for UserName, a
 * branch loads agents for UserName and Branchcode, and the search button loads the birthday list
 * for Agentcode and Month. The flags btncheck, brnch and agg record which steps hold a real
 * choice, and picking a placeholder hides the later steps and empties the results. Tapping a row
 * copies the client's name and mobile into shared fields that drive the confirm dialog, the
 * preview dialog and then an SMS intent.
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
import brireto.takaful.Retrofit2.model.Login;
import brireto.takaful.ViewBinders.BirthdayBinder;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Month, Branchcode, Agentcode, UserName, Name, ClientName, ClientMobile, length and TAG are used
 * here but not declared here, so they are inherited from BaseFragment or its ancestors, and writes
 * to them change that shared state.
 */
public class Fragment_Birthday_List extends BaseFragment {


    /**
     * Rebuilt by every confirm() call; kept in a field so its own Yes and No handlers can cancel
     * it.
     */
    Dialog sms;
    ListView listview;
    ProgressDialog progress;
    /**
     * These views are assigned by Fragment_Birthday_List_ViewBinding when ButterKnife.bind runs in
     * onCreateView, and they are null before that.
     */
    Button btn_search;
    LinearLayout branchspinner;

    LinearLayout agentspinner;

    Spinner spinner_month;

    LinearLayout header;
    /**
     * Backed by branchnamelist, so getbranches changes the list in place and then calls
     * notifyDataSetChanged instead of replacing the adapter.
     */
    ArrayAdapter<String> branch;
    ArrayAdapter<String> agent;
    /**
     * Created only in onViewCreated, which runs after onCreateView, so the spinner listeners that
     * clear it depend on being called after that point.
     */
    ArrayListAdapter<Csd> adapterCsd;
    /**
     * Holds a copy of the last successful birthday response; it is cleared and refilled on each
     * search.
     */
    ArrayList<Csd> blist = new ArrayList<Csd>();

    /**
     * Each flag is 0 or 1. btncheck is 1 once a real month is chosen, brnch once a real branch is
     * chosen, and agg once a real agent is chosen. The search button needs all three to be 1.
     */
    int btncheck = 0;
    int agg = 0;
    int brnch = 0;
    /**
     * namelist and codelist run in parallel, but namelist has a leading placeholder, so the agent
     * at spinner position i has its code at codelist index i - 1.
     */
    ArrayList<String> namelist;
    ArrayList<String> codelist;

    /**
     * Same layout as the agent lists: the branch name at spinner position i has its code at
     * branchnameCodes index i - 1.
     */
    ArrayList<String> branchnameCodes;
    ArrayList<String> branchnamelist;
    ArrayList<String> branches_list = new ArrayList<String>();
    ArrayList<String> agents_list = new ArrayList<String>();
    /**
     * The preview dialog built by Message(); kept so its Yes handler can cancel it after sending.
     */
    Dialog message;


    /**
     * Bound by ButterKnife, unlike spinner_month and spinner_agent, which are looked up directly.
     */
    Spinner spinner_branch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_birthday_list, container, false);
        // Must run before btn_search, spinner_branch and the layout fields are used below, because
        // this call assigns them through the binding class.
        ButterKnife.bind(this, v);

        ImageView sideMenu = (ImageView) v.findViewById(R.id.SideMenu);

        // Makes the activity toolbar the action bar and then hides it. The drawer toggle below
        // still uses that toolbar, while this screen opens the drawer from its own SideMenu image.
        Toolbar toolbar = (Toolbar) getMainActivity().findViewById(R.id.toolbar);
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().hide();

        final DrawerLayout drawer = (DrawerLayout) getMainActivity().findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                getMainActivity(), drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) getMainActivity().findViewById(R.id.nav_view);
        // Navigation item clicks are handled by the activity, not by this fragment.
        navigationView.setNavigationItemSelectedListener(getMainActivity());

        sideMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the left drawer. Opening is tied to the SideMenu image rather than to
                // the hidden toolbar.
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
            }
        });


        spinner_month = (Spinner) v.findViewById(R.id.spinner_month);
        // Fills the month spinner from R.array.months. The switch below treats position 0 as "no
        // month" and positions 1 to 12 as months.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getMainActivity(), R.array.months, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_month.setAdapter(adapter);

        spinner_month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 resets the whole form and empties the results. Any of positions 1 to
                // 12 becomes a two-digit Month string, marks the month step done, shows the branch
                // picker and reloads branches. For example, position 3 sets Month to "03".
                switch (i) {
                    case 0:
                        branchspinner.setVisibility(View.GONE);
                        agentspinner.setVisibility(View.GONE);
                        btn_search.setVisibility(View.GONE);
                        header.setVisibility(View.GONE);
                        // Only the results list and btncheck are reset here. brnch and agg change
                        // only through the branch and agent spinners.
                        adapterCsd.clearList();
                        btncheck = 0;
                        break;
                    case 1:
                        Month = "01";
                        btncheck = 1;
                        branchspinner.setVisibility(View.VISIBLE);
                        // Branches are fetched again on every month change, even if they are
                        // already loaded.
                        getbranches();
                        break;
                    case 2:
                        Month = "02";
                        btncheck = 1;
                        branchspinner.setVisibility(View.VISIBLE);
                        getbranches();
                        break;
                    case 3:
                        Month = "03";
                        btncheck = 1;
                        branchspinner.setVisibility(View.VISIBLE);
                        getbranches();
                        break;
                    case 4:
                        Month = "04";
                        btncheck = 1;
                        branchspinner.setVisibility(View.VISIBLE);
                        getbranches();
                        break;
                    case 5:
                        Month = "05";
                        btncheck = 1;
                        branchspinner.setVisibility(View.VISIBLE);
                        getbranches();
                        break;
                    case 6:
                        Month = "06";
                        btncheck = 1;
                        branchspinner.setVisibility(View.VISIBLE);
                        getbranches();
                        break;
                    case 7:
                        Month = "07";
                        btncheck = 1;
                        branchspinner.setVisibility(View.VISIBLE);
                        getbranches();
                        break;
                    case 8:
                        Month = "08";
                        btncheck = 1;
                        branchspinner.setVisibility(View.VISIBLE);
                        getbranches();
                        break;
                    case 9:
                        Month = "09";
                        btncheck = 1;
                        branchspinner.setVisibility(View.VISIBLE);
                        getbranches();
                        break;
                    case 10:
                        Month = "10";
                        btncheck = 1;
                        branchspinner.setVisibility(View.VISIBLE);
                        getbranches();
                        break;
                    case 11:
                        Month = "11";
                        btncheck = 1;
                        branchspinner.setVisibility(View.VISIBLE);
                        getbranches();
                        break;
                    case 12:
                        Month = "12";
                        btncheck = 1;
                        branchspinner.setVisibility(View.VISIBLE);
                        getbranches();
                        break;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Starts with a placeholder so position 0 is never a real branch. getbranches later
        // replaces the text with "Select your Branch" and keeps it at index 0.
        branchnamelist = new ArrayList<>();
        branchnameCodes = new ArrayList<>();
        branchnamelist.add("Select Branch");

        branch = new ArrayAdapter<>(getMainActivity(), android.R.layout.simple_spinner_item, branchnamelist);
        branch.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_branch.setAdapter(branch);

        spinner_branch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Position 0 hides the agent picker, the search button and the header, and empties
                // the results. Any other position maps back to a code with i - 1. For example,
                // with branches A and B loaded, position 2 picks branchnameCodes.get(1), which is
                // B's code.
                if (i == 0) {
                    brnch = 0;
                    agentspinner.setVisibility(View.GONE);
                    btn_search.setVisibility(View.GONE);
                    header.setVisibility(View.GONE);
                    adapterCsd.clearList();
                } else {
                    Branchcode = branchnameCodes.get(i - 1);
                    brnch = 1;
                    // Starts the agent fetch for the newly set Branchcode. The picker is shown
                    // right away and fills in when the response arrives.
                    getagents();
                    agentspinner.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                showLongToastInCenter(getMainActivity(), "asdas");
            }
        });

        // Kept only as a local; its adapter and listener are all the fragment uses afterwards.
        Spinner spnr = (Spinner) v.findViewById(R.id.spinner_agent);
        namelist = new ArrayList<>();
        codelist = new ArrayList<>();
        namelist.add("Select your Agent");

        agent = new ArrayAdapter<>(getMainActivity(), android.R.layout.simple_spinner_item, namelist);
        agent.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnr.setAdapter(agent);

        spnr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Position 0 clears the agent step. Any other position sets Agentcode from
                // codelist at i - 1 and only then shows the search button.
                if (i == 0) {
                    agg = 0;
                    btn_search.setVisibility(View.GONE);
                    header.setVisibility(View.GONE);
                    adapterCsd.clearList();
                } else {
                    Agentcode = codelist.get(i - 1);
                    agg = 1;
                    btn_search.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                showLongToastInCenter(getMainActivity(), "asdas");
            }
        });


        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Searches only when a real month, branch and agent are all chosen. Otherwise it
                // shows a toast and makes no request.
                if (btncheck == 1 && brnch == 1 && agg == 1) {

                    getlist();

                } else {
                    Toast.makeText(getMainActivity(),"Select the correct Fields",Toast.LENGTH_SHORT).show();
                }
            }
        });


        return v;
    }

    private void getlist() {

        // A modal, indeterminate progress dialog stored in the shared progress field. Every
        // outcome below cancels it, including the catch branch.
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // Runs asynchronously. Retrofit on Android delivers these callbacks on the main thread, so
        // they may update views directly.
        apiService.getbirthdaylist(Agentcode, Month).enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                int statusCode = response.code();
                try {
                    // Only HTTP 200 counts as success. A 200 with a null body throws inside the
                    // try and ends up in the catch below.
                    if (statusCode == 200) {

                        length = response.body().getCsd().size();
                        header.setVisibility(View.VISIBLE);
                        // Copies the response into blist, then clears and refills the adapter from
                        // it. The adapter is attached to the list view on every successful search.
                        blist.clear();
                        blist.addAll(response.body().getCsd());
                        adapterCsd.clearList();
                        adapterCsd.addAll(blist);
                        listview.setAdapter(adapterCsd);
                        progress.cancel();
                    } else {
                        progress.cancel();
                        Toast.makeText(getMainActivity(), "No list Found", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    progress.cancel();
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getMainActivity(), "No list Found", Toast.LENGTH_SHORT).show();
                    adapterCsd.clearList();
                }
            }

            // Network or conversion failures land here. The existing list is left as it was.
            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Log.e(TAG, t.toString());
                Toast.makeText(getActivity(), "fail", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });

    }

    private void getbranches() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // Branches are requested for the inherited UserName only. The chosen month plays no part
        // in this request.
        Call<Example> call = apiService.branches(UserName);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                int statusCode = response.code();
                try {
                    if (statusCode == 200) {
                        // Rebuilds both branch lists from scratch so repeated month changes don't
                        // pile up duplicates. The placeholder is re-added first to keep the i - 1
                        // offset.
                        length = response.body().getLogin().size();
                        branchnamelist.clear();
                        branchnameCodes.clear();
                        branchnamelist.add("Select your Branch");
                        for (int i = 0; i < length; i++) {
                            branchnamelist.add(((Login) response.body().getLogin().get(i)).getBRANCHNAME());
                            branchnameCodes.add(((Login) response.body().getLogin().get(i)).getBRANCHCODE());
                        }
                        // Tells the spinner the backing list changed. Without this call the
                        // spinner would not show the newly loaded branches.
                        branch.notifyDataSetChanged();
                        progress.cancel();
                    } else {
                        progress.cancel();
                        Toast.makeText(getMainActivity(), "No list Found", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    progress.cancel();
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getMainActivity(), "No list Found" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Log.e(TAG, t.toString());
                Toast.makeText(getContext(), "fail", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });
    }

    private void getagents() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // Agents depend on both UserName and the Branchcode chosen in the branch spinner.
        apiService.agent(UserName, Branchcode).enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                int statusCode = response.code();
                try {
                    if (statusCode == 200) {
                        length = response.body().getLogin().size();
                        // Clears and refills both agent lists, keeping the placeholder at index 0
                        // so codelist stays offset by one from namelist.
                        namelist.clear();
                        codelist.clear();
                        namelist.add("Select your Agent");
                        for (int i = 0; i < length; i++) {
                            namelist.add(((Login) response.body().getLogin().get(i)).getFULLNAME());
                            codelist.add(((Login) response.body().getLogin().get(i)).getAGENTCODE());
                        }
                        agent.notifyDataSetChanged();
                        progress.cancel();
                    } else {
                        progress.cancel();
                        Toast.makeText(getMainActivity(), "No list Found", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    progress.cancel();
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getMainActivity(), "No list Found" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Log.e(TAG, t.toString());
                Toast.makeText(getActivity(), "fail", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listview = (ListView) view.findViewById(R.id.listView_birthday);
        // BirthdayBinder turns each Csd into a row view. The adapter is only attached to the list
        // after a successful search.
        adapterCsd = new ArrayListAdapter<Csd>(getActivity(), new BirthdayBinder());

        listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the name and mobile from the tapped row's TextViews rather than from
                // blist, so this depends on the row layout using these ids.
                String clientname = ((TextView) view.findViewById(R.id.birthday_clientname)).getText().toString();
                String clientmobile = ((TextView) view.findViewById(R.id.birthday_mob)).getText().toString();

                ClientName = clientname;
                ClientMobile = clientmobile;

                // A mobile text of exactly "-" is treated as no number. Any other text goes on to
                // the confirmation dialog.
                if (clientmobile.equals("-")) {
                    Toast.makeText(getMainActivity(), "Client mobile number not found", Toast.LENGTH_SHORT).show();
                } else {
                    confirm();
                }

            }
        });
    }

    /**
     * Builds a fresh confirmation dialog on each call. Yes closes it and opens the preview from
     * Message(); No only closes it.
     */
    public void confirm() {
        sms = new Dialog(getMainActivity());
        sms.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sms.setContentView(R.layout.dialog_sms);
        sms.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView title = (TextView) sms.findViewById(R.id.text_title);
        String text = "Do you  really want to send sms to " + ClientName + " ??\n\nCharges may Apply\n";
        title.setText(text);

        Button yes = (Button) sms.findViewById(R.id.btn_yes);
        Button no = (Button) sms.findViewById(R.id.btn_no);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sms.cancel();
                Message();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sms.cancel();
            }
        });

        sms.show();
    }

    /**
     * Shows the greeting that will be sent, signed with the inherited Name. Its Yes button sends
     * the message first and then closes the preview.
     */
    public void Message() {
        message = new Dialog(getMainActivity());
        message.requestWindowFeature(Window.FEATURE_NO_TITLE);
        message.setContentView(R.layout.dialog_sms_confirm);
        message.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        TextView msg = (TextView) message.findViewById(R.id.text_title);
        String text = "Dear " + ClientName + ",\n\nBest wishes  for a wonderful birthday and happiness throughout the coming year.\n\nRegards " + Name;
        msg.setText(text);

        Button yes = (Button) message.findViewById(R.id.btn_yes);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendSMSMessage();
                message.cancel();
            }
        });

        message.show();
    }

    /**
     * Builds the greeting text again here rather than reading it from the preview dialog.
     */
    protected void sendSMSMessage() {

        String smsBody = "Dear " + ClientName + ",\n\nBest wishes for a wonderful birthday and happiness throughout the coming year.\n\nRegards " + Name;

        try {
            // An smsto: URI with ACTION_SENDTO opens a messaging app with the number and the
            // sms_body text filled in. The user completes the send in that app.
            Uri uri = Uri.parse("smsto:" + ClientMobile);
            Intent smsSIntent = new Intent(Intent.ACTION_SENDTO, uri);
            smsSIntent.putExtra("sms_body", smsBody);
            startActivity(smsSIntent);
        } catch (Exception e) {
            Toast.makeText(getMainActivity(), "SMS failed, please take permission.", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Sets the title on every resume, so it is restored when returning from the messaging app.
     */
    @Override
    public void onResume() {
        super.onResume();

        getMainActivity().setActionBarTitle("Birthday List");
    }
}
