/*
 * Robolectric tests that log in, start MainActivity, go through the drawer's My Clients grid to
 * the Client Services grid, and tap its tiles by position to drive each screen. openGrid must run
 * first in every test: it sets the main field, and top, tile and the SMS checks all read the
 * activity through it. Helpers find views in the fragment on top of content_main and idle the main
 * looper after taps, so fragment transactions and listener work run before the next assertion.
 * Server answers are awaited with waitFor on toasts, adapter counts or field texts, and screens
 * that open PDFs are checked through entries recorded in ClientServices.SERVED.
 */
package brireto.takaful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import brireto.takaful.Activities.MainActivity;
import brireto.takaful.Activities.PdfViewer;
import brireto.takaful.Fragments.BaseFragment;
import brireto.takaful.Fragments.BounceChequeReport;
import brireto.takaful.Fragments.Fragment_Birthday_List;
import brireto.takaful.Fragments.Fragment_Client_Services;
import brireto.takaful.Fragments.Fragment_Bancassurance;
import brireto.takaful.Fragments.Fragment_Claims;
import brireto.takaful.Fragments.Fragment_New_Business;
import brireto.takaful.Fragments.Fragment_Client_Services_PMR;
import brireto.takaful.Fragments.Fragment_Client_Services_PMR_Create;
import brireto.takaful.Fragments.Fragment_Doctor_List;
import brireto.takaful.Fragments.Fragment_Initiate_Request;
import brireto.takaful.Fragments.Fragment_Orphan_Case;
import brireto.takaful.Fragments.Fragment_Outstanding_Requirement;
import brireto.takaful.Fragments.Fragment_Policy_Info;
import brireto.takaful.Fragments.Fragment_Renew_List;
import brireto.takaful.Fragments.Fragment_Shipment_Tracker;
import brireto.takaful.Fragments.Fragment_Tax_Saving;
import brireto.takaful.Fragments.Fragment_Tsar_Calculator;
import brireto.takaful.Fragments.Fragment_duplicateReceipt;
import brireto.takaful.Fragments.PaymentDetailCsd;
import brireto.takaful.Fragments.SurrenderRequest;
import brireto.takaful.Fragments.UAS_clientServices;
import brireto.takaful.Fragments.Webview;
import brireto.takaful.Fragments.renewal_notice_ClientServices;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.ViewBinders.leadbinder;
import stubserver.ClientServices;

/** My Clients → Client Services: the grid's tiles and what each opens, as agent 37362 (manager 40001 is refused). */
@RunWith(RobolectricTestRunner.class)
public class ClientServicesTest extends AppTestSupport {

    /**
     * Set by openGrid and shared by every helper that reads the top screen or the activity's
     * started intents.
     */
    private MainActivity main;

    /** Logs in, starts the main screen and opens drawer "My Clients", then its tile 1, Client Services. */
    private void openGrid(String code, String password, String type) throws Exception {
        loggedInAs(code, password, type, "N");
        // The static name is set to the string "null" so the wait below can tell when the main
        // screen has loaded the signed-in user's name.
        BaseFragment.Name = "null";
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> !"null".equals(BaseFragment.Name));
        NavigationView drawer = main.findViewById(R.id.nav_view);
        // The drawer item is selected by calling the activity's handler directly rather than by
        // opening the drawer.
        main.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_my_clients));
        shadowOf(Looper.getMainLooper()).idle();
        GridView myClients = top().getView().findViewById(R.id.grid_view_clients);
        // A null view is passed with position and id both 1; the grid's click listener only needs
        // the position.
        myClients.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The grid check doubles as a guard that tile 1 of My Clients really opened Client
        // Services.
        assertEquals(Fragment_Client_Services.class, top().getClass());
    }

    @Test
    public void myClientsTilesOpenNewBusinessClaimsAndBancassurance() throws Exception {
        openGrid("37362", "Secret1", "A");
        // Indexed by tile position; index 1 is null because Client Services is the tile openGrid
        // already opened and the loop skips it.
        Class<?>[] screens = {Fragment_New_Business.class, null, Fragment_Claims.class, Fragment_Bancassurance.class};
        for (int position : new int[] {0, 2, 3}) {
            // Back returns to the My Clients grid before each tap; on the first pass it leaves the
            // Client Services grid openGrid ended on.
            main.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            GridView myClients = top().getView().findViewById(R.id.grid_view_clients);
            myClients.performItemClick(null, position, position);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[position], top().getClass());
        }
    }

    private Fragment top() {
        // Whatever fragment currently fills content_main, which is where every tile's screen is
        // placed.
        return main.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    /** Taps a grid tile and returns the screen on top afterwards, checking its class. */
    private <T extends Fragment> T tile(int position, Class<T> type) {
        // The grid is found through the activity, so this works whichever fragment holds it while
        // the grid screen is on top.
        GridView grid = main.findViewById(R.id.grid_view_client_services);
        grid.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
        // Asserting the class catches a refused tile, which leaves the grid itself on top, before
        // the cast below could fail.
        assertEquals(type, top().getClass());
        return type.cast(top());
    }

    private static <V extends View> V view(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    private static void click(Fragment f, int id) {
        // Toasts are reset before the click so the latest-toast assertions after it only see what
        // this click raised.
        ShadowToast.reset();
        view(f, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pick(Fragment f, int spinnerId, int position) {
        ((Spinner) view(f, spinnerId)).setSelection(position);
        // The looper is idled so the spinner's selection listener, and any list refill it
        // triggers, runs before the test continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Fragment f, int id, String text) {
        ((EditText) view(f, id)).setText(text);
    }

    private static String text(Fragment f, int id) {
        return ((TextView) view(f, id)).getText().toString();
    }

    /** Waits until the progress dialog the screen showed last is gone. */
    private static void settle() {
        // ShadowDialog.getLatestDialog must be the progress dialog the screen showed for its
        // request, so this is called only after a step that shows one; it stands in for a wait
        // where no toast marks the end.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Sets a date field through its picker dialog. */
    private static void date(Fragment f, int id, int year, int month, int day) {
        // The field opens its picker dialog; months are counted from 0 as in DatePicker, and OK
        // writes the chosen date back into the field.
        view(f, id).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.deathdate_picker)).updateDate(year, month, day);
        picker.findViewById(R.id.btn_ok).performClick();
    }

    /** Waits until the app has fetched the PDF the stand-in records as entry and its screen has settled. */
    private static void waitForPdf(String entry) {
        // An entry appears once the app has fetched that document, so the wait proves the PDF was
        // requested with the expected values; settle then waits for its progress dialog to close.
        waitFor(() -> ClientServices.SERVED.contains(entry));
        settle();
    }

    private static void waitForToast(String text) {
        // showedToast matches any toast since the last reset, not only the latest, so a screen
        // showing a second toast afterwards still passes.
        waitFor(() -> ShadowToast.showedToast(text));
    }

    /** The texts a list row shows, as the user sees them. */
    private static String row(ListView list, int position) {
        StringBuilder texts = new StringBuilder();
        // A new row view is built from the adapter with no recycled view, so the text does not
        // depend on the ListView having laid out its children.
        collect(list.getAdapter().getView(position, null, list), texts);
        // Each text is followed by one space, so trim only removes the last one; a row with texts
        // A and B gives "A B".
        return texts.toString().trim();
    }

    private static void collect(View v, StringBuilder texts) {
        // EditText and Button are TextView subclasses too, so their text is collected with the
        // labels.
        if (v instanceof TextView) {
            texts.append(((TextView) v).getText()).append(' ');
        }
        // Children are visited depth-first in layout order, which fixes the order of the texts in
        // the row string.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }

    private static void tapRow(ListView list, int position) {
        // A real row view is passed as the clicked view because item click listeners may read
        // values from it.
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitForRows(ListView list, int count) {
        // An exact count is awaited, so an earlier list of another size, or an adapter not yet
        // set, keeps the wait going.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
    }

    @Test
    public void branchUserIsRefusedTheClientTiles() throws Exception {
        openGrid("40001", "Manager1", "M");
        // The branch manager is refused every listed position with a "Not Allowed" toast and stays
        // on the grid; positions 9 to 11 are not part of this loop.
        for (int position : new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 12}) {
            ShadowToast.reset();
            tile(position, Fragment_Client_Services.class);
            assertEquals("Not Allowed", ShadowToast.getTextOfLatestToast());
        }
        // Tile 13 opens even for this user.
        tile(13, BounceChequeReport.class);
    }

    @Test
    public void birthdayListSendsTheGreeting() throws Exception {
        openGrid("37362", "Secret1", "A");
        Fragment_Birthday_List f = tile(1, Fragment_Birthday_List.class);
        // Choosing a month fills the branch spinner from the server, hence the wait for its second
        // entry before picking it; the agent spinner then fills the same way.
        pick(f, R.id.spinner_month, 3);
        Spinner branch = view(f, R.id.spinner_branch);
        waitFor(() -> branch.getAdapter().getCount() == 2);
        pick(f, R.id.spinner_branch, 1);
        Spinner agent = view(f, R.id.spinner_agent);
        waitFor(() -> agent.getAdapter().getCount() == 2);
        // The agent's name shown here is the one the greeting is later signed with.
        assertEquals("Ahmed Raza Khan", agent.getAdapter().getItem(1));
        pick(f, R.id.spinner_agent, 1);
        click(f, R.id.imageView_search);
        ListView list = view(f, R.id.listView_birthday);
        waitForRows(list, 1);
        // Month position 3 lists one client, whose row carries the name and date of birth.
        assertTrue(row(list, 0).contains("Ali Hassan") && row(list, 0).contains("14-MAR-1982"));

        // Tapping the row opens a confirm dialog; its yes opens a preview dialog whose title holds
        // the greeting, and that dialog's yes starts the SMS.
        tapRow(list, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        TextView preview = ShadowDialog.getLatestDialog().findViewById(R.id.text_title);
        assertTrue(preview.getText().toString().startsWith("Dear Ali Hassan,"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        // The SMS is an ACTION_SENDTO intent with an smsto: URI holding the client's mobile and
        // the message in the sms_body extra, captured by the activity's shadow instead of being
        // launched.
        Intent sms = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:03001112233", sms.getDataString());
        assertEquals("Dear Ali Hassan,\n\nBest wishes for a wonderful birthday and happiness throughout the coming year.\n\nRegards Ahmed Raza Khan",
                sms.getStringExtra("sms_body"));

        // Month position 1 lists a client with no mobile, and tapping that row gives a toast
        // instead of the dialogs.
        pick(f, R.id.spinner_month, 1);
        click(f, R.id.imageView_search);
        waitFor(() -> list.getAdapter().getCount() == 1 && row(list, 0).contains("Fatima Noor"));
        ShadowToast.reset();
        tapRow(list, 0);
        assertEquals("Client mobile number not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void policyInformationByNumberAndCnic() throws Exception {
        openGrid("37362", "Secret1", "A");
        Fragment_Policy_Info f = tile(0, Fragment_Policy_Info.class);
        click(f, R.id.search_policy);
        // An empty search box is refused at once with a toast.
        assertEquals("Please Enter Policy No. Or CNIC", ShadowToast.getTextOfLatestToast());
        type(f, R.id.editText_search, "1003000301");
        click(f, R.id.search_policy);
        // A number outside the agent's portfolio is refused by the server with a toast naming it.
        waitForToast("Policy 1003000301 not found in your portfolio");

        type(f, R.id.editText_search, "4220112345675");
        click(f, R.id.search_policy);
        // The CNIC search shows no toast on success, so the end of its progress dialog is awaited
        // instead.
        settle();
        Spinner policies = view(f, R.id.spinner_policyno);
        // the CNIC's policies
        assertEquals(3, policies.getAdapter().getCount());
        assertEquals("1001234567", policies.getAdapter().getItem(1));
        // Searching one of the listed policies fills the client, CNIC, status and one child row
        // each for funds, nominees and benefits.
        type(f, R.id.editText_search, "1001234567");
        click(f, R.id.search_policy);
        waitFor(() -> text(f, R.id.textView_clientname).equals("Ali Hassan"));
        assertEquals("4220112345675", text(f, R.id.TextView_cnic));
        assertEquals("IN FORCE", text(f, R.id.textView_status));
        LinearLayout funds = view(f, R.id.FundsLinear);
        assertEquals(2, funds.getChildCount());
        // Each fund row carries its own contribution text; the first row's is checked.
        assertEquals("60%", ((TextView) funds.getChildAt(0).findViewById(R.id.textView_contribution)).getText().toString());
        assertEquals(2, ((LinearLayout) view(f, R.id.nomineeLinear)).getChildCount());
        assertEquals(2, ((LinearLayout) view(f, R.id.benifitLinear)).getChildCount());
        // then the looked-up policy's related one in their place
        assertEquals(2, policies.getAdapter().getCount());
        assertEquals("1001234568", policies.getAdapter().getItem(1));

        // One selection event, as on a device: Robolectric's own extra one would hit the list the first one emptied.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            policies.setSelection(1);
            idleFor(100);
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
        // Selecting the related policy loads its details; its mode and policy number replace the
        // first policy's.
        waitFor(() -> text(f, R.id.textView_mode).equals("Half Yearly"));
        assertEquals("1001234568", text(f, R.id.textView_policyno));
    }

    @Test
    public void initiateRequestForAPolicyFoundByCnic() throws Exception {
        openGrid("37362", "Secret1", "A");
        Fragment_Initiate_Request f = tile(2, Fragment_Initiate_Request.class);
        click(f, R.id.search_policy);
        assertEquals("Please Enter Policy No. Or CNIC", ShadowToast.getTextOfLatestToast());

        type(f, R.id.editText_search, "4220112345675");
        click(f, R.id.search_policy);
        // The CNIC search resolves to the client's first policy, and the submit button appears
        // once its details are in.
        waitFor(() -> view(f, R.id.btn_submit).getVisibility() == View.VISIBLE);
        assertEquals("1001234567", text(f, R.id.textView_policyno));
        assertEquals("Ali Hassan", text(f, R.id.textView_clientname));
        // a failed second search leaves neither the old client nor a submit button
        type(f, R.id.editText_search, "1003000301");
        click(f, R.id.search_policy);
        // The refusal comes back from the server, so the toast is awaited rather than read at
        // once.
        waitForToast("Invalid Policy No");
        assertEquals("", text(f, R.id.textView_clientname));
        assertEquals(View.GONE, view(f, R.id.btn_submit).getVisibility());
        type(f, R.id.editText_search, "4220112345675");
        click(f, R.id.search_policy);
        waitFor(() -> view(f, R.id.btn_submit).getVisibility() == View.VISIBLE);
        click(f, R.id.btn_submit);
        // Submitting with no request type ticked is refused at once.
        assertEquals("Please Check atleast one", ShadowToast.getTextOfLatestToast());
        // performClick toggles each checkbox as a tap would.
        view(f, R.id.chk_renewal).performClick();
        view(f, R.id.chk_tax).performClick();
        click(f, R.id.btn_submit);
        // The toast names the generated request number, the policy and the ticked types in the
        // order shown.
        waitForToast("Request IR1001 initiated for policy 1001234567: Renewal, Tax");
        // After a request is initiated, the client name is emptied and submit hidden, as after a
        // failed search.
        assertEquals("", text(f, R.id.textView_clientname));
        assertEquals(View.GONE, view(f, R.id.btn_submit).getVisibility());
    }

    @Test
    public void renewalListDrillsDownAndRemindsByText() throws Exception {
        openGrid("37362", "Secret1", "A");
        Fragment_Renew_List f = tile(3, Fragment_Renew_List.class);
        click(f, R.id.imageView_search);
        // Searching before month, branch and agent are chosen is refused with a toast.
        assertEquals("Select the correct Fields", ShadowToast.getTextOfLatestToast());

        pick(f, R.id.spinner_month, 2);
        Spinner branch = view(f, R.id.spinner_branch);
        waitFor(() -> branch.getAdapter().getCount() == 2);
        assertEquals("Karachi Main", branch.getAdapter().getItem(1));
        pick(f, R.id.spinner_branch, 1);
        // The agent spinner already holds the agent right after the branch pick, with no wait,
        // since pick idles the looper.
        assertEquals("Ahmed Raza Khan", ((Spinner) view(f, R.id.spinner_agent)).getAdapter().getItem(1));
        pick(f, R.id.spinner_agent, 1);
        // Picking the agent shows a progress dialog, and once it closes the agent spinner's row is
        // visible.
        settle();
        assertEquals(View.VISIBLE, view(f, R.id.linearLayout_agent1spinner).getVisibility());
        click(f, R.id.imageView_search);
        ListView list = view(f, R.id.listView_renewal);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // The current month and year formatted like the rows' dates: upper-case three-letter
        // English month, a dash, four-digit year.
        String due = LocalDate.now().format(DateTimeFormatter.ofPattern("MMM-yyyy", Locale.ENGLISH)).toUpperCase();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every row, not just the first, is checked to contain a date in the current month;
            // the row text is the failure message.
            assertTrue(row(list, i), row(list, i).contains("-" + due));
        }

        // Same two-step dialog as the birthday greeting: confirm, then preview, then the SMS
        // intent.
        tapRow(list, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        Intent sms = shadowOf(main).getNextStartedActivity();
        assertTrue(sms.getDataString().startsWith("smsto:03"));
        String body = sms.getStringExtra("sms_body");
        // The renewal body must mention the renewal, the due month, and end with the agent's
        // signature.
        assertTrue(body, body.contains("is coming up for renewal on ") && body.contains("-" + due) && body.endsWith("Regards Ahmed Raza Khan"));

        // The older one-list form lists the signed-in agent's renewals of this month.
        leadbinder older = new leadbinder();
        // The fragment is added over content_main and committed at once, so its view exists before
        // the next line reads it.
        main.getSupportFragmentManager().beginTransaction().add(R.id.content_main, older).commitNow();
        ListView rows = view(older, R.id.listView_renewal);
        // Its list must reach the same number of rows as the filtered list above, with an
        // identical first row.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == list.getAdapter().getCount());
        assertEquals(row(list, 0), row(rows, 0));
    }

    @Test
    public void lapseListByMonth() throws Exception {
        openGrid("37362", "Secret1", "A");
        Fragment_Orphan_Case f = tile(4, Fragment_Orphan_Case.class);
        pick(f, R.id.spinner_month, 2);
        Spinner branch = view(f, R.id.spinner_branch);
        waitFor(() -> branch.getAdapter().getCount() == 2);
        pick(f, R.id.spinner_branch, 1);
        // Picking the branch shows a progress dialog, which must close before searching.
        settle();
        click(f, R.id.btn_search);
        ListView list = view(f, R.id.listView_renewal);
        waitForRows(list, 1);
        // Month position 2 lists one lapsed policy, whose row carries the client and lapse date.
        assertTrue(row(list, 0).contains("Rizwan Haider") && row(list, 0).contains("09-FEB-2024"));

        pick(f, R.id.spinner_month, 3);
        settle();
        click(f, R.id.btn_search);
        waitForToast("No list Found");
        // A month with no lapses shows the toast and empties the list instead of keeping the
        // previous rows.
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void outstandingRequirementsByRequestType() throws Exception {
        openGrid("37362", "Secret1", "A");
        Fragment_Outstanding_Requirement f = tile(5, Fragment_Outstanding_Requirement.class);
        click(f, R.id.Search_Policy23);
        // An empty policy field is refused at once.
        assertEquals("Please Enter Policy No", ShadowToast.getTextOfLatestToast());
        type(f, R.id.Edit_POL, "1003000301");
        click(f, R.id.Search_Policy23);
        // An unknown policy comes back with a "Not sent" toast from the server.
        waitForToast("Not sent");

        type(f, R.id.Edit_POL, "1001234567");
        click(f, R.id.Search_Policy23);
        // A successful search is marked by its own toast, after which the holder's name is shown.
        waitForToast("Data Fetched Successfully");
        assertEquals("Ali Hassan", text(f, R.id.POL_Name));
        click(f, R.id.btn_submit);
        // Submitting before a request type is chosen is refused.
        assertEquals("Please Select the Request ", ShadowToast.getTextOfLatestToast());
        click(f, R.id.rbtn_surrender);
        // A number typed after the search is not sent: the rows stay the searched policy's.
        type(f, R.id.Edit_POL, "1003000301");
        click(f, R.id.btn_submit);
        ListView list = view(f, R.id.List_view_rep);
        // Two rows are expected for a surrender request, each naming one outstanding document.
        waitForRows(list, 2);
        assertTrue(row(list, 0).contains("Original policy document"));
        assertTrue(row(list, 1).contains("Bank account details"));
    }

    @Test
    public void tsarByCnicAndByPolicy() throws Exception {
        openGrid("37362", "Secret1", "A");
        Fragment_Tsar_Calculator f = tile(6, Fragment_Tsar_Calculator.class);
        click(f, R.id.search_policy);
        assertEquals("Please Enter Policy No. Or CNIC", ShadowToast.getTextOfLatestToast());
        type(f, R.id.editText_search, "4210100000000");
        click(f, R.id.search_policy);
        // A CNIC with no policies comes back as a "Retry" toast.
        waitForToast("Retry");

        type(f, R.id.editText_search, "4220112345675");
        click(f, R.id.search_policy);
        // A CNIC search fills the total sum at risk, the remaining figure and the client name.
        waitFor(() -> text(f, R.id.TextView_tsar).equals("3900000"));
        assertEquals("1100000", text(f, R.id.TextView_remaining));
        assertEquals("Ali Hassan", text(f, R.id.textView_taxclientname));
        type(f, R.id.editText_search, "1001234568");
        click(f, R.id.search_policy);
        // A search for another policy of the same client shows that policy and the same sum at
        // risk figure.
        waitFor(() -> text(f, R.id.textView_taxpolicyno).equals("1001234568"));
        assertEquals("3900000", text(f, R.id.TextView_tsar));
    }

    @Test
    public void taxSavingShowsTheAgentsFilerStatus() throws Exception {
        openGrid("37362", "Secret1", "A");
        Fragment_Tax_Saving f = tile(7, Fragment_Tax_Saving.class);
        // The screen loads on open with no input, and shows the signed-in agent's own name, CNIC
        // and filer status.
        waitFor(() -> text(f, R.id.textView_taxstatus).equals("Filer"));
        assertEquals("Ahmed Raza Khan", text(f, R.id.textView_taxclientname));
        assertEquals("4210112345671", text(f, R.id.TextView_taxcnic));
    }

    @Test
    public void shipmentTrackerListsTheLetters() throws Exception {
        openGrid("37362", "Secret1", "A");
        Fragment_Shipment_Tracker f = tile(8, Fragment_Shipment_Tracker.class);
        type(f, R.id.editText_search, "1003000301");
        click(f, R.id.search_policy);
        // A policy with no shipments gives a lower-case "no data found" toast.
        waitForToast("no data found");

        type(f, R.id.editText_search, "1001234567");
        click(f, R.id.search_policy);
        ListView list = view(f, R.id.listView_shipment_tracker);
        waitForRows(list, 2);
        assertEquals("Ali Hassan", text(f, R.id.clientname));
        // Two shipments are listed for the policy; the second row carries its courier reference
        // and the letter type.
        assertTrue(row(list, 1).contains("LCS-120045") && row(list, 1).contains("Renewal Notice"));

        // The screen closed while a look-up runs: its late answer is dropped, not a crash.
        type(f, R.id.editText_search, "1003000301");
        view(f, R.id.search_policy).performClick();
        // popBackStackImmediate removes the screen at once, while the search started just before
        // is still running.
        main.getSupportFragmentManager().popBackStackImmediate();
        // The Retrofit client's call factory is its OkHttpClient, whose dispatcher counts calls in
        // flight; once none remain, the late answer has been handled, and the test passes if that
        // does not throw.
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) ApiClient.getClient().callFactory()).dispatcher();
        waitFor(() -> calls.runningCallsCount() == 0);
    }

    @Test
    public void doctorListByProvinceAndCity() throws Exception {
        openGrid("37362", "Secret1", "A");
        Fragment_Doctor_List f = tile(12, Fragment_Doctor_List.class);
        Spinner provinces = view(f, R.id.spinner_province);
        // Provinces load on open; three entries are awaited before anything is picked.
        waitFor(() -> provinces.getAdapter().getCount() == 3);
        click(f, R.id.btn_searchdr);
        // Searching before a province and city are picked is refused.
        assertEquals("Select the correct Fields", ShadowToast.getTextOfLatestToast());

        pick(f, R.id.spinner_province, 1);
        Spinner cities = view(f, R.id.spinner_city);
        waitFor(() -> cities.getAdapter().getCount() == 3);
        // Picking a province fills the cities and shows the city spinner's row.
        assertEquals(View.VISIBLE, view(f, R.id.view_cityspinner).getVisibility());
        assertEquals("Karachi", cities.getAdapter().getItem(1));
        pick(f, R.id.spinner_city, 1);
        click(f, R.id.btn_searchdr);
        ListView list = view(f, R.id.drlistview);
        // The first city lists two doctors; the first row carries name and phone.
        waitForRows(list, 2);
        assertTrue(row(list, 0).contains("Dr. Salman Haq") && row(list, 0).contains("021-34567890"));

        pick(f, R.id.spinner_city, 2);
        click(f, R.id.btn_searchdr);
        waitForToast("No list Found");
        // A city with no doctors shows the toast and empties the list.
        assertEquals(0, list.getAdapter().getCount());

        // Another province refills the cities under the same position: the search takes the city shown.
        pick(f, R.id.spinner_province, 2);
        waitFor(() -> cities.getAdapter().getCount() == 2);
        pick(f, R.id.spinner_city, 1);
        pick(f, R.id.spinner_province, 1);
        waitFor(() -> cities.getAdapter().getCount() == 3);
        // Position 1 now shows the first province's city again, so the search lists its two
        // doctors.
        assertEquals("Karachi", cities.getSelectedItem());
        click(f, R.id.btn_searchdr);
        waitForRows(list, 2);
    }

    @Test
    public void bounceChequeReportWritesThePdf() throws Exception {
        openGrid("37362", "Secret1", "A");
        BounceChequeReport f = tile(13, BounceChequeReport.class);
        // Month 0 is the first month, as in DatePicker; the field shows the day without padding.
        date(f, R.id.startDate, 2022, 0, 1);
        date(f, R.id.endDate, 2022, 11, 31);
        assertEquals("1-JAN-2022", text(f, R.id.startDate));
        click(f, R.id.btnSubmit);
        // This year has no bounced cheques, so no PDF is made.
        waitForToast("No Record Found");

        date(f, R.id.startDate, 2023, 0, 1);
        // LocalDate counts months from 1 and the picker from 0, so one is taken off to end the
        // range today.
        date(f, R.id.endDate, LocalDate.now().getYear(), LocalDate.now().getMonthValue() - 1, LocalDate.now().getDayOfMonth());
        click(f, R.id.btnSubmit);
        // The report opens a separate PDF viewer activity; its intent is awaited on the activity's
        // shadow, then checked by class name.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(PdfViewer.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The viewer's static file field names the PDF just written, and its name starts with the
        // agent's code.
        File pdf = PdfViewer._FILE_NAME;
        assertTrue(pdf.getName(), pdf.getName().startsWith("bounceCheques37362_"));
        // iText reads page 1's text, which must hold the cheque details and the bounce reason.
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1);
        assertTrue(text, text.contains("004512") && text.contains("118830") && text.contains("Signature mismatch"));
    }

    @Test
    public void unitAccountStatementOpensItsPdf() throws Exception {
        openGrid("37362", "Secret1", "A");
        UAS_clientServices f = tile(14, UAS_clientServices.class);
        type(f, R.id.policy_no, "1003000301");
        click(f, R.id.search);
        // Two toasts follow an unknown policy; the exact one is awaited, and showedToast confirms
        // the other was also shown.
        waitForToast("No Record found");
        assertTrue(ShadowToast.showedToast("Policy 1003000301 not found in your portfolio"));

        // SERVED is cleared so the PDF wait at the end sees only what this test's row tap fetched.
        ClientServices.SERVED.clear();
        type(f, R.id.policy_no, "1001234567");
        click(f, R.id.search);
        // The toast reports how many statements the policy has, and the list then shows that many
        // rows.
        waitForToast("2 statement(s) found for policy 1001234567");
        ListView list = view(f, R.id.uas);
        waitForRows(list, 2);
        assertTrue(row(list, 0).contains("31-DEC-2023"));

        // A second search shows its own statements only, and a row opens its own PDF.
        type(f, R.id.policy_no, "1001234568");
        click(f, R.id.search);
        waitForToast("1 statement(s) found for policy 1001234568");
        waitForRows(list, 1);
        // Tapping the only row of the second search opens a Webview screen, which fetches that
        // policy's statement with its statement date.
        tapRow(list, 0);
        assertEquals(Webview.class, top().getClass());
        waitForPdf("uas-view.php 1001234568 30-JUN-2024");
    }

    @Test
    public void duplicateReceiptOpensItsPdf() throws Exception {
        openGrid("37362", "Secret1", "A");
        Fragment_duplicateReceipt f = tile(15, Fragment_duplicateReceipt.class);
        type(f, R.id.policy_no, "1003000301");
        click(f, R.id.search);
        // An unknown policy gives a toast and no rows.
        waitForToast("No Record found");

        ClientServices.SERVED.clear();
        type(f, R.id.policy_no, "1001234567");
        click(f, R.id.search);
        ListView list = view(f, R.id.drlistview);
        waitForRows(list, 2);
        // Each receipt row carries its payment date and amount.
        assertTrue(row(list, 0).contains("10-MAR-2024") && row(list, 0).contains("120000"));

        type(f, R.id.policy_no, "1001234568");
        click(f, R.id.search);
        // The second search replaces the two rows with its single receipt.
        waitForRows(list, 1);
        tapRow(list, 0);
        assertEquals(Webview.class, top().getClass());
        // Tapping the row opens a Webview that fetches the receipt by its receipt number.
        waitForPdf("reciept_viewer.php RC240722005");
    }

    @Test
    public void pmrCreateThenListAndOpen() throws Exception {
        openGrid("37362", "Secret1", "A");
        Fragment_Client_Services_PMR list = tile(16, Fragment_Client_Services_PMR.class);
        // The create button puts the create screen on top, so it is read through top rather than
        // returned by tile.
        click(list, R.id.create);
        Fragment_Client_Services_PMR_Create f = (Fragment_Client_Services_PMR_Create) top();
        Spinner reports = view(f, R.id.spinnerreport);
        // The report types load on open; four entries are awaited before picking.
        waitFor(() -> reports.getAdapter().getCount() == 4);
        click(f, R.id.btnSubmit);
        // Submitting with no report chosen is refused at once.
        assertEquals("Select Report", ShadowToast.getTextOfLatestToast());
        pick(f, R.id.spinnerreport, 3);
        assertEquals("Persistency Report", reports.getSelectedItem());
        // Choosing the persistency report fills the from and till years.
        assertEquals("2022", text(f, R.id.persistencyfrom));
        assertEquals("2023", text(f, R.id.persistencydatetill));
        pick(f, R.id.spinnerreport, 1);
        // Choosing report 1 fills the from date instead.
        assertEquals("01-MAR-2024", text(f, R.id.datefrom));
        type(f, R.id.note, "March dues");
        click(f, R.id.btnSubmit);
        waitForToast("Sucess");
        // After the success toast the create screen is closed and the same list instance is back
        // on top.
        waitFor(() -> top() == list);
        date(list, R.id.startDate, 2024, 0, 1);
        date(list, R.id.endDate, LocalDate.now().getYear(), LocalDate.now().getMonthValue() - 1, LocalDate.now().getDayOfMonth());
        click(list, R.id.btnSubmit);
        ListView rows = view(list, R.id.pmrlistview);
        waitForRows(rows, 3);
        assertTrue(row(rows, 0).contains("12-JAN-2024") && row(rows, 0).contains("501"));
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH)).toUpperCase();
        // The third row carries today's date and the number of the request just created, formatted
        // as a two-digit day, upper-case month and year.
        assertTrue(row(rows, 2), row(rows, 2).contains(today) && row(rows, 2).contains("503"));

        // A narrower range shows its own rows only, and a row opens its own PDF.
        date(list, R.id.endDate, 2024, 0, 31);
        click(list, R.id.btnSubmit);
        // Ending the range earlier keeps only the first request.
        waitForRows(rows, 1);
        assertTrue(row(rows, 0).contains("12-JAN-2024") && row(rows, 0).contains("501"));
        ClientServices.SERVED.clear();
        tapRow(rows, 0);
        // Tapping the row fetches that request's PDF by its number.
        waitForPdf("pmr-view.php 501");
    }

    @Test
    public void renewalNoticePdf() throws Exception {
        openGrid("37362", "Secret1", "A");
        renewal_notice_ClientServices f = tile(17, renewal_notice_ClientServices.class);
        click(f, R.id.search);
        // An empty policy field is refused at once.
        assertEquals("Please input Policy No", ShadowToast.getTextOfLatestToast());
        ClientServices.SERVED.clear();
        type(f, R.id.policy_no, "1001234567");
        click(f, R.id.search);
        // A valid policy fetches the notice PDF directly, with no list in between.
        waitForPdf("renewal_notice.php 1001234567");
    }

    @Test
    public void surrenderSubStatus() throws Exception {
        openGrid("37362", "Secret1", "A");
        SurrenderRequest f = tile(18, SurrenderRequest.class);
        click(f, R.id.search);
        // An empty policy field is refused at once.
        assertEquals("Please input policy No", ShadowToast.getTextOfLatestToast());
        type(f, R.id.policy_no, "1003000301");
        click(f, R.id.search);
        // An unknown policy shows no toast here, so the progress dialog is awaited and the message
        // stays empty.
        settle();
        assertEquals("", text(f, R.id.displaymessage));
        type(f, R.id.policy_no, "1001234567");
        click(f, R.id.search);
        // A found request fills the message with the request date and its current stage.
        waitFor(() -> !text(f, R.id.displaymessage).isEmpty());
        assertEquals("Surrender request of policy 1001234567 received on 20-FEB-2024: Pending at Finance for payment",
                text(f, R.id.displaymessage));
        type(f, R.id.policy_no, "1003000301");
        click(f, R.id.search);
        // A later unknown policy clears the previous message instead of leaving it.
        waitFor(() -> text(f, R.id.displaymessage).isEmpty());
    }

    @Test
    public void paymentDetailOpensACompletedOne() throws Exception {
        openGrid("37362", "Secret1", "A");
        PaymentDetailCsd f = tile(19, PaymentDetailCsd.class);
        ListView list = view(f, R.id.pmrlistview);
        // The list loads on open with two payments, no search needed.
        waitForRows(list, 2);
        assertTrue(row(list, 1).contains("1002000101") && row(list, 1).contains("PENDING"));
        ShadowToast.reset();
        tapRow(list, 1);
        // A pending payment only shows a toast on tap and opens nothing.
        assertEquals("Pending", ShadowToast.getTextOfLatestToast());
        ClientServices.SERVED.clear();
        // A completed payment opens a Webview screen that fetches its receipt by receipt number.
        tapRow(list, 0);
        assertEquals(Webview.class, top().getClass());
        waitForPdf("payment_receipt.php PR24001");
    }
}
