/*
 * Runs a JazzCash payment inside a WebView. PaymentProcessor sends the proposal and amount through
 * VolleyService.EasyPayPayment. The first returned EasyPayModel fills an HTML form that submits
 * itself as soon as it loads in the WebView. When a loaded page's URL contains the model's
 * responseUrl, ParseParam turns that URL's query into JSON. sendPayment then reports it along with
 * the model's epayId and orderId, and ShowMessage shows the verdict. The WebView stays invisible
 * behind a progress dialog until a TransactionSelection page loads.
 */
package brireto.takaful.Fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import brireto.takaful.Activities.BaseActivity;
import brireto.takaful.HttpUtils.VolleyService;
import brireto.takaful.Listener.ServiceListener;
import brireto.takaful.R;
import brireto.takaful.Utils.AppUtils;
import brireto.takaful.model.EasyPayModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JazzCash payment of the policy and amount Fragment_Credit_Card_Nb leaves in Creaditpolicy and
 * CreaditAmount: asks the back office for the JazzCash references, posts them to the gateway in
 * the WebView and reports the gateway's answer with sendPayment, as JazzCashMobile does.
 */
public class Fragment_Jazz_Cash extends BaseFragment {

    protected WebView webView;
    /**
     * Replaced by the back office's list. Entry 0 supplies the form fields, the responseUrl
     * matched in onPageFinished, and the ids used by sendPayment. While it is empty,
     * onPageFinished never reports anything.
     */
    ArrayList<EasyPayModel> easyPayModel = new ArrayList<>();
    /**
     * Set before ParseParam runs, so if the response page finishes loading again, no second report
     * is sent.
     */
    private boolean paymentReported = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_jazz_cash, container, false);

        // Hides the blank WebView until the gateway's transaction selection page loads or the back
        // office call fails.
        AppUtils.ProgressDialogWebviewshow(getActivity(), "Please wait...").show();
        // Lets the gateway's pages set cookies as they redirect inside the WebView.
        CookieManager.getInstance().setAcceptCookie(true);
        webView = (WebView) view.findViewById(R.id.webView_jazcash);
        // JavaScript is required because the generated form is submitted by its own script.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setVisibility(View.INVISIBLE);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The page is revealed only when the gateway reaches its TransactionSelection
                // step; earlier pages, including the generated form, stay hidden.
                if (url.contains("TransactionSelection")) {
                    AppUtils.ProgressDialogWebViewdismis(getActivity());
                    webView.setVisibility(View.VISIBLE);
                }
                // Reports once, and only after the model has arrived and the URL contains
                // responseUrl, ignoring case. The "form id" test keeps out a URL that carries the
                // generated form itself, whose markup also contains responseUrl.
                if (!paymentReported && !easyPayModel.isEmpty() && url.toLowerCase().contains(easyPayModel.get(0).responseUrl.toLowerCase()) && !url.contains("form id")) {
                    paymentReported = true;
                    ParseParam(url);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded inside this WebView instead of being handed to a browser,
                // so the response URL passes through onPageFinished.
                view.loadUrl(url);
                return true;
            }
        });

        // Started only after the WebView and its client are set up, because success loads the form
        // into the WebView.
        PaymentProcessor();
        return view;
    }

    /**
     * Sends a data array holding one object: the proposal, the same amount as both gross and break
     * amount, the account email, paymentType jazzcash and teeEncrypt 1. Every other field is sent
     * as an empty string.
     */
    private void PaymentProcessor() {
        JSONObject propJson = new JSONObject();
        try {
            JSONObject dataObj = new JSONObject();
            dataObj.put("proposalNo", Creaditpolicy);
            dataObj.put("grossAmount", CreaditAmount);
            dataObj.put("breakAmount", CreaditAmount);
            dataObj.put("email", BaseActivity.AAC_EMAIL);
            dataObj.put("fullName", "");
            dataObj.put("ipAddress", "");
            dataObj.put("scenario", "");
            dataObj.put("paymentType", "jazzcash");
            dataObj.put("fap", "");
            dataObj.put("fapGross", "");
            dataObj.put("duplication", "");
            dataObj.put("duplicationGross", "");
            dataObj.put("alteration", "");
            dataObj.put("alterationGross", "");
            dataObj.put("task", "");
            dataObj.put("teeEncrypt", "1");
            propJson.put("data", new JSONArray().put(dataObj));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyService.EasyPayPayment(Fragment_Jazz_Cash.class.getSimpleName(), propJson, new ServiceListener<ArrayList<EasyPayModel>, String>() {
            @Override
            public void success(ArrayList<EasyPayModel> list) {
                easyPayModel = list;
                // Only entry 0 is read, so the list must hold at least one model.
                EasyPayModel m = list.get(0);
                // Each model field becomes an input of the same name in a form that posts to
                // redirectUrl. The trailing script submits the form on load, which sends the
                // WebView straight to the gateway.
                String data = "<form id=\"form\" action='" + m.redirectUrl + "' method='post' name=\"epayredirect\"  >\n" +
                        "\t<input  name='pp_Version' value='" + m.pp_Version + "'>\n" +
                        "\t<input  name='pp_TxnType' value='" + m.pp_TxnType + "'>\n" +
                        "\t<input  name='pp_Language' value='" + m.pp_Language + "'>\n" +
                        "\t<input  name='pp_MerchantID' value='" + m.pp_MerchantID + "'>\n" +
                        "\t<input  name='pp_SubMerchantID' value='" + m.pp_SubMerchantID + "'>\n" +
                        "\t<input  name='pp_Password' value='" + m.pp_Password + "'>\n" +
                        "\t<input  name='pp_TxnRefNo' value='" + m.pp_TxnRefNo + "'>\n" +
                        "\t<input  name='pp_Amount' value='" + m.pp_Amount + "'>\n" +
                        "\t<input  name='pp_TxnCurrency' value='" + m.pp_TxnCurrency + "'>\n" +
                        "\t<input  name='pp_TxnDateTime' value='" + m.pp_TxnDateTime + "'>\n" +
                        "\t<input  name='pp_BillReference' value='" + m.pp_BillReference + "'>\n" +
                        "\t<input  name='pp_Description' value='" + m.pp_Description + "'>\n" +
                        "\t<input  name='pp_DiscountedAmount' value='" + m.pp_DiscountedAmount + "'>\n" +
                        "\t<input  name='pp_DiscountBank' value='" + m.pp_DiscountBank + "'>\n" +
                        "\t<input  name='pp_TxnExpiryDateTime' value='" + m.pp_TxnExpiryDateTime + "'>\n" +
                        "\t<input  name='pp_ReturnURL' value='" + m.pp_ReturnURL + "'>\n" +
                        "\t<input  name='pp_SecureHash' value='" + m.pp_SecureHash + "'>\n" +
                        "\t<input  name='ppmpf_1' value='" + m.ppmpf_1 + "'>\n" +
                        "\t<input  name='ppmpf_2' value='" + m.ppmpf_2 + "'>\n" +
                        "\t<input  name='ppmpf_3' value='" + m.ppmpf_3 + "'>\n" +
                        "\t<input  name='ppmpf_4' value='" + m.ppmpf_4 + "'>\n" +
                        "\t<input  name='ppmpf_5' value='" + m.ppmpf_5 + "'>\n" +
                        "\t<input  name='merchantFormUrl' value='" + m.merchantFormUrl + "'>\n" +
                        "\t<input  name='redirectUrl' value='" + m.redirectUrl + "'>\n" +
                        "\t<input  name='responseUrl' value='" + m.responseUrl + "'>\n" +
                        "</form><script>\n" +
                        "    document.epayredirect.submit();\n" +
                        "</script>\n";
                webView.loadData(data, "text/html", "utf-8");
            }

            @Override
            public void error(String error) {
                // On a back office error the dialog is dismissed and the screen is left, so no
                // gateway page is ever shown.
                AppUtils.ProgressDialogWebViewdismis(getActivity());
                AppUtils.Toast(error);
                getActivity().onBackPressed();
            }
        });
    }

    /**
     * Takes everything after the first '?' (the whole URL if there is none) and splits each pair
     * at its first '=' only. For example, "...?a=1&b=x=y&c" gives a:1, b:x=y and c:"". Values stay
     * exactly as they appear in the URL.
     */
    private void ParseParam(String url) {
        // The gateway's answer comes back as the query of the response URL: k=v&k=v...
        JSONObject obj = new JSONObject();
        try {
            for (String param : url.substring(url.indexOf('?') + 1).split("&")) {
                String[] kv = param.split("=", 2);
                obj.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendPayment(obj);
    }

    /**
     * Sends the gateway answer under paymentReponse, with the epayId and orderId of the first
     * model. It therefore needs easyPayModel filled, which the check in onPageFinished ensures for
     * its one caller.
     */
    public void sendPayment(JSONObject paymentObject) {
        AppUtils.ProgressDialogshow(getActivity(), "Please wait...!").show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("paymentType", "jazzcash");
            jsonObject.put("epayId", easyPayModel.get(0).epayId);
            jsonObject.put("orderId", easyPayModel.get(0).orderId);
            jsonObject.put("paymentReponse", paymentObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyService.sendPayment(Fragment_Jazz_Cash.class.getSimpleName(), jsonObject, new ServiceListener<JSONObject, String>() {
            @Override
            public void success(JSONObject response) {
                AppUtils.ProgressDialogdismis(getMainActivity());
                try {
                    // The reply's status and message drive the dialog; if either key is missing, a
                    // failure dialog reading "Exception Occurs" is shown instead.
                    ShowMessage(response.getString("status"), response.getString("message")).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                    ShowMessage("N", "Exception Occurs").show();
                }
            }

            @Override
            public void error(String error) {
                AppUtils.ProgressDialogdismis(getMainActivity());
                // A failed report shows only a toast, and the payment screen stays open.
                AppUtils.Toast(error);
            }
        });
    }

    /**
     * Builds but does not show a full-width result dialog; callers must call show(). A status of Y
     * in any letter case gives the title Success, and anything else gives Failure. The button
     * closes the dialog and leaves the payment screen.
     */
    private Dialog ShowMessage(String status, String message) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.paymentdone);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView txtMsg = (TextView) dialog.findViewById(R.id.txtMessageNotification);
        TextView txtTitle = (TextView) dialog.findViewById(R.id.txtTitleNotification);
        Button button = (Button) dialog.findViewById(R.id.txtButton);
        txtMsg.setText(message);
        if (status.equalsIgnoreCase("Y"))
            txtTitle.setText("Success");
        else
            txtTitle.setText("Failure");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getActivity().onBackPressed();
            }
        });
        return dialog;
    }
}
