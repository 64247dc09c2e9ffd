/*
 * Shows a list of notifications for the inherited UserName and wires the host activity's toolbar
 * and navigation drawer. onCreateView inflates the layout, sets up pull-to-refresh and the drawer
 * button, then starts getnotif. onViewCreated creates the list adapter that getnotif's callback
 * fills, and may start another fetch when the inherited notifcheck equals 123. getnotif shows a
 * blocking progress dialog and sends the request through the Retrofit ApiInterface. On a 200 reply
 * it replaces notiflist and the adapter contents and records the count in the shared
 * BaseFragment.length.
 */
package brireto.takaful.Fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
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

import brireto.takaful.Adapters.abstracts.ArrayListAdapter;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Example;
import brireto.takaful.Retrofit2.model.Notif;
import brireto.takaful.ViewBinders.NotificationBinder;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Notification_tab extends BaseFragment {
    ListView listview;
    ProgressDialog progress;
    ArrayListAdapter<Notif> adapterNotif;
    /**
     * Holds the last fetched notifications; it is cleared and refilled on each successful reply,
     * so a refresh replaces the rows rather than appending to them.
     */
    ArrayList<Notif> notiflist = new ArrayList<>();
    String playerid;

    private static final String SERVER_URL = "http://mobileapp.example:8881/agapptkfapi/device_reg.php";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_notification_tab, container, false);
        ImageView Toggle = (ImageView)v.findViewById(R.id.SideMenu);
        final SwipeRefreshLayout swipe = (SwipeRefreshLayout)v.findViewById(R.id.swipe);
        swipe.setColorScheme(
                android.R.color.holo_blue_dark,
                android.R.color.holo_blue_light,
                android.R.color.holo_red_dark,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_dark,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_dark,
                android.R.color.holo_green_light);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner shows at once. After a 500 ms delay getnotif is enqueued and the
                // spinner is turned off straight away, without waiting for the reply; the
                // ProgressDialog opened by getnotif is what covers the network wait.
                swipe.setRefreshing(true);
                (new Handler()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getnotif();
                        swipe.setRefreshing(false);
                    }
                }, 500);
            }
        });
        try {
            playerid = "";
        } catch (Exception ex) {

        }

        //Getting Toolbar Items
        Toolbar toolbar = (Toolbar)getMainActivity().findViewById(R.id.toolbar);
        // The activity's toolbar is installed as the support action bar and then hidden, so the
        // SideMenu image in this layout serves as the visible drawer button.
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().hide();
        final DrawerLayout drawer = (DrawerLayout) getMainActivity().findViewById(R.id.drawer_layout);
        // The toggle ties the activity's drawer to the toolbar, and syncState matches its
        // indicator to whether the drawer is open now.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                getMainActivity(), drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) getMainActivity().findViewById(R.id.nav_view);
        // Drawer item clicks go to the activity, which therefore must implement NavigationView's
        // item-selected listener.
        navigationView.setNavigationItemSelectedListener(getMainActivity());

        Toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches use the left edge, so one tap opens a closed drawer and the next
                // tap closes it.
                if(drawer.isDrawerOpen(Gravity.LEFT)){
                    drawer.closeDrawer(Gravity.LEFT);
                }else{
                    drawer.openDrawer(Gravity.LEFT);
                }
            }

        });
        // Runs on every view creation; onViewCreated may start another request when notifcheck is
        // 123.
        getnotif();
        return v;
    }

    /**
     * Loads notifications for UserName asynchronously. The dialog is kept in a field so that
     * either callback can cancel it. enqueue returns at once, and Retrofit later delivers
     * onResponse or onFailure on the main thread, so the views can be touched there. By then
     * onViewCreated has assigned listview and adapterNotif.
     */
    private void getnotif() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
        ApiInterface apiinterface = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> click_call = apiinterface.notification(UserName);
        click_call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> arg1) {
                try {
                    // Only HTTP 200 updates the list; any other code just closes the dialog and
                    // leaves the earlier rows on screen.
                    if (arg1.code() == 200) {
                        // The count goes into the static BaseFragment.length, which other
                        // fragments also write; for example, a reply with 3 notifications sets it
                        // to 3.
                        BaseFragment.length = arg1.body().getNotif().size();
                        notiflist.clear();
                        notiflist.addAll(arg1.body().getNotif());
                        adapterNotif.clearList();
                        adapterNotif.addAll(notiflist);
                        listview.setAdapter(adapterNotif);
                        progress.cancel();
                    } else {
                        progress.cancel();
                    }
                } catch (Exception ex) {
                    // Reached when reading the body throws, for example when getNotif returns null
                    // so size() fails. The user sees "No Notification" and the adapter is emptied,
                    // but notiflist is not cleared here.
                    progress.cancel();
                    System.out.println("Error "+ex.getMessage());
                    Toast.makeText(getMainActivity(), "No Notification", Toast.LENGTH_SHORT).show();
                    adapterNotif.clearList();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {

                // Log error here since request failed
                Log.e(TAG, t.toString());
                // The failure can arrive after the fragment has left its activity, when
                // getActivity returns null, so the toast is skipped in that case.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(),"No Notification", Toast.LENGTH_SHORT).show();
                }
                progress.cancel();
            }
        });
    }

    @Override
    public void onViewCreated(View View, Bundle savedInstanceState) {
        super.onViewCreated(View, savedInstanceState);
        listview = (ListView) View.findViewById(R.id.listView_notif);
        adapterNotif = new ArrayListAdapter<>(getActivity(), new NotificationBinder());
        listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View Views, int position, long id) {
            }
        });
        // notifcheck is inherited. Only when it equals 123 is a further fetch started here, on top
        // of the one onCreateView began.
        if(notifcheck==123)
        {
            getnotif();
        }
    }

    @Override
    public void onResume() {
        // The title is set on each resume, so it comes back after another screen has changed it.
        super.onResume();

        //Setting Toolbar Title
        getMainActivity().setActionBarTitle("Notification");
    }
}
