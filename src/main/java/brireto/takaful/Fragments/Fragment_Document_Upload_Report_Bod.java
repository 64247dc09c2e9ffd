/*
 * Shows a list of uploaded-document report rows fetched from the server for the current user, with
 * pull-to-refresh and a side-menu image that toggles the activity's navigation drawer.
 * onCreateView wires the activity's toolbar, drawer and refresh gesture, then starts the first
 * fetch through getbodreport. onViewCreated creates the list's adapter and its item click handler.
 * getbodreport enqueues a request and, on a 200 reply, replaces both docuploadreportlist and the
 * adapter's contents with the returned rows. Tapping a row reads its report_Pic text and opens a
 * URL built from it through an ACTION_VIEW intent.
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

public class Fragment_Document_Upload_Report_Bod extends BaseFragment {

    /**
     * Assigned in onViewCreated; the fetch callback writes into it, so it must be set before a
     * reply is handled.
     */
    ListView listviewdoc;
    SwipeRefreshLayout pullToRefresh;
    ArrayListAdapter<Csd> adapter_docuploadreport_list;
    /**
     * Holds the rows of the last successful fetch; each 200 reply empties it and refills it.
     */
    ArrayList<Csd> docuploadreportlist = new ArrayList<>();

    /**
     * The dialog of the latest fetch or row tap; each new show replaces the reference, so only the
     * newest dialog can be cancelled through this field.
     */
    ProgressDialog progress;


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, since the fragment manager adds the returned
        // view itself.
        View view = inflater.inflate(R.layout.frag_document_upload_report_bod, container, false);
        ImageView SideMenu = (ImageView) view.findViewById(R.id.SideMenu);


        // The activity's toolbar is installed as the action bar and then hidden; the fragment's
        // own SideMenu image serves as the menu button instead.
        Toolbar toolbar = (Toolbar) getMainActivity().findViewById(R.id.toolbar);
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().hide();

        pullToRefresh = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        // On a pull the spinner colours are set, and after a 3000 ms delay a new fetch starts and
        // the spinner is stopped at once; the progress dialog from getbodreport covers the load,
        // so the spinner does not wait for the reply.
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                pullToRefresh.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.CYAN);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getbodreport();
                        pullToRefresh.setRefreshing(false);
                    }
                }, 3000);
            }
        });

        // The toggle ties the activity's drawer to the toolbar, and the activity itself handles
        // picks in the navigation menu.
        final DrawerLayout drawer = (DrawerLayout) getMainActivity().findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                getMainActivity(), drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) getMainActivity().findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(getMainActivity());
        SideMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gravity.LEFT selects the drawer on the left edge; a tap closes it when open and
                // opens it otherwise.
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
            }
        });
        // The first fetch starts before onViewCreated runs; its reply arrives asynchronously and
        // uses listviewdoc and the adapter, which onViewCreated assigns.
        getbodreport();
        return view;
    }

    private void getbodreport() {
        // Indeterminate and blocking; every branch of the callback below cancels it.
        progress = ProgressDialog.show(getMainActivity(), "",
                "Please Wait", true);

        // Sends the inherited UserName; the reply or failure comes back through this callback.
        ApiClient.getClient().create(ApiInterface.class).bodreportshrt(UserName).enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    // Only a 200 reply changes the list: for example, 5 returned rows set length
                    // to 5, replace the contents of docuploadreportlist and the adapter with those
                    // 5, and reattach the adapter. Any other code just closes the dialog and
                    // leaves the old rows showing.
                    if (response.code() == 200) {
                        length = response.body().getCsd().size();
                        docuploadreportlist.clear();
                        docuploadreportlist.addAll(response.body().getCsd());
                        adapter_docuploadreport_list.clearList();
                        adapter_docuploadreport_list.addAll(docuploadreportlist);
                        listviewdoc.setAdapter(adapter_docuploadreport_list);
                        progress.cancel();
                    } else {
                        progress.cancel();
                    }
                } catch (Exception ex) {
                    progress.cancel();
                    System.out.println("Error " + ex.getMessage());
                    Toast.makeText(getMainActivity(), "No Report Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Log.e(TAG, t.toString());
                Toast.makeText(getMainActivity(), "No uploaded document found against this agent", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listviewdoc = (ListView) view.findViewById(R.id.listView_docupload_upload_report);
        // The adapter starts empty and is filled only by the fetch callback;
        // DocumentUploadReportBinder supplies the row views.
        adapter_docuploadreport_list = new ArrayListAdapter<>(getActivity(), new DocumentUploadReportBinder());
        listviewdoc.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listviewdoc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                progress = ProgressDialog.show(getMainActivity(), "",
                        "Please Wait", true);
                // The tapped row's report_Pic text is appended to a fixed base URL, and the
                // ACTION_VIEW intent hands that URL to whichever app handles it.
                TextView et = (TextView) view.findViewById(R.id.report_Pic);
                String Pic = et.getText().toString();
                docuploadreportlist.clear();

                String getURL = "https://branch.insurer.example/mdocumenttkf/Tiffgenerate/" + Pic;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getURL));
                startActivity(intent);
                progress.cancel();

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setActionBarTitle("Document Upload Report");
    }
}
