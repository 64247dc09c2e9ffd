/*
 * Shows the training and company event schedule as a list, loaded once when the view is created.
 * The adapter is attached to the list view before gettraining runs, so the callback only has to
 * clear and refill it. gettraining calls its endpoint with no parameters and cancels the progress
 * dialog on every reply path.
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
import android.widget.ListView;
import android.widget.Toast;

import brireto.takaful.Adapters.abstracts.ArrayListAdapter;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Example;
import brireto.takaful.Retrofit2.model.Info;
import brireto.takaful.ViewBinders.TrainingEventBinder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the training and company events from training.php: start date, event and centre.
 */
public class Fragment_Training_Event extends BaseFragment {

    ListView listview;
    /**
     * Attached once in onCreateView; each successful reply clears it and adds the full list.
     */
    ArrayListAdapter<Info> adapter_training;
    ProgressDialog progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.frag_training_event, container, false);
        listview = (ListView) mView.findViewById(R.id.listView_training_event);
        adapter_training = new ArrayListAdapter<>(getActivity(), new TrainingEventBinder());
        // Attached while still empty, so rows appear as soon as the callback fills the adapter.
        listview.setAdapter(adapter_training);
        final ImageView side_click = (ImageView) mView.findViewById(R.id.SideMenu);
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
        side_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
            }
        });
        // Called after the adapter is attached, which the callback relies on.
        gettraining();
        return mView;
    }

    private void gettraining() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call = apiInterface.gettraining();
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    // A non-200 reply changes nothing and shows no message; the dialog is simply
                    // cancelled.
                    if (response.code() == 200) {
                        // An empty schedule throws here and shows "No Event Found".
                        response.body().getInfo().get(0);
                        // Cleared first, so a repeat load replaces the rows instead of appending
                        // to them.
                        adapter_training.clearList();
                        adapter_training.addAll(response.body().getInfo());
                    }
                    progress.cancel();
                } catch (Exception e) {
                    progress.cancel();
                    // Also reached when the body or its info list is null.
                    Toast.makeText(getActivity(), "No Event Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Log.e(TAG, t.toString());
                Toast.makeText(getActivity(), "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on each resume, so this screen's title comes back when the fragment is shown again.
        getMainActivity().setActionBarTitle("Training/Company Event Schedule");
    }
}
