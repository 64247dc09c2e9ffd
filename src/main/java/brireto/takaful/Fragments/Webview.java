/*
 * A fragment that downloads the PDF at its "url" argument on an AsyncTask and shows it in a
 * PDFView. The whole response body is read into memory in the background, then handed to the view
 * on the UI thread. A progress dialog opens when the view is created and is dismissed in
 * onPostExecute whether or not the download worked.
 */
package brireto.takaful.Fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.barteksc.pdfviewer.PDFView;

import brireto.takaful.R;
import brireto.takaful.Utils.AppUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class Webview extends BaseFragment {
    View view = null;
    String url;
    /**
     * This field is static so that the task can reach the view. It is cleared in onDestroyView,
     * and onPostExecute loads nothing when it is null.
     */
    public static   PDFView pdfView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.webview, container, false);
        pdfView = view.findViewById(R.id.pdfView);
        // The fragment must be created with a "url" argument in its arguments bundle.
        url = getArguments().getString("url");
        AppUtils.ProgressDialogshow(getActivity(),"Please Wait ...!").show();

        loadPdf();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pdfView = null;
    }

    public void loadPdf() {
        new RetrivePDFfromUrl().execute(url);
    }

    class RetrivePDFfromUrl extends AsyncTask<String, Void, InputStream> {

        @Override
        protected InputStream doInBackground(String... strings) {
            InputStream inputStream = null;
            HttpsURLConnection urlConnection = null;
            try {
                // The URL must be https, because the connection is cast to HttpsURLConnection.
                URL url = new URL(strings[0]);
                urlConnection = (HttpsURLConnection) url.openConnection();
                // Only a 200 response produces a stream. Any other status leaves it null, which
                // leads to the failure toast.
                if (urlConnection.getResponseCode() == 200) {
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // The body is copied into a byte array so the connection can be disconnected
                    // in finally before PDFView reads it.
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    in.close();
                    inputStream = new ByteArrayInputStream(out.toByteArray());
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
                AppUtils.Toast("Unable to load the document");
            } else if (pdfView != null) {
                pdfView.fromStream(inputStream).load();
            }
            // This runs on both the success and the failure path.
            AppUtils.ProgressDialogdismis(getActivity());

        }
    }
}
