/*
 * Registers the device with a server and lists notifications fetched for UserName. onCreateView
 * posts the registration and sets up pull-to-refresh and the drawer. onViewCreated runs after the
 * view exists; it builds the list adapter and starts the first getnotif. getnotif sends a Retrofit
 * notification request and, on HTTP 200, replaces notiflist and the adapter's contents. The
 * callback relies on listview and adapterNotif, so getnotif must not run before onViewCreated has
 * assigned them.
 */
package brireto.takaful.Fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import brireto.takaful.Adapters.abstracts.ArrayListAdapter;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Example;
import brireto.takaful.Retrofit2.model.Notif;
import brireto.takaful.ViewBinders.NotificationBinder;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class Fragment_Notification extends BaseFragment {

    /**
     * Holds the latest server list; each 200 response clears it and refills it before its contents
     * are copied into the adapter.
     */
    ArrayList<Notif> notiflist = new ArrayList<>();
    ArrayListAdapter<Notif> adapterNotif;
    ListView listview;
    ProgressDialog progress;

    /**
     * This is the endpoint that registered() posts the device parameters to.
     */
    private static final String SERVER_URL = "http://mobileapp.example:8881/agapptkfapi/device_reg.php";
    /**
     * Sent as the Imei parameter. Because the field is final, every registration posts the same
     * value.
     */
    final String playerid="";
    @Override
    public View onCreateView(LayoutInflater _inflater, ViewGroup _container, Bundle _savedInstanceState) {

        final View v = _inflater.inflate(R.layout.frag_notification, _container, false);
        ImageView sidemenu=(ImageView)v.findViewById(R.id.SideMenu);
        // Runs each time the view is created, so every visit to this screen posts the registration
        // again.
        registered();
        final SwipeRefreshLayout swipeView = (SwipeRefreshLayout)v. findViewById(R.id.swipe);

        // The refresh spinner cycles through these colours while it is shown.
        swipeView.setColorScheme(android.R.color.holo_blue_dark, android.R.color.holo_blue_light, android.R.color.holo_red_dark, android.R.color.holo_red_light, android.R.color.holo_orange_dark, android.R.color.holo_orange_light, android.R.color.holo_green_dark, android.R.color.holo_green_light);

        // A pull turns the spinner on and runs getnotif 500 ms later on a main-thread Handler. The
        // spinner is turned off right after getnotif returns, which is when the request is queued,
        // not when it finishes. The ProgressDialog covers the rest of the wait.
        swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeView.setRefreshing(true);
                (new Handler()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getnotif();
                        swipeView.setRefreshing(false);

                    }
                }, 500);
            }
        });

        Toolbar toolbar = getMainActivity().findViewById(R.id.toolbar);
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().hide();
        DrawerLayout drawer = (DrawerLayout) getMainActivity().findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                getMainActivity(), drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) getMainActivity().findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(getMainActivity());
        final DrawerLayout drawer_Dashboard=drawer ;
        sidemenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawer_Dashboard.isDrawerOpen(Gravity.LEFT)) {
                    drawer_Dashboard.closeDrawer(Gravity.LEFT);
                } else {
                    drawer_Dashboard.openDrawer(Gravity.LEFT);
                }
            }
        });

        return v;
    }


    private void getnotif() {

        // show is a static factory, so calling it through the possibly null field is valid; the
        // stored dialog is cancelled in every callback path.
        progress = progress.show(getMainActivity(), "", "Please Wait", true);
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call = apiService.notification(UserName);

        call.enqueue(new retrofit2.Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    if (response.code() == 200) {
                            // The inherited length is set to the number of notifications received;
                            // for example, three items give 3.
                            length = response.body().getNotif().size();
                            notiflist.clear();
                            notiflist.addAll(response.body().getNotif());
                            // The adapter is cleared before addAll so a refresh replaces rows
                            // instead of appending duplicates. The adapter is then attached to the
                            // list again.
                            adapterNotif.clearList();
                            adapterNotif.addAll(notiflist);
                            listview.setAdapter(adapterNotif);
                            progress.cancel();
                    } else {
                        progress.cancel();
                    }
                } catch (Exception e) {
                    // Any exception while reading the body lands here, for example a null body or
                    // a null notification list. The dialog closes, "No Notification" is shown and
                    // the adapter is emptied.
                    progress.cancel();
                    System.out.println("Error "+e.getMessage());
                    Toast.makeText(getMainActivity(),"No Notification",Toast.LENGTH_SHORT).show();
                    adapterNotif.clearList();
                }

            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Log.e(TAG, t.toString());
                // The callback can arrive after the fragment is detached; the toast is then
                // skipped, but the dialog is still cancelled.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(),"No Notification",Toast.LENGTH_SHORT).show();
                }
                progress.cancel();
            }
        });

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listview = (ListView) view.findViewById(R.id.listView_notif);
        // Created here, after the view exists and before getnotif is called, so the callback
        // always finds an adapter to fill.
        adapterNotif = new ArrayListAdapter<Notif>(getActivity(), new NotificationBinder());
         listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // The first load happens here, only after listview and adapterNotif are assigned.
        getnotif();

    }

    // Registers this device (user name and Android id) with the server.
    private void registered()
    {
        // pd is shown in onStart and dismissed in onFinish, which runs after both success and
        // failure.
        final ProgressDialog pd = new ProgressDialog(getContext());
        // The device's ANDROID_ID from Settings.Secure is sent as the UUid parameter.
        final String android_id = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        RequestParams rp=new RequestParams();
        rp.put("Username",UserName);
        rp.put("Imei",playerid);
        rp.put("UUid",android_id);
        AsyncHttpClient client = new AsyncHttpClient();
        client.post(SERVER_URL,rp, new AsyncHttpResponseHandler() {

            @Override
            public void onStart() {
                pd.show();
            }

            public void onProgress(long bytesWritten, long totalSize) {
                // The totalSize > 1 guard avoids dividing by zero. The percentage is
                // bytesWritten*100/totalSize in long arithmetic; for example, 512 of 2048 bytes
                // gives 25.
                if (totalSize > 1) {
                    pd.setMax(100);
                    String progress = String.valueOf(Math.round(bytesWritten * 100l / totalSize));
                    Integer inv = Integer.valueOf(progress.toString());
                    pd.setProgress(inv);
                }
            }

            @Override
            public void onFinish() {

                pd.dismiss();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                // The raw response bytes are decoded with the platform default charset and only
                // logged.
                Log.e("RESPONSE SUCCESS", new String(response));
                pd.dismiss();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, java.lang.Throwable e) {
                // A failure is only logged; the user sees no message, and onFinish still dismisses
                // the dialog.
                Log.e("RESPONSE ERROR", String.valueOf(e));
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the title shows again when this fragment returns to the
        // front.
        getMainActivity().setActionBarTitle("Notification");
    }

}
