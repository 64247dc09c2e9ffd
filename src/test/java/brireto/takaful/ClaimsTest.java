/*
 * Robolectric tests for claims tiles 0 and 1, the living benefit and death intimation forms, and
 * for a branch manager being refused both. Each intimation test walks the form's checks in the
 * order the save button applies them: a policy must be searched, fields filled, a benefit or cause
 * chosen, and the typed number must still match the searched one. A claim is then filed, the toast
 * naming its generated claim number and policy is checked, and the form must come back empty.
 * lookUp and pickDate hold the policy search and the date dialog steps both forms share.
 */
package brireto.takaful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import brireto.takaful.Fragments.Fragment_Claims;
import brireto.takaful.Fragments.Fragment_Death_Intimation;
import brireto.takaful.Fragments.Fragment_Document_Upload_Cod;
import brireto.takaful.Fragments.Fragment_Living_Benefit_Claim;

/** Claims tiles 0 and 1; the uploads (tiles 2 and 3) are in DocumentUploadTest. */
@RunWith(RobolectricTestRunner.class)
public class ClaimsTest extends ScreenTestSupport {

    /**
     * A new menu is opened on each call, so every test starts from an untouched claims grid.
     */
    private static Fragment claimsTile(int position) {
        return tile(open(new Fragment_Claims()), R.id.grid_view_claims, position);
    }

    /** Looks up the holder with the search icon; the name shows once found. */
    private static void lookUp(Fragment f, int policyField, String policy, int nameField, String name) {
        // The holder name is filled in asynchronously after the search icon is tapped, so the
        // helper waits for the exact expected name; its arrival also proves the search succeeded.
        type(f, policyField, policy);
        click(f.getView().findViewById(R.id.search_death));
        waitFor(() -> text(f, nameField).equals(name));
    }

    /** Picks 5 March 2024 in the date dialog the date field opens. */
    private static void pickDate(Fragment f, int dateField) {
        // Clicking the date field opens the picker dialog; DatePicker counts months from 0, so
        // month index 2 is the third month, and the field shows it as day, dash, upper-case month
        // abbreviation, dash, year, with no zero padding on the day.
        click(f.getView().findViewById(dateField));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.deathdate_picker)).updateDate(2024, 2, 5);
        click(dialog.findViewById(R.id.btn_ok));
        assertEquals("5-MAR-2024", text(f, dateField));
    }

    @Test
    public void branchUserIsRefusedTheIntimationForms() {
        // The "M" user type is the branch manager; a refused tile leaves the claims menu on top,
        // which is why the returned fragment is still Fragment_Claims.
        Fragment_Claims claims = open("40001", "Manager1", "M", new Fragment_Claims());
        assertTrue(tile(claims, R.id.grid_view_claims, 0) instanceof Fragment_Claims);
        assertEquals("Not Allowed", ShadowToast.getTextOfLatestToast());
        // The toast is reset between the two tiles, so the second "Not Allowed" check cannot pass
        // on the first tile's toast.
        ShadowToast.reset();
        assertTrue(tile(claims, R.id.grid_view_claims, 1) instanceof Fragment_Claims);
        assertEquals("Not Allowed", ShadowToast.getTextOfLatestToast());
        // Tile 2, an upload screen, is still opened for the same user.
        assertTrue(tile(claims, R.id.grid_view_claims, 2) instanceof Fragment_Document_Upload_Cod);
    }

    @Test
    public void livingBenefitIntimation() {
        Fragment_Living_Benefit_Claim f = (Fragment_Living_Benefit_Claim) claimsTile(0);
        // An empty policy field is rejected at once with a toast, before any server call, so no
        // waiting is needed here.
        click(f.getView().findViewById(R.id.search_death));
        assertEquals("Please Enter Policy No", ShadowToast.getTextOfLatestToast());
        type(f, R.id.textView_livingpolicyno, "1007800001");
        click(f.getView().findViewById(R.id.search_death));
        // An unknown policy is only rejected after the server answers, hence the wait.
        waitFor(() -> "Invalid Policy No".equals(ShadowToast.getTextOfLatestToast()));

        lookUp(f, R.id.textView_livingpolicyno, "1007700001", R.id.TextView_livingname, "ZAINAB FATIMA");
        assertEquals("Flat 3, Clifton Block 2, Karachi", text(f, R.id.TextView_livingaddress));
        View save = f.getView().findViewById(R.id.btn_livingsave);
        assertEquals(View.VISIBLE, save.getVisibility());
        // The save button becomes visible only once a search has filled the holder's details.
        click(save);
        assertEquals("Please fill all Fields", ShadowToast.getTextOfLatestToast());

        type(f, R.id.textView_livingdays, "3");
        type(f, R.id.textView_illness, "Dengue");
        pickDate(f, R.id.TextView_livingdate);
        // Days, illness and date filled but no benefit box ticked gives its own refusal.
        click(save);
        assertEquals("Please Check atleast one", ShadowToast.getTextOfLatestToast());

        CheckBox lb = f.getView().findViewById(R.id.checkbox_LB);
        lb.setChecked(true);
        ((CheckBox) f.getView().findViewById(R.id.checkbox_WOP)).setChecked(true);
        // A number typed over the searched one blocks saving until that number is searched too.
        type(f, R.id.textView_livingpolicyno, "1007700002");
        click(save);
        assertEquals("Please search the Policy No", ShadowToast.getTextOfLatestToast());
        lookUp(f, R.id.textView_livingpolicyno, "1007700002", R.id.TextView_livingname, "USMAN GHANI");
        // A failed search after a good one also blocks saving, so the earlier holder's details are
        // not filed under it.
        type(f, R.id.textView_livingpolicyno, "1007800001");
        click(f.getView().findViewById(R.id.search_death));
        waitFor(() -> "Invalid Policy No".equals(ShadowToast.getTextOfLatestToast()));
        click(save);
        assertEquals("Please search the Policy No", ShadowToast.getTextOfLatestToast());
        lookUp(f, R.id.textView_livingpolicyno, "1007700001", R.id.TextView_livingname, "ZAINAB FATIMA");
        click(save);
        // The filing toast starts with a generated claim number after "LB-" and ends with the
        // policy, so only its two ends are checked.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Living benefit claim LB-"));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(" intimated for policy 1007700001"));
        // After filing, the holder name, the date and the ticked boxes are all cleared.
        assertEquals("", text(f, R.id.TextView_livingname));
        assertEquals("", text(f, R.id.TextView_livingdate));
        assertFalse(lb.isChecked());
    }

    @Test
    public void deathIntimation() {
        Fragment_Death_Intimation f = (Fragment_Death_Intimation) claimsTile(1);
        // As in the living benefit form, an empty policy field is refused at once.
        click(f.getView().findViewById(R.id.search_death));
        assertEquals("Please Enter Policy No", ShadowToast.getTextOfLatestToast());
        // The number searched here is resolved by the server to a policy, and the filing toast
        // later names that resolved policy rather than the typed text.
        lookUp(f, R.id.textView_deathpolicyno, "4210188899902", R.id.TextView_deathname, "USMAN GHANI");
        assertEquals("House 88, North Nazimabad Block H, Karachi", text(f, R.id.TextView_deathaddress));

        View save = f.getView().findViewById(R.id.btn_deathsave);
        type(f, R.id.TextView_deathcause, "Cardiac arrest");
        pickDate(f, R.id.TextView_deathdate);
        click(save);
        // Cause and date filled but no natural or accidental choice gives this refusal.
        assertEquals("Please select all Fields", ShadowToast.getTextOfLatestToast());

        RadioButton natural = f.getView().findViewById(R.id.rbtn_deathnatural);
        RadioButton accidental = f.getView().findViewById(R.id.rbtn_deathaccidental);
        // The two radio buttons are exclusive: choosing natural after accidental unticks
        // accidental.
        click(accidental);
        click(natural);
        assertFalse(accidental.isChecked());
        // another policy typed over the looked-up one is not filed without a new search
        type(f, R.id.textView_deathpolicyno, "1007700001");
        click(save);
        assertEquals("Please search the Policy No", ShadowToast.getTextOfLatestToast());
        // Toasts are reset so that the count checked below covers only what the final save shows.
        ShadowToast.reset();
        // Retyping the searched text lets save proceed without a new search, so the check compares
        // the field with the searched input.
        type(f, R.id.textView_deathpolicyno, "4210188899902");
        click(save);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Death claim DC-"));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(" intimated for policy 1007700002"));
        // Exactly one toast since the reset: the filing one, with no validation toast before it.
        assertEquals(1, ShadowToast.shownToastCount());
        // The cause and the natural choice are cleared once the claim is filed.
        assertEquals("", text(f, R.id.TextView_deathcause));
        assertFalse(natural.isChecked());
    }
}
