/*
 * Lets the user request a reference number through the Refno call and show the first nbd record's
 * REFN in FTextView2. ButterKnife.bind attaches Fragment_Reference_No_Nbd_ViewBinding, which
 * routes buttonS to onViewClicked and Clr to onClick. onCreateView also connects the activity's
 * toolbar, drawer and navigation view. Unlike the bod screen, this one does not check the CNIC
 * length, and buttonS stays visible after a success.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Example;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Reference_No_Nbd extends BaseFragment {

    /**
     * Assigned by the binding during onCreateView. FTextView2 is an EditText here, so the fetched
     * reference stays editable.
     */
    Button btn123;
    EditText CNICNum;
    EditText FName;
    EditText FTextView2;
    Button Clr1;
    /**
     * The dialog of the most recent request; both cancel and dismiss close it, since no cancel
     * listener is set on it.
     */
    ProgressDialog progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.frag_reference_no, container, false);
        // Binding must happen before clicks arrive, because both click handlers read these fields.
        ButterKnife.bind(this, mView);

        final ImageView side_click = (ImageView) mView.findViewById(R.id.SideMenu);
        // The toolbar is set as the action bar and then hidden; the drawer toggle still uses it,
        // and the visible SideMenu icon opens the drawer.
        Toolbar toolbar = (Toolbar) getMainActivity().findViewById(R.id.toolbar);
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().hide();
        final DrawerLayout drawer = (DrawerLayout) getMainActivity().findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                getMainActivity(), drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // Brings the toggle indicator in line with the drawer's current open or closed state.
        toggle.syncState();
        NavigationView navigationView = (NavigationView) getMainActivity().findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(getMainActivity());
        //side menu
        side_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the icon closes the left drawer if it is open and opens it otherwise.
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
            }
        });


        return mView;
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.buttonS) {
            // The three inputs are captured at click time and sent as they are; an empty field is
            // sent as an empty string.
            String username = UserName;
            String CustomerName = FName.getText().toString();
            String Cnic_no = CNICNum.getText().toString();
            progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<Example> call = apiInterface.Refno(username, CustomerName, Cnic_no);
            // The request runs in the background, and its result comes back on the main thread,
            // where the views can be updated.
            call.enqueue(new Callback<Example>() {
                @Override
                public void onResponse(Call<Example> call, Response<Example> response) {
                    try {
                        int code = response.code();
                        // A null body or an empty nbd list throws, and the catch block shows
                        // "Error" and dismisses the dialog.
                        String refno = response.body().getnbd().get(0).getREFN();
                        // A null REFN leaves the fields as they are; a non-null value replaces
                        // FTextView2's text and reveals Clr1.
                        if (refno == null) {
                            Toast.makeText(getMainActivity(), "TITLE NOT FETCHED" + length, Toast.LENGTH_LONG).show();
                            progress.dismiss();
                        } else {
                            FTextView2.setText(refno);
                            Clr1.setVisibility(View.VISIBLE);
                            Toast.makeText(getMainActivity(), "REFERENCE FETCHED", Toast.LENGTH_LONG).show();
                            progress.cancel();
                        }

                    } catch (Exception e) {
                        System.out.println("Error " + e.getMessage());
                        Toast.makeText(getMainActivity(), "Error", Toast.LENGTH_LONG).show();
                        progress.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<Example> call, Throwable t) {
                    // Called for transport or conversion failures rather than for HTTP error
                    // codes; the dialog is closed either way.
                    Log.e(TAG, t.toString());
                    Toast.makeText(getMainActivity(), "fail", Toast.LENGTH_SHORT).show();
                    progress.dismiss();
                }
            });
        }
    }

    public void onClick(View view) {
        // Empties all three text fields; Clr1 stays visible.
        if (view.getId() == R.id.Clr) {
            CNICNum.setText("");
            FName.setText("");
            FTextView2.setText("");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores this screen's title whenever it becomes active again.
        getMainActivity().setActionBarTitle("Generate Reference No.");
    }
}
