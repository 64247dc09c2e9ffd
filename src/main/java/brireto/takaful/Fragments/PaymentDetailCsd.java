/*
 * Shows the logged-in agent's payment details in a list, fetched once per view creation through a
 * Retrofit call keyed by BaseActivity.UserName. onCreateView binds the list and an adapter over
 * payment_detail_csds, then ApiRequest shows a progress dialog, enqueues the call and, on a
 * non-empty result, adds the rows to the adapter. Tapping a row whose STATUS is COMPLETED opens
 * the Webview fragment with that row's URL; other rows only show a toast.
 */
package brireto.takaful.Fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import brireto.takaful.Activities.BaseActivity;
import brireto.takaful.Adapters.PaymentDetailAdapter;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Example;
import brireto.takaful.Utils.AppUtils;
import brireto.takaful.model.payment_detail_csd;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentDetailCsd extends BaseFragment {
    ListView pmrlistview;
    /**
     * Row source for the click handler, indexed by list position; it must hold the same items in
     * the same order as the adapter.
     */
    ArrayList<payment_detail_csd> payment_detail_csds = null;
    PaymentDetailAdapter adapter;
    View view = null;
    ProgressDialog progress;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_payment_detail_csd, container, false);

        InitilizeViews();
        InitilizeEvent();
        ApiRequest();
        return view;
    }

    public void InitilizeViews() {
        payment_detail_csds = new ArrayList<>();
        pmrlistview = (ListView) view.findViewById(R.id.pmrlistview);

        // The adapter starts over this empty list; rows arrive later from ApiRequest.
        adapter = new PaymentDetailAdapter(getActivity(), R.layout.item_uas_layout, payment_detail_csds);
        pmrlistview.setAdapter(adapter);

        pmrlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The status match ignores case, so "completed" or "Completed" also opens the
                // document.
                if (payment_detail_csds.get(position).STATUS.equalsIgnoreCase("COMPLETED"))
                {
                    String url = payment_detail_csds.get(position).URL;
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    Webview frag = new Webview();
                    frag.setArguments(bundle);
                    CallFragment(frag);
                }
                else {
                    AppUtils.Toast("Pending");
                }
            }
        });
    }

    public void ApiRequest() {

        // Reuses a dialog that is still showing instead of stacking a second one; a new dialog is
        // created only when none exists or the old one is closed.
        if (progress != null) {
            if (!progress.isShowing()) {
                progress = ProgressDialog.show(getMainActivity(), "", "Please Wait...", true);
            }
        } else {
            progress = ProgressDialog.show(getMainActivity(), "", "Please Wait...", true);
        }
        ApiClient.getClient().create(ApiInterface.class).paumentDetial(BaseActivity.UserName).enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    if (response.code() == 200) {
                        if (response.body().getDetails() != null) {
                            if (response.body().getDetails().size() > 0) {
                                // The field now points at the response list, which holds the same
                                // rows just added to the adapter, keeping click positions aligned
                                // with the rows.
                                payment_detail_csds = response.body().getDetails();
                                adapter.addAll(payment_detail_csds);
                                adapter.notifyDataSetChanged();
                            } else {
                                // A 200 with an empty details list is reported as no records; a
                                // null list shows no toast but still closes the dialog below.
                                AppUtils.Toast("No Record found");
                                progress.dismiss();
                            }

                        }

                        // Closes the dialog for every 200 response that is read without an
                        // exception, including the empty case already closed above.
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
                Log.e(TAG, t.toString());
                AppUtils.Toast("onFailure ");
                progress.dismiss();

            }
        });
    }

    public void InitilizeEvent() {

    }
}
