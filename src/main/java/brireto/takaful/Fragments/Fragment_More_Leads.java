/*
 * Fetches the user's leads from the server and lists them by customer name on a landscape screen,
 * with the activity's drawer tied to a side-menu icon. onCreateView creates nine empty parallel
 * lists and starts an asynchronous Retrofit request with the inherited UserName. It then sets up
 * the toolbar, the drawer and the click listeners before any response arrives. The callback fills
 * the lists and only then attaches the adapter, so the list is blank until the request finishes.
 * Tapping any row opens a lead form.
 */
package brireto.takaful.Fragments;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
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
import android.widget.ImageView;
import android.widget.ListView;

import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Example;
import brireto.takaful.Retrofit2.model.leads;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_More_Leads extends BaseFragment {

    ProgressDialog progressDialog;
    ListView ViewMoreLeads;
    /**
     * Parallel lists: entry i of each belongs to the same lead, e.g. name.get(2) and mobile.get(2)
     * both describe the third lead in the response.
     */
    ArrayList<String> id, name, mobile, email, city, asON, genON, cnic, genBY;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMainActivity().setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        View view = inflater.inflate(R.layout.view_more_leads,container,false);
        ImageView SideMenu = (ImageView)view.findViewById(R.id.SideMenu);
        ViewMoreLeads = (ListView)view.findViewById(R.id.ViewMoreLeads);
        // The lists are created anew on every onCreateView, so a recreated view starts empty
        // instead of appending the server's leads a second time.
        id = new ArrayList<String>();
        name = new ArrayList<String>();
        mobile = new ArrayList<String>();
        city = new ArrayList<String>();
        cnic = new ArrayList<String>();
        email = new ArrayList<String>();
        genON = new ArrayList<String>();
        genBY = new ArrayList<String>();
        asON = new ArrayList<String>();
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call = apiService.getleads(UserName);
        // enqueue returns at once, and the callback runs later on the main thread after
        // onCreateView has already returned the view.
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                // A response can arrive after the fragment has left its activity, and returning
                // here keeps the callback from touching views or the activity once it is detached.
                if (getActivity() == null) return;
                try {
                    // Any code other than 200 copies nothing, so the adapter below is set on an
                    // empty name list and the screen shows no rows.
                    if(response.code() == 200){
                        // Every lead in the response is copied, one row per lead, so the lists
                        // stay the same length.
                        for (int i = 0; i < response.body().getLeads().size(); i++) {
                            id.add(response.body().getLeads().get(i).getINDEXPTR());
                            mobile.add(response.body().getLeads().get(i).getCONTACTNO());
                            city.add(response.body().getLeads().get(i).getADDRESS());
                            name.add(response.body().getLeads().get(i).getCUSTOMERNAME());
                            cnic.add(response.body().getLeads().get(i).getCNIC());
                            email.add(response.body().getLeads().get(i).getEMAIL());
                            genON.add(response.body().getLeads().get(i).getGENERATEDATE());
                            genBY.add(response.body().getLeads().get(i).getGENERATEBY());
                            asON.add(response.body().getLeads().get(i).getASSIGNDATE());
                        }
                    }
                }
                catch (Exception e) {
                    // Errors while reading the body, such as a missing body or lead list, are only
                    // printed, and control still reaches setAdapter below.
                    e.printStackTrace();
                }
                // The leads copied so far are listed by customer name.
                ViewMoreLeads.setAdapter(new ArrayAdapter<String>(getMainActivity(), android.R.layout.simple_list_item_1, name));
            }
            // On a failed request only the error is logged; no adapter is set, so the list stays
            // empty.
            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                // Log error here since request failed
                Log.e(TAG, t.toString());
            }
        });

        final Toolbar toolbar = (Toolbar) getMainActivity().findViewById(R.id.toolbar);
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().hide();

        // Drawer Menu
        final DrawerLayout drawer = (DrawerLayout) getMainActivity().findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                getMainActivity(), drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // syncState matches the toggle's indicator to whether the drawer is currently open.
        toggle.syncState();
        NavigationView navigationView = (NavigationView) getMainActivity().findViewById(R.id.nav_view);
        // Navigation menu picks are handled by the main activity, not by this fragment.
        navigationView.setNavigationItemSelectedListener(getMainActivity());
        // Every row opens a fresh Fragment_Lead_Form, and the tapped position and id are not
        // handed to it.
        ViewMoreLeads.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Fragment_Lead_Form lead_form = new Fragment_Lead_Form();
                CallFragment(lead_form);
            }

        });


        SideMenu.setOnClickListener(new View.OnClickListener() {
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
}
