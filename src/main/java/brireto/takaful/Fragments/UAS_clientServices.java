/*
 * Searches letters by policy number together with the static BaseActivity.UserName and lists the
 * results in a ListView. Tapping a row opens a Webview fragment whose URL is built from that row's
 * ORA_HASH. The uas_letters field links the search results to the click handler: ApiRequest
 * replaces it and refills the adapter with the same items, and clicks index it by row position.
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
import brireto.takaful.Adapters.Uas_Adapter;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Example;
import brireto.takaful.Utils.AppUtils;
import brireto.takaful.model.Uas_Letter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UAS_clientServices extends BaseFragment {
    View view = null;
    ProgressDialog progress;
    ListView uaslistview;
    EditText policy_no;
    ImageView search;
    Uas_Adapter adapter;
    /**
     * The click handler reads this list by row position, so it must hold the items in the order
     * the adapter shows them.
     */
    ArrayList<Uas_Letter> uas_letters =null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_uas_report, container, false);
        InitilizeViews();
        InitilizeEvent();
        return view;
    }

    public void InitilizeViews() {
        // Created before the adapter so that the adapter starts with an empty list.
        uas_letters = new ArrayList<>();
        uaslistview = view.findViewById(R.id.uas);
        policy_no = view.findViewById(R.id.policy_no);
        search = view.findViewById(R.id.search);

        adapter = new Uas_Adapter(getActivity(), R.layout.item_uas_layout, uas_letters);
        uaslistview.setAdapter(adapter);
    }


    public void InitilizeEvent() {
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is sent as is, including an empty string.
                ApiRequest(policy_no.getText().toString());
            }
        });

        uaslistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For example, an ORA_HASH of "abc" yields the prefix followed by "abc" as
                // pdf_code.
                String delimeter = "https://branch.insurer.example/restapi/restapi2/uas-view.php?pdf_code=";
                String uasurl = delimeter+uas_letters.get(position).ORA_HASH;
                Bundle bundle = new Bundle();
                bundle.putString("url",uasurl);
                // The URL is passed in the arguments under the key "url". CallFragment is
                // inherited.
                Webview fragment = new Webview();
                fragment.setArguments(bundle);
                CallFragment(fragment);

            }
        });
    }

    public void ApiRequest(String policy_no) {
        if (progress != null) {
            if (!progress.isShowing())
                progress = ProgressDialog.show(getMainActivity(), "", "Please Wait...", true);
        } else {
            progress = ProgressDialog.show(getMainActivity(), "", "Please Wait...", true);
        }

        ApiClient.getClient().create(ApiInterface.class)
                .uas(policy_no,BaseActivity.UserName)
                .enqueue(new Callback<Example>() {
                    @Override
                    public void onResponse(Call<Example> call, Response<Example> response) {
                        try {
                            if (response.code() == 200) {

                            // Every 200 reply shows getMessage1 as a toast before the list checks
                            // run.
                            AppUtils.Toast(response.body().getMessage1());
                                // When the reply has no list, the adapter and uas_letters keep the
                                // previous results.
                                if (response.body().getUas_letters() == null) {

                                } else if (response.body().getUas_letters().size() > 0) {

                                    // The field is reassigned before the adapter is refilled, so
                                    // row positions map onto this same list.
                                    uas_letters = response.body().getUas_letters();

                                    adapter.clear();
                                    adapter.addAll(uas_letters);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // An empty list shows a toast but leaves earlier results on
                                    // screen.
                                    AppUtils.Toast("No Record found");
                                    progress.dismiss();
                                }
                                progress.dismiss();
                            } else {
                                AppUtils.Toast("No Record found");
                                progress.dismiss();
                            }
                        } catch (Exception e) {
                            // Any exception, such as a null body, is reported as "No Record
                            // found".
                            progress.dismiss();
                            System.out.println("Error " + e.getMessage());
                            AppUtils.Toast("No Record found");
                        }
                    }

                    @Override
                    public void onFailure(Call<Example> call, Throwable t) {
                        Log.e(TAG, t.toString());
                        AppUtils.Toast("Agent Tax Report  onFailure ");
                        progress.dismiss();
                    }
                });
    }
}
