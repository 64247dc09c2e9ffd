package brireto.takaful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.time.LocalDate;
import java.util.Locale;

import javax.imageio.ImageIO;

import brireto.takaful.Activities.FundsActivity;
import brireto.takaful.Activities.MainActivity;
import brireto.takaful.Fragments.Dashboard_Agent;
import brireto.takaful.Fragments.Dashboard_manager;
import brireto.takaful.Fragments.FragmentDashboard_NewDesign;
import brireto.takaful.Fragments.Fragment_Notification_tab;
import brireto.takaful.Fragments.fragment_home_bottom;
import brireto.takaful.Utils.AppUtils;

/** The main screen: home dashboards by role, a team member's dashboard, My Profile, notifications, fund prices. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestSupport {

    private static MainActivity start(String code, String password, String type, String isManager) {
        loggedInAs(code, password, type, isManager);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Lets the screen's own requests answer before the user moves on (a late answer to a closed screen crashes it). */
    private static void settle() {
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private static void open(MainActivity main, int item) {
        settle();
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(item));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment screen(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** What a ring or badge shows (the stand-in views show it as their content description). */
    private static String ring(Fragment f, int id) {
        return String.valueOf(f.getView().findViewById(id).getContentDescription());
    }

    private static void waitText(Fragment f, int id, String expected) {
        waitFor(() -> expected.equals(text(f, id)));
    }

    /** A member's figure in dashboard.json for this month: "issued"/"submitted", or a target list ("plan", "validation"). */
    private static long figure(String code, String kind) throws Exception {
        int m = LocalDate.now().getMonthValue() - 1;
        long sum = 0;
        JsonObject data = new JsonParser().parse(new FileReader(new File(System.getProperty("stub.data"), "dashboard.json"))).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("members")) {
            JsonObject o = e.getAsJsonObject();
            boolean inTeam = code == null ? !o.get("code").getAsString().equals("12345") : code.equals(o.get("code").getAsString());
            if (inTeam && o.has(kind)) {
                sum += (o.get(kind).isJsonArray() ? o.getAsJsonArray(kind) : o.getAsJsonObject(kind).getAsJsonArray("thisYear")).get(m).getAsLong();
            }
        }
        return sum;
    }

    private static String amount(long v) {
        return String.format(Locale.US, "%,d", v);
    }

    private static int color(Fragment f, int id) throws Exception {
        java.lang.reflect.Field c = f.getView().findViewById(id).getClass().getDeclaredField("progressColor");
        c.setAccessible(true);
        return c.getInt(f.getView().findViewById(id));
    }

    @Test
    public void agentHomeShowsProfileLadderPersistencyLoyaltyRequirementsAndTodaysNotifications() throws Exception {
        MainActivity main = start("37362", "Secret1", "A", "N");
        Fragment home = screen(main);
        assertTrue(home instanceof FragmentDashboard_NewDesign);
        waitText(home, R.id.txtName, "Ahmed Raza Khan");
        assertEquals("923001234567", text(home, R.id.txtMobile));
        assertEquals("ahmed.raza@company.example", text(home, R.id.txtEmail));
        assertEquals(View.GONE, home.getView().findViewById(R.id.txtEmail2).getVisibility());

        waitText(home, R.id.ssctarger, "Out of 300,000");
        assertEquals("Out of 42,000,000", text(home, R.id.tottarget));
        assertTrue(text(home, R.id.bdmSSC).matches("[\\d,]+") && text(home, R.id.mdrt).matches("[\\d,]+"));
        assertTrue(ring(home, R.id.progressFalcon).matches("\\d+%"));
        int highlight = ContextCompat.getColor(main, R.color.orange2);
        assertEquals(highlight, color(home, R.id.progressSrEsc));
        assertNotEquals(highlight, color(home, R.id.progressSSC));

        waitText(home, R.id.policytot, "3");
        assertEquals("268,250.75", text(home, R.id.totnetvalue));
        assertEquals("37.5", ring(home, R.id.loyalunit));
        waitFor(() -> text(home, R.id.my_marquee).contains("Medical examination report (P123460)"));
        waitFor(() -> "2".equals(ring(home, R.id.notificationBadge)));

        // persistency loads once the page is scrolled past 650 px
        assertEquals("", text(home, R.id.tq1));
        ((NestedScrollView) home.getView().findViewById(R.id.nested)).scrollTo(0, 700);
        waitText(home, R.id.tq1, "Target 85.00 %");
        assertEquals("87.5%", ring(home, R.id.q1));
        assertEquals("80.91%", ring(home, R.id.y4));
        assertEquals("Target 89.00%", text(home, R.id.ty4));
    }

    @Test
    public void agentHomeKeepsAPictureFromTheGallery() throws Exception {
        MainActivity main = start("37362", "Secret1", "A", "N");
        waitFor(() -> screen(main).getView().findViewById(R.id.imgProfile).getHeight() > 0);
        screen(main).getView().findViewById(R.id.imgEdit).performClick();
        Intent chooser = shadowOf(main).peekNextStartedActivityForResult().intent;
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB), "png", png);
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(main.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo));
        shadowOf(Looper.getMainLooper()).idle();

        String kept = PreferenceManager.getDefaultSharedPreferences(main).getString("PROFILE_IMAGE", "");
        assertFalse(kept.isEmpty());
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(((ImageView) screen(again).getView().findViewById(R.id.imgProfile)).getDrawable() != null);
    }

    @Test
    public void managerHomeShowsBusinessProductivityPersistencyGrowthPlanAndValidation() throws Exception {
        MainActivity main = start("40001", "Manager1", "M", "Y");
        Fragment home = screen(main);
        assertTrue(home instanceof fragment_home_bottom);
        waitText(home, R.id.txtName, "Sana Iqbal");
        waitText(home, R.id.monthlysubmit, amount(figure(null, "submitted")));
        assertEquals("3", text(home, R.id.TSC));
        assertTrue(text(home, R.id.avgsc).matches("\\d+\\.\\d\\d"));
        assertEquals("JAN - DEC " + LocalDate.now().getYear(), text(home, R.id.yearlydate));

        waitFor(() -> "86.76%".equals(ring(home, R.id.q1)));
        assertEquals("88.85%", ring(home, R.id.y2));
        waitText(home, R.id.cm, amount(figure(null, "issued")));
        assertTrue(ring(home, R.id.progresscg).matches("-?\\d+\\.0%"));
        waitText(home, R.id.ct, amount(figure("40001", "plan")));
        assertEquals(amount(figure(null, "issued")), text(home, R.id.ca));
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.bp).getVisibility());
        waitText(home, R.id.cmt, amount(figure("40001", "validation")));
        assertTrue(text(home, R.id.my_marquee).contains("Signed illustration (P223305)"));
        waitText(home, R.id.policytot, "0");
    }

    @Test
    public void managerViewsTeamDashboardsAndAnUnplannedManagerHasNoBusinessPlan() throws Exception {
        MainActivity main = start("40001", "Manager1", "M", "Y");
        open(main, R.id.nav_view_dashboard);
        Spinner agents = screen(main).getView().findViewById(R.id.spinnerAgents);
        assertEquals(View.GONE, screen(main).getView().findViewById(R.id.search).getVisibility());
        waitFor(() -> agents.getAdapter() != null);
        assertEquals(5, agents.getAdapter().getCount());
        assertEquals("Ahmed Raza Khan SESC - ( 37362 )", agents.getAdapter().getItem(1));
        waitFor(() -> "Please Select Agent".equals(ShadowToast.getTextOfLatestToast()));

        agents.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment agent = screen(main);
        assertTrue(agent instanceof Dashboard_Agent);
        assertEquals("Ahmed Raza Khan SESC - ( 37362 )", text(agent, R.id.txtName));
        waitText(agent, R.id.policytot, "3");
        waitText(agent, R.id.ssctarger, "Out of 300,000");
        waitFor(() -> text(agent, R.id.my_marquee).contains("Medical examination report (P123460)"));
        assertEquals(ContextCompat.getColor(main, R.color.orange2), color(agent, R.id.progressSrEsc));
        settle();
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        agents.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment manager = screen(main);
        assertTrue(manager instanceof Dashboard_manager);
        waitText(manager, R.id.txtName, "Imran Siddiqui");
        waitText(manager, R.id.cmt, amount(figure("40002", "validation")));
        waitFor(() -> manager.getView().findViewById(R.id.bp).getVisibility() == View.GONE);
        waitText(manager, R.id.monthlysubmit, amount(figure("40002", "submitted") + figure("37501", "submitted")));
    }

    @Test
    public void user12345SearchesTheWholeHierarchy() {
        MainActivity main = start("12345", "Office123", "M", "Y");
        open(main, R.id.nav_view_dashboard);
        View search = screen(main).getView();
        assertEquals(View.VISIBLE, search.findViewById(R.id.search).getVisibility());
        search.findViewById(R.id.btnViewBusiness).performClick();
        assertEquals("Please Enter Name or Code", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.edtAgentCode)).setText("zain");
        search.findViewById(R.id.btnViewBusiness).performClick();
        Spinner agents = search.findViewById(R.id.spinnerAgents);
        waitFor(() -> agents.getAdapter() != null);
        assertEquals(2, agents.getAdapter().getCount());
        agents.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment agent = screen(main);
        assertTrue(agent instanceof Dashboard_Agent);
        waitText(agent, R.id.totnetvalue, "64,000.00");
    }

    @Test
    public void anAgentWithoutDashboardDataIsToldAndNotLeftBehindTheProgressDialog() {
        MainActivity main = start("37388", "Start123", "A", "N");
        open(main, R.id.nav_view_dashboard);
        waitFor(() -> !AppUtils.dialog.isShowing());
        assertEquals("Agent not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myProfileShowsTheOwnDetailsByRole() {
        MainActivity agent = start("37362", "Secret1", "A", "N");
        open(agent, R.id.nav_my_profile);
        Fragment profile = screen(agent);
        waitText(profile, R.id.textView_designation, "Senior Executive Sales Consultant");
        assertEquals("Ahmed Raza Khan", text(profile, R.id.textView_name));
        assertEquals("05-MAR-1985", text(profile, R.id.textView_birthday));
        assertEquals("Karachi Main", text(profile, R.id.textView_location));
        assertEquals("My Profile", agent.getTitle().toString());
        assertFalse(agent.getSupportActionBar().isShowing());
        agent.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(agent.getSupportActionBar().isShowing());
        assertEquals("Takaful Agent", agent.getTitle().toString());

        MainActivity manager = start("40001", "Manager1", "M", "Y");
        open(manager, R.id.nav_my_profile);
        waitText(screen(manager), R.id.TextView_email, "sana.iqbal@company.example");
        assertEquals("Branch Development Manager", text(screen(manager), R.id.textView_designation));
    }

    @Test
    public void notificationsListRefreshAndRegisterTheDevice() {
        MainActivity main = start("37362", "Secret1", "A", "N");
        settle();
        screen(main).getView().findViewById(R.id.btnNotification).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen(main) instanceof Fragment_Notification_tab);
        ListView tab = screen(main).getView().findViewById(R.id.listView_notif);
        waitFor(() -> tab.getAdapter() != null && tab.getAdapter().getCount() == 4);

        open(main, R.id.nav_notification);
        Fragment list = screen(main);
        ListView rows = list.getView().findViewById(R.id.listView_notif);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 4);
        View first = rows.getAdapter().getView(0, null, rows);
        String today = LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.US));
        assertEquals(today + " 09:30", ((TextView) first.findViewById(R.id.date)).getText().toString());
        assertEquals("Your proposal P123456 has been issued.", ((TextView) first.findViewById(R.id.notif)).getText().toString());
        waitFor(() -> ShadowLog.getLogsForTag("RESPONSE SUCCESS").stream().anyMatch(l -> l.msg.contains("Device registered for 37362")));

        // pull to refresh fetches the list again after 500 ms
        Object dialog = ShadowDialog.getLatestDialog();
        refresh(list.getView().findViewById(R.id.swipe));
        idleFor(500);
        assertNotEquals(dialog, ShadowDialog.getLatestDialog());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(4, rows.getAdapter().getCount());
    }

    /** What a pull on the list does: the layout's refresh listener runs. */
    private static void refresh(SwipeRefreshLayout swipe) {
        try {
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void noNotificationsIsSaid() {
        MainActivity main = start("37400", "$Temp482", "A", "N");
        open(main, R.id.nav_notification);
        waitFor(() -> "No Notification".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void fundPricesPopupShowsThreeFundsAndSeeAllOpensTheList() {
        MainActivity main = start("37362", "Secret1", "A", "N");
        open(main, R.id.nav_fund_prices);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow() != null);
        ListPopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
        ListView rows = popup.getListView();
        assertEquals(3, rows.getAdapter().getCount());
        View third = rows.getAdapter().getView(2, null, rows);
        assertEquals("Takaful Income Fund", ((TextView) third.findViewById(R.id.fundsheading)).getText().toString());
        assertEquals("152.2101", ((TextView) third.findViewById(R.id.fundbidvalue)).getText().toString());
        assertEquals("156.7764", ((TextView) third.findViewById(R.id.offerfundsvalue)).getText().toString());
        assertEquals(View.GONE, rows.getAdapter().getView(0, null, rows).findViewById(R.id.seeall).getVisibility());
        third.findViewById(R.id.seeall).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FundsActivity.class.getName(), next.getComponent().getClassName());

        FundsActivity funds = Robolectric.buildActivity(FundsActivity.class, next).setup().get();
        ListView all = funds.findViewById(R.id.fundslist);
        waitFor(() -> all.getAdapter() != null);
        assertEquals(4, all.getAdapter().getCount());
        View last = all.getAdapter().getView(3, null, all);
        assertEquals("Takaful Money Market Fund", ((TextView) last.findViewById(R.id.fundsheading)).getText().toString());
        assertEquals("04-Mar-2024", ((TextView) last.findViewById(R.id.fundsheadingdate)).getText().toString());
    }
}
