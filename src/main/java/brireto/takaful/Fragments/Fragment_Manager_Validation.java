/*
 * Shows a manager's validation figures. When the view is created, the fragment hides the host
 * activity's action bar and connects the drawer toggle and navigation listener to the activity. It
 * then shows a progress dialog and requests validation data for UserName. The first Info entry
 * fills six text views: name, designation, target, achieved, manpower and productivity. Every
 * response or failure path cancels the dialog, and the side-menu icon opens or closes the drawer
 * in place of the hidden bar.
 */
package brireto.takaful.Fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Manager_Validation extends BaseFragment {
    /**
     * These hold the last values parsed from the response, as whole numbers, and are shown in the
     * manpower and productivity views.
     */
    int manpower,productivity;
ProgressDialog progress;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.frag_manager_validation, container, false);

        final TextView mname=(TextView)view.findViewById(R.id.textView_name_manager);
        final TextView mdesignation=(TextView) view.findViewById(R.id.textView_designation_manager);
        final TextView mtarget=(TextView)view.findViewById(R.id.TextView_target);
        final TextView machieved=(TextView) view.findViewById(R.id.TextView_achieved);
        final TextView mmanpower=(TextView)view.findViewById(R.id.TextView_manpower);
        final TextView mproductivity=(TextView) view.findViewById(R.id.TextView_productivity);
        final ImageView sideMenu = (ImageView) view.findViewById(R.id.SideMenu);


        // The toolbar is made the support action bar so the drawer toggle can attach to it, even
        // though the bar is hidden just below.
        Toolbar toolbar = (Toolbar) getMainActivity().findViewById(R.id.toolbar);
        getMainActivity().setSupportActionBar(toolbar);

        // Hide the action bar; the side menu icon opens the drawer instead
        getMainActivity().getSupportActionBar().hide();


        final DrawerLayout drawer = (DrawerLayout) getMainActivity().findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                getMainActivity(), drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // toggle.syncState keeps the drawer indicator in step with whether the drawer is currently
        // open.
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) getMainActivity().findViewById(R.id.nav_view);
        // Menu selections in the drawer are handled by the main activity, not by this fragment.
        navigationView.setNavigationItemSelectedListener(getMainActivity());


        // The dialog is cancelled in every success, exception and failure path of the callback
        // below.
        progress = ProgressDialog.show(getContext(),"", "Wait a min",true);
        ApiInterface apiService1 = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> userresponse = apiService1.getvalidation(UserName);

        userresponse.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                int statusCode = response.code();


                try {
                    // Only the first Info entry is read. A null body or an empty list throws into
                    // the catch, which shows "No Data of this User".
                    Object mp = ((Info) response.body().getInfo().get(0)).getMANPOWER(), pr = ((Info) response.body().getInfo().get(0)).getPRODUCTIVITY();
                    // String.valueOf(null) gives "null", which maps to 0. Any other value is
                    // parsed as a double and truncated, so "12.7" becomes 12, while non-numeric
                    // text throws into the catch.
                    manpower = String.valueOf(mp).equals("null") ? 0 : (int) Double.parseDouble(String.valueOf(mp));
                    productivity = String.valueOf(pr).equals("null") ? 0 : (int) Double.parseDouble(String.valueOf(pr));
                    // The "" + prefix turns a null getter result into the text "null" instead of
                    // throwing.
                    mname.setText (""+((Info) response.body().getInfo().get(0)).getAGENTNAME());
                    mdesignation.setText(""+((Info) response.body().getInfo().get(0)).getDESIGNATION());
                    mtarget.setText(""+((Info) response.body().getInfo().get(0)).getTARGET());
                    machieved.setText(""+((Info) response.body().getInfo().get(0)).getACHIEVED());
                    mmanpower.setText(""+manpower);
                    mproductivity.setText(""+productivity);
                    progress.cancel();
                } catch (Exception e) {
                    progress.cancel();
                    System.out.println("Error " + e.getMessage());
                    // getView() is the view returned by this onCreateView, so the Snackbar appears
                    // on this screen.
                    Snackbar.make(getView(), "No Data of this User", Snackbar.LENGTH_LONG).show();
                    progress.cancel();


                }

            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Log.e(TAG, t.toString());
                Toast.makeText(getMainActivity(), "No Data of this User", Toast.LENGTH_SHORT).show();
                progress.cancel();

            }
        });



        sideMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The drawer opens and closes from the left edge, taking the place of the hidden
                // action bar's toggle.
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }

            }
        });

        return view;


    }





    @Override
    public void onResume() {
        super.onResume();
        // The title is set on each resume, so it is restored after returning from another screen.
        getMainActivity().setActionBarTitle("Manager Validation");
    }

}
