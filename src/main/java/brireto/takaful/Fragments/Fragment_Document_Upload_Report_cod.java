/*
 * Fetches the document-upload report rows for the inherited UserName, shows them in a list, and
 * opens a tapped row's document in an outside viewer. onCreateView starts the first fetch and
 * wires pull-to-refresh and the side-menu drawer. onViewCreated creates the adapter and the row
 * click handler. getcodreport fills the shared docuploadreportlist and the adapter when the
 * response arrives. The fetch is started before onViewCreated runs, but Retrofit delivers its
 * callback later on the main thread, after listviewdoc and the adapter have been set.
 */
package brireto.takaful.Fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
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
import android.widget.TextView;
import android.widget.Toast;

import brireto.takaful.Activities.MainActivity;
import brireto.takaful.Adapters.abstracts.ArrayListAdapter;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Csd;
import brireto.takaful.Retrofit2.model.Example;
import brireto.takaful.ViewBinders.DocumentUploadReportBinder;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Document_Upload_Report_cod extends BaseFragment {
    ListView listviewdoc;
    /**
     * Holds the rows from the last successful response; it is cleared and refilled on each fetch
     * and also cleared on a row click.
     */
    ArrayList<Csd> docuploadreportlist = new ArrayList<>();
    ArrayListAdapter<Csd> adapter_docuploadreport_list;
    /**
     * A new blocking dialog replaces this one on each fetch or row click, and the callbacks cancel
     * whichever dialog the field holds at that moment.
     */
    ProgressDialog progress;
    SwipeRefreshLayout pullToRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_document_upload_report_cod, container, false);
        getcodreport();
        final ImageView sideMenu = (ImageView) view.findViewById(R.id.SideMenu);
        Toolbar toolbar = (Toolbar) getMainActivity().findViewById(R.id.toolbar);
        getMainActivity().setSupportActionBar(toolbar);
        // The activity's action bar stays hidden while this fragment shows, so the drawer is
        // opened from the layout's own SideMenu image instead.
        getMainActivity().getSupportActionBar().hide();
        pullToRefresh = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pullToRefresh.setColorSchemeColors(
                        Color.RED,
                        Color.GREEN,
                        Color.BLUE,
                        Color.CYAN);
                // After 3000 ms this starts a new fetch and hides the swipe spinner at once,
                // without waiting for the response. The progress dialog from getcodreport covers
                // the wait instead.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getcodreport();
                        pullToRefresh.setRefreshing(false);
                    }
                }, 3000);
            }
        });

        // The drawer, toolbar and navigation view are looked up on the host activity, not in this
        // fragment's view, and the activity itself receives menu item selections.
        final DrawerLayout drawer = (DrawerLayout) getMainActivity().findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                getMainActivity(), drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) getMainActivity().findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(getMainActivity());
        sideMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
            }
        });
        return view;
    }


    /**
     * Asks the server for the report rows of UserName. On HTTP 200 it replaces the list and
     * adapter contents and reattaches the adapter so the ListView redraws. Any other code only
     * closes the dialog and shows no message.
     */
    private void getcodreport() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call = apiService.codreportshrt(UserName);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    if (response.code() == 200) {
                        // The inherited length is set to the row count. A null body or null row
                        // list throws here and falls into the catch below, which shows No Report
                        // Found.
                        length = response.body().getCsd().size();
                        docuploadreportlist.clear();
                        docuploadreportlist.addAll(response.body().getCsd());
                        // The adapter is cleared before adding, so repeated refreshes do not pile
                        // up duplicate rows.
                        adapter_docuploadreport_list.clearList();
                        adapter_docuploadreport_list.addAll(docuploadreportlist);
                        listviewdoc.setAdapter(adapter_docuploadreport_list);
                        progress.cancel();
                    } else {
                        progress.cancel();
                    }
                } catch (Exception e) {
                    progress.cancel();
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getMainActivity(), "No Report Found", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                // Every transport or parse failure ends here, and it shows the same toast whatever
                // the cause.
                Log.e(TAG, t.toString());
                Toast.makeText(getMainActivity(), "No uploaded document found against this agent", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These two fields must be set before the first fetch's callback runs, because that
        // callback uses them without a null check.
        listviewdoc = (ListView) view.findViewById(R.id.listView_docupload_upload_report);
        adapter_docuploadreport_list = new ArrayListAdapter<>(getActivity(), new DocumentUploadReportBinder());
        listviewdoc.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listviewdoc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long selected) {
                // The dialog is shown and cancelled within this same handler, around the
                // startActivity call.
                progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
                // The clicked row's report_Pic text is the key appended to the report URL. For
                // example, a row showing 123 opens .../Tiffgenerate/123 in whichever app handles
                // ACTION_VIEW.
                String a = ((TextView) view.findViewById(R.id.report_Pic)).getText().toString();
                // The backing list is emptied on click and is only refilled by the next fetch.
                docuploadreportlist.clear();
                String url = "https://branch.insurer.example/mdocumenttkf/Tiffgenerate/" + a;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                progress.cancel();
            }
        });
    }

    @Override
    public void onResume() {
        // The cast assumes the host is MainActivity and fails on any other activity. The title is
        // reset on every resume.
        super.onResume();
        ((MainActivity) getActivity()).setActionBarTitle("Document Upload Report");
    }
}
