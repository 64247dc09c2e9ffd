/*
 * Drives the login, forgot-password, registration, OTP and new-password screens through
 * Robolectric, clicking real views and checking field errors, toasts, dialogs and the intents each
 * screen starts. Server answers arrive through the app's network calls, so each step that depends
 * on one idles the main looper through waitFor until the expected dialog appears. Helpers chain
 * the screens: forgot or register ends on the OTP screen, verify submits the OTP taken from that
 * screen's intent, and setPassword fills the last form. Each test builds its own LoginActivity.
 */
package brireto.takaful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import brireto.takaful.Activities.LoginActivity;
import brireto.takaful.Activities.MainActivity;
import brireto.takaful.Activities.PasswordActivity;
import brireto.takaful.Fragments.Registration.generate_password_screen;
import brireto.takaful.Fragments.Registration.otp_screen;
import brireto.takaful.Fragments.Registration.registration_screen;
import brireto.takaful.model.Registration;

/** Forgotten password and new-user registration, through the OTP to a new password (agent 37388). */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest extends AppTestSupport {
    private static final String AGENT = "37388";
    /**
     * Thirteen digits; the tests also type it without its last digit, twelve digits, to make the
     * form reject the CNIC.
     */
    private static final String CNIC = "4220154321678";

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Gives null when the field shows no error, so a field that passes is told apart from one
     * flagged "Required".
     */
    private static String error(Activity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /** Builds the activity the given one started, checking its class. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each started screen is followed
        // once and a second call sees the next one or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The screen is built from the very intent that was sent, so it reads the same extras;
        // setup takes it through create, start and resume.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Waits for a new dialog_bmi dialog and returns its message. */
    private static Dialog dialogAfter(Dialog before) {
        // Comparing with the dialog from before keeps an older dialog that is still on screen from
        // passing the check.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.message) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.message)).getText().toString();
    }

    private static LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Sends the form with the submit button and answers the server's dialog with OK. */
    private static <T extends Activity> T submitAndFollow(Activity screen, int button, String msg, Class<T> next) {
        // Taken before the click so that dialogAfter accepts only a dialog the click caused.
        Dialog before = ShadowDialog.getLatestDialog();
        screen.findViewById(button).performClick();
        Dialog dialog = dialogAfter(before);
        assertEquals(msg, message(dialog));
        // The next screen is looked for only after OK is pressed on the dialog.
        dialog.findViewById(R.id.btnOk).performClick();
        return follow(screen, next);
    }

    private static otp_screen forgot(String code, String cnic) {
        LoginActivity login = login();
        login.findViewById(R.id.text_forget_password).performClick();
        PasswordActivity forgot = follow(login, PasswordActivity.class);
        type(forgot, R.id.forget_username, code);
        type(forgot, R.id.forget_cnic, cnic);
        return submitAndFollow(forgot, R.id.btn_forget_submit, "An OTP has been sent to your registered mobile number", otp_screen.class);
    }

    private static otp_screen register() {
        LoginActivity login = login();
        login.findViewById(R.id.text_new_user).performClick();
        registration_screen reg = follow(login, registration_screen.class);
        type(reg, R.id.forget_username, AGENT);
        type(reg, R.id.forget_contact, "03021234567");
        type(reg, R.id.forget_cnic, CNIC);
        type(reg, R.id.edtEmail, "farah.naz@company.example");
        return submitAndFollow(reg, R.id.btnSubmit, "An OTP has been sent to your registered mobile number", otp_screen.class);
    }

    private static String sentOtp(otp_screen otp) {
        // The server's Registration reply reaches the OTP screen in its "data" extra, so the test
        // reads the sent OTP from there.
        return ((Registration) otp.getIntent().getSerializableExtra("data")).otp;
    }

    private static generate_password_screen verify(otp_screen otp) {
        // On the OTP screen the code goes in the field whose id is edtEmail.
        type(otp, R.id.edtEmail, sentOtp(otp));
        return submitAndFollow(otp, R.id.btnSubmit, "OTP verified", generate_password_screen.class);
    }

    /**
     * Clicks without waiting; callers then check field errors or the latest toast at once, or wait
     * for a dialog.
     */
    private static void setPassword(generate_password_screen screen, String newPass, String confirm) {
        type(screen, R.id.newpass, newPass);
        type(screen, R.id.conpass, confirm);
        screen.findViewById(R.id.btnSubmit).performClick();
    }

    @Test
    public void forgotPasswordEndsInALoginWithTheNewPassword() {
        LoginActivity login = login();
        login.findViewById(R.id.text_forget_password).performClick();
        PasswordActivity forgot = follow(login, PasswordActivity.class);
        // An empty form flags the agent code first.
        forgot.findViewById(R.id.btn_forget_submit).performClick();
        assertEquals("Required", error(forgot, R.id.forget_username));
        type(forgot, R.id.forget_username, AGENT);
        // A twelve-digit CNIC with a valid code gets its own Required error.
        type(forgot, R.id.forget_cnic, "422015432167");
        forgot.findViewById(R.id.btn_forget_submit).performClick();
        assertEquals("Required", error(forgot, R.id.forget_cnic));

        type(forgot, R.id.forget_cnic, CNIC);
        otp_screen otp = submitAndFollow(forgot, R.id.btn_forget_submit, "An OTP has been sent to your registered mobile number", otp_screen.class);
        // The forgot-password path marks the OTP screen with forget set and carries the agent code
        // on as userName.
        assertTrue(otp.getIntent().getBooleanExtra("forget", false));
        assertEquals(AGENT, otp.getIntent().getStringExtra("userName"));

        generate_password_screen set = verify(otp);
        assertTrue(set.getIntent().getBooleanExtra("forget", false));
        Dialog before = ShadowDialog.getLatestDialog();
        setPassword(set, "Forgot42", "Forgot42");
        Dialog done = dialogAfter(before);
        assertEquals("Password has been set successfully", message(done));
        done.findViewById(R.id.btnOk).performClick();
        // OK on the success dialog closes the password screen and starts the login screen checked
        // next.
        assertTrue(set.isFinishing());

        LoginActivity again = follow(set, LoginActivity.class);
        type(again, R.id.editText_username, AGENT);
        type(again, R.id.editText_password, "Forgot42");
        again.findViewById(R.id.btn_signin).performClick();
        // Moves the looper clock on by two seconds so that delayed work posted by sign-in can run
        // before the wait starts.
        idleFor(2000);
        // peekNextStartedActivity leaves the intent in place, so the next line can still take it.
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registrationAsksEachFieldThenOpensTheOtpScreen() {
        LoginActivity login = login();
        login.findViewById(R.id.text_new_user).performClick();
        registration_screen reg = follow(login, registration_screen.class);
        // Each submit flags the first field still missing or invalid, in the order agent code,
        // contact, CNIC, email.
        reg.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Required", error(reg, R.id.forget_username));
        type(reg, R.id.forget_username, AGENT);
        reg.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Required", error(reg, R.id.forget_contact));
        type(reg, R.id.forget_contact, "03021234567");
        type(reg, R.id.forget_cnic, "422015432167");
        reg.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Required", error(reg, R.id.forget_cnic));
        type(reg, R.id.forget_cnic, CNIC);
        reg.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Required", error(reg, R.id.edtEmail));
        type(reg, R.id.edtEmail, "farah.naz@company.example");
        otp_screen otp = submitAndFollow(reg, R.id.btnSubmit, "An OTP has been sent to your registered mobile number", otp_screen.class);
        // The default is true, so a missing extra fails this check just as an explicit true would.
        assertFalse(otp.getIntent().getBooleanExtra("forget", true));
        // The OTP is expected to be six characters long.
        assertEquals(6, sentOtp(otp).length());
    }

    @Test
    public void verifiedOtpOpensThePasswordScreen() {
        generate_password_screen set = verify(register());
        assertFalse(set.getIntent().getBooleanExtra("forget", true));
        assertEquals(AGENT, set.getIntent().getStringExtra("userName"));
    }

    @Test
    public void wrongOtpIsRefusedOnTheDevice() {
        otp_screen otp = register();
        otp.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Required", error(otp, R.id.edtEmail));
        // Picks a code sure to differ from the sent one: 654321 if the sent OTP is 123456,
        // otherwise 123456.
        type(otp, R.id.edtEmail, sentOtp(otp).equals("123456") ? "654321" : "123456");
        otp.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Wrong OTP", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the user on the OTP screen, with no new activity started.
        assertNull(shadowOf(otp).getNextStartedActivity());
    }

    @Test
    public void newPasswordIsValidatedThenSetAndLeadsToLogin() {
        generate_password_screen set = verify(register());
        // Five characters in both fields is flagged on the confirm field.
        setPassword(set, "Abc12", "Abc12");
        assertEquals("Required", error(set, R.id.conpass));
        // A six-character password with a five-character confirmation is flagged on the
        // new-password field instead.
        setPassword(set, "Abc123", "Abc12");
        assertEquals("Required", error(set, R.id.newpass));
        // Lengths that pass but differ by one character give the mismatch toast.
        setPassword(set, "Abc123", "Abc124");
        assertEquals("Your password and confirmation password do not match.", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // Fields that differ only in letter case still count as a mismatch.
        setPassword(set, "Fresh456", "fresh456");
        assertEquals("Your password and confirmation password do not match.", ShadowToast.getTextOfLatestToast());
        Dialog before = ShadowDialog.getLatestDialog();
        setPassword(set, "Fresh456", "Fresh456");
        Dialog done = dialogAfter(before);
        assertEquals("Password has been set successfully", message(done));
        done.findViewById(R.id.btnOk).performClick();
        follow(set, LoginActivity.class);
    }

    @Test
    public void passwordWithoutAnUppercaseLetterIsRefused() {
        generate_password_screen set = verify(forgot(AGENT, CNIC));
        Dialog before = ShadowDialog.getLatestDialog();
        setPassword(set, "abc12345", "abc12345");
        assertEquals("Password must be at least 8 characters long and contain one uppercase one lowercase one numeric.",
                ShadowToast.getTextOfLatestToast());
        // The refusal shows only a toast; the latest dialog is still the one from before.
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void unknownAgentGetsTheServerMessage() {
        LoginActivity login = login();
        login.findViewById(R.id.text_forget_password).performClick();
        PasswordActivity forgot = follow(login, PasswordActivity.class);
        // An agent code the server doesn't know; its message is shown in the dialog and no screen
        // follows.
        type(forgot, R.id.forget_username, "99999");
        type(forgot, R.id.forget_cnic, CNIC);
        Dialog before = ShadowDialog.getLatestDialog();
        forgot.findViewById(R.id.btn_forget_submit).performClick();
        assertEquals("Agent code not found", message(dialogAfter(before)));
        assertNull(shadowOf(forgot).getNextStartedActivity());
    }
}
