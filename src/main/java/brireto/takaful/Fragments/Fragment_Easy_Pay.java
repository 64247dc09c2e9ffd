/*
 * Runs an Easy Pay payment inside a WebView and reports the outcome to the backend. The details
 * arrive as a serialized EasyPayModel list under the argument key data, and only element 0 is
 * read. A self-submitting HTML form posts them to the auth redirect URL. When a page whose URL
 * holds auth_token finishes, secondredirect posts that token to the confirmation URL in another
 * self-submitting form. When the post-back URL loads with success=true or success=false,
 * ParseParam turns its query into JSON, sendPayment forwards it, and ShowMessage shows the
 * server's reply in a dialog whose button leaves the fragment.
 */
package brireto.takaful.Fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import brireto.takaful.HttpUtils.VolleyService;
import brireto.takaful.Listener.ServiceListener;
import brireto.takaful.R;
import brireto.takaful.Utils.AppUtils;
import brireto.takaful.model.EasyPayModel;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Easy_Pay extends BaseFragment {

    /**
     * The HTML for the first form, built from the payment fields and submitted by its own script
     * as soon as it loads.
     */
    private String data;
    private String data2;
    protected WebView webView;
    protected WebView webView1;
    /**
     * Only index 0 is ever read. An empty list throws IndexOutOfBoundsException in onCreateView.
     */
    ArrayList<EasyPayModel> easyPayModel = new ArrayList<>();
    boolean isFirst = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.frag_jazz_cash, container, false);

        // This dialog stays up until a page with auth_token finishes loading; only then is the
        // WebView shown.
        AppUtils.ProgressDialogWebviewshow(getActivity(), "Please wait...").show();
        easyPayModel = (ArrayList<EasyPayModel>) this.getArguments().getSerializable("data");
        data = "<form id=\"form\" action=\'" +easyPayModel.get(0).easyPayAuthRedirectUrl+ "\'" + " method=\'post\' name=\"epayredirect\"  >\n" +
                "\t<input  name=\'storeId\' value='"  +easyPayModel.get(0).storeId+"'>\n" +
                "\t<input  name=\'amount\' value='"    +easyPayModel.get(0).amount+ "'>\n" +
                "\t<input  name=\'postBackURL\' value='" +easyPayModel.get(0).postBackURL+ "'>\n" +
                "\t<input  name=\'orderRefNum\' value='" +easyPayModel.get(0).orderRefNum+ "'>\n" +
                "\t<input  name=\'expiryDate\' value='" +easyPayModel.get(0).expiryDate+ "'>\n" +
                "\t<input  name=\'merchantHashedReq\' value=" +"'"+easyPayModel.get(0).merchantHashedReq+ "'>\n" +
                "\t<input  name=\'autoRedirect\' value='" +easyPayModel.get(0).autoRedirect+"'>\n" +
                "\t<input  name=\'paymentMethod\' value='" +easyPayModel.get(0).paymentMethod+ "'>\n" +
                "\t<input  name=\'emailAddr\' value=\'"  +easyPayModel.get(0).emailAddr +"\'"+ ">\n" +
                "</form><script>\n" +
                "    document.epayredirect.submit();\n" +
                "</script>\n";
        CookieManager.getInstance().setAcceptCookie(true);

        webView = (WebView) view.findViewById(R.id.webView_jazcash);
        // The form only submits itself because JavaScript is enabled just below on the same
        // WebView.
        webView.loadData(data, "text/html", "utf-8");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webView.setWebViewClient(new WebViewClient());
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

        // The WebView stays hidden during the first, automatic form post and is made visible only
        // once the auth_token page is reached.
        webView.setVisibility(View.INVISIBLE);


        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String redirectUrl = url;
                if (redirectUrl.contains("auth_token")) {
                    AppUtils.ProgressDialogWebViewdismis(getActivity());

                    webView.setVisibility(View.VISIBLE);
                    isFirst = false;
                    try {
                        // the auth token is the value of the second query parameter
                        String [] splitArray = redirectUrl.split("&");
                        String [] auth_token = splitArray[1].split("=");
                        secondredirect(auth_token[1], view);

                    } catch (IndexOutOfBoundsException ignored) {
                    }
                }
                // The result is handled only when the post-back URL is reached with an explicit
                // success flag. Any other page finishing is ignored here.
                if (redirectUrl.contains(easyPayModel.get(0).postBackURL) && (redirectUrl.contains("success=true") || redirectUrl.contains("success=false"))) {
                    ParseParam(redirectUrl);
                }

            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                try {
                    // checks that the URL is well formed
                    new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

        });
        return view;
    }


    /**
     * The token is HTML-encoded before it goes into the attribute value, and the form is then
     * loaded into the field webView rather than the view argument.
     */
    private void secondredirect(String auth_token, WebView view) {

        data2 = "<p>Redirecting.....</p>\n<form action='" +easyPayModel.get(0).easyPayConfirmationUrl + "' method=\"POST\" name=\"epayredirect\">\n" +
                "    <input name=\"auth_token\" value='" +TextUtils.htmlEncode(auth_token)+ "' type=\"hidden\"/>\n" +
                "    <input name=\"postBackURL\" value='" +easyPayModel.get(0).postBackURL+ "' type=\"hidden\"/>\n" +
                "</form>\n" +
                "<script>\n" +
                "    document.epayredirect.submit();\n" +
                "</script>\n";

        CookieManager.getInstance().setAcceptCookie(true);
        webView.loadData(data2, "text/html", "utf-8");

    }


    private void ParseParam(String responseStr) {
        try {
            String[] array = responseStr.split("&");
            JSONObject obj = new JSONObject();
            for (int counter = 0; counter < array.length; counter++) {
                String str = array[counter];
                // A value that itself contains = keeps only its first segment; x=a=b gives a. A
                // part with no = makes the lookup of index 1 fail, and the key is then stored with
                // an empty value.
                String[] objString = str.split("=");
                try {

                    if (objString[0].toLowerCase().contains(easyPayModel.get(0).postBackURL.toLowerCase())) {
                        obj.put(objString[0].split("\\?")[1], objString[1]);
                    } else
                        obj.put(objString[0], objString[1]);
                } catch (JSONException | IndexOutOfBoundsException e) {
                    obj.put(objString[0], "");
                    e.printStackTrace();
                }
            }
            // The payment is sent even if some pairs fell back to empty values.
            sendPayment(obj);
        } catch (NullPointerException | JSONException ignore) {
            ShowMessage("N", "Exception Something went wrong.").show();
        } finally {
            // The WebView is destroyed on every path, including after sendPayment has started, so
            // nothing may use webView after this method.
            webView.destroy();
        }

    }


    /**
     * Wraps the parsed result with paymentType easypay and the model's epayId and orderId, and
     * posts it through VolleyService with this class's simple name as the tag. A JSONException
     * while building is only logged, and the partial object is still sent.
     */
    public void sendPayment(JSONObject jsonObject) {
        AppUtils.ProgressDialogshow(getActivity(), "Please wait...!").show();
        JSONObject jo = new JSONObject();
        try {
            jo.put("paymentType","easypay");
            jo.put("epayId", easyPayModel.get(0).epayId);
            jo.put("orderId", easyPayModel.get(0).orderId);
            jo.put("paymentReponse", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyService.sendPayment(Fragment_Easy_Pay.class.getSimpleName(), jo, new ServiceListener<JSONObject, String>() {
            @Override
            public void success(JSONObject response) {
                AppUtils.ProgressDialogdismis(getMainActivity());
                try {
                    // A reply missing status or message throws JSONException and shows Exception
                    // Occurs instead.
                    ShowMessage(response.getString("status"), response.getString("message")).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                    ShowMessage("N", "Exception Occurs").show();
                }
            }

            @Override
            public void error(String error) {
                // Any error string is reported as Time Out, and the progress dialog is dismissed
                // after the message is shown.
                ShowMessage("N", "Time Out").show();
                AppUtils.ProgressDialogdismis(getMainActivity());
            }
        });

    }

    /**
     * Builds, but does not show, a full-width dialog; callers call show. Only status Y, in any
     * case, gives the title Success, and every other status gives Failure. The button closes the
     * dialog and then sends a back press to the activity.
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
