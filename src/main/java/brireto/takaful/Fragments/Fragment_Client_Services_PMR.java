/*
 * Lets the user pick a date range, fetches matching PMR records for the logged-in user and lists
 * them, and opens a tapped record in a web view. onCreateView inflates the layout, then calls
 * InitilizeViews before InitilizeEvent, because the listeners attach to views that InitilizeViews
 * looks up. Dates come from a dialog that writes day, three-letter month and year into the start
 * or end field. Submitting sends both field strings to the pmr API call together with
 * BaseActivity.UserName, and the response refills the list adapter.
 */
package brireto.takaful.Fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import brireto.takaful.Activities.BaseActivity;
import brireto.takaful.Adapters.pmrAdapter;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Example;
import brireto.takaful.Utils.AppUtils;
import brireto.takaful.model.PMR_Model;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Client_Services_PMR extends BaseFragment {

    EditText startDate;
    EditText endDate;
    Button btnSubmit;
    TextView create;
    ListView pmrlistview;

    /**
     * Hold the most recently opened date dialog and its picker; the OK handler reads the picker
     * through these fields.
     */
    DatePicker date_picker;
    Dialog dialog_date;
    /**
     * Reused across requests; ApiRequest creates a new dialog only when none exists yet or the
     * previous one is no longer showing, so repeated taps while loading don't stack dialogs.
     */
    ProgressDialog progress;
    View view = null;
    /**
     * Created empty in InitilizeViews and passed to the adapter; the row-click handler looks the
     * tapped record up here by position.
     */
    ArrayList<PMR_Model> pmr_models = null;
    pmrAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored in a field because InitilizeViews finds its children through it, so it must be
        // assigned before that call.
        view = inflater.inflate(R.layout.frag_pmr, container, false);

        InitilizeViews();
        InitilizeEvent();

        return view;
    }

    public void InitilizeViews()
    {
        pmr_models = new ArrayList<>();
        startDate = view.findViewById(R.id.startDate);
        endDate = view.findViewById(R.id.endDate);
        btnSubmit = view.findViewById(R.id.btnSubmit);
        pmrlistview = view.findViewById(R.id.pmrlistview);
        create= view.findViewById(R.id.create);

        // Rows are drawn with the item_uas_layout row layout.
        adapter=new pmrAdapter(getActivity(),R.layout.item_uas_layout,pmr_models);
        pmrlistview.setAdapter(adapter);
        pmrlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id)
            {

                // The tapped record's ID is appended as a query parameter to a fixed page address.
                // That address is passed under the key "url" in the arguments of a new Webview
                // fragment.
                String url = "https://portal.example/restapi/restapi2/pmr-view.php?id=" + pmr_models.get(position).ID;

                Bundle bundle1=new Bundle();
                bundle1.putString("url",url);

                Webview fragment_webview=new Webview();
                fragment_webview.setArguments(bundle1);
                CallFragment(fragment_webview);
            }
        });
    }
    public void InitilizeEvent()
    {
        // Both date fields open the same dialog, told apart by the tag "start" or "end".
        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportDateDialog("start");
            }
        });
        endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportDateDialog("end");
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever text the fields currently hold, which is an empty string for a
                // field whose date was never picked.
                ApiRequest(startDate.getText().toString(),endDate.getText().toString());
            }
        });

        create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment_Client_Services_PMR_Create pmr_create=new Fragment_Client_Services_PMR_Create();
                CallFragment(pmr_create);
            }
        });
    }

    private void reportDateDialog(final String type) {
        dialog_date = new Dialog(getActivity());
        dialog_date.setContentView(R.layout.dialog_date);
        date_picker = dialog_date.findViewById(R.id.deathdate_picker);
        // The picker's maximum is the current time, so dates in the future cannot be chosen.
        date_picker.setMaxDate(System.currentTimeMillis());
        dialog_date.show();

        Button btn_cancel = dialog_date.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_date.cancel();
            }
        });

        Button btn_ok = dialog_date.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String Month;
                // DatePicker months are zero-based, so adding 1 gives 1 to 12. For example, index
                // 2 becomes 3 and maps to "MAR".
                int month = (date_picker.getMonth() + 1);
                if (month == 1) {
                    Month = "JAN";
                } else if (month == 2) {
                    Month = "FEB";
                } else if (month == 3) {
                    Month = "MAR";
                } else if (month == 4) {
                    Month = "APR";
                } else if (month == 5) {
                    Month = "MAY";
                } else if (month == 6) {
                    Month = "JUN";
                } else if (month == 7) {
                    Month = "JUL";
                } else if (month == 8) {
                    Month = "AUG";
                } else if (month == 9) {
                    Month = "SEP";
                } else if (month == 10) {
                    Month = "OCT";
                } else if (month == 11) {
                    Month = "NOV";
                } else if (month == 12) {
                    Month = "DEC";
                } else {
                    Month = null;
                }
                dialog_date.cancel();
                // Builds day, month abbreviation and year joined by hyphens, with no zero padding.
                // For example, day 7 with month index 2 gives "7-MAR-" followed by the four-digit
                // year.
                String getdatetime = date_picker.getDayOfMonth() + "-" + Month + "-" + date_picker.getYear();
                // Any tag other than "start" (compared ignoring case) writes to the end field.
                // setError(null) clears an error marker left on that field.
                if(type.equalsIgnoreCase("start"))
                {
                    startDate.setText(getdatetime);
                    startDate.setError(null);
                }
                else
                {
                    endDate.setText(getdatetime);
                    endDate.setError(null);
                }

            }
        });
    }

    /**
     * Sends the range and BaseActivity.UserName asynchronously through Retrofit. The callback runs
     * after the server replies or the call fails, and it updates the list and dismisses the
     * progress dialog.
     */
    public void ApiRequest(String from, String to) {
        if (progress != null) {
            if (!progress.isShowing()) {
                progress = ProgressDialog.show(getMainActivity(), "", "Please Wait...", true);
            }
        } else {
            progress = ProgressDialog.show(getMainActivity(), "", "Please Wait...", true);
        }
        // A new ApiInterface proxy is created for each request from ApiClient's client.
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call = apiService.pmr(from, to,BaseActivity.UserName);

        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    // Only HTTP 200 with a non-null record list clears and refills the adapter, so
                    // an empty result leaves the list empty and shows "No Record found". A null
                    // list leaves the previous rows in place. Any other status shows the same
                    // toast, and an exception while reading the body is caught, dismisses the
                    // dialog and toasts as well.
                    if (response.code() == 200) {
                        if (response.body().getPmr_models() != null) {
                            adapter.clear();
                            if (response.body().getPmr_models().size() > 0) {
                                adapter.addAll(response.body().getPmr_models());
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
                // Log error here since request failed
                Log.e(TAG, t.toString());
                AppUtils.Toast("Agent Tax Report  onFailure ");
                progress.dismiss();
            }
        });
    }

}
