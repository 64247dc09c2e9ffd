/*
 * Looks up one record by policy number or CNIC and fills five text views with the first match's
 * NP1PROPOSAL, FULLNAME, CNIC, TOTALSAR and REMAININGMEDLIMIT values. onCreateView inflates the
 * layout and lets the ButterKnife binding fill the view fields and send search-icon taps to
 * onViewClicked. It also connects the activity's navigation drawer to the fragment's own menu
 * icon. onViewClicked sorts the entered text by length, stores it in Policyno and the search kind
 * in Policysearch, then calls Search, which reads both to pick the request. The call runs
 * asynchronously, and its callbacks fill or clear the views and close the progress dialog that
 * Search opened.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Example;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tsar Calculator Fragment
 *
 */

public class Fragment_Tsar_Calculator extends BaseFragment {
    /**
     * These view fields are assigned by Fragment_Tsar_Calculator_ViewBinding when ButterKnife.bind
     * runs and set back to null by its unbind, so they can only be used between those two points.
     */
    ImageView SearchPolicy;
    EditText edittextsearch;
    TextView policyno;
    TextView clientname;
    TextView cnic;
    TextView tsar;
    TextView remaining;
    /**
     * Search reassigns this on every call, and both the response and failure callbacks of each
     * branch close it.
     */
    ProgressDialog progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_tsar_calculator,container,false);
        // This must run before anything reads edittextsearch or the result views, and it is also
        // what attaches the search icon's tap handler.
        ButterKnife.bind(this,root);
        ImageView btn = (ImageView) root.findViewById(R.id.SideMenu);
        // The toolbar becomes the support action bar and is then hidden, which leaves the SideMenu
        // icon as the visible control for the drawer.
        Toolbar toolbar = (Toolbar) getMainActivity().findViewById(R.id.toolbar);
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().hide();
        final DrawerLayout drawer = (DrawerLayout) getMainActivity().findViewById(R.id.drawer_layout);
        // The toggle keeps the drawer indicator in step with open and close events, and syncState
        // applies the drawer's current state at once.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                getMainActivity(), drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) getMainActivity().findViewById(R.id.nav_view);
        // Drawer menu selections go to the host activity, so getMainActivity must return a type
        // that implements NavigationView's item-selected listener.
        navigationView.setNavigationItemSelectedListener(getMainActivity());
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the left drawer: it closes the drawer when it is open and opens
                // it otherwise.
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
            }
        });


        return root;
    }

    /**
     * This is called through the binding's debounced click listener for the search icon; any other
     * view id falls through the switch and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.search_policy:
                Policyno=edittextsearch.getText().toString();
                // The length decides the kind of search: 0 asks for input, exactly 13 means CNIC,
                // 4 to 10 means policy number, and 1–3, 11, 12 or 14 and more are rejected. For
                // example, "123456" (6) searches by policy, while a 12-character entry shows
                // "Invalid Proposal". The text is not trimmed, so spaces count toward the length.
                int len=Policyno.length();
                if (len<1){
                    Toast.makeText(getMainActivity(),"Please Enter Policy No. Or CNIC",Toast.LENGTH_SHORT).show();
                }
                else  if (len==13){
                    // Policysearch must be set before Search runs, because Search branches on it
                    // and does nothing for any other value.
                    Policysearch="CNIC";
                    Toast.makeText(getMainActivity(),"cnic",Toast.LENGTH_SHORT).show();
                    Search();
                }
                else  if (len<11 && len>3 ){
                    Policysearch="POL";
                    Toast.makeText(getMainActivity(),"policy",Toast.LENGTH_SHORT).show();
                    Search();
                }
                else {
                    Toast.makeText(getActivity(), "Invalid Proposal", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }



    /**
     * Sends the lookup for the current Policyno, using the policy endpoint when Policysearch is
     * "POL" and the CNIC endpoint when it is "CNIC". Both requests pass UserName first, and only
     * the first record in the returned list is displayed.
     */
    public void  Search(){
        if (Policysearch.equals("POL")){
            // This overload shows an indeterminate dialog that the user cannot cancel, so it stays
            // up until a callback cancels it.
            progress = ProgressDialog.show(getContext(), "",
                    "Please Wait", true);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<Example> call = apiService.gettsarinfopol(UserName,Policyno);
            call.enqueue(new Callback<Example>() {
                @Override
                public void onResponse(Call<Example> call, Response<Example> response) {
                    // Any failure while reading the body lands in the catch, which clears all five
                    // views and reports that no record was found. Such failures include a null
                    // body, a null list, or an empty list that makes get(0) throw. Retrofit gives
                    // a null body for non-2xx replies, so those end here as well.
                    try {
                        int responsecode = response.code();
                        // The "" + prefix turns each value into text, so a null field shows as the
                        // word null.
                        policyno.setText("" + response.body().getCsd().get(0).getNP1PROPOSAL());
                        clientname.setText("" + response.body().getCsd().get(0).getFULLNAME());
                        cnic.setText("" + response.body().getCsd().get(0).getCNIC());
                        tsar.setText("" + response.body().getCsd().get(0).getTOTALSAR());
                        remaining.setText("" + response.body().getCsd().get(0).getREMAININGMEDLIMIT());
                        progress.cancel();

                    } catch (Exception e) {
                        progress.cancel();
                        System.out.println("Error " + e.getMessage());
                        policyno.setText("");
                        clientname.setText("");
                        cnic.setText("");
                        tsar.setText("");
                        remaining.setText("");
                        Toast.makeText(getMainActivity(),"Not Found Record",Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Example> call, Throwable t) {
                    // A network or conversion failure clears any earlier result, so old data is
                    // not left beside the error toast.
                    Log.e(TAG, t.toString());
                    policyno.setText("");
                    clientname.setText("");
                    cnic.setText("");
                    tsar.setText("");
                    remaining.setText("");
                    Toast.makeText(getMainActivity(),"Not Found Record",Toast.LENGTH_SHORT).show();
                    progress.cancel();
                }
            });
        }
        else if (Policysearch.equals("CNIC")){
            progress = ProgressDialog.show(getContext(), "",
                    "Please Wait", true);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<Example> call = apiService.gettsarinfocnic(UserName,Policyno);
            call.enqueue(new Callback<Example>() {
                @Override
                public void onResponse(Call<Example> call, Response<Example> response) {
                    // Before reading the first record, this branch checks for status 200, a body
                    // and a non-empty list. Otherwise it only shows "Retry" and leaves any earlier
                    // result on screen.
                    int responsecode=response.code();
                    if(responsecode==200 && response.body() != null && response.body().getCsd() != null
                            && !response.body().getCsd().isEmpty()){
                        policyno.setText("" + response.body().getCsd().get(0).getNP1PROPOSAL());
                        clientname.setText("" + response.body().getCsd().get(0).getFULLNAME());
                        cnic.setText("" + response.body().getCsd().get(0).getCNIC());
                        tsar.setText("" + response.body().getCsd().get(0).getTOTALSAR());
                        remaining.setText("" + response.body().getCsd().get(0).getREMAININGMEDLIMIT());
                        progress.cancel();
                    }
                    else{
                        Toast.makeText(getMainActivity(),"Retry",Toast.LENGTH_SHORT).show();
                        progress.cancel();
                    }
                }

                @Override
                public void onFailure(Call<Example> call, Throwable t) {
                    // This failure path clears the views and reports the failure the same way as
                    // the policy branch.
                    Log.e(TAG, t.toString());
                    policyno.setText("");
                    clientname.setText("");
                    cnic.setText("");
                    tsar.setText("");
                    remaining.setText("");
                    Toast.makeText(getMainActivity(),"Not Found Record",Toast.LENGTH_SHORT).show();
                    progress.cancel();
                }
            });
        }
    }


    @Override
    public void onResume() {
        // This runs on every resume, so coming back to this fragment restores its title in the
        // activity's action bar.
        super.onResume();
        getMainActivity().setActionBarTitle("T.S.A.R Calculator");
    }
}
