/*
 * Opens each My Business report from its grid tile under Robolectric, logged in as an agent, a
 * manager or a typist code, and checks either the on-screen figures or the text of the PDF the
 * report writes. myBusiness resets static login fields, logs in, waits for those fields to be
 * filled, then opens the business grid; tile clicks a cell and returns the view of the fragment
 * added last. The spinner helpers wait for items before selecting them. pdf waits for a PdfViewer
 * start and reads the file at PdfViewer._FILE_NAME, so each report consumes one started intent.
 * Some expected values are derived from the JSON data files in the directory named by the
 * stub.data property.
 */
package brireto.takaful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import brireto.takaful.Activities.BaseActivity;
import brireto.takaful.Activities.MainActivity;
import brireto.takaful.Activities.PdfViewer;
import brireto.takaful.Fragments.BaseFragment;

/** My Business: each report opened from its tile, the PDF it writes read back for the data's figures. */
@RunWith(RobolectricTestRunner.class)
public class MyBusinessTest extends AppTestSupport {

    /**
     * The manager and typist codes both log in with the "M"/"Y" flags; the agent code logs in with
     * "A"/"N".
     */
    private static final String AGENT = "37362", MANAGER = "40001", TYPIST = "32230";

    /** The real spinner's selection events: Robolectric's own fire again for the same position, so mirrored spinners recurse. */
    @Before
    public void realSpinnerSelection() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void shadowSpinnerSelection() {
        // Cleared after each test so that later tests start without the real-selection setting.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** Starts MainActivity as the user and opens My Business from the drawer. */
    private static MainActivity myBusiness(String code) {
        // The static fields are reset first so that the wait below sees values from this login,
        // not values left by an earlier test; Agentlevel uses the string "null" as its unset mark.
        BaseActivity.AAG_NAME = null;
        BaseActivity.DESIGNATION = "";
        BaseFragment.Agentlevel = "null";
        boolean manager = code.equals(MANAGER) || code.equals(TYPIST);
        loggedInAs(code, "x", manager ? "M" : "A", manager ? "Y" : "N");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> BaseActivity.AAG_NAME != null && !"null".equals(BaseFragment.Agentlevel));
        // The home screen's other requests answer before the user moves on (a late answer to a closed screen crashes it).
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled);
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_my_business));
        waitFor(() -> main.findViewById(R.id.grid_view_business) != null);
        return main;
    }

    /** Clicks a tile of the grid and returns the report screen's view. */
    private static View tile(MainActivity main, int position) {
        // Waits until more than one fragment is present, then takes the last one in the list as
        // the report screen; this relies on the report being added on top of the grid's fragment.
        GridView grid = main.findViewById(R.id.grid_view_business);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        waitFor(() -> main.getSupportFragmentManager().getFragments().size() > 1);
        List<Fragment> shown = main.getSupportFragmentManager().getFragments();
        return shown.get(shown.size() - 1).getView();
    }

    private static Spinner spinner(View screen, int id, int items) {
        Spinner s = screen.findViewById(id);
        // Returns once the adapter holds at least items entries, so a caller can safely select
        // index items-1.
        waitFor(() -> s.getAdapter() != null && s.getAdapter().getCount() >= items);
        return s;
    }

    private static void select(View screen, int id, int position) {
        // setSelection(position) needs position+1 entries; for example, position 2 waits for
        // three.
        spinner(screen, id, position + 1).setSelection(position);
        idleFor(100);
    }

    /** Selects the item with this text once the spinner lists it. */
    private static void select(View screen, int id, String item) {
        Spinner s = screen.findViewById(id);
        // Spinners may be filled by a later reply, so the lookup repeats until the text is listed,
        // then selects its first occurrence.
        waitFor(() -> position(s, item) >= 0);
        s.setSelection(position(s, item));
        idleFor(100);
    }

    private static int position(Spinner s, String item) {
        // Returns -1 while the adapter is unset or the text is absent; otherwise the first
        // matching index.
        for (int i = 0; s.getAdapter() != null && i < s.getCount(); i++) {
            if (item.equals(s.getItemAtPosition(i))) {
                return i;
            }
        }
        return -1;
    }

    /** A data file of the stand-in server. */
    private static JsonArray data(String name) throws IOException {
        // Reads name.json from the stub.data directory and expects a top-level JSON array.
        try (FileReader in = new FileReader(new File(System.getProperty("stub.data"), name + ".json"))) {
            return new JsonParser().parse(in).getAsJsonArray();
        }
    }

    private static String field(JsonElement row, String key) {
        // A missing key makes Gson's get return null, so this call throws instead of returning an
        // empty string.
        return row.getAsJsonObject().get(key).getAsString();
    }

    /** The active agents below the code, through the "manager" links of agents.json. */
    private static List<JsonElement> team(String code) throws IOException {
        // Breadth-first walk over agents.json: bosses starts with the code and grows as
        // subordinates are found, so the index loop also visits agents added during the walk.
        // Terminated agents are left out along with everyone under them, because they never join
        // bosses. The file is re-read on each pass.
        List<JsonElement> team = new ArrayList<>();
        List<String> bosses = new ArrayList<>(List.of(code));
        for (int i = 0; i < bosses.size(); i++) {
            for (JsonElement a : data("agents")) {
                if (bosses.get(i).equals(field(a, "manager")) && !"Y".equals(field(a, "terminated"))) {
                    team.add(a);
                    bosses.add(field(a, "code"));
                }
            }
        }
        return team;
    }

    private static void click(View screen, int id) {
        screen.findViewById(id).performClick();
        // Idling the main looper runs the tasks the click posted before the caller checks
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the PdfViewer the report starts and returns the text of the PDF it shows. */
    private static String pdf(MainActivity main) throws IOException {
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(PdfViewer.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The viewer is not built; the PDF is read directly from the path PdfViewer._FILE_NAME
        // holds.
        return text(new PdfReader(PdfViewer._FILE_NAME.getPath()));
    }

    private static String text(PdfReader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        // PdfReader pages are numbered from 1. Runs of spaces are collapsed to one so that
        // expected rows can be written with single spaces, but newlines remain, so each expected
        // row must fall on one line of the page.
        for (int p = 1; p <= reader.getNumberOfPages(); p++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, p)).append('\n');
        }
        reader.close();
        return text.toString().replaceAll(" +", " ");
    }

    private static void assertHas(String text, String... parts) {
        for (String part : parts) {
            // The message carries the whole extracted text, so a failure shows what the PDF
            // actually held.
            assertTrue("missing \"" + part + "\" in:\n" + text, text.contains(part));
        }
    }

    private static void toast(String text) {
        try {
            // The AssertionError from waitFor's timeout is replaced by one that names the expected
            // toast and the latest one; showedToast matches any toast shown so far, not only the
            // latest.
            waitFor(() -> ShadowToast.showedToast(text));
        } catch (AssertionError e) {
            throw new AssertionError("no toast \"" + text + "\"; the last: " + ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void businessFiguresOfAnAgent() throws Exception {
        MainActivity main = myBusiness(AGENT);
        tile(main, 0);
        // TBDM..MDRT count the sales of the last 3, 6, 9, 12 and 18 months; then persistency Y2, Y3-99, by count.
        assertHas(pdf(main), "37362 Ahmed Raza Khan SESC Karachi Main 239,000 439,000 519,000 519,000 739,000 65.38 66.67 50.00 66.67");
    }

    @Test
    public void businessFiguresOfAManagersSubAgentAndOfATypedCode() throws Exception {
        // For a manager the branch, agent and sub-agent spinners fill in turn, each after the one
        // above it is chosen; the PDF must cover only the chosen sub-agent.
        MainActivity main = myBusiness(MANAGER);
        View screen = tile(main, 0);
        Spinner branch = spinner(screen, R.id.spinnerBranch, 3);
        assertEquals("Lahore Gulberg - ( 102 )", branch.getItemAtPosition(2));
        select(screen, R.id.spinnerBranch, 1);
        select(screen, R.id.spinnerAgent, 1);
        select(screen, R.id.spinnerSubAgent, "Ahmed Raza Khan");
        click(screen, R.id.btnViewBusiness);
        String text = pdf(main);
        assertHas(text, "37362 Ahmed Raza Khan SESC Karachi Main 239,000");
        assertFalse(text.contains("Bilal Ahmed"));
        // Then the branch alone: the whole branch, not the sub-agent again.
        select(screen, R.id.spinnerBranch, 2);
        click(screen, R.id.btnViewBusiness);
        text = pdf(main);
        assertHas(text, "37400 Bilal Ahmed SC Lahore Gulberg");
        assertFalse(text.contains("Ahmed Raza Khan"));

        // A typist code gets an agent-code field instead of the spinners; submitting it empty sets
        // an error on the EditText.
        main = myBusiness(TYPIST);
        screen = tile(main, 0);
        click(screen, R.id.btnViewBusiness);
        assertEquals("Please enter agent code.", ((EditText) screen.findViewById(R.id.edtAgentCode)).getError().toString());
        ((EditText) screen.findViewById(R.id.edtAgentCode)).setText("37400");
        click(screen, R.id.btnViewBusiness);
        assertHas(pdf(main), "37400 Bilal Ahmed SC Lahore Gulberg 110,000");
    }

    @Test
    public void policyWiseBusinessSupportByClub() throws Exception {
        MainActivity main = myBusiness(AGENT);
        View screen = tile(main, 1);
        click(screen, R.id.btnPolicyWise);
        // Submitting before a type is chosen only toasts; index 2 of the type list is FALCON.
        toast("Please select any type");
        select(screen, R.id.spinnerType, 2);
        assertEquals("FALCON", ((Spinner) screen.findViewById(R.id.spinnerType)).getSelectedItem());
        click(screen, R.id.btnPolicyWise);
        String text = pdf(main);
        // The last six months' sales, the cancelled one taken back.
        assertHas(text, "P134572 Hamid Raza", "P134571 Sadia Karim", "-15,000", "Total = 439,000");
        assertFalse(text.contains("Asma Tariq"));
    }

    @Test
    public void policyWiseValidationOfAManagersTeam() throws Exception {
        MainActivity main = myBusiness(MANAGER);
        View screen = tile(main, 1);
        // Index 5 of the type list is Validation, which uses the from and to period spinners
        // selected next.
        select(screen, R.id.spinnerType, 5);
        assertEquals("Validation", ((Spinner) screen.findViewById(R.id.spinnerType)).getSelectedItem());
        select(screen, R.id.spinnerTypeFrom, 1);
        select(screen, R.id.spinnerTypeTo, 0);
        click(screen, R.id.btnPolicyWise);
        String text = pdf(main);
        // The team's sales of the last two months.
        assertHas(text, "1001234568 Imran Siddiqui", "1001234584 Mariam Iqbal", "1001234587 Naveed Akram", "Total 249,000");
        assertFalse(text.contains("1001234567"));
    }

    @Test
    public void trainingEventSchedule() {
        MainActivity main = myBusiness(AGENT);
        View screen = tile(main, 2);
        android.widget.ListView list = screen.findViewById(R.id.listView_training_event);
        // The expected date is today plus seven days, formatted in the list's upper-case
        // dd-MMM-yyyy form, so the check holds on any day the test runs.
        waitFor(() -> list.getAdapter().getCount() == 2);
        View first = list.getAdapter().getView(0, null, list);
        Calendar inAWeek = Calendar.getInstance();
        inAWeek.add(Calendar.DATE, 7);
        assertEquals("Product Training: Family Takaful Plan", ((TextView) first.findViewById(R.id.event)).getText().toString());
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(inAWeek.getTime()).toUpperCase(Locale.ENGLISH),
                ((TextView) first.findViewById(R.id.training_date)).getText().toString());
        assertEquals("Karachi Training Centre", ((TextView) first.findViewById(R.id.training_location)).getText().toString());
    }

    @Test
    public void businessFiguresManagersByDesignationAndByAgent() throws Exception {
        MainActivity main = myBusiness(MANAGER);
        View screen = tile(main, 2);
        // Waits for five branch entries before the first submit, which must toast because no type
        // has been chosen yet.
        spinner(screen, R.id.spinnerBranch, 5);
        click(screen, R.id.btnViewBusiness);
        toast("Select type");
        select(screen, R.id.spinnerBranch, 3);
        select(screen, R.id.spinnerType, 1);
        click(screen, R.id.btnViewBusiness);
        // Growth of the SESC: this month's sales against the same month last year.
        assertHas(pdf(main), "Growth Analysis", "37362 Ahmed Raza Khan SESC Karachi Main 120000 70000 71");

        // Branch index 0 with type 2 takes a typed agent code; a code outside the manager's
        // hierarchy is then rejected with a toast.
        select(screen, R.id.spinnerBranch, 0);
        select(screen, R.id.spinnerType, 2);
        ((EditText) screen.findViewById(R.id.edtAgentCode)).setText("37400");
        click(screen, R.id.btnViewBusiness);
        // Business plan of one agent of the team: monthly target, this month's sales, share.
        assertHas(pdf(main), "Business Plan", "37400 Bilal Ahmed SC Lahore 100000 80000 80");

        ((EditText) screen.findViewById(R.id.edtAgentCode)).setText("12345");
        click(screen, R.id.btnViewBusiness);
        toast("Agent not in hierarchy...");
        // A designation that none of the manager's agents holds.
        String nobody = null;
        // For each designation, held becomes true if any member of the manager's team has that
        // designationCode. nobody keeps the first designation that no one holds, written the way
        // the spinner lists it: "description - ( code )".
        for (JsonElement g : data("designations")) {
            boolean held = false;
            for (JsonElement a : team(MANAGER)) {
                held |= field(g, "code").equals(field(a, "designationCode"));
            }
            // Once nobody is set it is kept, so later unheld designations do not replace it.
            nobody = nobody != null || held ? nobody : field(g, "description") + " - ( " + field(g, "code") + " )";
        }
        select(screen, R.id.spinnerBranch, nobody);
        select(screen, R.id.spinnerType, 1);
        click(screen, R.id.btnViewBusiness);
        toast("No record found for this selection");
    }

    @Test
    public void persistencyDrillDownOfAnAgent() {
        MainActivity main = myBusiness(AGENT);
        View screen = tile(main, 3);
        // Searching before a branch and an agent are chosen toasts; afterwards the rows fill, and
        // the first one's frequency label is checked along with its figure.
        click(screen, R.id.btn_search_persistency);
        toast("Select the correct Fields");
        select(screen, R.id.spinner_persistency_branch, 1);
        select(screen, R.id.spinner_persistency_agent, 1);
        click(screen, R.id.btn_search_persistency);
        waitFor(() -> "77.27".contentEquals(((TextView) screen.findViewById(R.id.persistency_1)).getText()));
        assertEquals("Quarterly 2 to 2", ((TextView) screen.findViewById(R.id.frequency_1)).getText().toString());
        assertEquals("60.00", ((TextView) screen.findViewById(R.id.persistency_2)).getText().toString());
        assertEquals("65.38", ((TextView) screen.findViewById(R.id.persistency_3)).getText().toString());
        assertEquals("66.67", ((TextView) screen.findViewById(R.id.persistency_4)).getText().toString());
    }

    @Test
    public void persistencyOfALevelOneManagersTeam() {
        MainActivity main = myBusiness(MANAGER);
        View screen = tile(main, 3);
        // A manager's persistency rows fill on opening, without a search.
        waitFor(() -> "87.80".contentEquals(((TextView) screen.findViewById(R.id.persistency_1)).getText()));
        assertEquals("Year-To-Date 2 to 2", ((TextView) screen.findViewById(R.id.frequency_3)).getText().toString());
        assertEquals("80.00", ((TextView) screen.findViewById(R.id.persistency_3)).getText().toString());
    }

    @Test
    public void managersValidationShowsManpowerAndProductivity() throws IOException {
        MainActivity main = myBusiness(MANAGER);
        View screen = tile(main, 4);
        waitFor(() -> "Sana Iqbal".contentEquals(((TextView) screen.findViewById(R.id.textView_name_manager)).getText()));
        // The target, achievement and name are read from the manager's own record on screen.
        assertEquals("550000", ((TextView) screen.findViewById(R.id.TextView_target)).getText().toString());
        assertEquals("400000", ((TextView) screen.findViewById(R.id.TextView_achieved)).getText().toString());
        // Manpower counts the whole team; of them only 37362 and 37400 sold this month.
        assertEquals(String.valueOf(team(MANAGER).size()), ((TextView) screen.findViewById(R.id.TextView_manpower)).getText().toString());
        assertEquals("2", ((TextView) screen.findViewById(R.id.TextView_productivity)).getText().toString());
    }

    @Test
    public void commissionC1OfLastMonth() throws Exception {
        MainActivity main = myBusiness(AGENT);
        View screen = tile(main, 5);
        // Index 1 of the period list is chosen; the report lists three policies and applies the
        // tax from the figures in the comment below.
        select(screen, R.id.spinnerFrom, 1);
        click(screen, R.id.btnSubmit);
        String text = pdf(main);
        // Accrued 15,000 + 4,800 + 15,000 (stopped counts); Sindh sales tax 13% = 4,524.
        assertHas(text, "Initial Commission Report(C1)", "Designation : Senior Executive Sales Consultant", "Imran Siddiqui", "Nadia Hussain", "Zubair Ali", "Total 34,800", "4,524", "Total 30,276");
    }

    @Test
    public void commissionC1OfAManagersAgent() throws Exception {
        MainActivity main = myBusiness(MANAGER);
        View screen = tile(main, 5);
        // Waits for two periods so that index 1 can be selected later; an empty agent code sets an
        // error, and a code outside the hierarchy toasts.
        spinner(screen, R.id.spinnerFrom, 2);
        click(screen, R.id.btnSubmit);
        assertEquals("Agent Code Required", ((EditText) screen.findViewById(R.id.edtAgentCode)).getError().toString());
        ((EditText) screen.findViewById(R.id.edtAgentCode)).setText("12345");
        click(screen, R.id.btnSubmit);
        toast("Agent not in hierarchy.");
        select(screen, R.id.spinnerFrom, 1);
        ((EditText) screen.findViewById(R.id.edtAgentCode)).setText(AGENT);
        click(screen, R.id.btnSubmit);
        assertHas(pdf(main), "Prepared For : Ahmed Raza Khan", "Designation : Senior Executive Sales Consultant", "34,800");
    }

    @Test
    public void commissionPaymentConfirmation() throws Exception {
        MainActivity main = myBusiness(AGENT);
        View screen = tile(main, 6);
        // Period index 3 has no payment and toasts; index 1 gives the confirmation PDF.
        select(screen, R.id.spinnerFrom, 3);
        click(screen, R.id.btnSubmit);
        toast("No Record found");
        select(screen, R.id.spinnerFrom, 1);
        click(screen, R.id.btnSubmit);
        // Paid 15,000 less 12% tax; the uncleared cheque's 4,800 held back.
        assertHas(pdf(main), "15,000", "1,800", "13,200", "1001234569", "4,800");
    }

    @Test
    public void agentTaxReportOfATaxYear() throws Exception {
        MainActivity main = myBusiness(AGENT);
        View screen = tile(main, 7);
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        // In July index 1 is chosen instead of 0, so that the selected tax year still contains
        // last month, whose commission row is expected.
        int year = Calendar.getInstance().get(Calendar.MONTH) == Calendar.JULY ? 1 : 0;
        select(screen, R.id.spinnerFrom, year);
        click(screen, R.id.btnSubmit);
        String month = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(lastMonth.getTime());
        assertHas(pdf(main), "AGENT TAX REPORT", "Agent Name : Ahmed Raza Khan", "Commission paid for " + month + " 15000 1800 12");

        // For the manager, tax year index 2 has no records and only toasts.
        main = myBusiness(MANAGER);
        screen = tile(main, 7);
        select(screen, R.id.spinnerFrom, 2);
        click(screen, R.id.btnSubmit);
        toast("No Record Found");
    }

    @Test
    public void careerPathAndManagementContractOpenTheirLinks() {
        MainActivity main = myBusiness(MANAGER);
        GridView grid = main.findViewById(R.id.grid_view_business);
        for (int position : new int[] {8, 11}) {
            // The click passes a null view; these two tiles start only a VIEW intent for a PDF
            // link and add no fragment, so the intent is read straight away.
            grid.performItemClick(null, position, position);
            Intent view = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(position == 8 ? "https://branch.company.example/pdf/Consultant_Career_Path_2021.pdf"
                    : "https://branch.company.example/pdf/Management_Contract_2021.pdf", view.getDataString());
        }
    }

    @Test
    public void clientList() throws Exception {
        MainActivity main = myBusiness(AGENT);
        tile(main, 9);
        assertHas(pdf(main), "Farah Naz", "P134567", "Tahir Abbas", "P134576");
    }

    @Test
    public void pendingRequirementsOfAnAgentAndOfABranch() throws Exception {
        MainActivity main = myBusiness(AGENT);
        tile(main, 10);
        String text = pdf(main);
        // For every requirement in requirements.json, the PDF must contain it exactly when it
        // belongs to the agent; the assertion message names the requirement.
        for (JsonElement q : data("requirements")) {
            assertEquals(field(q, "requirement"), field(q, "agent").equals(AGENT), text.contains(field(q, "requirement")));
            if (field(q, "agent").equals(AGENT)) {
                assertHas(text, "37362 Ahmed Raza Khan SESC Sana Iqbal " + field(q, "requirement"), "(" + field(q, "proposal") + ")",
                        field(q, "requestDate"));
            }
        }

        main = myBusiness(MANAGER);
        View screen = tile(main, 10);
        // Searching before a branch is chosen toasts; branch index 2 is the branch whose
        // requirements must be the only ones in the PDF.
        spinner(screen, R.id.spinner_branch, 3);
        click(screen, R.id.imageView_search);
        toast("Please Select Branch");
        select(screen, R.id.spinner_branch, 2);
        click(screen, R.id.imageView_search);
        text = pdf(main);
        assertHas(text, "Branch Name : Lahore Gulberg");
        for (JsonElement q : data("requirements")) {
            assertEquals(field(q, "requirement"), field(q, "agent").equals("37400"), text.contains(field(q, "requirement")));
            if (field(q, "agent").equals("37400")) {
                assertHas(text, "37400 Bilal Ahmed SC Sana Iqbal " + field(q, "requirement"), "(" + field(q, "proposal") + ")");
            }
        }
    }

    @Test
    public void agentListOfABranchByStatus() throws Exception {
        MainActivity main = myBusiness(MANAGER);
        View screen = tile(main, 12);
        // A branch alone is not enough; status index 2 lists inactive agents and index 1 active
        // ones.
        select(screen, R.id.spinner_branch, 1);
        click(screen, R.id.imageView_search);
        toast("Please select status");
        select(screen, R.id.statuscode, 2);
        click(screen, R.id.imageView_search);
        String text = pdf(main);
        assertHas(text, "InActive- Agents", "35010", "Kamran Shah");
        assertFalse(text.contains("Ahmed Raza Khan"));
        select(screen, R.id.statuscode, 1);
        click(screen, R.id.imageView_search);
        assertHas(pdf(main), "Active- Agents", "Sana Iqbal", "Ahmed Raza Khan");
    }

    private static String downloaded(MainActivity main, int tile, int choice) throws IOException {
        // The shown file is cleared first so that a file left by a previous step cannot end the
        // wait. Choosing a type starts the download, and the file ShadowPDFView records is read
        // back.
        ShadowPDFView.shown = null;
        View screen = tile(main, tile);
        select(screen, R.id.spinnerType, choice);
        waitFor(() -> ShadowPDFView.shown != null);
        return text(new PdfReader(ShadowPDFView.shown));
    }

    @Test
    public void taxCertificateQuarterlyReportAndPaySlipAreDownloaded() throws Exception {
        MainActivity main = myBusiness(AGENT);
        // Formatted with an English locale so that the month name matches the PDF whatever the
        // default locale is.
        String thisMonth = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        assertHas(downloaded(main, 11, 1), "Certificate of Tax Deducted", "Ahmed Raza Khan (37362)",
                thisMonth + " Commission: 36,000 Tax deducted: 4,320");
        // Back pops the certificate screen, so the grid is there for the next tile.
        main.onBackPressed();
        assertHas(downloaded(main, 12, 1), "Quarterly Business Report", "1001234567 Farah Naz Family Takaful Plan", "Business: 120,000");

        main = myBusiness(MANAGER);
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        // The slip's tax line is 12% of 30,000 = 3,600, leaving 26,400 payable.
        assertHas(downloaded(main, 16, 1), "Pay Slip for " + new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(lastMonth.getTime()),
                "Sana Iqbal (40001)", "Commission paid: 30,000", "Income tax (12%): 3,600", "Net payable: 26,400");
    }
}
