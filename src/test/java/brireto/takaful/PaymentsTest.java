/*
 * Robolectric tests for the card payment screens of Client Services and New Business. Each test
 * logs a user in, adds a payment fragment to a fresh MainActivity and drives it through its views.
 * It checks toasts, the fields a lookup fills, the intents started and which fragment replaces the
 * screen in content_main. Gateway payments run through payThroughGateway, which replays the
 * WebView's HTML forms and redirects against the stubserver gateways over real HTTP and reports
 * each page as finished to the app. assertResult then reads and dismisses the result dialog. The
 * static PaymentGateways.paid flag decides between success and failure, and it is cleared after
 * each test.
 */
package brireto.takaful;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import brireto.takaful.Activities.MainActivity;
import brireto.takaful.Fragments.BaseFragment;
import brireto.takaful.Fragments.Fragment_Credit_Card;
import brireto.takaful.Fragments.Fragment_Credit_Card_Nb;
import brireto.takaful.Fragments.Fragment_Easy_Pay;
import brireto.takaful.Fragments.Fragment_Jazz_Cash;
import brireto.takaful.Fragments.JazzCashMobile;
import stubserver.PaymentGateways;

/** Credit Card Payment in Client Services and New Business: lookups, tasks, MPOS, EasyPay and JazzCash. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest extends AppTestSupport {

    /**
     * Activity built by the latest open call. shown and the MPOS test read its fragment manager
     * and started intents, so these always refer to the most recently opened screen.
     */
    private MainActivity main;

    @After
    public void gatewayUnpaid() {
        // paid is static, so without this reset a test that sets it would make later tests'
        // gateway payments succeed.
        PaymentGateways.paid = false;
    }

    /** MainActivity for the user, with the screen opened in its content (Client Services / New Business open it so). */
    private View open(String code, String type, Fragment screen) {
        // The fourth login value is "Y" only for branch type "M" and "N" for any other type; the
        // password is always "x".
        loggedInAs(code, "x", type, type.equals("M") ? "Y" : "N");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper runs the committed transaction, so getView() on the next line
        // returns the laid-out screen.
        main.getSupportFragmentManager().beginTransaction().add(R.id.content_main, screen).commit();
        shadowOf(getMainLooper()).idle();
        return screen.getView();
    }

    /**
     * Sets only the policy and amount fields; an empty amount is how the tests trigger the
     * empty-field toast.
     */
    private static void fill(View screen, String policy, String amount) {
        ((EditText) screen.findViewById(R.id.editText_policyno)).setText(policy);
        ((EditText) screen.findViewById(R.id.EditText_amount)).setText(amount);
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Idling after the click runs the work the click posted, such as a toast or a fragment
     * transaction.
     */
    private static void click(View screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Searches and waits for the payable shown. */
    private static void lookUp(View screen, String policy) {
        ((TextView) screen.findViewById(R.id.TextView_Amount_Payable)).setText("");
        ((EditText) screen.findViewById(R.id.editText_policyno)).setText(policy);
        // The payable field was blanked just before this, so the wait below sees this lookup's
        // answer rather than a stale one; after a payment, for example, 8000 must not pass for the
        // new value.
        click(screen, R.id.imageView_search);
        waitFor(() -> text(screen, R.id.TextView_Amount_Payable).length() > 0);
    }

    private void assertToast(String message) {
        // Polls until the latest toast equals the message, so an earlier toast with different text
        // never satisfies it.
        waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    private <T extends Fragment> T shown(Class<T> type) {
        // Waits for the fragment in content_main to have the given type, for example
        // Fragment_Easy_Pay after pressing EasyPay and Fragment_Credit_Card again once the result
        // dialog is closed.
        waitFor(() -> type.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.content_main)));
        return type.cast(main.getSupportFragmentManager().findFragmentById(R.id.content_main));
    }

    /**
     * REFRESH captures the target of a zero-delay meta refresh, ACTION the action of the first
     * form, and INPUT each name/value pair, but only where name comes before value in the tag.
     */
    private static final Pattern REFRESH = Pattern.compile("http-equiv=\"refresh\" content=\"0;url=([^\"]+)\"");
    private static final Pattern ACTION = Pattern.compile("<form[^>]*action=[\"']([^\"']+)[\"']");
    private static final Pattern INPUT = Pattern.compile("<input[^>]*name=[\"']([^\"']+)[\"'][^>]*value=[\"']([^\"']*)[\"']");

    /**
     * Plays the WebView: submits the forms the app loads and the gateway's pages hold, follows the gateway's
     * redirects over HTTP and tells the app's WebViewClient each page finished, until a page goes nowhere.
     */
    private static void payThroughGateway(WebView webView) throws Exception {
        ShadowWebView web = shadowOf(webView);
        // Waits for the app to load HTML into the WebView; shown keeps that load so a later,
        // different load can be detected.
        waitFor(() -> web.getLastLoadData() != null);
        ShadowWebView.LoadData shown = web.getLastLoadData();
        String html = shown.data;
        // At most ten steps, so a gateway that keeps bouncing ends the loop instead of hanging the
        // test.
        for (int i = 0; i < 10; i++) {
            Matcher refresh = REFRESH.matcher(html);
            Matcher action = ACTION.matcher(html);
            String url;
            // When a page has both, the refresh wins over the form; its URL has &amp; unescaped
            // and is fetched with GET.
            if (refresh.find()) {
                url = refresh.group(1).replace("&amp;", "&");
                html = http(url, null);
            } else if (action.find()) {
                url = action.group(1);
                StringBuilder form = new StringBuilder();
                // Every matched input becomes a URL-encoded pair, with &amp; in values unescaped
                // first, joined by "&"; for example name a, value x=y gives "a=x%3Dy".
                for (Matcher in = INPUT.matcher(html); in.find(); ) {
                    form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(in.group(1), "UTF-8"))
                            .append('=').append(URLEncoder.encode(in.group(2).replace("&amp;", "&"), "UTF-8"));
                }
                // new URL needs an absolute address, so a relative form action would throw here.
                html = http(url, form.toString());
            } else if (web.getLastLoadData() != shown) {
                shown = web.getLastLoadData();
                html = shown.data;
                continue;
            } else {
                // No refresh, no form and no new load: the round through the gateway is finished.
                return;
            }
            WebViewClient client = web.getWebViewClient();
            // The app's client receives each fetched URL as a finished page, as if the WebView had
            // navigated there, and idling runs whatever it posts in response.
            client.onPageFinished(webView, url);
            shadowOf(getMainLooper()).idle();
        }
    }

    /**
     * A null form means a GET; otherwise the form string is POSTed as a urlencoded UTF-8 body.
     */
    private static String http(String url, String form) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = con.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Any status other than 200 fails the test, with the URL as the failure message.
        assertEquals(url, 200, con.getResponseCode());
        return new String(con.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Waits for the payment result dialog, checks its title and message and presses OK (back to the card screen). */
    private static void assertResult(String title, String message) {
        // Only a showing dialog that has the notification title view counts, so other dialogs do
        // not match.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.txtTitleNotification) != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.txtTitleNotification)).getText().toString());
        String shownMessage = ((TextView) dialog.findViewById(R.id.txtMessageNotification)).getText().toString();
        // Matched as a prefix because the shown message can continue past the checked part, as
        // after "(order TKF" in the success case.
        assertTrue(shownMessage, shownMessage.startsWith(message));
        // Pressing OK closes the dialog, and the idle runs the return to the card screen.
        dialog.findViewById(R.id.txtButton).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void creditCardLooksUpWhatAPolicyOrCnicOwes() {
        // An agent's CNIC lookup fills the client name, next due date and payable amount.
        View agent = open("37362", "A", new Fragment_Credit_Card());
        lookUp(agent, "4210155555551");
        assertEquals("Imran Sheikh", text(agent, R.id.textView_clientname));
        assertEquals("15-APR-2024", text(agent, R.id.textView_nextduedate));
        assertEquals("12500", text(agent, R.id.TextView_Amount_Payable));

        // A branch login finds any policy by number.
        View branch = open("40001", "M", new Fragment_Credit_Card());
        // The branch login is shown finding a policy by number.
        lookUp(branch, "1002000111");
        assertEquals("Usman Tariq", text(branch, R.id.textView_clientname));
        assertEquals("15000", text(branch, R.id.TextView_Amount_Payable));
    }

    @Test
    public void creditCardListsThePaymentTasks() {
        View screen = open("37362", "A", new Fragment_Credit_Card());
        Spinner tasks = screen.findViewById(R.id.spinnerTask);
        waitFor(() -> tasks.getAdapter() != null);
        assertEquals(3, tasks.getAdapter().getCount());
        assertEquals("Renewal Premium", tasks.getAdapter().getItem(0));
        assertEquals("Alteration Payment", tasks.getAdapter().getItem(1));
    }

    @Test
    public void creditCardFetchesMposCredentialsOfARegisteredDevice() {
        // Setting monetid to the string "null" first ensures the wait below sees credentials
        // fetched by this click and not values left over from another test.
        BaseFragment.monetid = "null";
        View agent = open("37362", "A", new Fragment_Credit_Card());
        fill(agent, "1001234567", "1000");
        click(agent, R.id.btn_purchase);
        waitFor(() -> "MPOS37362".equals(BaseFragment.monetid));
        assertEquals("Card#37362", BaseFragment.monetpwd);

        // With the same input, the branch login 40001 gets "IMEI IS NOT REGISTERED" instead of
        // credentials.
        View branch = open("40001", "M", new Fragment_Credit_Card());
        fill(branch, "1001234567", "1000");
        click(branch, R.id.btn_purchase);
        assertToast("IMEI IS NOT REGISTERED");
    }

    @Test
    public void paymentsCheckPolicyAmountAndLookup() {
        View card = open("37362", "A", new Fragment_Credit_Card());
        click(card, R.id.imageView_search);
        assertToast("Please Enter Policy No. Or CNIC");
        // The checks are ordered: EasyPay with no policy, then the second purchase button with a
        // policy but no amount, then EasyPay with both filled is still refused.
        click(card, R.id.btnEasyPya);
        assertToast("Policy Filed is Empty");
        fill(card, "1001234567", "");
        click(card, R.id.btn_purchase2);
        assertToast("Amount Filed is Empty");
        fill(card, "1001234567", "500");
        click(card, R.id.btnEasyPya);
        assertToast("Please fill all required fields");

        // The New Business card screen makes the same two empty-field checks on its second
        // purchase button.
        View nb = open("37362", "A", new Fragment_Credit_Card_Nb());
        click(nb, R.id.btn_purchase2);
        assertToast("Policy Filed is Empty");
        fill(nb, "1001234567", "");
        click(nb, R.id.btn_purchase2);
        assertToast("Amount Filed is Empty");
    }

    @Test
    public void easyPayFailsByDefaultAndSucceedsWhenTheGatewayIsPaid() throws Exception {
        View screen = open("37362", "A", new Fragment_Credit_Card());
        // A declined payment leaves the payable at 8000, while a paid one of 1500 lowers it to
        // 6500 (8000 − 1500).
        lookUp(screen, "1001234570");
        assertEquals("8000", text(screen, R.id.TextView_Amount_Payable));
        fill(screen, "1001234570", "1500");

        click(screen, R.id.btnEasyPya);
        payThroughGateway(shown(Fragment_Easy_Pay.class).getView().findViewById(R.id.webView_jazcash));
        assertResult("Failure", "Payment for policy 1001234570 was not completed: Transaction declined");
        // The card screen returns with its same view, so the lookups below keep using screen.
        shown(Fragment_Credit_Card.class);
        lookUp(screen, "1001234570");
        assertEquals("8000", text(screen, R.id.TextView_Amount_Payable));

        // Set before the click so this round through the gateway ends in success.
        PaymentGateways.paid = true;
        fill(screen, "1001234570", "1500");
        click(screen, R.id.btnEasyPya);
        payThroughGateway(shown(Fragment_Easy_Pay.class).getView().findViewById(R.id.webView_jazcash));
        assertResult("Success", "Payment of Rs. 1500 received for policy 1001234570 (order TKF");
        shown(Fragment_Credit_Card.class);
        lookUp(screen, "1001234570");
        assertEquals("6500", text(screen, R.id.TextView_Amount_Payable));
    }

    @Test
    public void jazzCashFromClientServicesReportsTheUnpaidAnswer() throws Exception {
        View screen = open("37362", "A", new Fragment_Credit_Card());
        lookUp(screen, "1001234567");
        fill(screen, "1001234567", "2500");
        click(screen, R.id.btn_purchase2);
        WebView web = shown(JazzCashMobile.class).getView().findViewById(R.id.webView_jazcash);
        payThroughGateway(web);
        // The WebView stays visible after the gateway pages have been played.
        assertEquals(View.VISIBLE, web.getVisibility());
        assertResult("Failure", "Payment for policy 1001234567 was not completed: Transaction was not completed");
        shown(Fragment_Credit_Card.class);
    }

    @Test
    public void newBusinessPaysByCardThroughTheMposApp() {
        // Grants phone-state permission and sets a device id, both before the purchase presses
        // below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        View screen = open("37362", "A", new Fragment_Credit_Card_Nb());
        shadowOf((TelephonyManager) main.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
        lookUp(screen, "1001234567");
        assertEquals("Imran Sheikh", text(screen, R.id.textView_clientname));
        assertEquals("12500", text(screen, R.id.TextView_Amount_Payable));
        fill(screen, "1001234567", "3000");

        // Without the MPOS app: its store page.
        click(screen, R.id.btn_purchase);
        // With no MPOS package installed, the press opens that package's store page through a
        // market URI.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("market://details?id=pk.com.monet.alfalahmpos", shadowOf(main).getNextStartedActivity().getDataString());

        PackageInfo mpos = new PackageInfo();
        mpos.packageName = "pk.com.monet.alfalahmpos";
        // Once a package with that name is installed, the same press starts the sale intent
        // instead.
        shadowOf(main.getPackageManager()).installPackage(mpos);
        click(screen, R.id.btn_purchase);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent sale = shadowOf(main).getNextStartedActivity();
        assertEquals("android.intent.action.MPOSLOGINSCREEN", sale.getAction());
        assertEquals("pk.com.monet.alfalahmpos", sale.getPackage());
        String data = sale.getStringExtra("data");
        // The JSON in "data" must carry the entered amount, the MPOS credentials of agent 37362,
        // the agent code as receipt id, the policy as notes and the result action.
        for (String part : new String[] {"\"amount\":\"3000\"", "\"user_id\":\"MPOS37362\"", "\"user_password\":\"Card#37362\"",
                "\"receipt_id\":\"37362\"", "\"notes\":\"1001234567\"", "\"result_activity\":\"android.intent.action.DEMORESULT\""}) {
            assertTrue(data, data.contains(part));
        }
    }

    @Test
    public void newBusinessJazzCashSucceedsWhenTheGatewayIsPaid() throws Exception {
        View screen = open("37362", "A", new Fragment_Credit_Card_Nb());
        // A payment request the server refuses: its message, then back to the form.
        fill(screen, "1009999999", "2000");
        // The server refuses 1009999999; its message appears as a toast and the form stays in
        // content_main.
        click(screen, R.id.btn_purchase2);
        assertToast("Policy 1009999999 not found");
        shown(Fragment_Credit_Card_Nb.class);

        lookUp(screen, "1001234575");
        // The payable goes from 6000 to 4000 after a paid 2000.
        assertEquals("6000", text(screen, R.id.TextView_Amount_Payable));
        fill(screen, "1001234575", "2000");
        PaymentGateways.paid = true;
        click(screen, R.id.btn_purchase2);
        WebView web = shown(Fragment_Jazz_Cash.class).getView().findViewById(R.id.webView_jazcash);
        payThroughGateway(web);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertResult("Success", "Payment of Rs. 2000 received for policy 1001234575");
        shown(Fragment_Credit_Card_Nb.class);
        lookUp(screen, "1001234575");
        assertEquals("4000", text(screen, R.id.TextView_Amount_Payable));
    }
}
