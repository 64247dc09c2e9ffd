/*
 * Lets the user pick one of the two previous calendar months from a spinner and shows that month's
 * pay slip PDF, downloaded over HTTPS, in the PDF view. onCreateView binds the views and builds
 * the month list, then wires the listener before attaching the adapter. Choosing a month hides l1,
 * shows a progress dialog and starts RetrivePDFfromUrl, whose onPostExecute renders the stream and
 * dismisses the dialog. pdfView is a static field read by the task after the download;
 * onDestroyView sets it to null, and onPostExecute then skips rendering.
 */
package brireto.takaful.Fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import javax.net.ssl.HttpsURLConnection;

public class PaySlip extends BaseFragment {

    View view;


    Spinner spinnerType;

    ArrayList<String> Types;

    /**
     * Duration sent to the server: "current" for the first month entry, "previous" for the second,
     * empty for the prompt.
     */
    String types;
    public static PDFView pdfView;
    LinearLayout l1;
    Button btnViewBusiness;

    TextView heading;Calendar cal;
    String month_name;

    ArrayAdapter<String> typeAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.tax_cerificate, container, false);
        // Views must be bound and Types filled before InitilizeListener, which builds the spinner
        // adapter from Types.
        InitilizeViews();
        InitilizeListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pdfView = null;
    }

    public void InitilizeViews() {
        spinnerType = (Spinner) view.findViewById(R.id.spinnerType);
        l1 = (LinearLayout) view.findViewById(R.id.l1);
        pdfView = (PDFView) view.findViewById(R.id.pdfView);
        heading = (TextView) view.findViewById(R.id.heading);
        heading.setText("PaySlip");


        // Offer last month and the month before
        cal = Calendar.getInstance();
        // Calendar.add rolls the year, so a run in January yields December of the previous year
        // here and November for the second entry.
        cal.add(Calendar.MONTH, -1);
        month_name = new SimpleDateFormat("MMMM-yyyy").format(cal.getTime());
        Types = new ArrayList<>();
        Types.clear();
        // Position 0 is a prompt and loads nothing; positions 1 and 2 map to the last month and
        // the one before it.
        Types.add("Select Type ");
        Types.add(month_name);
        // Cumulative with the earlier add, so this entry is two months back.
        cal.add(Calendar.MONTH, -1);
        month_name = new SimpleDateFormat("MMMM-yyyy").format(cal.getTime());
        Types.add(month_name);
    }

    public void InitilizeListener() {
        spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {

                // Any position above 1 falls to default, which with three entries can only be
                // position 2.
                switch (position) {
                    case 0:
                        types = "";
                        break;
                    case 1:
                        types = "current";
                        l1.setVisibility(View.GONE);
                        // The dialog shown here is dismissed in onPostExecute on both success and
                        // failure.
                        AppUtils.ProgressDialogshow(getActivity(), "Please Wait ...!").show();
                        loadPdf();
                        break;
                    default:
                        types = "previous";
                        l1.setVisibility(View.GONE);
                        AppUtils.ProgressDialogshow(getActivity(), "Please Wait ...!").show();
                        loadPdf();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        {
            // Attached after the listener; the prompt at position 0 is the initial selection and
            // only clears types.
            typeAdapter = new ArrayAdapter<String>(getMainActivity(), android.R.layout.simple_spinner_item, Types);
            typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            spinnerType.setAdapter(typeAdapter);
        }
    }

    public void loadPdf() {
        // Agent code and duration go as query parameters with the fixed type=ps, so types must
        // already be set by the selection.
        new RetrivePDFfromUrl().execute("https://branch.example/restapi/restapi2/agent_certificate.php?agentcode=" + UserName + "&type=ps&duration=" + types);
    }

    // Downloads the PDF and shows it in pdfView
    class RetrivePDFfromUrl extends AsyncTask<String, Void, InputStream> {

        @Override
        protected InputStream doInBackground(String... params) {
            // Stays null for any non-200 status, which onPostExecute reports as a load failure.
            InputStream inputStream = null;
            try {
                URL url = new URL(params[0]);
                // The cast to HttpsURLConnection relies on an https URL, which loadPdf supplies.
                HttpURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
                if (urlConnection.getResponseCode() == 200) {

                    // The stream is handed to onPostExecute unread; the connection is not closed
                    // here, so the PDF view reads from it later.
                    inputStream = new BufferedInputStream(urlConnection.getInputStream());
                } else {
                    urlConnection.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            return inputStream;
        }


        @Override
        protected void onPostExecute(InputStream inputStream) {
            // Covers both a caught IOException and a non-200 response.
            if (inputStream == null) {
                AppUtils.Toast("Unable to load the document");
            } else if (pdfView != null) {
                pdfView.fromStream(inputStream).load();
            }
            // Dismissed whatever the outcome, pairing with the show call in the spinner listener.
            AppUtils.ProgressDialogdismis(getActivity());
        }
    }
}
