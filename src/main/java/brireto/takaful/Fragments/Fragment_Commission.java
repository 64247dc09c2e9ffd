/*
 * Shows a commission summary for the current user and one of two account groups, C1 or C2.
 * onCreateView binds the views with ButterKnife, hides the activity's action bar and wires the
 * drawer to both the toggle and a side-menu image. onViewClicked unchecks the other radio button
 * so only one stays checked, and submit requires one of them. commissionService then sets the
 * inherited Pca_account to a fixed code string for that choice and calls getCommission. The first
 * Info entry of the reply fills the date and amount fields and reveals commissionView.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Example;
import brireto.takaful.Retrofit2.model.Info;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Commission extends BaseFragment {
    /**
     * Made visible only after a 200 response has filled the fields.
     */
    @BindView(R.id.cLayout)
    LinearLayout commissionView;
    @BindView(R.id.cDate)
    TextView cdate;
    @BindView(R.id.cPayable)
    TextView cpayable;
    @BindView(R.id.cDeduction)
    TextView cdeduction;
    @BindView(R.id.rButton_c1)
    RadioButton btn_c1;
    @BindView(R.id.rButton_c2)
    RadioButton btn_c2;
    @BindView(R.id.cNetPayable)
    TextView cnetpayable;
    @BindView(R.id.btn_Csubmit)
    Button btn_submit;

    @BindView(R.id.f_date)
    TextView fdate;
    @BindView(R.id.t_date)
    TextView tdate;

    /**
     * A new dialog is created on each commissionService call and cancelled on every callback path.
     */
    ProgressDialog progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_commission, container, false);
        // Must run before any @BindView field is read.
        ButterKnife.bind(this, view);
        ImageView sideMenu = (ImageView) view.findViewById(R.id.SideMenu);

        // The activity's toolbar becomes the support action bar and is then hidden; the drawer
        // toggle below still uses it.
        Toolbar toolbar = (Toolbar) getMainActivity().findViewById(R.id.toolbar);
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().hide();

        final DrawerLayout drawer = (DrawerLayout) getMainActivity().findViewById(R.id.drawer_layout);
        // syncState matches the drawer indicator to the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                getMainActivity(), drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) getMainActivity().findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(getMainActivity());

        sideMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The side-menu image toggles the left drawer: it closes it if open and opens it
                // otherwise.
                if (drawer.isDrawerOpen(Gravity.LEFT))
                    drawer.closeDrawer(Gravity.LEFT);
                else
                    drawer.openDrawer(Gravity.LEFT);
            }
        });

        return view;
    }

    @OnClick({R.id.btn_Csubmit, R.id.rButton_c1, R.id.rButton_c2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clearing the opposite button keeps at most one of C1 and C2 checked.
            case R.id.rButton_c1:
                if (btn_c2.isChecked()) btn_c2.setChecked(false);
                break;
            case R.id.rButton_c2:
                if (btn_c1.isChecked()) btn_c1.setChecked(false);
                break;
            case R.id.btn_Csubmit:

                if (btn_c1.isChecked() || btn_c2.isChecked()) {
                    commissionService();
                } else {
                    Toast.makeText(getMainActivity(), "Please Select C1 Or C2", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public void commissionService() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);

        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        // Pca_account is an inherited field. Each option maps to its own fixed, quoted,
        // comma-joined code pair, sent as a single string.
        if (btn_c1.isChecked() || btn_c2.isChecked()) {
            if (btn_c1.isChecked()) {
                Pca_account = "'44021','6600160003'";
            } else if (btn_c2.isChecked()) {
                Pca_account = "'44023','6600260003'";
            }
        } else {
            Toast.makeText(getMainActivity(), "Please Select C1 Or C2", Toast.LENGTH_SHORT).show();
            progress.cancel();
        }

        // UserName is inherited and is sent with the account string.
        Call<Example> call = apiService.getCommission(UserName, Pca_account);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                // The dialog is cancelled before parsing, so it closes even when the body cannot
                // be read.
                progress.cancel();
                try {
                    if (response.code() == 200) {
                        // Only element 0 of Info is used; an empty list or null body throws and
                        // ends in the "No Commission data Available" toast. cdate and tdate both
                        // show the to-date.
                        cdate.setText(response.body().getInfo().get(0).getAPCTODATE() + "");
                        tdate.setText(response.body().getInfo().get(0).getAPCTODATE() + "");
                        fdate.setText(response.body().getInfo().get(0).getAPCFROMDATE() + "");
                        // Amounts are prefixed with "Rs."; string concatenation turns a null value
                        // into the text "null".
                        cpayable.setText("Rs." + response.body().getInfo().get(0).getAPCCOMMPAYABLE() + "");
                        cdeduction.setText("Rs." + response.body().getInfo().get(0).getAPCTAXDEDUCTION() + "");
                        cnetpayable.setText("Rs." + response.body().getInfo().get(0).getAPCNETPAYABLE() + "");
                        commissionView.setVisibility(View.VISIBLE);
                    } else {
                        // A non-200 status leaves the fields and commissionView unchanged.
                        Toast.makeText(getMainActivity(), "Retry", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    progress.cancel();
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getMainActivity(), "No Commission data Available", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Log.e(TAG, t.toString());
                Toast.makeText(getMainActivity(), "No Commission data Available", Toast.LENGTH_SHORT).show();
                progress.cancel();

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so the title is set again when returning from the back stack.
        getMainActivity().setActionBarTitle("Commission");
    }
}
