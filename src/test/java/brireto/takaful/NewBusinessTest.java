/*
 * Robolectric tests for the New Business menu. Each test opens the menu fragment, picks a grid
 * tile and checks which fragment that tile yields. It then drives that screen's search input and
 * reads the outcome from toasts, text views, a spinner and list rows. Results that appear later
 * are polled with waitFor before any assertion is made.
 */
package brireto.takaful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import brireto.takaful.Fragments.Fragment_New_Business;
import brireto.takaful.Fragments.Fragment_Proposal_Info;
import brireto.takaful.Fragments.Fragment_Reference_Report;
import brireto.takaful.Fragments.Fragment_Shipment_Tracker_Nb;

/** New Business tiles 0, 1 and 3; the uploads (tiles 4 and 5) are in DocumentUploadTest. */
@RunWith(RobolectricTestRunner.class)
public class NewBusinessTest extends ScreenTestSupport {

    /**
     * Builds a fresh New Business menu through the one-argument open and returns whatever tile
     * yields for the given grid position, so every call starts from a new menu.
     */
    private static Fragment newBusinessTile(int position) {
        return tile(open(new Fragment_New_Business()), R.id.grid_view_new_business, position);
    }

    /**
     * Fills the search field and presses the search icon without waiting; each caller waits for
     * the toast or field it expects.
     */
    private static void searchProposal(Fragment f, String text) {
        type(f, R.id.editText_search, text);
        click(f.getView().findViewById(R.id.search_proposal));
    }

    @Test
    public void branchUserIsRefusedTheProposalAndShipmentLookups() {
        // With user type "M", tiles 0 and 1 hand back the menu itself with a "Not Allowed" toast,
        // while tile 3 still opens the reference report.
        Fragment_New_Business menu = open("40001", "Manager1", "M", new Fragment_New_Business());
        assertTrue(tile(menu, R.id.grid_view_new_business, 0) instanceof Fragment_New_Business);
        assertEquals("Not Allowed", ShadowToast.getTextOfLatestToast());
        // Clearing the recorded toast makes the next assertion prove that tile 1 raised its own
        // "Not Allowed", instead of re-reading the one from tile 0.
        ShadowToast.reset();
        assertTrue(tile(menu, R.id.grid_view_new_business, 1) instanceof Fragment_New_Business);
        assertEquals("Not Allowed", ShadowToast.getTextOfLatestToast());
        assertTrue(tile(menu, R.id.grid_view_new_business, 3) instanceof Fragment_Reference_Report);
    }

    @Test
    public void proposalInformationByNumberAndByCnic() {
        Fragment f = newBusinessTile(0);
        assertTrue(f instanceof Fragment_Proposal_Info);
        // Empty input and the short "P12" are refused by toast right away, which is why these two
        // checks need no waitFor.
        searchProposal(f, "");
        assertEquals("Please Enter Policy No. Or CNIC", ShadowToast.getTextOfLatestToast());
        searchProposal(f, "P12");
        assertEquals("Invalid", ShadowToast.getTextOfLatestToast());

        searchProposal(f, "P123456");
        waitFor(() -> text(f, R.id.textView_clientname).equals("ALI KHAN"));
        assertEquals("P123456", text(f, R.id.textView_proposal));
        assertEquals("5.9 ft", text(f, R.id.TextView_height));
        assertEquals("165 lbs", text(f, R.id.TextView_weight));
        assertEquals("Under Underwriting", text(f, R.id.textView_status));
        // The action buttons are expected to be visible once a proposal has loaded.
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.view_Buttons).getVisibility());

        // Two distinct refusals: P300210 exists but lies outside this user's portfolio, while
        // P999999 has no data at all.
        searchProposal(f, "P300210");
        waitFor(() -> "proposal doesn't exist in your portfolio".equals(ShadowToast.getTextOfLatestToast()));
        searchProposal(f, "P999999");
        waitFor(() -> "no data found".equals(ShadowToast.getTextOfLatestToast()));

        Spinner proposals = f.getView().findViewById(R.id.spinner_proposal);
        // A CNIC search fills the spinner with that client's proposals, and only entries 1 and 2
        // are checked here.
        searchProposal(f, "4220155512341");
        waitFor(() -> "P123457".equals(proposals.getAdapter().getItem(2)));
        assertEquals("P123456", proposals.getAdapter().getItem(1));
        // Choosing entry 2 reloads the details, so waiting until the proposal field reads P123457
        // confirms the switch before the status is read.
        proposals.setSelection(2);
        waitFor(() -> text(f, R.id.textView_proposal).equals("P123457"));
        assertEquals("Pending Requirements", text(f, R.id.textView_status));
    }

    @Test
    public void shipmentTrackerListsTheProposalsLetters() {
        Fragment f = newBusinessTile(1);
        assertTrue(f instanceof Fragment_Shipment_Tracker_Nb);
        // This screen has its own search button, search_policy, and presses it with performClick
        // instead of the click helper.
        type(f, R.id.editText_search, "P123456");
        f.getView().findViewById(R.id.search_policy).performClick();
        waitFor(() -> text(f, R.id.clientname).equals("ALI KHAN"));
        ListView list = f.getView().findViewById(R.id.listView_shipment_tracker);
        // P123456 has two letters: row 0 is read for its consignment number and row 1 for its
        // letter type.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("KHI2404200015", rowText(list, 0, R.id.con_no));
        assertEquals("Policy Document", rowText(list, 1, R.id.letter_type));

        // P300210, refused as out of portfolio on the proposal screen, gives "no data found" here.
        type(f, R.id.editText_search, "P300210");
        f.getView().findViewById(R.id.search_policy).performClick();
        waitFor(() -> "no data found".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void referenceReportListsTheAgentsReferences() {
        Fragment f = newBusinessTile(3);
        assertTrue(f instanceof Fragment_Reference_Report);
        ListView list = f.getView().findViewById(R.id.listView_ref_report);
        // The report loads without any input, and its adapter may still be null at first, so the
        // wait checks for null before counting the two rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("NB2400101", rowText(list, 0, R.id.refno));
        assertEquals("ALI KHAN", rowText(list, 1, R.id.report_clientname));
    }
}
