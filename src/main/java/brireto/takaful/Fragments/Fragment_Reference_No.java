/*
 * Lets the user request a reference number for a customer. ButterKnife.bind pairs this class with
 * Fragment_Reference_No_ViewBinding, so clicks on buttonS reach onViewClicked and clicks on Clr
 * reach onClick. onCreateView also attaches the activity's shared toolbar, drawer and navigation
 * view to this screen. onViewClicked sends the user name, customer name and CNIC text to bodRefno
 * in the background and shows a progress dialog. The callback puts the first bod record's REFNOO
 * into FTextView2, but only when the CNIC field holds exactly 13 characters.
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

public class Fragment_Reference_No extends BaseFragment {

    /**
     * These view fields stay null until ButterKnife.bind in onCreateView assigns them, and the
     * binding's unbind sets all five back to null.
     */
    Button btn123;
    EditText CNICNum;
    EditText FName;
    TextView FTextView2;
    Button Clr1;
    /**
     * Holds the dialog of the latest request; each click replaces it, and the callbacks cancel
     * whichever dialog the field points to when they run.
     */
    ProgressDialog progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.frag_reference_no, container, false);
        // Must run before any click can be handled, because onViewClicked and onClick read the
        // fields that the binding assigns.
        ButterKnife.bind(this, mView);
        final ImageView side_click = (ImageView) mView.findViewById(R.id.SideMenu);
        // The toolbar becomes the support action bar and is then hidden, so the drawer toggle is
        // still tied to it while the screen shows its own SideMenu icon.
        Toolbar toolbar = (Toolbar) getMainActivity().findViewById(R.id.toolbar);
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().hide();
        final DrawerLayout drawer = (DrawerLayout) getMainActivity().findViewById(R.id.drawer_layout);
        // syncState sets the toggle's indicator to match whether the drawer is open right now.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                getMainActivity(), drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) getMainActivity().findViewById(R.id.nav_view);
        // Menu selections are handled by the activity, not by this fragment.
        navigationView.setNavigationItemSelectedListener(getMainActivity());
        //side menu
        side_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The SideMenu icon toggles the left drawer: it closes the drawer when it is open
                // and opens it otherwise.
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
            // The inputs are read once at click time, so later edits do not change the request
            // already sent.
            String username = UserName;
            String CustomerName = FName.getText().toString();
            String Cnic_no = CNICNum.getText().toString();
            progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<Example> call = apiInterface.bodRefno(username, CustomerName, Cnic_no);
            // Retrofit on Android delivers onResponse and onFailure on the main thread, which lets
            // both callbacks touch views and toasts directly.
            call.enqueue(new Callback<Example>() {
                @Override
                public void onResponse(Call<Example> call, Response<Example> response) {
                    try {
                        int code = response.code();
                        // A missing body, an empty bod list or any other runtime error here goes
                        // to the catch block, which shows "Error" and cancels the dialog.
                        String refno = response.body().getbod().get(0).getREFNOO();
                        // The length is read from the field when the response arrives, not from
                        // the Cnic_no value that was sent.
                        int cnic_lenth = CNICNum.length();
                        if (refno == null) {
                            Toast.makeText(getMainActivity(), "TITLE NOT FETCHED", Toast.LENGTH_LONG).show();
                            progress.cancel();
                        } else {
                            // Exactly 13 characters counts as valid: with 13 the reference is
                            // shown, Clr1 appears and buttonS is hidden; with 12 or 14 the CNIC
                            // field is cleared and nothing is shown.
                            if (cnic_lenth == 13) {
                                FTextView2.setText(refno);
                                Clr1.setVisibility(View.VISIBLE);
                                Toast.makeText(getMainActivity(), "REFERENCE FETCHED", Toast.LENGTH_LONG).show();
                                btn123.setVisibility(View.INVISIBLE);
                                progress.cancel();
                            } else {
                                Toast.makeText(getMainActivity(), "Kindly Enter Valid CNIC!!!", Toast.LENGTH_LONG).show();
                                CNICNum.setText("");
                                progress.cancel();
                            }
                        }
                    } catch (Exception e) {
                        System.out.println("Error " + e.getMessage());
                        Toast.makeText(getMainActivity(), "Error", Toast.LENGTH_LONG).show();
                        progress.cancel();
                    }
                }

                @Override
                public void onFailure(Call<Example> call, Throwable t) {
                    // Network errors and unreadable responses land here instead of onResponse;
                    // cancelling the dialog returns control to the screen.
                    Log.e(TAG, t.toString());
                    Toast.makeText(getMainActivity(), "fail", Toast.LENGTH_SHORT).show();
                    progress.cancel();

                }
            });
        }
    }

    public void onClick(View view) {
        // Clears only the three text fields; the button visibility set by onResponse stays as it
        // is.
        if (view.getId() == R.id.Clr) {
            CNICNum.setText("");
            FName.setText("");
            FTextView2.setText("");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the title again on every resume because the fragments share the activity's action
        // bar.
        getMainActivity().setActionBarTitle("Generate Reference No.");
    }
}
