/*
 * Shows a list of nbd reference records for the current user. onCreateView starts the request
 * through getreports and sets up the activity's toolbar and drawer; onViewCreated then creates the
 * list view and its adapter. The response callback relies on that order: it is delivered later on
 * the main thread, so onViewCreated has run by the time it fills the adapter. Each successful
 * response replaces both refreport and the adapter's rows with the server's list.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import brireto.takaful.Adapters.abstracts.ArrayListAdapter;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Example;
import brireto.takaful.Retrofit2.model.nbd;
import brireto.takaful.ViewBinders.RefReportBinder;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Reference_Report  extends BaseFragment{

    /**
     * listview and adapter_ref_report stay null until onViewCreated, and the response callback
     * uses both.
     */
    ListView listview;
    ArrayListAdapter<nbd> adapter_ref_report;
    /**
     * Mirrors the last successful response; it is cleared before each fill so reloading never
     * duplicates rows.
     */
    ArrayList<nbd> refreport = new ArrayList<>();
    ProgressDialog progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.frag_reference_report, container, false);
        // Starting the request before the views exist is possible because its result is handled
        // asynchronously, after onViewCreated.
        getreports();
        final ImageView side_click = (ImageView) mView.findViewById(R.id.SideMenu);
        // The toolbar is installed as the action bar and hidden; the drawer toggle is still tied
        // to it, and the SideMenu icon gives access to the drawer.
        Toolbar toolbar = (Toolbar) getMainActivity().findViewById(R.id.toolbar);
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().hide();
        final DrawerLayout drawer = (DrawerLayout) getMainActivity().findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                getMainActivity(), drawer, toolbar,R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // syncState makes the toggle indicator match the drawer's current state.
        toggle.syncState();
        NavigationView navigationView = (NavigationView) getMainActivity().findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(getMainActivity());
        //side menu
        side_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the left drawer when it is open and opens it otherwise.
                if(drawer.isDrawerOpen(Gravity.LEFT)){
                    drawer.closeDrawer(Gravity.LEFT);
                }else {
                    drawer.openDrawer(Gravity.LEFT);
                }
            }
        });
        return mView;
    }

    private void getreports() {
        // Indeterminate dialog shown while the report loads; every callback path cancels it.
        progress= ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
        // This report is requested through getClientBranch, with the inherited UserName as its
        // only argument.
        ApiInterface apiInterface = ApiClient.getClientBranch().create(ApiInterface.class);
        Call<Example> call = apiInterface.refreport(UserName);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try
                {
                    // Only a 200 response updates the list; any other code closes the dialog and shows "No Report Found".
                    if(response.code() == 200) {
                        // Stores the record count in the inherited length field; for example, five
                        // nbd rows give 5.
                        length = response.body().getnbd().size();
                        refreport.clear();
                        refreport.addAll(response.body().getnbd());
                        // The adapter is emptied first, so the list shows exactly the latest
                        // response and nothing older.
                        adapter_ref_report.clearList();
                        adapter_ref_report.addAll(refreport);
                        // Setting the adapter again makes the ListView redraw from the updated
                        // contents.
                        listview.setAdapter(adapter_ref_report);
                        progress.cancel();
                    } else {
                        progress.cancel();
                        Toast.makeText(getActivity(), "No Report Found", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e)
                {

                    // A null body or null nbd list throws above and ends here, reported to the
                    // user the same way as a non-200 answer.
                    progress.cancel();
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getActivity(), "No Report Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t)

            {
                Log.e(TAG, t.toString());
                // Called for network errors or unreadable responses rather than for HTTP error
                // codes; the list keeps whatever it showed before.
                Toast.makeText(getActivity(), "Data Not Found", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        listview = (ListView)view.findViewById(R.id.listView_ref_report);
        adapter_ref_report = new ArrayListAdapter<>(getActivity(), new RefReportBinder());
        // Rows can be checked in multiple-choice mode; the item click listener below does nothing
        // else, so a tap only toggles a row's checked state.
        listview.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

    }
    @Override
    public void onResume() {
        super.onResume();
        // Resets the title each time this screen resumes, since the screens share the activity's
        // action bar.
        getMainActivity().setActionBarTitle("Reference Report");
    }
}
