/*
 * Lets the user pick a start and end date in a dialog, then fetches bounced-cheque records for
 * that range and the logged-in user and renders them as a PDF report. Tapping either date field
 * opens reportDateDialog, which writes the chosen date into that field as day-MON-year text. The
 * submit button checks that both fields are filled and passes their raw text to ApiRequest.
 * ApiRequest keeps its progress dialog in a field, and each callback path dismisses it.
 */
package brireto.takaful.Fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import brireto.takaful.Activities.BaseActivity;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Example;
import brireto.takaful.Utils.AppUtils;
import brireto.takaful.Utils.PDFHelper;
import brireto.takaful.model.bounceCheque;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BounceChequeReport extends BaseFragment {
    /**
     * Holds the inflated layout; InitilizeViews looks up the fields in it, so it must be assigned
     * first.
     */
    View view=null;

    EditText startDate,endDate;
    Button btnSubmit;

    Dialog dialog_date;
    DatePicker date_picker;
    List<bounceCheque> _pdfmodel=null;
    ProgressDialog progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.frag_bounce_report, container, false);
        // InitilizeViews must run before InitilizeEvent, because the listeners are attached to the
        // fields it looks up.
        InitilizeViews();
        InitilizeEvent();
        return view;
    }

    public void InitilizeViews() {
        startDate= (EditText) view.findViewById(R.id.startDate);
        endDate= (EditText) view.findViewById(R.id.endDate);
        btnSubmit= (Button) view.findViewById(R.id.btnSubmit);
    }


    public void InitilizeEvent() {
        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reportDateDialog("start");
            }
        });

        endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reportDateDialog("end");
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both dates must be picked before the field texts are sent.
                if (startDate.getText().toString().trim().isEmpty()) {
                    startDate.setError("Please select start date");
                    return;
                }
                if (endDate.getText().toString().trim().isEmpty()) {
                    endDate.setError("Please select end date");
                    return;
                }
                ApiRequest(startDate.getText().toString(),endDate.getText().toString());
            }
        });
    }



    /**
     * Builds a new Dialog on every call and overwrites dialog_date and date_picker, so the OK
     * listener reads the picker from this call; "start" fills startDate and any other type fills
     * endDate.
     */
    private void reportDateDialog(final String type) {

        dialog_date = new Dialog(getActivity());
        dialog_date.setContentView(R.layout.dialog_date);
        date_picker = (DatePicker) dialog_date.findViewById(R.id.deathdate_picker);
        // Caps the picker at the current time, so a future date cannot be chosen.
        date_picker.setMaxDate(System.currentTimeMillis());
        dialog_date.show();

        Button btn_cancel = (Button) dialog_date.findViewById(R.id.btn_cancel);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_date.cancel();
            }
        });

        Button btn_ok = (Button) dialog_date.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String month = null;
                // getMonth is zero-based, so March comes back as 2, becomes 3 here and maps to
                // "MAR".
                int mon = date_picker.getMonth() + 1;

                if (mon == 1) {
                    month = "JAN";
                } else if (mon == 2) {
                    month = "FEB";
                } else if (mon == 3) {
                    month = "MAR";
                } else if (mon == 4) {
                    month = "APR";
                } else if (mon == 5) {
                    month = "MAY";
                } else if (mon == 6) {
                    month = "JUN";
                } else if (mon == 7) {
                    month = "JUL";
                } else if (mon == 8) {
                    month = "AUG";
                } else if (mon == 9) {
                    month = "SEP";
                } else if (mon == 10) {
                    month = "OCT";
                } else if (mon == 11) {
                    month = "NOV";
                } else if (mon == 12) {
                    month = "DEC";
                }
                dialog_date.cancel();
                // The day is not zero-padded: the 5th with "MAR" gives "5-MAR-" followed by the
                // four-digit year.
                String date = String.format("%s-%s-%s", date_picker.getDayOfMonth(), month, date_picker.getYear());
                if(type.equalsIgnoreCase("start")){
                    startDate.setText(date);
                    // Clears the error that the submit check may have set on this field.
                    startDate.setError(null);
                }else {
                    endDate.setText(date);
                    endDate.setError(null);
                }

            }
        });
    }
    /**
     * Sends the field texts unchanged, together with BaseActivity.UserName, and builds the report
     * asynchronously when the response arrives.
     */
    public void ApiRequest(String from,String To) {
        // Reuses a dialog that is still showing rather than stacking another; otherwise shows a
        // new one.
        if (progress != null) {
            if (!progress.isShowing())
                progress = ProgressDialog.show(getMainActivity(), "", "Please Wait...",
                        true);
        } else {
            progress = ProgressDialog.show(getMainActivity(), "", "Please Wait...",
                    true);
        }
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> _call = apiService.bounceCheque(from,To, BaseActivity.UserName);
        _call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {

                try {
                    int statusCode = response.code();
                    if (statusCode == 200) {
                        // Starts from an empty list, so the PDF is still built when the server
                        // sends no records or an empty list; only a non-empty list replaces it.
                        _pdfmodel = new ArrayList<>();
                        _pdfmodel.clear();
                        // A null body makes this call throw, and the catch block then reports "No
                        // Record found".
                        if(response.body().getBounceCheques()!=null && response.body().getBounceCheques().size()>0) {
                            _pdfmodel = response.body().getBounceCheques();
                        }
                        PDFHelper.createBounceChequeReport(getContext(),_pdfmodel);
                        progress.dismiss();
                    }
                    else {
                        AppUtils.Toast( "No Record found");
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
                AppUtils.Toast( "Agent Tax Report  onFailure ");
                progress.dismiss();
            }
        });

    }

}
