/*
 * Lets the user pick a month and fetch a list of Csd records for the inherited UserName, shown as
 * RenewalBinder rows under a header. onCreateView binds views with ButterKnife, fills the month
 * spinner and wires the drawer button. The spinner listener turns the chosen label into the
 * inherited Month string, and the search button calls getlist only once a real month is chosen.
 * getlist enqueues the getorphan request, and its callback fills rlist and the adapter_rlist that
 * onViewCreated creates.
 */
package brireto.takaful.Fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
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
import android.widget.EditText;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Orphan_Case_levelone extends BaseFragment {

    ListView listview;
    ProgressDialog progress;
    ArrayListAdapter<Csd> adapter_rlist;
    ArrayList<Csd> rlist = new ArrayList<>();
    TextView TEXTORPHAN;
    /**
     * search, header, spinner_renewalist, Fromdate and To_date are assigned by ButterKnife.bind in
     * onCreateView, so they stay null before that call.
     */
    ImageView search;
    LinearLayout header;
    Spinner spinner_renewalist;
    EditText Fromdate;
    EditText To_date;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_orphan_list_levelone, container, false);
        // This call assigns spinner_renewalist and search, so it must come before they are used
        // below; it throws if the layout lacks any bound id.
        ButterKnife.bind(this,v);

        // Index 0 is a placeholder. The listener matches labels, not positions, so these strings
        // must match the switch cases exactly.
        final String[] Months = {"Select Month", "January", "February", "March",
                "April", "May", "June", "July", "August", "September", "October", "November", "December"};
        ArrayAdapter adapterMonths = new ArrayAdapter(getMainActivity(), android.R.layout.simple_spinner_item, Months);
        adapterMonths.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_renewalist.setAdapter(adapterMonths);


        ImageView SideMenu = (ImageView)v.findViewById(R.id.SideMenu);
        Toolbar toolbar = (Toolbar)getMainActivity().findViewById(R.id.toolbar);
        // The toggle ties the activity's drawer to its toolbar, while the SideMenu image in this
        // layout opens and closes the drawer directly.
        final DrawerLayout drawer = (DrawerLayout) getMainActivity().findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                getMainActivity(), drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        SideMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(drawer.isDrawerOpen(Gravity.LEFT)){
                    drawer.closeDrawer(Gravity.LEFT);
                }else{
                    drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        spinner_renewalist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Switches on the label text rather than pos. For example, "March" sets Month to
                // "03", and the placeholder sets the four-letter string "null" that the search
                // button checks for. A label that matches no case leaves Month unchanged.
                switch(spinner_renewalist.getSelectedItem().toString()) {
                    case "Select Month":
                        Month = "null";
                        break;

                    case "January":
                        Month = "01";
                        break;

                    case "February":
                        Month = "02";
                        break;

                    case "March":
                        Month = "03";
                        break;

                    case "April":
                        Month = "04";
                        break;

                    case "May":
                        Month = "05";
                        break;

                    case "June":
                        Month = "06";
                        break;

                    case "July":
                        Month = "07";
                        break;

                    case "August":
                        Month = "08";
                        break;

                    case "September":
                        Month = "09";
                        break;

                    case "October":
                        Month = "10";

                        break;

                    case "November":
                        Month = "11";
                        break;

                    case "December":
                        Month = "12";
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Only a real month reaches getlist; the placeholder's "null" string stops the request
        // with a toast.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    if (Month.equals("null")) {
                        Toast.makeText(getMainActivity(), "First Select Month", Toast.LENGTH_SHORT).show();
                    } else {
                        getlist();
                    }

            }
        });
        return v;
    }

    /**
     * Sends UserName and the two-digit Month to getorphan; with March chosen, for example, the
     * call carries "03". The dialog blocks input until a callback cancels it, and Retrofit
     * delivers the reply on the main thread, where the views can be updated.
     */
    private void getlist() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
        ApiInterface apiinterface = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> click_call = apiinterface.getorphan(UserName,Month);
        click_call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> arg1) {
                try {
                    if (arg1.code() == 200) {
                        // The record count goes into the static BaseFragment.length, the same
                        // field the notification screen writes, so it holds whichever value was
                        // written last.
                        BaseFragment.length= arg1.body().getCsd().size();
                        // The header is shown only when data arrives; the catch branch hides it
                        // again.
                        header.setVisibility(android.view.View.VISIBLE);
                        // Both rlist and the adapter are cleared before the refill, so a second
                        // search replaces the previous month's rows.
                        rlist.clear();
                        rlist.addAll(arg1.body().getCsd());
                        adapter_rlist.clearList();
                        adapter_rlist.addAll(rlist);
                        listview.setAdapter(adapter_rlist);
                        progress.cancel();
                    } else {
                        // Other status codes only close the dialog; the earlier rows and header
                        // stay as they were.
                        progress.cancel();
                    }
                } catch (Exception ex) {
                    // Any exception while reading the body, such as getCsd returning null, lands
                    // here. The header is hidden and adapter_rlist and rlist are emptied, so the
                    // screen ends empty with "No list Found".
                    progress.cancel();
                    System.out.println("Error "+ex.getMessage());
                    Toast.makeText(getActivity(), "No list Found", Toast.LENGTH_SHORT).show();
                    header.setVisibility(android.view.View.GONE);
                    adapter_rlist.clearList();
                    rlist.clear();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                // Log error here since request failed
                Log.e(TAG, t.toString());
                // Covers network or conversion failure: the error is logged under the inherited
                // TAG and a short toast is shown before the dialog closes.
                Toast.makeText(getActivity(), "fail", Toast.LENGTH_SHORT).show();
                progress.cancel();

            }
        });
    }

    @Override
    public void onViewCreated(View View, Bundle savedInstanceState) {
        super.onViewCreated(View, savedInstanceState);
        // The list is looked up by hand rather than through ButterKnife. The adapter built here,
        // with RenewalBinder supplying rows, is the one getlist's callback fills, so search
        // replies rely on this having run.
        listview = (ListView) View.findViewById(R.id.listView_renewal);
        adapter_rlist = new ArrayListAdapter<>(getActivity(), new RenewalBinder());
        listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View Views, int position, long id) {
            }
        });
    }



    @Override
    public void onResume() {
        // The title is reapplied on each resume, so it comes back after another screen has changed
        // it.
        super.onResume();

        //Setting Toolbar Title
        getMainActivity().setActionBarTitle("Lapse List");

    }
}
