/*
 * Looks up receipts for a policy number, lists them, and opens a chosen receipt in an in-app web
 * page. onCreateView inflates the layout, then calls InitilizeViews to create the list, adapter
 * and views, and InitilizeEvent to attach handlers. That order matters because the handlers use
 * those fields. A tap on the search icon calls ApiRequest, whose asynchronous callback replaces
 * the adapter's contents. A tap on a row reads the matching entry in duplicateReceipts to build
 * the viewer address.
 */
package brireto.takaful.Fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import brireto.takaful.Activities.BaseActivity;
import brireto.takaful.Adapters.drAdapter;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Example;
import brireto.takaful.Utils.AppUtils;
import brireto.takaful.model.DuplicateReceipt;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_duplicateReceipt extends BaseFragment {
    View view = null;
    ListView drlistview = null;
    /**
     * This starts as the list given to the adapter. After a successful search it points to the
     * response list, whose contents the adapter also holds, so row positions still match.
     */
    ArrayList<DuplicateReceipt> duplicateReceipts = null;
    drAdapter adapter = null;
    EditText policy_no;
    ProgressDialog progress;
    ImageView search;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.duplicatereceipt, container, false);
        InitilizeViews();
        InitilizeEvent();
        return view;
    }

    public void InitilizeViews() {
        duplicateReceipts = new ArrayList<DuplicateReceipt>();
        drlistview = (ListView) view.findViewById(R.id.drlistview);
        policy_no = (EditText) view.findViewById(R.id.policy_no);
        search = (ImageView) view.findViewById(R.id.search);
        // The adapter receives the initially empty list; later results arrive through clear and
        // addAll rather than through a new adapter.
        adapter = new drAdapter(getActivity(), R.layout.item_uas_layout, duplicateReceipts);
        drlistview.setAdapter(adapter);
    }

    public void InitilizeEvent() {
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApiRequest(policy_no.getText().toString());
            }
        });
        drlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Builds the viewer address from the tapped row's NP1_PROPOSAL and RRC_RECEIPTNO
                // and passes it to the Webview fragment under the "url" argument key.
                String url = "https://branch.company.example/restapi/restapi2/reciept_viewer.php?policy=" + duplicateReceipts.get(i).NP1_PROPOSAL + "&receipt=" + duplicateReceipts.get(i).RRC_RECEIPTNO;
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                Webview webview = new Webview();
                webview.setArguments(bundle);
                CallFragment(webview);
            }
        });
    }

    /**
     * The parameter hides the policy_no field and carries that field's text; the request sends it
     * before BaseActivity.UserName.
     */
    public void ApiRequest(String policy_no) {
        // A new dialog is shown only when none is currently showing, so tapping search again
        // during a request does not stack dialogs.
        if (progress != null) {
            if (!progress.isShowing())
                progress = ProgressDialog.show(getMainActivity(), "", "Please Wait...", true);
        } else {
            progress = ProgressDialog.show(getMainActivity(), "", "Please Wait...", true);
        }
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call = apiService.duplicateReceipt(policy_no, BaseActivity.UserName);
        call.enqueue(new Callback<Example>() {

            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    int responsecode = response.code();
                    // Only a 200 reply with a non-empty list changes the rows. An empty list, a
                    // non-200 code or any exception shows "No Record found" and keeps the rows
                    // already listed. A null list just closes the dialog without a message.
                    if (responsecode == 200) {
                        if (response.body().getDuplicateReceipts() != null) {
                            if (response.body().getDuplicateReceipts().size() > 0) {
                                duplicateReceipts = response.body().getDuplicateReceipts();
                                // clear followed by addAll replaces the rows instead of appending,
                                // so a second search shows only its own receipts.
                                adapter.clear();
                                adapter.addAll(duplicateReceipts);
                                adapter.notifyDataSetChanged();
                            } else {
                                AppUtils.Toast("No Record found");
                                progress.dismiss();
                            }
                        }
                        progress.dismiss();
                    } else {
                        AppUtils.Toast("No Record found");
                        progress.dismiss();
                    }
                } catch (Exception e) {
                    progress.dismiss();
                    System.out.println("Error " + e.getMessage());
                    AppUtils.Toast("No Record found");
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                // A network or conversion failure is reported with the same message as an empty
                // result.
                Log.e(TAG, t.toString());
                AppUtils.Toast("No Record found");
                progress.dismiss();
            }
        });

    }

}
