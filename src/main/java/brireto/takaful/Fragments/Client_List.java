/*
 * Fetches the logged-in agent's client list as soon as the view is created and writes it to a PDF.
 * onCreateView binds ButterKnife and calls ApiRequest, which shows a progress dialog, enqueues the
 * branch client request and, on a 200 response, passes the list (or an empty one) to PDFHelper.
 * The dialog is a static field shared by every instance, and onDestroyView dismisses and clears
 * it.
 */
package brireto.takaful.Fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import brireto.takaful.Activities.BaseActivity;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Example;
import brireto.takaful.Utils.AppUtils;
import brireto.takaful.Utils.PDFHelper;
import brireto.takaful.model.ClientPdfModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Client_List extends BaseFragment {
    /**
     * Copied from BaseActivity.UserName when the fragment is constructed, so later changes to
     * UserName do not reach this instance.
     */
    String AGENT_CODE = BaseActivity.UserName;
    /**
     * Static, so all instances share one dialog; onDestroyView sets it back to null.
     */
    public static ProgressDialog progress;
    List<ClientPdfModel> _pdfmodel = null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.clientlist, container, false);
        ButterKnife.bind(this, view);
        // Runs on every view creation, including when the view is recreated, so each creation
        // issues a new request.
        ApiRequest();
        return view;
    }
    private void ApiRequest() {
        if (progress != null) {
            if (!progress.isShowing())
                progress = ProgressDialog.show(getMainActivity(), "", "Please Wait...",
                        true);
        } else {
            progress = ProgressDialog.show(getMainActivity(), "", "Please Wait...",
                    true);
        }

        ApiInterface apiService = ApiClient.getClientBranch().create(ApiInterface.class);
        Call<Example> _call = apiService.client_list(AGENT_CODE);
        _call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {

                try {
                    int statusCode = response.code();

                    if (statusCode == 200) {
                        // An empty list goes to the PDF when the server sends no clients or an
                        // empty list.
                        _pdfmodel = new ArrayList<>();
                        _pdfmodel.clear();
                        if(response.body().getClientList()!=null && response.body().getClientList().size()>0) {
                            _pdfmodel = response.body().getClientList();
                        }
                        PDFHelper.createClientListPDF(getContext(),_pdfmodel);
                        // The null check matters because onDestroyView may have cleared the dialog
                        // before the response arrived.
                        if (progress != null) progress.dismiss();
                    }
                    else {
                        AppUtils.Toast( "No Record found");
                        if (progress != null) progress.dismiss();
                    }
                } catch (Exception e) {
                    // Reached when the body is null or PDF creation throws; the user sees the same
                    // message as for a non-200 status.
                    if (progress != null) progress.dismiss();
                    System.out.println("Error " + e.getMessage());
                    AppUtils.Toast("No Record found");
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                // Log error here since request failed
                Log.e(TAG, t.toString());
                AppUtils.Toast( "Agent Tax Report  onFailure ");
                if (progress != null) progress.dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (progress != null) {
            progress.dismiss();
            progress = null;
        }
        super.onDestroyView();
    }
}
