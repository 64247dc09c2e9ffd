/*
 * Fragment that fetches the signed-in agent's renewal list from the API and shows it in
 * RenewalBinder rows. onCreateView inflates the layout, binds header through ButterKnife, wires
 * the list adapter and a month spinner, then starts the request; the Retrofit callback later
 * replaces rlist and the adapter's contents and shows the header. rlist, adapter_rlist and header
 * are shared between view setup and that callback, so getlist runs last, after they are set.
 */
package brireto.takaful.ViewBinders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import butterknife.ButterKnife;

import brireto.takaful.Adapters.abstracts.ArrayListAdapter;
import brireto.takaful.Fragments.BaseFragment;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Csd;
import brireto.takaful.Retrofit2.model.Example;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class leadbinder extends BaseFragment {

    /**
     * Assigned by leadbinder_ViewBinding during ButterKnife.bind from header_column.
     */
    LinearLayout header;

    ListView listview;
    ArrayList<Csd> rlist = new ArrayList<>();
    ArrayListAdapter<Csd> adapter_rlist;


    /**
     * Static, so it is shared by every leadbinder instance and holds the row count of the latest
     * HTTP 200 response.
     */
    public static int length;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_renew_list, container, false);
        // Must come before getlist so header is non-null when the callback sets its visibility.
        ButterKnife.bind(this, view);
        listview = view.findViewById(R.id.listView_renewal);
        adapter_rlist = new ArrayListAdapter<>(getActivity(), new RenewalBinder());

        Spinner spinner = view. findViewById(R.id.spinner_month);
        // Spinner entries come from selected_month, shown with the platform's simple spinner
        // layouts.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getMainActivity(), android.R.layout.simple_spinner_item,selected_month);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        getlist();
        return view;
    }

    private void getlist()
    {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // The signed-in agent's renewals for the current month, as "MM-yyyy".
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so March yields 2 and the +1 gives 3 before pad formats
        // it.
        Call<Example> call = apiInterface.getrenewlist(UserName, pad(now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.YEAR));

        // Retrofit runs the request off the main thread and on Android delivers callbacks on the
        // main thread, so views can be updated directly here.
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    // Only HTTP 200 changes the list; other codes leave it as it was.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        length = response.body().getCsd().size();
                        header.setVisibility(View.VISIBLE);
                        // Clearing before addAll keeps a repeated load from duplicating rows.
                        rlist.clear();
                        rlist.addAll(response.body().getCsd());
                        adapter_rlist.clearList();
                        adapter_rlist.addAll(rlist);
                        listview.setAdapter(adapter_rlist);

                    }
                } catch (Exception e) {
                    // Any exception here, such as a NullPointerException from the body or its Csd
                    // list, hides the header and empties both lists.
                    System.out.println("Error "+e.getMessage());
                    header.setVisibility(View.GONE);
                    adapter_rlist.clearList();
                    rlist.clear();
                }
            }
            @Override
            public void onFailure(Call<Example> call, Throwable t) {
            }
        });
    }
}
