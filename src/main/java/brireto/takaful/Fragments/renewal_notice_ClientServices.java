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
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class renewal_notice_ClientServices extends BaseFragment {
    View view = null;
    public static   PDFView pdfView;



    ImageView search;
    EditText policy_no;
    ProgressDialog progress = null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_renewal, container, false);
        InitilizeViews();
        InitilizeEvent();

        return view;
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
                if (!policy_no.getText().toString().isEmpty()){
                    progress = ProgressDialog.show(getMainActivity(), "", "Please Wait...", true);
                    showCustomDialog();
                }else {
                    AppUtils.Toast("Please input Policy No");
                }

            }
        });
    }

    public void showCustomDialog() {
        new RetrivePDFfromUrl().execute("https://portal.example/restapi/restapi2/renewal_notice.php?uid=" + Uri.encode(BaseActivity.UserName) + "&policy_no="+Uri.encode(policy_no.getText().toString()));
    }

    class RetrivePDFfromUrl extends AsyncTask<String, Void, InputStream> {

        @Override
        protected InputStream doInBackground(String... strings) {
            InputStream inputStream = null;
            try {
                URL url = new URL(strings[0]);
                HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
                if (urlConnection.getResponseCode() == 200) {
                    inputStream = new BufferedInputStream(urlConnection.getInputStream());
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            return inputStream;
        }

        @Override
        protected void onPostExecute(InputStream inputStream) {
            pdfView.fromStream(inputStream).load();
            progress.dismiss();
        }
    }
}
