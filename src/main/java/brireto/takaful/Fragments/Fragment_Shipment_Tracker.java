/*
 * Looks up the shipment records of a single policy number and lists them under a header that shows
 * the client's name. The search icon copies the EditText text into the shared Policyno field, and
 * getshipment sends UserName and Policyno through Retrofit. A 200 reply replaces shipment_list and
 * refills adapterShipment. The name shown comes from the first record. Drawer setup and the action
 * bar title follow the same pattern as the renewal screens.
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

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

public class Fragment_Shipment_Tracker extends BaseFragment {

    ProgressDialog progress;
    ListView listview;
    ArrayList<Csd> shipment_list = new ArrayList<>();
    ArrayListAdapter<Csd> adapterShipment;
    EditText editText;
    LinearLayout header;
    TextView clientname;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.frag_shipment_tracker, container, false);
        ButterKnife.bind(this,view);
        final ImageView SideMenu = (ImageView) view.findViewById(R.id.SideMenu);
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
           // The text is sent exactly as typed, so an empty field is sent as an empty policy
           // number.
           Policyno = editText.getText().toString();
                getshipment();
            }
        });
        return view;
    }

    private void getshipment() {
        // The progress dialog blocks input until a callback cancels it.
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call = apiService.getshipment(UserName, Policyno);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                // getActivity() is null once the fragment is detached. The callback then returns
                // before touching views or showing a toast.
                if (getActivity() == null) return;

                try {
                    if (response.code() == 200 ){
                        // For a reply holding 3 records, length becomes 3 and the header shows the
                        // client name of record 0.
                        length = response.body().getCsd().size();
                        header.setVisibility(View.VISIBLE);
                        // An empty record list makes get(0) throw, and the catch below reports "no
                        // data found".
                        final String cname = response.body().getCsd().get(0).getCLIENTNAME();
                        // Concatenating with "" turns a null name into the text "null" rather than
                        // failing.
                        clientname.setText(""+cname);
                        shipment_list.clear();
                        shipment_list.addAll(response.body().getCsd());
                        adapterShipment.clearList();
                        adapterShipment.addAll(shipment_list);
                        listview.setAdapter(adapterShipment);
                        progress.cancel();
                    }else {
                        // A non-200 reply keeps the previous rows but tells the user nothing was
                        // fetched.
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
                // Log error here since request failed
                Log.e(TAG, t.toString());
                // The failure is logged even when detached, but the toast and the dialog are
                // touched only while attached.
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "Invalid Proposal No", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs before any search tap, so the list and adapter exist when the
        // callback fills them.
        listview = (ListView) view.findViewById(R.id.listView_shipment_tracker);
        adapterShipment = new ArrayListAdapter(getActivity(), new ShipmentTrackerBinder());
        listview.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        // A tap selects a row under single-choice mode and starts no action.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set again on every resume.
        getMainActivity().setActionBarTitle("Shipment Tracker");
    }
}
