/*
 * Drives the app's start screens under Robolectric and checks where each path leads: splash
 * routing by saved session, login errors and refusals, the temporary password change, the support
 * email, the crash screen, and the update and blocked dialogs that MainActivity shows. Most tests
 * fill fields and click, then use waitFor until a toast, dialog or started activity appears, and
 * read the next Intent from a shadow. Two tests change StubServer's data in place through
 * reflection and put the old values back in a finally block, so later tests see the original data.
 */
package brireto.takaful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import brireto.takaful.Activities.LoginActivity;
import brireto.takaful.Activities.MainActivity;
import brireto.takaful.Activities.SplashActivity;
import brireto.takaful.Activities.change_password;
import brireto.takaful.ExceptionHandler.ExceptionActivity;
import brireto.takaful.Fragments.BaseFragment;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

    /**
     * Opens a fresh LoginActivity, fills both fields and taps sign-in. The click is made even with
     * empty fields, so callers can check the field errors as well as server answers. Callers that
     * need the server's reply still poll with waitFor after this returns.
     */
    private LoginActivity login(String code, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.editText_username)).setText(code);
        ((EditText) activity.findViewById(R.id.editText_password)).setText(password);
        activity.findViewById(R.id.btn_signin).performClick();
        idleFor(2000);
        return activity;
    }

    @Test
    public void splashOpensLoginForANewUser() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The next activity is read only after this idle, which the test relies on to let the
        // splash start its successor.
        idleFor(800);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Builds LoginActivity from the very Intent the splash sent, so its extras are honoured,
        // then prints what it shows.
        printScreen(Robolectric.buildActivity(LoginActivity.class, next).setup().get());
    }

    /** What the README's start command shows: the screen reached and the texts on it. */
    static void printScreen(android.app.Activity activity) {
        StringBuilder texts = new StringBuilder();
        // Starts from the decor view, so views outside the content layout are printed too.
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("Screen reached: " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"" + texts);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view instanceof TextView && view.isShown()) {
            // An empty TextView falls back to its hint, so an empty username field prints its hint
            // in brackets; views with neither are skipped by the next check.
            CharSequence text = ((TextView) view).getText().length() > 0 ? ((TextView) view).getText() : ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                texts.append("\n  ").append(view instanceof EditText ? "[" + text + "]" : text);
            }
        }
        // Recurses depth-first, so texts come out in layout order.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectTexts(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void splashOpensMainForARegisteredUser() {
        // Saves a registered manager session (type M, isManager Y) before the splash starts; the
        // splash then goes straight to MainActivity, and the flag must reach
        // BaseFragment.isManager.
        loggedInAs("40001", "Manager1", "M", "Y");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleFor(800);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Y", BaseFragment.isManager);
    }

    @Test
    public void loginOpensMainAndMainLoadsTheSession() {
        LoginActivity activity = login("40001", "Manager1");
        // peek leaves the Intent queued, so the next line can still take it with
        // getNextStartedActivity.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The login must store the server's manager flag and user type in the default preferences.
        assertEquals("Y", PreferenceManager.getDefaultSharedPreferences(activity).getString("isManager", ""));
        assertEquals("M", PreferenceManager.getDefaultSharedPreferences(activity).getString("type", ""));

        // BaseFragment's fields are compared with the text "null", not a null reference, so the
        // wait lasts until this new MainActivity has loaded the session into them.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> !"null".equals(BaseFragment.Agentlevel) && !"null".equals(BaseFragment.Name));
        assertEquals("40001", BaseFragment.UserName);
        assertEquals("001", BaseFragment.Agentlevel);
    }

    @Test
    public void emptyFieldsShowTheirErrors() {
        // With both fields empty each gets its own error; with only the code filled, the password
        // error is still shown.
        LoginActivity activity = login("", "");
        assertEquals("Please Enter Employee Code", ((EditText) activity.findViewById(R.id.editText_username)).getError().toString());
        assertEquals("Please Enter Password", ((EditText) activity.findViewById(R.id.editText_password)).getError().toString());
        activity = login("37362", "");
        assertEquals("Please Enter Password", ((EditText) activity.findViewById(R.id.editText_password)).getError().toString());
    }

    @Test
    public void wrongPasswordShowsTheInvalidText() throws Exception {
        LoginActivity activity = login("37362", "wrong");
        // The toast text is matched exactly, spelling included, so it must follow any change to
        // the app's string.
        waitFor(() -> "Please Input3 Valid UserID & Password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textView_invalid).getVisibility());
        // A null Intent means no activity was started.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // A user type other than M or A is refused the same way, and the dialog closes.
        java.lang.reflect.Field data = StubServer.class.getDeclaredField("data");
        // Reads StubServer's private data field and edits agent 37362's JSON object in place, so
        // the login below gets type C while the password stays valid.
        data.setAccessible(true);
        com.google.gson.JsonObject agent = ((stubserver.Data) data.get(StubServer.start())).agent("37362");
        agent.addProperty("type", "C");
        try {
            LoginActivity other = login("37362", "Secret1");
            // Waiting for the latest dialog to close shows that the refusal does not leave it on
            // screen.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertEquals(View.VISIBLE, other.findViewById(R.id.textView_invalid).getVisibility());
            assertEquals(null, shadowOf(other).getNextStartedActivity());
        } finally {
            // Restores type A even when an assertion fails, since other tests log in as 37362 as
            // an agent.
            agent.addProperty("type", "A");
        }
    }

    @Test
    public void temporaryPasswordLeadsToItsChange() {
        // This code with its temporary password opens change_password instead of MainActivity.
        LoginActivity activity = login("37400", "$Temp482");
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(change_password.class.getName(), next.getComponent().getClassName());

        change_password change = Robolectric.buildActivity(change_password.class, next).setup().get();
        ((EditText) change.findViewById(R.id.change_key)).setText("$Temp482");
        ((EditText) change.findViewById(R.id.change_new_password)).setText("Fresh123");
        ((EditText) change.findViewById(R.id.change_new_password1)).setText("Other123");
        // The two new passwords differ, so the toast is set at once with no server round trip,
        // hence no waitFor.
        change.findViewById(R.id.btn_change_save_1).performClick();
        assertEquals("Password entered are different: please retype again", ShadowToast.getTextOfLatestToast());

        ((EditText) change.findViewById(R.id.change_key)).setText("$Wrong");
        ((EditText) change.findViewById(R.id.change_new_password1)).setText("Fresh123");
        // Now both new passwords match and only the key is wrong; this check needs the server, so
        // the toast is awaited.
        change.findViewById(R.id.btn_change_save_1).performClick();
        waitFor(() -> "Password sent through Email is incorrect, please try again.".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) change.findViewById(R.id.change_key)).setText("$Temp482");
        // Correct key and matching passwords: success shows a dialog whose PROCEED button returns
        // to LoginActivity.
        change.findViewById(R.id.btn_change_save_1).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.PROCEED).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());

        // The new password now opens MainActivity, which shows the change was stored.
        LoginActivity again = login("37400", "Fresh123");
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

        // The used temporary password finds no request: the login is told and not left waiting.
        login("37400", "$Temp482");
        // After the change the temporary password matches no request; the test waits for that
        // toast, then checks the dialog closed rather than leaving the login waiting.
        waitFor(() -> "No Forget request found".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void supportLinkOpensAnEmail() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.textView7).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the email Intent in EXTRA_INTENT, so the inner one is read from there.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("support@company.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void aCrashShowsItsErrorScreen() {
        Robolectric.buildActivity(LoginActivity.class).setup();
        // Calls the default handler directly; the test relies on LoginActivity's setup having
        // installed the app's handler, which must start ExceptionActivity from the application and
        // kill the process.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ExceptionActivity error = Robolectric.buildActivity(ExceptionActivity.class, next).setup().get();
        // The error text must hold the exception class and its message.
        assertTrue(((EditText) error.findViewById(R.id.edtError)).getText().toString().contains("IllegalStateException: boom"));
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void newerAppVersionAsksForTheUpdate() throws Exception {
        java.lang.reflect.Field data = StubServer.class.getDeclaredField("data");
        data.setAccessible(true);
        com.google.gson.JsonObject app = ((stubserver.Data) data.get(StubServer.start())).object("app");
        // One above the built version code makes the server's app newer; force_update true is why
        // Skip must be hidden below.
        app.addProperty("version_code", String.valueOf(BuildConfig.VERSION_CODE + 1));
        app.addProperty("force_update", "true");
        try {
            loggedInAs("37362", "Secret1", "A", "N");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            android.app.Dialog update = titled();
            assertEquals("Update Available", ((TextView) update.findViewById(R.id.txtTitleNotification)).getText().toString());
            assertEquals(View.GONE, update.findViewById(R.id.btnSkip).getVisibility());
            update.findViewById(R.id.btnUpdate).performClick();
            // Update must open the store page for this package.
            assertEquals("market://details?id=brireto.takaful", shadowOf(main).getNextStartedActivity().getDataString());
        } finally {
            // Restores both values even when an assertion fails, so later tests see no update
            // prompt.
            app.addProperty("version_code", String.valueOf(BuildConfig.VERSION_CODE));
            app.addProperty("force_update", "false");
        }
    }

    /** The shown dialog with a title (the home's progress dialog may show after it). */
    private static android.app.Dialog titled() {
        // Matches only showing dialogs that have a title view, so a progress dialog shown after
        // the update or blocked dialog is passed over.
        java.util.function.Predicate<android.app.Dialog> titled = d -> d.isShowing() && d.findViewById(R.id.txtTitleNotification) != null;
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(titled));
        return ShadowDialog.getShownDialogs().stream().filter(titled).findFirst().get();
    }

    @Test
    public void terminatedAgentIsLoggedOut() {
        // The test expects the server to report agent 35010 as terminated, so MainActivity shows
        // the Account Blocked dialog.
        loggedInAs("35010", "Gone1234", "A", "N");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.app.Dialog blocked = titled();
        assertEquals("Account Blocked", ((TextView) blocked.findViewById(R.id.txtTitleNotification)).getText().toString());
        blocked.findViewById(R.id.btnUpdate).performClick();
        // The default true makes the check fail unless Registered was written as false.
        assertTrue(!PreferenceManager.getDefaultSharedPreferences(main).getBoolean("Registered", true));
        // The login screen is started from the application, not from main, so it is read from the
        // application's shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
