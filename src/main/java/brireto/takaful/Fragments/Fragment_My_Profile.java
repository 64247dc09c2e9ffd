/*
 * Fetches one profile record from the server and shows it in seven text views. onCreateView
 * inflates the layout and hooks the activity's toolbar, drawer toggle and navigation listener into
 * this screen. It then picks a Retrofit endpoint from the inherited Type value and sends UserName
 * with it. Both callbacks copy the first returned Info record into the views and close the shared
 * progress dialog. The side-menu icon opens or closes the left drawer by hand.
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
import brireto.takaful.Retrofit2.model.Info;
import brireto.takaful.model.EDtech;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_My_Profile extends BaseFragment {

    /**
     * Shared by both request branches: it is assigned when a request starts and cancelled in
     * onResponse and in onFailure.
     */
    ProgressDialog progress;

    EDtech eDtech;

    @Override
    public View onCreateView(LayoutInflater _inflater, ViewGroup _container, Bundle _savedInstanceState) {
        View v = _inflater.inflate(R.layout.frag_my_profile, _container, false);
        // These views are final so the anonymous Retrofit callbacks below can capture them and
        // fill them in after the fragment's view is returned.
        final TextView name = (TextView) v.findViewById(R.id.textView_name);
        final TextView bday = (TextView) v.findViewById(R.id.textView_birthday);
        final TextView date = (TextView) v.findViewById(R.id.textView_joining_date);
        final TextView loc = (TextView) v.findViewById(R.id.textView_location);
        ImageView logout = (ImageView) v.findViewById(R.id.SideMenu);
        final TextView desig = (TextView) v.findViewById(R.id.textView_designation);
        final TextView mob = (TextView) v.findViewById(R.id.textView_mobile);
        final TextView email = (TextView) v.findViewById(R.id.TextView_email);
        eDtech = new EDtech();
        // The toolbar belongs to the activity, not to this fragment's layout. It becomes the
        // support action bar and is then hidden, so the drawer is reached through the in-layout
        // side-menu icon rather than the toolbar.
        Toolbar toolbar = getMainActivity().findViewById(brireto.takaful.R.id.toolbar);
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().hide();
        DrawerLayout drawer_Dashboard = (DrawerLayout) getMainActivity().findViewById(brireto.takaful.R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(getMainActivity(), drawer_Dashboard, toolbar, brireto.takaful.R.string.navigation_drawer_open, brireto.takaful.R.string.navigation_drawer_close);
        // setDrawerListener replaces any listener already on the drawer. syncState makes the
        // toggle's indicator match whether the drawer is open or closed.
        drawer_Dashboard.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) getMainActivity().findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(getMainActivity());
        try {

            // "M" calls admin and "A" calls getdesc. Any other value sends no request, so the
            // views keep their layout text. A null Type throws inside this try, the empty catch
            // absorbs it, and the outcome is the same.
            if (Type.equals("M")) {
                // show is a static ProgressDialog factory, so calling it through the field works
                // even while the field is still null. The indeterminate dialog it returns is
                // stored for the callbacks to cancel.
                progress = progress.show(getContext(), "", "Please Wait", true);
                ApiInterface apiService =
                        ApiClient.getClient().create(ApiInterface.class);
                Call<Example> call = apiService.admin(UserName);
                call.enqueue(new Callback<Example>() {
                    @Override
                    public void onResponse(Call<Example> call, Response<Example> response) {
                        // Only HTTP 200 fills the views, and only from element 0 of getInfo, so
                        // the body must hold at least one record. The "" + prefix turns a null
                        // field into the text "null". This code runs later on the callback,
                        // outside the surrounding try.
                        if (response.code() == 200) {
                            bday.setText("" + response.body().getInfo().get(0).getAAGBRTHDAT());
                            date.setText("" + response.body().getInfo().get(0).getAAGJOINDAT());
                            name.setText("" + response.body().getInfo().get(0).getAAGNAME());
                            email.setText("" + response.body().getInfo().get(0).getAACEMAIL());
                            mob.setText("" + response.body().getInfo().get(0).getAACTELOFC());
                            loc.setText("" + response.body().getInfo().get(0).getPCLLOCATDESC());
                            desig.setText("" + response.body().getInfo().get(0).getCDGDESCRIPTION());
                        } else {
                            Toast.makeText(getMainActivity(), "Retry", Toast.LENGTH_SHORT).show();
                        }
                        // Placed after the if/else so the dialog closes for a 200 response and for
                        // any other status.
                        progress.cancel();
                    }

                    @Override
                    public void onFailure(Call<Example> call, Throwable t) {
                        // Reached on network or conversion errors, when no HTTP response is
                        // available; the error is logged under the inherited TAG.
                        Log.e(TAG, t.toString());
                        Toast.makeText(getMainActivity(), "Connection Error", Toast.LENGTH_SHORT).show();
                        progress.cancel();
                    }
                });
            } else if (Type.equals("A")) {
                progress = progress.show(getContext(), "", "Please Wait", true);
                ApiInterface apiService =
                        ApiClient.getClient().create(ApiInterface.class);
                // Handled exactly like the "M" branch; only the endpoint method differs.
                Call<Example> call = apiService.getdesc(UserName);
                call.enqueue(new Callback<Example>() {
                    @Override
                    public void onResponse(Call<Example> call, Response<Example> response) {
                        if (response.code() == 200) {
                            bday.setText("" + response.body().getInfo().get(0).getAAGBRTHDAT());
                            date.setText("" + response.body().getInfo().get(0).getAAGJOINDAT());
                            name.setText("" + response.body().getInfo().get(0).getAAGNAME());
                            email.setText("" + response.body().getInfo().get(0).getAACEMAIL());
                            mob.setText("" + response.body().getInfo().get(0).getAACTELOFC());
                            loc.setText("" + response.body().getInfo().get(0).getPCLLOCATDESC());
                            desig.setText("" + response.body().getInfo().get(0).getCDGDESCRIPTION());
                        } else {
                            Toast.makeText(getMainActivity(), "Retry", Toast.LENGTH_SHORT).show();
                        }
                        progress.cancel();
                    }

                    @Override
                    public void onFailure(Call<Example> call, Throwable t) {
                        Log.e(TAG, t.toString());
                        Toast.makeText(getMainActivity(), "Connection Error", Toast.LENGTH_SHORT).show();
                        progress.cancel();

                    }
                });
            }
        } catch (Exception e) {

        }

        // A final copy of the drawer so the click listener can capture it.
        final DrawerLayout drawer = drawer_Dashboard;
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the left drawer when it is open and opens it otherwise, so each tap flips
                // its state.
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }

            }
        });

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set on every resume, so it is applied again whenever this fragment comes
        // back to the front.
        getMainActivity().setActionBarTitle("My Profile");
    }




}
