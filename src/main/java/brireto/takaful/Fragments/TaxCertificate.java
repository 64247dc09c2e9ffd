/*
 * Shows a tax report PDF for the current or previous financial year, picked from a spinner whose
 * labels are built from the device's current calendar year. Choosing entry 1 or 2 sets the
 * duration value, hides the report layout, shows a progress dialog and downloads the PDF on a
 * background task. The stream is then loaded into a static PDF viewer on the UI thread. The viewer
 * reference is cleared in onDestroyView so a late result is not rendered.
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
import java.util.Calendar;

import javax.net.ssl.HttpsURLConnection;

public class TaxCertificate extends BaseFragment {

    View view;
    /**
     * Static so the inner task can read it. It is shared across instances and nulled when the view
     * is destroyed.
     */
    public static PDFView pdfView;
    Spinner spinnerType;

    LinearLayout reportLayout;
    ArrayList<String> Types;
    ArrayAdapter<String> typeAdapter;
    /**
     * Used only to build the spinner labels. The request sends "current" or "previous", not the
     * year itself.
     */
    int m_current_year;
    String types;
    TextView heading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.tax_cerificate, container, false);
        // Types must be filled before InitilizeListener wraps it in an adapter.
        InitilizeViews();
        InitilizeListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onPostExecute checks for null and skips rendering once this has run.
        pdfView = null;
    }

    public void InitilizeViews() {
        spinnerType = view.findViewById(R.id.spinnerType);
        reportLayout = view.findViewById(R.id.l1);
        pdfView = view.findViewById(R.id.pdfView);
        heading = view.findViewById(R.id.heading);
        heading.setText("Tax Report");

        // Read once per view creation, so the labels follow the device clock at that moment.
        m_current_year = Calendar.getInstance().get(Calendar.YEAR);
        Types = new ArrayList<>();
        Types.clear();
        Types.add("Select Type");
        // For a calendar year N, the labels read "Current Year N-(N+1)" and "Previous Year
        // (N-1)-N".
        Types.add("Current Year " + m_current_year + "-" + (m_current_year + 1));
        Types.add("Previous Year " + (m_current_year - 1) + "-" + m_current_year);
    }

    public void InitilizeListener() {
        spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Index 0 is the prompt. It only clears the value and starts no request.
                if (position == 0) {
                    types = "";
                } else if (position == 1) {
                    types = "current";
                    reportLayout.setVisibility(View.GONE);
                    // Closed in onPostExecute through ProgressDialogdismis.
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
        // Selecting "Previous Year" produces a URL ending in "&type=tc&duration=previous", with
        // the inherited UserName as agentcode.
        new RetrivePDFfromUrl().execute("https://branch.insurer.example/restapi/restapi2/agent_certificate.php?agentcode=" + UserName + "&type=tc&duration=" + types);
}

    class RetrivePDFfromUrl extends AsyncTask<String, Void, InputStream> {

        /**
         * Returns a buffered body for HTTP 200, and null for any other status or an IOException.
         * The connection is cast to HttpsURLConnection, so the URL must use https.
         */
        @Override
        protected InputStream doInBackground(String... arg) {
            InputStream inStream = null;

            try {
                URL url = new URL(arg[0]);
                HttpURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
                // getResponseCode is what actually sends the request.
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

            // Null means either a non-200 reply or an I/O error; both show the same toast.
            if (inputStream == null) {
                AppUtils.Toast("Unable to load the document");
            } else if (pdfView != null) {
                pdfView.fromStream(inputStream).load();
            }
            // Runs in every branch, so the dialog closes even when no PDF is shown.
            AppUtils.ProgressDialogdismis(getActivity());
        }
    }
}
