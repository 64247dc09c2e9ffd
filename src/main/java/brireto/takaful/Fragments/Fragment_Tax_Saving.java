/*
 * Fetches and shows the tax filer record for the logged-in UserName as soon as the view is
 * created. onCreateView binds the three text views, wires the side drawer and then calls
 * gettaxfiler. Its callback writes the first record's name, CNIC and status and cancels the
 * progress dialog on every path. onResume only sets the title, so a new fetch happens only when
 * the view is created again.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Example;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the logged-in agent's tax filer record: name, CNIC and filer status, loaded on open.
 */
public class Fragment_Tax_Saving extends BaseFragment {

    /**
     * Written only on the 200 path of gettaxfiler; otherwise they keep the layout's text.
     */
    TextView name, cnic, status;
    ProgressDialog progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_tax_saving, container, false);
        name = (TextView) view.findViewById(R.id.textView_taxclientname);
        cnic = (TextView) view.findViewById(R.id.TextView_taxcnic);
        status = (TextView) view.findViewById(R.id.textView_taxstatus);

        final ImageView SideMenu = (ImageView) view.findViewById(R.id.SideMenu);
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
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        // Called after the text views are bound, because the callback writes into them.
        gettaxfiler();
        return view;
    }

    private void gettaxfiler() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call = apiService.taxfiler(UserName);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    // A non-200 status shows "Retry". A 200 with an empty or missing list throws
                    // at get(0) and shows "No Record Found".
                    if (response.code() == 200) {
                        // Only the first record is shown. Prefixing "" turns a null field into the
                        // text "null" rather than throwing.
                        name.setText("" + response.body().getCsd().get(0).getFULLNAME());
                        cnic.setText("" + response.body().getCsd().get(0).getCNIC());
                        status.setText("" + response.body().getCsd().get(0).getSTATUS());
                    } else {
                        Toast.makeText(getMainActivity(), "Retry", Toast.LENGTH_SHORT).show();
                    }
                    progress.cancel();
                } catch (Exception e) {
                    progress.cancel();
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getMainActivity(), "No Record Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Log.e(TAG, t.toString());
                // Transport failure: the toast is shown and the dialog is then cancelled.
                Toast.makeText(getMainActivity(), "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on each resume, so coming back to this screen restores its title.
        getMainActivity().setActionBarTitle("Tax Saving");
    }
}
