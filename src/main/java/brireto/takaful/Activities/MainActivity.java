/*
 * This is the signed-in main screen. It hosts a navigation drawer and one content container,
 * content_main. A home dashboard chosen by role sits at the bottom, and each drawer choice is
 * added over it on the back stack. On creation it first copies the values the login stored into
 * the static session fields of BaseFragment and BaseActivity. It then enqueues four requests that
 * read those values: version check, account-block check, agent level and profile. Screens hide the
 * toolbar, and an empty back stack shows it again with the app's title.
 */
package brireto.takaful.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.MenuItem;
import android.widget.ListPopupWindow;
import android.widget.Toast;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import brireto.takaful.Adapters.ListPopupWindowAdapter;
import brireto.takaful.BuildConfig;
import brireto.takaful.Fragments.BaseFragment;
import brireto.takaful.Fragments.FragmentDashboard_NewDesign;
import brireto.takaful.Fragments.Fragment_My_Profile;
import brireto.takaful.Fragments.Fragment_Notification;
import brireto.takaful.Fragments.ViewDashboard;
import brireto.takaful.Fragments.fragment_home_bottom;
import brireto.takaful.Fragments.Fragment_My_Leads;
import brireto.takaful.Fragments.Fragment_View_Leads;
import brireto.takaful.Fragments.Fragment_My_Business_Agent;
import brireto.takaful.Fragments.Fragment_My_Clients;
import brireto.takaful.Fragments.Fragment_My_Business_Manager;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.AppUpdateModel;
import brireto.takaful.Retrofit2.model.Example;
import brireto.takaful.Retrofit2.model.FundsClass;
import brireto.takaful.Retrofit2.model.Info;
import brireto.takaful.Retrofit2.model.UpdateModel;
import brireto.takaful.Utils.AppUtils;
import brireto.takaful.model.funds_custom_class;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Kept as a field because both the drawer menu handler and the back key close it.
     */
    DrawerLayout drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Publishes this activity through the static AppUtils._context field; the field is
        // replaced each time the activity is created.
        AppUtils._context = this;

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's home button to the drawer; syncState sets its icon to
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Screens hide the toolbar and set their own title: back at home both are the app's again.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    getSupportActionBar().show();
                    setActionBarTitle(getString(R.string.app_name));
                }
            }
        });

        // loadSession must run first, because the four requests below and home() all read UserName
        // and Type. The requests are enqueued, so their replies arrive after onCreate returns, and
        // the first screen may show before Agentlevel or Name are filled.
        loadSession();
        checkAppVersion();
        checkTermination();
        loadLevel();
        loadProfile();
        // On recreation the fragment manager restores the shown screens itself, so the home
        // dashboard is added only on a fresh start.
        if (savedInstanceState == null) {
            showScreen(home());
        }
    }

    /** The home dashboard by role: a branch/manager login ("M") gets the manager's, an agent the agent's. */
    private Fragment home() {
        // A missing stored type reads as the text "null", which is not "M", so it falls to the
        // agent dashboard.
        return BaseFragment.Type.equals("M") ? new fragment_home_bottom() : new FragmentDashboard_NewDesign();
    }

    /** The fund-price popup under the toolbar: the first three funds, the third with "see all" (FundsActivity). */
    private void showFundPrices() {
        ApiClient.getClient().create(ApiInterface.class).funds(BaseFragment.UserName).enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    List<funds_custom_class> funds = new ArrayList<>();
                    // At most three funds are taken. With five funds, subList(0, 3) keeps the
                    // first three; with two, it is subList(0, 2) and keeps both. A null body or
                    // fund list throws here and ends in the toast below.
                    for (FundsClass f : response.body().getFunds().subList(0, Math.min(3, response.body().getFunds().size()))) {
                        funds.add(new funds_custom_class(f.getFUNDNAME(), f.getOFFERPRICE(), f.getBIDPRICE(), f.getVALUEDATE()));
                    }
                    ListPopupWindow popup = new ListPopupWindow(MainActivity.this);
                    popup.setAnchorView(findViewById(R.id.toolbar));
                    popup.setAdapter(new ListPopupWindowAdapter(MainActivity.this, funds));
                    popup.show();
                } catch (Exception e) {
                    Toast.makeText(MainActivity.this, "Not Available, Try Again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Toast.makeText(MainActivity.this, "Not Available, Try Again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Session statics every screen reads, from what the login stored. */
    private void loadSession() {
        // Missing keys read as the text "null" rather than a null reference, so equals can be
        // called on these fields; isManager falls back to "N" instead.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        BaseFragment.UserName = prefs.getString("Username", "null");
        // The same values go to BaseActivity's statics so activities and fragments read matching
        // copies; token and isManager are kept only on BaseFragment.
        BaseActivity.UserName = BaseFragment.UserName;
        BaseFragment.Password = prefs.getString("Password", "null");
        BaseActivity.Password = BaseFragment.Password;
        BaseFragment.Type = prefs.getString("type", "null");
        BaseActivity.Type = BaseFragment.Type;
        BaseFragment.token = prefs.getString("token", "null");
        BaseFragment.isManager = prefs.getString("isManager", "N");
    }

    private void checkAppVersion() {
        ApiClient.getClient().create(ApiInterface.class).AppVersion("t").enqueue(new Callback<UpdateModel>() {
            @Override
            public void onResponse(Call<UpdateModel> call, Response<UpdateModel> response) {
                // Only a 200 reply that carries a data object is compared; anything else ends the
                // check without a message, as does a failed request.
                if (response.code() != 200 || response.body() == null || response.body().getData() == null) {
                    return;
                }
                AppUpdateModel update = response.body().getData();
                try {
                    // The server's version code is trimmed before parsing, so " 42 " becomes 42.
                    // With an installed VERSION_CODE of 41 the dialog shows; with 42 or higher
                    // nothing shows. Text that is not a whole number throws NumberFormatException
                    // and is only printed.
                    if (Integer.parseInt(update.getVersion_code().trim()) > BuildConfig.VERSION_CODE) {
                        AppUtils.DialogAppUpdate(MainActivity.this, "Update Available", update.msg,
                                update.force_update, "Update").show();
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<UpdateModel> call, Throwable t) {
            }
        });
    }

    private void checkTermination() {
        ApiClient.getClient().create(ApiInterface.class).Terminate(BaseFragment.UserName).enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                // The status is compared without case, so "y" and "Y" both block. A null status or
                // any other value shows nothing, because equalsIgnoreCase is called on the
                // literal.
                if (response.code() == 200 && response.body() != null
                        && "Y".equalsIgnoreCase(response.body().getterminatestatus())) {
                    AppUtils.DialogFreezAgent(MainActivity.this, "Account Blocked",
                            "Your account has been blocked. Please contact your branch.", "true", "Ok",
                            MainActivity.this).show();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
            }
        });
    }

    private void loadLevel() {
        ApiClient.getClient().create(ApiInterface.class).level(BaseFragment.UserName).enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    // Only the first login row is read. A missing body or an empty or null list
                    // throws and is printed, leaving Agentlevel as it was.
                    BaseFragment.Agentlevel = response.body().getLogin().get(0).getCHLLEVEL();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
            }
        });
    }

    private void loadProfile() {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // Computed once and captured by the callback, so the reply is read with the same role that
        // chose the endpoint: admin for "M", getdesc otherwise.
        final boolean manager = BaseFragment.Type.equals("M");
        Call<Example> call = manager ? apiService.admin(BaseFragment.UserName) : apiService.getdesc(BaseFragment.UserName);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    Info info = response.body().getInfo().get(0);
                    BaseFragment.Name = info.getAAGNAME();
                    BaseActivity.AAG_NAME = info.getAAGNAME();
                    // The two endpoints carry the e-mail in different fields, so the role picks
                    // the getter. An empty info list throws at get(0) and leaves all four values
                    // unchanged.
                    BaseActivity.AAC_EMAIL = manager ? info.getAACEMAIL() : info.getAAC_EMAIL1();
                    BaseActivity.DESIGNATION = info.getCDGDESCRIPTION();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
            }
        });
    }

    public void setActionBarTitle(String title) {
        setTitle(title);
        // getSupportActionBar returns null when no action bar is set, so the activity title is
        // always updated and the bar's title only when a bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    /** A key for the given text: the Base64 of its SHA-256 digest. */
    public String generation_of_dec_k(String text) {
        try {
            // The text is encoded as UTF-8 before hashing, so the same characters give the same
            // 32-byte digest on every device. NO_WRAP keeps the 44-character Base64 output on one
            // line.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Shows a top-level screen from the drawer over the home dashboard, as the screens add theirs
     * (BaseFragment.CallFragment): the screens opened before are taken back first, back returns home.
     */
    void showScreen(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        // Clearing the whole stack first keeps drawer screens from piling up. Opening Profile and
        // then Notification leaves only home plus Notification, so one back press returns home.
        manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction transaction = manager.beginTransaction().add(R.id.content_main, fragment);
        // Checked after the pop, so it finds the home dashboard when one is shown. On the first
        // call from onCreate the container is empty, so home goes in without a back-stack entry
        // and back from home leaves the activity.
        if (manager.findFragmentById(R.id.content_main) != null) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_home:
                // Popping every entry returns to the home dashboard; the back-stack listener then
                // shows the toolbar and resets the title.
                getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                break;
            case R.id.nav_view_dashboard:
                showScreen(new ViewDashboard());
                break;
            case R.id.nav_my_profile:
                showScreen(new Fragment_My_Profile());
                break;
            case R.id.nav_notification:
                showScreen(new Fragment_Notification());
                break;
            case R.id.nav_fund_prices:
                // Fund prices open a popup instead of a screen, so the back stack is left as it
                // is.
                showFundPrices();
                break;
            case R.id.nav_my_leads:
                showScreen(new Fragment_My_Leads());
                break;
            case R.id.nav_view_leads:
                showScreen(new Fragment_View_Leads());
                break;
            case R.id.nav_my_clients:
                showScreen(new Fragment_My_Clients());
                break;
            case R.id.nav_my_business:
                // The business screen is chosen by the stored isManager flag, compared without
                // case. Either screen gets the my_bundle argument "nav".
                Fragment business = BaseFragment.isManager.equalsIgnoreCase("Y") ? new Fragment_My_Business_Manager() : new Fragment_My_Business_Agent();
                Bundle args = new Bundle();
                args.putString("my_bundle", "nav");
                business.setArguments(args);
                showScreen(business);
                break;
            default:
                break;
        }
        // The drawer closes for every item, including ones that reach the default branch, and
        // returning true marks the item as selected.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /** Results of activities this activity started itself (the card scan) go to the screen shown. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.content_main);
        // The support FragmentActivity puts a fragment's index in the upper 16 bits of request
        // codes started from fragments and routes those in super. Only codes with zero upper bits
        // are forwarded: 5 >> 16 is 0, so it is forwarded, while 0x10005 >> 16 is 1, so it is
        // skipped. A fragment therefore does not get its own result twice.
        if ((requestCode >> 16) == 0 && shown != null) {
            shown.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer consumes the back press; only with the drawer closed does back pop the
        // fragment stack or leave the activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
