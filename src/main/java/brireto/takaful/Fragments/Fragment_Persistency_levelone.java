/*
 * Shows the first persistency level as four rows, one per persistency type, each with a date, a
 * fixed frequency label and a persistency value. onCreateView finds the row TextViews and calls
 * SetTimeDate, which puts the last completed quarter-end date into monthName. It then requests
 * persistency data for UserName and that date through Retrofit while a progress dialog covers the
 * screen. The asynchronous callback fills the rows whose type code it recognises, or shows a toast
 * and hides the data view on error. A menu icon opens or closes the activity's navigation drawer,
 * and onResume sets the action bar title.
 */
package brireto.takaful.Fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Example;

import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// 1st Level for Persistency
public class Fragment_Persistency_levelone extends BaseFragment {

    /**
     * Quarter-end date sent with the persistency request; null until SetTimeDate runs.
     */
    String monthName = null;
    /**
     * Shown before the request and cancelled on every callback path, both on success and on
     * failure.
     */
    ProgressDialog progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_persistency_levelone, container, false);

        final LinearLayout persistencyView = (LinearLayout) view.findViewById(R.id.persistency_view);

        // Index i in pdate, frequency and persistency is the row for type code i+1, filled in
        // onResponse.
        final TextView[] pdate = {
                (TextView) view.findViewById(R.id.pdate_1),
                (TextView) view.findViewById(R.id.pdate_2),
                (TextView) view.findViewById(R.id.pdate_3),
                (TextView) view.findViewById(R.id.pdate_4)
        };

        final TextView[] frequency= {
                (TextView) view.findViewById(R.id.frequency_1),
                (TextView) view.findViewById(R.id.frequency_2),
                (TextView) view.findViewById(R.id.frequency_3),
                (TextView) view.findViewById(R.id.frequency_4)
        };

        final TextView[] persistency= {
                (TextView) view.findViewById(R.id.persistency_1),
                (TextView) view.findViewById(R.id.persistency_2),
                (TextView) view.findViewById(R.id.persistency_3),
                (TextView) view.findViewById(R.id.persistency_4)
        };

        // Must run before getPersistency below, which reads monthName.
        SetTimeDate();

        ImageView SideMenu2 = (ImageView) view.findViewById(R.id.SideMenu2);
        final DrawerLayout drawer = (DrawerLayout) getMainActivity().findViewById(R.id.drawer_layout);


        SideMenu2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        progress = ProgressDialog.show(getContext(), "", "Please Wait", true);

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call = apiService.getPersistency(UserName, monthName);

        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    if (response.code() == 200) {

                        // A null body or info list throws here and lands in the catch, which hides
                        // the view again after it was made visible.
                        length = response.body().getInfo().size();
                        persistencyView.setVisibility(View.VISIBLE);

                        //*** Setting data to layout ***//

                        for (pos = 0; pos < length; pos++) {
                            // Rows are matched by TYPE, not by list position: type "2" always
                            // fills the second row wherever it appears, codes outside "1" to "4"
                            // are skipped, and a later entry with the same type overwrites an
                            // earlier one. A null TYPE throws into the catch.
                            String re = response.body().getInfo().get(pos).getRENEWALTODUE();
                            String type = response.body().getInfo().get(pos).getTYPE();
                            String ren = response.body().getInfo().get(pos).getRENAPI();

                            if (type.equals("1")) {
                                pdate[0].setText("" + re);
                                // Frequency labels are fixed per type; only the date and
                                // persistency value come from the response.
                                frequency[0].setText("" + "Quarterly 2 to 2");
                                persistency[0].setText("" + ren);
                            } else if (type.equals("2")) {
                                pdate[1].setText("" + re);
                                frequency[1].setText("" + "Quarterly 3 to 99");
                                persistency[1].setText("" + ren);
                            } else if (type.equals("3")) {
                                pdate[2].setText("" + re);
                                frequency[2].setText("" + "Year-To-Date 2 to 2");
                                persistency[2].setText("" + ren);
                            } else if (type.equals("4")) {
                                pdate[3].setText("" + re);
                                frequency[3].setText("" + "Year-To-Date 3 to 99");
                                persistency[3].setText("" + ren);
                            }
                        }

                        progress.cancel();
                    } else {
                        // A non-200 status leaves the row texts and the view's visibility as they
                        // were.
                        progress.cancel();
                        Toast.makeText(getActivity(), "Retry", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    progress.cancel();
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getMainActivity(), "No data available", Toast.LENGTH_SHORT).show();
                    persistencyView.setVisibility(View.GONE);
                    progress.cancel();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {

                Log.e(TAG, t.toString());
                // The callback can arrive after the fragment has left its activity, so the toast
                // is skipped when getActivity is null.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Check your Internet Connection", Toast.LENGTH_SHORT).show();
                }
                progress.cancel();
            }
        });
        return view;
    }

    //*** Setting Time and Date ***//

    private void SetTimeDate(){

        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12 and each value reaches one
        // branch below.
        int Month = calendar.get(Calendar.MONTH) + 1;
        int Year = calendar.get(Calendar.YEAR);
        // Keeps the last two digits of the year, zero-padded: last digits of 5 become "05".
        String yy = String.format(Locale.US, "%02d", Year % 100);
        String prevYy = String.format(Locale.US, "%02d", (Year - 1) % 100);

        // Picks the end of the previous quarter. Months 4 to 6 give "31-MAR-" plus this year's two
        // digits, while months 1 to 3 go back to December and use prevYy, the previous year's
        // digits.
        if (Month == 1 || Month == 2 || Month == 3) {
            monthName = "31-DEC-" + prevYy;
        } else if (Month == 4 || Month == 5 || Month == 6) {
            monthName = "31-MAR-" + yy;
        } else if (Month == 7 || Month == 8 || Month == 9) {
            monthName = "30-JUN-" + yy;
        } else if (Month == 10 || Month == 11 || Month == 12) {
            monthName = "30-SEP-" + yy;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getMainActivity().setActionBarTitle("Persistency");
    }
}
