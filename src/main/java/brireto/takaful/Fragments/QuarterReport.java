/*
 * Shows a quarterly report PDF picked from a three-entry spinner. Choosing entry 1 or 2 sets the
 * duration value, hides the report layout, shows a progress dialog and starts a background
 * download. The downloaded stream is then handed to the PDF viewer on the UI thread. The viewer is
 * kept in a static field that is nulled when the view is destroyed, so a download that finishes
 * late skips rendering.
 */
package brireto.takaful.Fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;

import brireto.takaful.R;
import brireto.takaful.Utils.AppUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

public class QuarterReport extends BaseFragment {
    View view;
    /**
     * Static so the inner task can reach it. It is shared by every instance of this class and set
     * back to null in onDestroyView.
     */
    public static PDFView pdfView;
    Spinner spinnerType;
    LinearLayout reportLayout;
    ArrayList<String> Types;
    ArrayAdapter<String> typeAdapter;
    /**
     * Duration value sent in the request. The spinner listener sets it before calling loadPdf.
     */
    String types;
    TextView heading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.tax_cerificate, container, false);
        // InitilizeViews must run first, because InitilizeListener builds its adapter over the
        // Types list that InitilizeViews fills.
        InitilizeViews();
        InitilizeListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the reference cleared, onPostExecute can tell that the view is gone and skip
        // loading into it.
        pdfView = null;
    }

    public void InitilizeViews() {
        spinnerType = view.findViewById(R.id.spinnerType);
        reportLayout = view.findViewById(R.id.l1);
        pdfView = view.findViewById(R.id.pdfView);
        heading = view.findViewById(R.id.heading);
        heading.setText("Quarterly Report");

        Types = new ArrayList<>();
        Types.clear();
        // The index order matters: onItemSelected maps 0 to no request, 1 to "current" and 2 to
        // "previous".
        Types.add("Select Type");
        Types.add("Current Quarterly");
        Types.add("Previous Quarterly");
    }

    public void InitilizeListener() {
        spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The prompt row only resets the value and never fetches, so selecting it makes no
                // request.
                if (position == 0) {
                    types = "";
                } else if (position == 1) {
                    types = "current";
                    reportLayout.setVisibility(View.GONE);
                    // This dialog is dismissed in onPostExecute, whatever the outcome.
                    AppUtils.ProgressDialogshow(getActivity(), "Please Wait ...!").show();
                    loadPdf();
                } else {
                    types = "previous";
                    reportLayout.setVisibility(View.GONE);
                    AppUtils.ProgressDialogshow(getActivity(), "Please Wait ...!").show();
                    loadPdf();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        typeAdapter = new ArrayAdapter<String>(getMainActivity(), android.R.layout.simple_spinner_item, Types);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerType.setAdapter(typeAdapter);

    }

    public void loadPdf() {
        // UserName is inherited. For example, selecting "Current Quarterly" gives a URL ending in
        // "&type=qr&duration=current".
        new RetrivePDFfromUrl().execute("https://branch.insurer.example/restapi/restapi2/agent_certificate.php?agentcode=" + UserName + "&type=qr&duration=" + types);
    }

    class RetrivePDFfromUrl extends AsyncTask<String, Void, InputStream> {

        /**
         * Runs off the UI thread. It returns a buffered body only on HTTP 200, and null on any
         * other status or on an IOException. The cast requires an https URL.
         */
        @Override
        protected InputStream doInBackground(String... arg) {
            InputStream inStream = null;

            try {
                URL url = new URL(arg[0]);
                HttpURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
                // getResponseCode sends the request and waits for the status.
                if (urlConnection.getResponseCode() == 200) {
                    inStream = new BufferedInputStream(urlConnection.getInputStream());

                } else {
                    urlConnection.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;


            }
            return inStream;
        }

        @Override
        protected void onPostExecute(InputStream inputStream) {

            // A null value covers both a non-200 response and an I/O failure.
            if (inputStream == null) {
                AppUtils.Toast("Unable to load the document");
            } else if (pdfView != null) {
                pdfView.fromStream(inputStream).load();
            }
            // Runs in every branch, so the dialog closes even when nothing is rendered.
            AppUtils.ProgressDialogdismis(getActivity());
        }
    }
}
