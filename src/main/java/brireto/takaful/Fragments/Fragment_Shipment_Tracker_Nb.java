/*
 * Looks up shipment records for a typed proposal number through getshipmentnb and lists them.
 * onCreateView wires the search field, header, client name and drawer. onViewCreated then builds
 * the list's adapter. Each search click stores the typed text in the inherited Policyno and calls
 * getshipment. A good reply fills the header and client name, and clears and refills both
 * shipment_list and the adapter.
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
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import brireto.takaful.Adapters.abstracts.ArrayListAdapter;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Csd;
import brireto.takaful.Retrofit2.model.Example;
import brireto.takaful.ViewBinders.ShipmentTrackerBinder;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * New Business twin of Fragment_Shipment_Tracker: looks up the letters sent for the typed proposal
 * number, shows the client name of the first record and lists all records.
 */
public class Fragment_Shipment_Tracker_Nb extends BaseFragment {

    ProgressDialog progress;
    ListView listview;
    /**
     * Holds the records of the last reply; it is cleared before each refill, so records never pile
     * up across searches.
     */
    ArrayList<Csd> shipment_list = new ArrayList<>();
    /**
     * Created in onViewCreated, which runs after onCreateView has returned, so it exists before
     * any search reply can arrive.
     */
    ArrayListAdapter<Csd> adapterShipment;
    EditText editText;
    LinearLayout header;
    TextView clientname;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_shipment_tracker, container, false);
        editText = (EditText) view.findViewById(R.id.editText_search);
        header = (LinearLayout) view.findViewById(R.id.header_column);
        clientname = (TextView) view.findViewById(R.id.clientname);
        final ImageView SideMenu = (ImageView) view.findViewById(R.id.SideMenu);
        // The activity's toolbar is made the support action bar and hidden; the side menu icon
        // below is what opens the drawer.
        Toolbar toolbar = (Toolbar) getMainActivity().findViewById(R.id.toolbar);
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().hide();
        final DrawerLayout drawer = (DrawerLayout) getMainActivity().findViewById(R.id.drawer_layout);
        final ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                getMainActivity(), drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) getMainActivity().findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(getMainActivity());

        SideMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(drawer.isDrawerOpen(Gravity.LEFT))
                    drawer.closeDrawer(Gravity.LEFT);
                else
                    drawer.openDrawer(Gravity.LEFT);
            }
        });
        ImageView imageView = (ImageView)view.findViewById(R.id.search_policy);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whatever is typed, including an empty string, is stored in the inherited
                // Policyno and sent as is.
                Policyno = editText.getText().toString();
                getshipment();
            }
        });
        return view;
    }

    private void getshipment() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call = apiService.getshipmentnb(UserName, Policyno);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                // A reply that arrives after the fragment has left its activity is dropped before
                // any view or toast is touched.
                if (getActivity() == null) return;

                try {
                    if (response.code() == 200 ){
                        // Stores the record count in the inherited length field; nothing in this
                        // class reads it.
                        length = response.body().getCsd().size();
                        header.setVisibility(View.VISIBLE);
                        // The name comes from the first record only. An empty list throws here and
                        // ends in "no data found" with the dialog cancelled.
                        final String cname = response.body().getCsd().get(0).getCLIENTNAME();
                        clientname.setText(""+cname);
                        shipment_list.clear();
                        shipment_list.addAll(response.body().getCsd());
                        // The adapter is emptied, refilled from shipment_list and then set on the
                        // list view again, so the view shows the new rows.
                        adapterShipment.clearList();
                        adapterShipment.addAll(shipment_list);
                        listview.setAdapter(adapterShipment);
                        progress.cancel();
                    }else {
                        Toast.makeText(getActivity(), "No Record Fetched", Toast.LENGTH_SHORT).show();
                        progress.cancel();
                    }
                } catch (Exception e) {
                    progress.cancel();
                    System.out.println("Error "+e.getMessage());
                    Toast.makeText(getMainActivity(),"no data found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Log.e(TAG, t.toString());
                if (getActivity() == null) return;
                // Every transport failure is reported as an invalid proposal number.
                Toast.makeText(getActivity(), "Invalid Proposal No", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listview = (ListView) view.findViewById(R.id.listView_shipment_tracker);
        // One adapter per view, drawing each record with ShipmentTrackerBinder; getshipment
        // refills it rather than replacing it.
        adapterShipment = new ArrayListAdapter(getActivity(), new ShipmentTrackerBinder());
        listview.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on each resume, so returning to this screen restores its title.
        getMainActivity().setActionBarTitle("Shipment Tracker");
    }
}
