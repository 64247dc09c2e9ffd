/*
 * Robolectric tests for the first two bancassurance tiles: tile 0 issues a reference number for a
 * customer's name and CNIC, and tile 1 lists the agent's references. The first test links the two
 * by opening the report from the same menu and finding the new reference in the last row. Server
 * results are not asserted straight after a click; waitFor holds the test until the expected toast
 * or list contents appear. Screen helpers such as open, tile, type, click, text and rowText come
 * from ScreenTestSupport.
 */
package brireto.takaful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import brireto.takaful.Fragments.Fragment_Bancassurance;

/** Bancassurance tiles 0 and 1; the uploads (tiles 2 and 3) are in DocumentUploadTest. */
@RunWith(RobolectricTestRunner.class)
public class BancassuranceTest extends ScreenTestSupport {

    /**
     * Each call opens a new menu, so tiles taken through this helper never share one; the first
     * test keeps its own menu to reach tile 1 from the same place.
     */
    private static Fragment bancassuranceTile(int position) {
        return tile(open(new Fragment_Bancassurance()), R.id.grid_view_bancassurance, position);
    }

    @Test
    public void generateReferenceNumberThatTheReportThenLists() {
        Fragment_Bancassurance menu = open(new Fragment_Bancassurance());
        Fragment f = tile(menu, R.id.grid_view_bancassurance, 0);
        View submit = f.getView().findViewById(R.id.buttonS);
        // A CNIC with no name typed is refused with a plain "Error" toast, before the CNIC format
        // matters.
        type(f, R.id.CNIC, "4220199988871");
        click(submit);
        waitFor(() -> "Error".equals(ShadowToast.getTextOfLatestToast()));

        type(f, R.id.CName, "Kashif Ali");
        // The dashed CNIC form is refused, and the CNIC and reference fields are both emptied, so
        // a refused try leaves no old reference showing.
        type(f, R.id.CNIC, "42201-9998887-1");
        click(submit);
        waitFor(() -> "Kindly Enter Valid CNIC!!!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(f, R.id.CNIC));
        assertEquals("", text(f, R.id.FTextView2));

        // The 13 digits without dashes pass, and the reference arrives as "BR" followed by digits.
        type(f, R.id.CNIC, "4220199988871");
        click(submit);
        waitFor(() -> "REFERENCE FETCHED".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(text(f, R.id.FTextView2).matches("BR\\d+"));
        // Submit is hidden once a reference is fetched and Clear takes its place, so the form
        // issues one reference until it is cleared.
        assertEquals(View.INVISIBLE, submit.getVisibility());
        View clear = f.getView().findViewById(R.id.Clr);
        assertEquals(View.VISIBLE, clear.getVisibility());
        String reference = text(f, R.id.FTextView2);
        // Clear empties name, CNIC and reference; joining the three texts checks them with a
        // single assertion.
        click(clear);
        assertEquals("", text(f, R.id.CName) + text(f, R.id.CNIC) + text(f, R.id.FTextView2));

        ListView list = tile(menu, R.id.grid_view_bancassurance, 1).getView().findViewById(R.id.listView_ref_report);
        // More than one row is awaited because the report already holds at least one reference,
        // and the new one is expected as the last row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        int last = list.getAdapter().getCount() - 1;
        assertEquals(reference, rowText(list, last, R.id.refno));
        // The report shows the client name in upper case, whatever case was typed.
        assertEquals("KASHIF ALI", rowText(list, last, R.id.report_clientname));
    }

    @Test
    public void referenceReportListsTheAgentsReferences() {
        Fragment f = bancassuranceTile(1);
        ListView list = f.getView().findViewById(R.id.listView_ref_report);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Row 0 is the report's first existing reference, checked against its number, client name
        // and CNIC.
        assertEquals("BR2400051", rowText(list, 0, R.id.refno));
        assertEquals("SADIA NOOR", rowText(list, 0, R.id.report_clientname));
        assertEquals("4220122233341", rowText(list, 0, R.id.report_cnic));
    }
}
