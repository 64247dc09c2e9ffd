/*
 * A fragment where the user types a policy number and taps search to fetch the renewal notice PDF
 * for that policy and the current user, then shows it in a PDFView. Download and display work as
 * in Webview: the AsyncTask reads the full response into memory through readAll, then
 * onPostExecute either loads it or shows a toast. Each search opens a progress dialog, which
 * onPostExecute dismisses.
 */
package brireto.takaful.Fragments;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.github.barteksc.pdfviewer.PDFView;

import brireto.takaful.Activities.BaseActivity;
import brireto.takaful.R;
import brireto.takaful.Utils.AppUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class renewal_notice_ClientServices extends BaseFragment {
    View view = null;
    /**
     * This field is static so the task can reach the view. It is cleared in onDestroyView, and
     * onPostExecute skips loading when it is null.
     */
    public static   PDFView pdfView;



    ImageView search;
    EditText policy_no;
    /**
     * The dialog is assigned on every search, just before the task starts, so onPostExecute finds
     * it set.
     */
    ProgressDialog progress = null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_renewal, container, false);
        InitilizeViews();
        InitilizeEvent();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pdfView = null;
    }
    public void InitilizeViews(){
        policy_no = view.findViewById(R.id.policy_no);
        search = view.findViewById(R.id.search);
        pdfView = view.findViewById(R.id.pdfView);

    }
    public void InitilizeEvent(){
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty policy number shows a toast and starts no download.
                if (!policy_no.getText().toString().isEmpty()){
                    progress = ProgressDialog.show(getMainActivity(), "", "Please Wait...", true);
                    loadPdf();
                }else {
                    AppUtils.Toast("Please input Policy No");
                }

            }
        });
    }

    public void loadPdf() {
        // Both query values go through Uri.encode, so a space or "&" in the policy number cannot
        // break the query. For example, "AB 12" becomes "AB%2012".
        new RetrivePDFfromUrl().execute("https://portal.example/restapi/restapi2/renewal_notice.php?uid=" + Uri.encode(BaseActivity.UserName) + "&policy_no="+Uri.encode(policy_no.getText().toString()));
    }

    class RetrivePDFfromUrl extends AsyncTask<String, Void, InputStream> {

        @Override
        protected InputStream doInBackground(String... strings) {
            InputStream inputStream = null;
            HttpsURLConnection urlConnection = null;
            try {
                URL url = new URL(strings[0]);
                urlConnection = (HttpsURLConnection) url.openConnection();
                if (urlConnection.getResponseCode() == 200) {
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    // The inner finally closes the stream even if readAll throws. The IOException
                    // is then caught below and the method returns null.
                    try {
                        inputStream = new ByteArrayInputStream(readAll(in));
                    } finally {
                        in.close();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return inputStream;
        }

        @Override
        protected void onPostExecute(InputStream inputStream) {
            if (inputStream == null) {
                AppUtils.Toast("Unable to load the renewal notice");
            } else if (pdfView != null) {
                pdfView.fromStream(inputStream).load();
            }
            // This runs on both the success and the failure path.
            progress.dismiss();
        }

        /**
         * Copies the stream in 8192-byte chunks until read returns -1. An empty body gives a
         * zero-length array, which is not null, so onPostExecute passes it to PDFView instead of
         * showing the toast.
         */
        private byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
