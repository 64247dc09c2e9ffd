package brireto.takaful;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import brireto.takaful.Fragments.Fragment_Proposal_Info;
import brireto.takaful.Fragments.Fragment_Reference_Report;
import brireto.takaful.Fragments.Fragment_Shipment_Tracker_Nb;

/**
 * New Business tiles 0, 1 and 3. Fragment_New_Business itself is out of the build until
 * Fragment_Credit_Card_Nb's Fragment_Jazz_Cash exists, so its tiles' screens open directly.
 */
@RunWith(RobolectricTestRunner.class)
public class NewBusinessTest extends ScreenTestSupport {

    private static void searchProposal(Fragment f, String text) {
        type(f, R.id.editText_search, text);
        click(f.getView().findViewById(R.id.search_proposal));
    }

    @Test
    public void proposalInformationByNumberAndByCnic() {
        Fragment_Proposal_Info f = open(new Fragment_Proposal_Info());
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
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.view_Buttons).getVisibility());

        searchProposal(f, "P300210");
        waitFor(() -> "proposal doesn't exist in your portfolio".equals(ShadowToast.getTextOfLatestToast()));
        searchProposal(f, "P999999");
        waitFor(() -> "no data found".equals(ShadowToast.getTextOfLatestToast()));

        Spinner proposals = f.getView().findViewById(R.id.spinner_proposal);
        searchProposal(f, "4220155512341");
        waitFor(() -> "P123457".equals(proposals.getAdapter().getItem(2)));
        assertEquals("P123456", proposals.getAdapter().getItem(1));
        proposals.setSelection(2);
        waitFor(() -> text(f, R.id.textView_proposal).equals("P123457"));
        assertEquals("Pending Requirements", text(f, R.id.textView_status));
    }

    @Test
    public void shipmentTrackerListsTheProposalsLetters() {
        Fragment_Shipment_Tracker_Nb f = open(new Fragment_Shipment_Tracker_Nb());
        type(f, R.id.editText_search, "P123456");
        f.getView().findViewById(R.id.search_policy).performClick();
        waitFor(() -> text(f, R.id.textView_clientname).equals("ALI KHAN"));
        ListView list = f.getView().findViewById(R.id.listView_shipment_tracker);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("KHI2404200015", rowText(list, 0, R.id.con_no));
        assertEquals("Policy Document", rowText(list, 1, R.id.letter_type));

        type(f, R.id.editText_search, "P300210");
        f.getView().findViewById(R.id.search_policy).performClick();
        waitFor(() -> "no data found".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void referenceReportListsTheAgentsReferences() {
        Fragment_Reference_Report f = open(new Fragment_Reference_Report());
        ListView list = f.getView().findViewById(R.id.listView_ref_report);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("NB2400101", rowText(list, 0, R.id.refno));
        assertEquals("ALI KHAN", rowText(list, 1, R.id.report_clientname));
    }
}
