/*
 * Drives the My Leads flow under Robolectric as a logged-in agent, from the home screen through
 * the drawer, the leads grid, the lead list and the follow-up form. The helpers chain together:
 * startAsAgent feeds drawerItem, myLeads feeds tile, leadList builds the list from the intent the
 * tile started, and followUp builds the form from the intent a tapped row started. Each step
 * therefore reads the intent started by the step before it. Toast text, BaseFragment's static
 * fields and the started intents are what the tests observe, and ShadowToast is reset before any
 * step whose toast is checked.
 */
package brireto.takaful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import brireto.takaful.Activities.Detail_Lead_Activity;
import brireto.takaful.Activities.Lead_Activity;
import brireto.takaful.Activities.MainActivity;
import brireto.takaful.Fragments.BaseFragment;
import brireto.takaful.Fragments.Fragment_More_Leads;

@RunWith(RobolectricTestRunner.class)
public class LeadsTest extends AppTestSupport {

    /**
     * Records the login for agent code 37362 with the "A"/"N" flags through loggedInAs, then
     * builds MainActivity through setup, which takes it to the resumed state.
     */
    private MainActivity startAsAgent() {
        loggedInAs("37362", "Secret1", "A", "N");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home screen's requests answer before the user moves on (a late answer to a closed screen crashes it).
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled);
        return main;
    }

    /**
     * Calls onNavigationItemSelected directly with the menu item, as a drawer tap would, and
     * returns once any fragment occupies content_main; it does not check which fragment that is.
     */
    private void drawerItem(MainActivity main, int id) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(id));
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_main) != null);
    }

    private MainActivity myLeads() {
        MainActivity main = startAsAgent();
        drawerItem(main, R.id.nav_my_leads);
        return main;
    }

    /**
     * Clicks the grid cell at position, passing the position as the id as well; getView with a
     * null convertView builds a fresh cell, so no layout pass is needed first.
     */
    private void tile(MainActivity main, int position) {
        GridView grid = main.findViewById(R.id.grid_view_leads);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    /**
     * Consumes the next started intent from the shadow's queue, so a second call sees the intent
     * after it; null means nothing was started, which the tests use to assert that a tap opened
     * nothing.
     */
    private static String next(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The lead list as My Leads tile 1 opens it, once its rows have come. */
    private Detail_Lead_Activity leadList() {
        // Robolectric does not launch started activities itself, so the intent from tile 1 is
        // replayed into a newly built Detail_Lead_Activity. The list counts as loaded once its
        // ListView has an adapter.
        MainActivity main = myLeads();
        tile(main, 1);
        Detail_Lead_Activity list = Robolectric.buildActivity(Detail_Lead_Activity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> ((ListView) list.findViewById(R.id.ViewMoreLeads)).getAdapter() != null);
        return list;
    }

    /** The row of a lead, by its id, and what it shows in one of its fields. */
    private static int row(Detail_Lead_Activity list, String leadId) {
        // Scans the rows in order, building each row's view to read its HomeID text, and returns
        // the first match; -1 means no row has the id.
        ListView view = list.findViewById(R.id.ViewMoreLeads);
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            if (leadId.equals(field(list, i, R.id.HomeID))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Builds the row view afresh from the adapter and reads the TextView with this id; status()
     * passes the position from row(), so it relies on the lead being listed.
     */
    private static String field(Detail_Lead_Activity list, int position, int id) {
        ListView view = list.findViewById(R.id.ViewMoreLeads);
        View row = view.getAdapter().getView(position, null, view);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String status(Detail_Lead_Activity list, String leadId) {
        return field(list, row(list, leadId), R.id.STATUS);
    }

    private static void tapLead(Detail_Lead_Activity list, String leadId) {
        // Clicks the lead's row; like status(), this assumes row() found the id.
        ListView view = list.findViewById(R.id.ViewMoreLeads);
        int position = row(list, leadId);
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
    }

    /** Taps a lead open for follow-up and opens the form the list starts. */
    private Lead_Activity followUp(String leadId) {
        Detail_Lead_Activity list = leadList();
        tapLead(list, leadId);
        // The form may be started only after a reply to the tap, so the intent is peeked, not
        // consumed, until it shows up; it is then taken off the queue.
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(Lead_Activity.class.getName(), started.getComponent().getClassName());
        Lead_Activity form = Robolectric.buildActivity(Lead_Activity.class, started).setup().get();
        // The form counts as filled once it has shown the "Updated" toast, so tests read its
        // fields only after this wait. Each call builds a new home screen and list through
        // leadList.
        waitFor(() -> "Updated".equals(ShadowToast.getTextOfLatestToast()));
        return form;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Selects every position whose item equals label, so the last one wins if the label repeats,
     * then waits for the selection to register; a label the spinner does not offer makes the wait
     * end in an AssertionError.
     */
    private static void choose(Activity activity, int spinnerId, String label) {
        Spinner spinner = activity.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (label.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
            }
        }
        waitFor(() -> label.equals(spinner.getSelectedItem()));
    }

    private Lead_Activity save(Lead_Activity form) {
        // Earlier toasts are cleared so the "Added" check sees the save's own toast. A save is
        // expected to start the lead list and finish the form.
        ShadowToast.reset();
        form.findViewById(R.id.CustomerButtonSave).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Added", ShadowToast.getTextOfLatestToast());
        assertEquals(Detail_Lead_Activity.class.getName(), next(form));
        assertTrue(form.isFinishing());
        return form;
    }

    @Test
    public void myLeadsTilesOneAndThreeOpenTheLeadList() {
        // Tile 0 starts nothing, while tiles 1 and 3 both start Detail_Lead_Activity; next()
        // consumes each intent, so every assertion sees only the latest tile's intent.
        MainActivity main = myLeads();
        assertEquals("My Leads", main.getTitle().toString());
        tile(main, 0);
        assertNull(next(main));
        tile(main, 1);
        assertEquals(Detail_Lead_Activity.class.getName(), next(main));
        tile(main, 3);
        assertEquals(Detail_Lead_Activity.class.getName(), next(main));
    }

    @Test
    public void businessCardScanOpensTheScannedText() {
        MainActivity main = myLeads();
        // Without a scanning app: the scanner's store page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.google.zxing.client.android")), new ResolveInfo());
        tile(main, 2);
        assertEquals("market://details?id=com.google.zxing.client.android", shadowOf(main).getNextStartedActivity().getDataString());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        // With the checks off again, the scan intent itself is started; feeding back RESULT_OK
        // with a SCAN_RESULT extra must start a VIEW of that text parsed as a Uri.
        tile(main, 2);
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "https://card.example/usman-tariq"));
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://card.example/usman-tariq"), view.getData());

        // A card of plain text (no scheme any app views) opens nothing and does not crash.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "Usman Tariq 03001234567"));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    @Test
    public void cancelledScanOpensNothing() {
        MainActivity main = myLeads();
        tile(main, 2);
        // A cancelled result with null data must neither start an activity nor finish the screen.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    @Test
    public void leadListShowsOpenedStateAndOpeningALeadMarksItOpened() throws Exception {
        Detail_Lead_Activity list = leadList();
        assertEquals("Usman Tariq", field(list, row(list, "1001"), R.id.HomeClientName));
        assertEquals("Un Opened", status(list, "1001"));
        assertEquals("Opened", status(list, "1003"));
        assertEquals(-1, row(list, "1005"));   // another agent's lead

        // followUp builds its own home screen and list; the first list stays live and is refreshed
        // below to show the change.
        Lead_Activity form = followUp("1001");
        assertEquals("Usman Tariq", text(form, R.id.CustomerName));
        assertEquals("Asked for a family plan", text(form, R.id.CustomerComments));

        // Pull to refresh shows the lead opened.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // SwipeRefreshLayout keeps its refresh listener in the private field mListener, so
        // reflection reads it and calls onRefresh as a pull gesture would.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.findViewById(R.id.refresh))).onRefresh();
        waitFor(() -> "Opened".equals(status(list, "1001")));

        // Back from the list starts MainActivity explicitly and finishes the list.
        list.onBackPressed();
        assertEquals(MainActivity.class.getName(), next(list));
        assertTrue(list.isFinishing());
    }

    @Test
    public void aSecondTapBeforeTheFirstReplyStillOpensTheFirstLead() {
        Detail_Lead_Activity list = leadList();
        ShadowToast.reset();
        tapLead(list, "1001");   // status K
        tapLead(list, "1004");   // status C, before the first reply is handled
        // Both taps are sent before either reply is handled, and the wait ends once two events
        // have happened, counting toasts plus a pending started activity. The form that opens must
        // still carry the first lead's name and id in BaseFragment's static fields.
        waitFor(() -> ShadowToast.shownToastCount() + (shadowOf(list).peekNextStartedActivity() == null ? 0 : 1) >= 2);
        assertEquals(Lead_Activity.class.getName(), next(list));
        assertEquals("Usman Tariq", BaseFragment.CustomerName);
        assertEquals("1001", BaseFragment.Indptr);
    }

    @Test
    public void followUpIsRecordedAndShownWhenTheLeadIsReopened() {
        Lead_Activity form = followUp("1002");
        // Each spinner is set by its label text, so the test does not depend on item order.
        choose(form, R.id.Leadfollowup, "Call Later");
        choose(form, R.id.SpinnerProduct, "Asasa Plan");
        choose(form, R.id.SpinnerPriority, "High");
        choose(form, R.id.LeadClose, "In Process");
        ((EditText) form.findViewById(R.id.CustomerComments)).setText("Call back on Monday");
        ((EditText) form.findViewById(R.id.CustomerMonthlyAmount)).setText("7500");
        ((EditText) form.findViewById(R.id.edtProfession)).setText("Teacher");
        ((EditText) form.findViewById(R.id.edtChildren)).setText("1");
        // The dialog's OK writes the picked date as day-MMM-year with an upper-case month.
        // DatePicker months are zero-based, so month 2 is March.
        form.findViewById(R.id.MeetingDate).performClick();
        Dialog date = ShadowDialog.getLatestDialog();
        ((DatePicker) date.findViewById(R.id.deathdate_picker)).updateDate(2024, 2, 5);
        date.findViewById(R.id.btn_ok).performClick();
        assertEquals("5-MAR-2024", text(form, R.id.MeetingDate));
        save(form);

        // Reopening goes through a new home screen and list, so the values read back come from the
        // saved lead, not from the first form's widgets.
        Lead_Activity again = followUp("1002");
        assertEquals("Call back on Monday", text(again, R.id.CustomerComments));
        assertEquals("7500", text(again, R.id.CustomerMonthlyAmount));
        assertEquals("Teacher", text(again, R.id.edtProfession));
        assertEquals("1", text(again, R.id.edtChildren));
    }

    @Test
    public void leadClosedAsNotSoldIsNoLongerAvailableForFollowUp() {
        Lead_Activity form = followUp("1003");
        choose(form, R.id.LeadClose, "Not Sold");
        save(form);

        // Once the lead is closed as Not Sold, tapping it shows "Data not available" and starts
        // nothing.
        Detail_Lead_Activity list = leadList();
        ShadowToast.reset();
        tapLead(list, "1003");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Data not available", ShadowToast.getTextOfLatestToast());
        assertNull(next(list));
    }

    @Test
    public void viewLeadsShowsTheLmsPageWithTheAgentsCredentials() throws Exception {
        MainActivity main = startAsAgent();
        drawerItem(main, R.id.nav_view_leads);
        assertEquals("View Leads", main.getTitle().toString());
        // The WebView's last loaded URL carries the agent's code and password as query parameters.
        // The test then fetches that URL itself and checks that the page lists this agent's lead
        // and not another agent's.
        String url = shadowOf((WebView) main.findViewById(R.id.webView_view)).getLastLoadedUrl();
        assertEquals("http://lms.company.example:8083/AgentApp/AgentApp.ViewLeads?ActionID=GETINPUT&UserId=37362&Password=Secret1", url);
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        String html;
        try (InputStream in = page.getInputStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(html, html.contains("Usman Tariq") && !html.contains("Zainab Akhtar"));
    }

    @Test
    public void moreLeadsListsEveryLeadAndItsFormAddsALead() {
        MainActivity main = startAsAgent();
        // Fragment_More_Leads is placed straight into content_main without going through the
        // drawer; showing it switches the activity to landscape.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new Fragment_More_Leads()).commit();
        waitFor(() -> main.findViewById(R.id.ViewMoreLeads) != null
                && ((ListView) main.findViewById(R.id.ViewMoreLeads)).getAdapter() != null);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());
        ListView list = main.findViewById(R.id.ViewMoreLeads);
        ListAdapter adapter = list.getAdapter();
        // The adapter's items are the client names themselves, four of them.
        assertEquals(4, adapter.getCount());
        assertEquals("Usman Tariq", adapter.getItem(0));
        assertEquals("Faisal Qureshi", adapter.getItem(2));

        // Clicking row 1 swaps in the add-lead form; after a successful add the name field is
        // emptied.
        list.performItemClick(adapter.getView(1, null, list), 1, 1);
        waitFor(() -> main.findViewById(R.id.btn_add_lead) != null);
        assertEquals("Add Lead", main.getTitle().toString());
        ((EditText) main.findViewById(R.id.LeadName)).setText("Imran Siddiqui");
        ((EditText) main.findViewById(R.id.LeadContact)).setText("03125550000");
        ((EditText) main.findViewById(R.id.LeadCity)).setText("Hyderabad");
        main.findViewById(R.id.btn_add_lead).performClick();
        waitFor(() -> "Lead Added".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(main, R.id.LeadName));

        // leadList starts a new home screen, so the added lead must come back from the lead data.
        // It is found by client name because its id is not known, and the last matching row is
        // kept.
        Detail_Lead_Activity all = leadList();
        int row = -1;
        ListView rows = all.findViewById(R.id.ViewMoreLeads);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if ("Imran Siddiqui".equals(field(all, i, R.id.HomeClientName))) {
                row = i;
            }
        }
        assertTrue(row >= 0);
        assertEquals("Un Opened", field(all, row, R.id.STATUS));
    }
}
