/*
 * Provinces and cities sit in two spinners. Each spinner is backed by a names list with a
 * placeholder at position 0 and a parallel codes list without one. Choosing a real entry stores
 * its code in ProvinceCode or CityCode and sets prov or cty to 1; choosing the placeholder sets it
 * back to 0 and clears the doctor list. A province choice also requests that province's cities,
 * and onViewClicked requests doctors only when both flags are 1. Each request shows a progress
 * dialog that the reply or the failure cancels.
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
import brireto.takaful.ViewBinders.DoctorBinder;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the panel doctors of a chosen province and city. The provinces load on open, picking a
 * province loads its cities, and the search button lists the doctors of both.
 */
public class Fragment_Doctor_List extends BaseFragment {

    Button btn_search;
    Spinner spinner_province;
    Spinner spinner_city;
    LinearLayout header;
    LinearLayout view_city;

    /**
     * One field shared by all three requests; each new request replaces the reference with its own
     * dialog.
     */
    ProgressDialog progress;
    ListView listview;
    /**
     * Created in onViewCreated, which runs after onCreateView returns, so the spinner listeners
     * that clear it depend on being called after that.
     */
    ArrayListAdapter<Csd> adapterDoctor;
    ArrayList<Csd> doctor_list = new ArrayList<>();
    ArrayAdapter<String> province;
    ArrayAdapter<String> city;
    // Position 0 of each spinner holds a placeholder, so the codes run one index behind the names.
    ArrayList<String> provincenames = new ArrayList<>();
    /**
     * Example: a reply with provinces A and B gives names [Select Province, A, B] and codes
     * [codeA, codeB], so spinner position 2 maps to provincecodes.get(1).
     */
    ArrayList<String> provincecodes = new ArrayList<>();
    ArrayList<String> citynames = new ArrayList<>();
    ArrayList<String> citycodes = new ArrayList<>();
    /**
     * Set to 1 by choosing a real province or city and to 0 by choosing the placeholder; the
     * search button checks both.
     */
    int prov = 0;
    int cty = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_doctor_list, container, false);
        ButterKnife.bind(this, view);

        final ImageView SideMenu = (ImageView) view.findViewById(R.id.SideMenu);
        // The shared toolbar is hidden while this screen shows. MainActivity shows it again once
        // the back stack is empty, and the SideMenu image opens the drawer in the meantime.
        Toolbar toolbar = (Toolbar) getMainActivity().findViewById(R.id.toolbar);
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().hide();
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
                // Tests and toggles the drawer on the left edge, so one tap opens it and the next
                // closes it.
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        // The placeholder goes in before the adapter is built, so position 0 is never a real
        // province.
        provincenames.add("Select Province");
        province = new ArrayAdapter<>(getMainActivity(), android.R.layout.simple_spinner_item, provincenames);
        province.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_province.setAdapter(province);
        spinner_province.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    prov = 0;
                    view_city.setVisibility(View.GONE);
                    header.setVisibility(View.GONE);
                    adapterDoctor.clearList();
                } else {
                    // position - 1 skips the placeholder, so position 1 reads
                    // provincecodes.get(0).
                    ProvinceCode = provincecodes.get(position - 1);
                    prov = 1;
                    view_city.setVisibility(View.VISIBLE);
                    // Each real province choice replaces the city list with the server's reply for
                    // that province.
                    getcities();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        citynames.add("Select City");
        city = new ArrayAdapter<>(getMainActivity(), android.R.layout.simple_spinner_item, citynames);
        city.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_city.setAdapter(city);
        spinner_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    cty = 0;
                    header.setVisibility(View.GONE);
                    adapterDoctor.clearList();
                } else {
                    // The same offset as for provinces: city position 3 reads citycodes.get(2).
                    CityCode = citycodes.get(position - 1);
                    cty = 1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        getprovinces();
        return view;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_searchdr:
                // The city code is read again from the spinner's current position, so the search
                // uses the city shown even if no selection event updated CityCode.
                if (spinner_city.getSelectedItemPosition() > 0)
                    CityCode = citycodes.get(spinner_city.getSelectedItemPosition() - 1);
                // Either flag at 0 means a placeholder is still chosen, and the user gets a
                // message instead of a request.
                if (prov == 1 && cty == 1) {
                    getdoctors();
                } else {
                    Toast.makeText(getMainActivity(), "Select the correct Fields", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void getprovinces() {
        // The four-argument show makes a dialog the user cannot cancel, so it stays until the
        // reply or the failure cancels it.
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        apiService.province(UserName).enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    // A non-200 reply leaves the old lists in place and still cancels the dialog
                    // below.
                    if (response.code() == 200) {
                        length = response.body().getCsd().size();
                        // Both lists are rebuilt from scratch with the placeholder first, keeping
                        // the names one entry ahead of the codes; the adapter is then told to
                        // redraw the spinner.
                        provincenames.clear();
                        provincecodes.clear();
                        provincenames.add("Select Province");
                        for (int i = 0; i < length; i++) {
                            provincenames.add(response.body().getCsd().get(i).getPROVDESC());
                            provincecodes.add(response.body().getCsd().get(i).getPROVCODE());
                        }
                        province.notifyDataSetChanged();
                    }
                    progress.cancel();
                } catch (Exception e) {
                    progress.cancel();
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getMainActivity(), "No list Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Log.e(TAG, t.toString());
                Toast.makeText(getMainActivity(), "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });
    }

    private void getcities() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // Requests the cities of the code the province listener stored just before calling this.
        apiService.city(ProvinceCode).enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    if (response.code() == 200) {
                        length = response.body().getCsd().size();
                        // Rebuilt like the province lists: "Select City" first, then each name
                        // with its code at one index lower.
                        citynames.clear();
                        citycodes.clear();
                        citynames.add("Select City");
                        for (int i = 0; i < length; i++) {
                            citynames.add(response.body().getCsd().get(i).getCITYDESC());
                            citycodes.add(response.body().getCsd().get(i).getCITYCODE());
                        }
                        city.notifyDataSetChanged();
                    }
                    progress.cancel();
                } catch (Exception e) {
                    progress.cancel();
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getMainActivity(), "No list Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Log.e(TAG, t.toString());
                Toast.makeText(getMainActivity(), "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });
    }

    private void getdoctors() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // Sends both stored codes; the request does not carry the user name.
        apiService.drlist(ProvinceCode, CityCode).enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    if (response.code() == 200) {
                        // A reply without doctors throws here and lands in the catch.
                        length = response.body().getCsd().size();
                        header.setVisibility(View.VISIBLE);
                        // doctor_list takes its own copy of the reply and the adapter a copy of
                        // that. Setting the adapter on every search attaches it to listview the
                        // first time.
                        doctor_list.clear();
                        doctor_list.addAll(response.body().getCsd());
                        adapterDoctor.clearList();
                        adapterDoctor.addAll(doctor_list);
                        listview.setAdapter(adapterDoctor);
                    }
                    progress.cancel();
                } catch (Exception e) {
                    progress.cancel();
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getMainActivity(), "No list Found", Toast.LENGTH_SHORT).show();
                    // When the reply cannot be read, the header and any earlier results are
                    // removed so they do not stay on screen.
                    header.setVisibility(View.GONE);
                    adapterDoctor.clearList();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Log.e(TAG, t.toString());
                Toast.makeText(getMainActivity(), "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                // A network failure keeps whatever doctors were listed before.
                progress.cancel();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listview = (ListView) view.findViewById(R.id.drlistview);
        // DoctorBinder makes and fills each doctor row; the adapter stays empty until a search
        // succeeds.
        adapterDoctor = new ArrayListAdapter<Csd>(getActivity(), new DoctorBinder());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, because MainActivity resets the title to the app name only when the
        // back stack empties.
        getMainActivity().setActionBarTitle("Doctor's List");
    }
}
