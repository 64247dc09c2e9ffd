/*
 * Runs a hosted payment page inside a WebView and reports the outcome to the app's server.
 * onCreateView takes the first payment model from the "data" argument and writes its values into
 * an HTML form that submits itself by script to redirectUrl. It loads that markup while the
 * WebView is hidden behind a progress dialog. The WebViewClient shows the page once a URL
 * containing TransactionSelection finishes loading. When a finished URL contains the model's
 * responseUrl, it calls ParseParam, which turns the query into JSON for sendPayment. sendPayment
 * posts that JSON with the model's ids through VolleyService and shows the reply in a dialog whose
 * button leaves the screen.
 */
package brireto.takaful.Fragments;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import brireto.takaful.HttpUtils.VolleyService;
import brireto.takaful.Listener.ServiceListener;
import brireto.takaful.R;
import brireto.takaful.Utils.AppUtils;
import brireto.takaful.model.EasyPayModel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class JazzCashMobile extends BaseFragment {
    public Dialog book_dialog;
    protected WebView webView;
    View view;
    String success;
    /**
     * Form markup built from the first model entry; each input's name is the field name that the
     * form posts.
     */
    private String data;
    /**
     * Filled from the fragment arguments; every use reads only index 0, so the caller must pass at
     * least one entry.
     */
    ArrayList<EasyPayModel> easyPayModel = new ArrayList();


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_jazz_cash_mobile, container, false);
        // This dialog stays up until a page whose URL contains TransactionSelection finishes
        // loading.
        AppUtils.ProgressDialogWebviewshow(this.getActivity(), "Please wait...").show();
        // The arguments must hold a Serializable list under "data"; if the fragment has no
        // arguments, this line throws a NullPointerException.
        this.easyPayModel = (ArrayList) this.getArguments().getSerializable("data");
        // The inline script submits the form as soon as the markup is parsed, so loading this
        // string sends every listed field by POST to redirectUrl.
        this.data = "<form id=\"form\" action='" + this.easyPayModel.get(0).redirectUrl + "' method='post' name=\"epayredirect\"  >\n" + "\t<input  name='pp_Version' value='" + this.easyPayModel.get(0).pp_Version + "'>\n" + "\t<input  name='pp_TxnType' value='" + this.easyPayModel.get(0).pp_TxnType + "'>\n" + "\t<input  name='pp_Language' value='" + this.easyPayModel.get(0).pp_Language + "'>\n" + "\t<input  name='pp_MerchantID' value='" + this.easyPayModel.get(0).pp_MerchantID + "'>\n" + "\t<input  name='pp_SubMerchantID' value='" + this.easyPayModel.get(0).pp_SubMerchantID + "'>\n" + "\t<input  name='pp_Password' value='" + this.easyPayModel.get(0).pp_Password + "'>\n" + "\t<input  name='pp_TxnRefNo' value='" + this.easyPayModel.get(0).pp_TxnRefNo + "'>\n" + "\t<input  name='pp_Amount' value='" + this.easyPayModel.get(0).pp_Amount + "'>\n" + "\t<input  name='pp_TxnCurrency' value='" + this.easyPayModel.get(0).pp_TxnCurrency + "'>\n" + "\t<input  name='pp_TxnDateTime' value='" + this.easyPayModel.get(0).pp_TxnDateTime + "'>\n" + "\t<input  name='pp_BillReference' value='" + this.easyPayModel.get(0).pp_BillReference + "'>\n" + "\t<input  name='pp_Description' value='" + this.easyPayModel.get(0).pp_Description + "'>\n" + "\t<input  name='pp_DiscountedAmount' value='" + this.easyPayModel.get(0).pp_DiscountedAmount + "'>\n" + "\t<input  name='pp_DiscountBank' value='" + this.easyPayModel.get(0).pp_DiscountBank + "'>\n" + "\t<input  name='pp_TxnExpiryDateTime' value='" + this.easyPayModel.get(0).pp_TxnExpiryDateTime + "'>\n" + "\t<input  name='pp_ReturnURL' value='" + this.easyPayModel.get(0).pp_ReturnURL + "'>\n" + "\t<input  name='pp_SecureHash' value='" + this.easyPayModel.get(0).pp_SecureHash + "'>\n" + "\t<input  name='ppmpf_1' value='" + this.easyPayModel.get(0).ppmpf_1 + "'>\n" + "\t<input  name='ppmpf_2' value='" + this.easyPayModel.get(0).ppmpf_2 + "'>\n" + "\t<input  name='ppmpf_3' value='" + this.easyPayModel.get(0).ppmpf_3 + "'>\n" + "\t<input  name='ppmpf_4' value='" + this.easyPayModel.get(0).ppmpf_4 + "'>\n" + "\t<input  name='ppmpf_5' value='" + this.easyPayModel.get(0).ppmpf_5 + "'>\n" + "\t<input  name='merchantFormUrl' value='" + this.easyPayModel.get(0).merchantFormUrl + "'>\n" + "\t<input  name='redirectUrl' value='" + this.easyPayModel.get(0).redirectUrl + "'>\n" + "\t<input  name='responseUrl' value='" + this.easyPayModel.get(0).responseUrl + "'>\n" + "</form><script>\n" + "    document.epayredirect.submit();\n" + "</script>\n";
        // Cookie acceptance is switched on for the app's WebViews, so the pages reached after the
        // POST can set cookies.
        CookieManager.getInstance().setAcceptCookie(true);
        this.webView = (WebView) view.findViewById(R.id.webView_jazcash);
        this.webView.loadData(this.data, "text/html", "utf-8");
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.setWebViewClient(new WebViewClient());
        // The view stays hidden while the form submits itself and the redirects run, and
        // onPageFinished reveals it.
        this.webView.setVisibility(View.INVISIBLE);
        this.webView.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
            }

            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d("URL ", "" + url);
                // The payment page is recognised only by TransactionSelection in its URL; if that
                // text never appears, the WebView stays hidden and the progress dialog stays up.
                if (url.contains("TransactionSelection")) {
                    AppUtils.ProgressDialogWebViewdismis(JazzCashMobile.this.getActivity());
                    JazzCashMobile.this.webView.setVisibility(View.VISIBLE);
                }
                // Case is ignored on both sides of the match. The "form id" test stops a URL that
                // carries the form markup, which includes responseUrl as an input value, from
                // being parsed.
                if (url.toLowerCase().contains(JazzCashMobile.this.easyPayModel.get(0).responseUrl.toLowerCase()) && !url.contains("form id")) {
                    Log.d("URL", url);
                    JazzCashMobile.this.ParseParam(url);
                }
            }

            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
            }

            // Every navigation loads in this same WebView and is reported as handled, so redirects
            // never hand off to an outside browser.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                super.onFormResubmission(view, dontResend, resend);
                AppUtils.Toast("Form Submit....");
            }

            // Load errors are ignored, so a failed load leaves the view and the progress dialog as
            // they were.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });
        return view;
    }

    /**
     * Turns the return URL's query into a flat JSON object. For example, "<responseUrl>?a=1&b=2&c"
     * splits into "<responseUrl>?a=1", "b=2" and "c". The first key is the text after "?", which
     * gives {"a":"1","b":"2","c":""}. Values keep their URL encoding, and any text after a second
     * '=' in a pair is dropped.
     */
    private void ParseParam(String url) {
        // A null or JSON error that escapes the loop ends the method silently, so no payment is
        // sent and the WebView is left as it is.
        try {
            String[] params = url.split("&");
            JSONObject jsonOBJ = new JSONObject();
            for (int i = 0; i < params.length; i++) {
                String[] temp = params[i].split("=");
                try {
                    // Only the first pair still carries the base URL, so its key is taken after
                    // '?'. If that piece has no '?', the index error is caught and the whole piece
                    // becomes a key with an empty value.
                    if (temp[0].toLowerCase().contains(this.easyPayModel.get(0).responseUrl.toLowerCase())) {
                        jsonOBJ.put(temp[0].split("\\?")[1], temp[1]);
                    } else {
                        jsonOBJ.put(temp[0], temp[1]);
                    }
                } catch (JSONException e) {
                    jsonOBJ.put(temp[0], "");
                    e.printStackTrace();
                } catch (IndexOutOfBoundsException e2) {
                    jsonOBJ.put(temp[0], "");
                    e2.printStackTrace();
                }
            }
            // The WebView is destroyed as soon as the result has been handed to sendPayment, so
            // nothing further loads in it.
            sendPayment(jsonOBJ);
            this.webView.destroy();
        } catch (NullPointerException e3) {
        } catch (JSONException e4) {
        }
    }

    /**
     * Posts the parsed result together with the model's epayId and orderId under a fixed payment
     * type. A JSONException while building the body is only logged, so a partly built object can
     * still be sent.
     */
    public void sendPayment(JSONObject paymentObject) {
        AppUtils.ProgressDialogshow(getActivity(), "Please wait...!").show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("paymentType", "jazzcash");
            jsonObject.put("epayId", this.easyPayModel.get(0).epayId);
            jsonObject.put("orderId", this.easyPayModel.get(0).orderId);
            jsonObject.put("paymentReponse", paymentObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both callbacks close the progress dialog opened above before showing the result dialog.
        VolleyService.sendPayment(JazzCashMobile.class.getSimpleName(), jsonObject, new ServiceListener<JSONObject, String>() {
            public void success(JSONObject response) {
                AppUtils.ProgressDialogdismis(JazzCashMobile.this.getMainActivity());
                try {
                    // A reply without a status or message falls into the catch and is shown as a
                    // failure.
                    JazzCashMobile.this.ShowMessage(response.getString("status"), response.getString("message")).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                    JazzCashMobile.this.ShowMessage("N", "Exception Occurs").show();
                }
            }

            public void error(String error) {
                AppUtils.ProgressDialogdismis(JazzCashMobile.this.getMainActivity());
                JazzCashMobile.this.ShowMessage("N", error).show();
            }
        });
    }

    /**
     * Builds a full-width dialog with no title bar but does not show it, so callers must call
     * show(). It is titled Success only when the status equals Y in any case; anything else,
     * including the "N" used for errors, is titled Failure.
     */
    private Dialog ShowMessage(String status, String paymentObject) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.paymentdone);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView txtMessageNotification = (TextView) dialog.findViewById(R.id.txtMessageNotification);
        TextView txtTitleNotification = (TextView) dialog.findViewById(R.id.txtTitleNotification);
        Button txtButton = (Button) dialog.findViewById(R.id.txtButton);
        txtMessageNotification.setText(paymentObject);
        if (status.equalsIgnoreCase("Y")) {
            txtTitleNotification.setText("Success");
        } else {
            txtTitleNotification.setText("Failure");
        }
        txtButton.setOnClickListener(new View.OnClickListener() {
            // Closing the dialog also runs the activity's back handling, which sends the user back
            // from this screen.
            public void onClick(View v) {
                dialog.dismiss();
                JazzCashMobile.this.getActivity().onBackPressed();
            }
        });
        return dialog;
    }
}
