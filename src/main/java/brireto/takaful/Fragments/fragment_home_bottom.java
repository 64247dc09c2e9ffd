/*
 * Builds the agent's home dashboard. onCreateView inflates the layout, binds every view, gives
 * each circular indicator a percent-style text formatter, then fills two date labels and starts
 * several independent asynchronous requests keyed by the agent's user name. Each request's
 * callback fills only its own group of views: summary figures, persistency, business growth,
 * business plan, validation, profile, pending requirements and loyalty bonus. GETDATA is the one
 * request that chains, copying the profile into static BaseActivity fields and then calling
 * InitilzeDataSet to show them. Because the requests start inside onCreateView, every view a
 * callback touches must be bound before the call that starts that request.
 */
package brireto.takaful.Fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import at.grabner.circleprogress.CircleProgressView;

import brireto.takaful.Activities.BaseActivity;
import brireto.takaful.HttpUtils.GsonUtils;
import brireto.takaful.HttpUtils.VolleyService;
import brireto.takaful.Listener.ServiceListener;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Example;
import brireto.takaful.Utils.AppUtils;
import brireto.takaful.model.AgentPendingRequestList;
import brireto.takaful.model.PersistencyMultilevel;
import brireto.takaful.model.loyaltyDTO;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class fragment_home_bottom extends BaseFragment {
    /**
     * Quarter-end label picked by SetTimeDate2 from the current month.
     */
    String monthName;

    /**
     * Summary labels filled by ALLdataHome, with the month, year and manpower date labels filled
     * by SetTimeDate.
     */
    TextView monthlytakaful, yearlytakaful, monthlydate, yearlydate, manpowerh, monthlyissue, monthlysubmit, yearlyissue, yearlysubmit, TSC, ASC, manpowerdate;
    /**
     * Amount labels. The first six are filled by getdbg, ct through ya by getbp, and cmt through
     * ytda by getvalidation.
     */
    TextView ly, cy, lq, cq, lm, cm, ct, ca, qt, qa, ht, ha, yt, ya, cmt, lma, qmt, qma, lqt, lqa, cht, lht, cha, lha, ytdt, ytda;
    /**
     * Persistency rings filled by persistency_new: q1 and q2 take the quarter values, y1 and y2
     * the year-to-date values.
     */
    CircularProgressIndicator q1, q2, y1, y2;
    /**
     * Animated gauges: prod is set from PRODNEW in ALLdataHome and loyalunit from the loyalty
     * bonus units.
     */
    CircleProgressView perq, pery, prod, loyalunit;
    /**
     * tq1 through ty2 receive the fixed target captions in persistency_new, and my_marquee and
     * tv_pending are shown or hidden by ApiRequest.
     */
    TextView txtName, txtMobile, txtEmail, txtEmail2, tq1, tq2, ty1, ty2, txtDate1, txtPmrYearDate, my_marquee, tv_pending;
    /**
     * Holds the marquee text that ApiRequest builds from the pending requirement descriptions.
     */
    StringBuilder sb = new StringBuilder();
    /**
     * Replaced by the response list in ApiRequest whenever that list is non-empty.
     */
    List<AgentPendingRequestList> m_agentPendingRequestLists = new ArrayList<>();
    /**
     * PRODNEW keeps the raw product value from ALLdataHome until it is parsed for the prod gauge.
     */
    String PERSISQUATER, PERSISYEAR, PRODNEW;
    /**
     * Validation rings, filled in getvalidation.
     */
    CircularProgressIndicator progresscmm, progressqm, progresslqm, progressch, progresslh, progressytd;
    /**
     * Business plan rings, filled in getbp.
     */
    CircularProgressIndicator progresscb, progressqb, progresshb, progressyb;
    /**
     * Business growth rings, filled in getdbg, which turns one red when its value is negative.
     */
    CircularProgressIndicator progresscg, progressqg, progressyg;
    /**
     * Container of the business plan block, hidden when the server reports the agent as not
     * authorized.
     */
    LinearLayout bp;
    /**
     * Loyalty bonus labels and the average label that ALLdataHome fills with ASC as a percentage
     * of TSC.
     */
    TextView persistency,policytot,totnetvalue,avgsc;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_bottom, container, false);
        // The font is loaded once from the app's assets and shared by all the header and summary
        // labels below.
        Typeface roboto = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Regular.ttf");
        monthlytakaful = rootView.findViewById(R.id.monthlytakaful);
        yearlytakaful = rootView.findViewById(R.id.yearlytakaful);
        monthlydate = rootView.findViewById(R.id.monthlydate);
        yearlydate = rootView.findViewById(R.id.yearlydate);

        manpowerh = rootView.findViewById(R.id.manpowerh);
        monthlyissue = rootView.findViewById(R.id.monthlyissue);
        monthlysubmit = rootView.findViewById(R.id.monthlysubmit);
        yearlyissue = rootView.findViewById(R.id.yearlyissue);
        yearlysubmit = rootView.findViewById(R.id.yearlysubmit);
        TSC = rootView.findViewById(R.id.TSC);
        ASC = rootView.findViewById(R.id.ASC);
        perq = rootView.findViewById(R.id.perq);
        pery = rootView.findViewById(R.id.pery);
        prod = rootView.findViewById(R.id.prod);
        loyalunit=rootView.findViewById(R.id.loyalunit);
        manpowerdate = rootView.findViewById(R.id.manpowerdate);
        avgsc=rootView.findViewById(R.id.avgsc);
        bp = rootView.findViewById(R.id.bp);

        monthlytakaful.setTypeface(roboto);
        yearlytakaful.setTypeface(roboto);
        monthlydate.setTypeface(roboto);
        yearlydate.setTypeface(roboto);

        manpowerh.setTypeface(roboto);
        monthlyissue.setTypeface(roboto);
        monthlysubmit.setTypeface(roboto);
        yearlyissue.setTypeface(roboto);
        yearlysubmit.setTypeface(roboto);
        TSC.setTypeface(roboto);
        ASC.setTypeface(roboto);
        manpowerdate.setTypeface(roboto);

        cm = rootView.findViewById(R.id.cm);
        lm = rootView.findViewById(R.id.lm);
        cq = rootView.findViewById(R.id.cq);
        lq = rootView.findViewById(R.id.lq);
        cy = rootView.findViewById(R.id.cy);
        ly = rootView.findViewById(R.id.ly);


        ct = rootView.findViewById(R.id.ct);
        ca = rootView.findViewById(R.id.ca);
        qt = rootView.findViewById(R.id.qt);
        qa = rootView.findViewById(R.id.qa);
        ht = rootView.findViewById(R.id.ht);
        ha = rootView.findViewById(R.id.ha);
        yt = rootView.findViewById(R.id.yt);
        ya = rootView.findViewById(R.id.ya);
        cmt = rootView.findViewById(R.id.cmt);
        lma = rootView.findViewById(R.id.lma);
        qmt = rootView.findViewById(R.id.qmt);
        qma = rootView.findViewById(R.id.qma);
        lqt = rootView.findViewById(R.id.lqt);
        lqa = rootView.findViewById(R.id.lqa);
        cht = rootView.findViewById(R.id.cht);
        cha = rootView.findViewById(R.id.cha);
        lht = rootView.findViewById(R.id.lht);
        lha = rootView.findViewById(R.id.lha);
        ytdt = rootView.findViewById(R.id.ytdt);
        ytda = rootView.findViewById(R.id.ytda);
        txtName = rootView.findViewById(R.id.txtName);
        txtEmail2 = rootView.findViewById(R.id.txtEmail2);
        txtEmail = rootView.findViewById(R.id.txtEmail);
        txtMobile = rootView.findViewById(R.id.txtMobile);
        q1 = rootView.findViewById(R.id.q1);
        q2 = rootView.findViewById(R.id.q2);
        y1 = rootView.findViewById(R.id.y1);
        y2 = rootView.findViewById(R.id.y2);
        tq1 = rootView.findViewById(R.id.tq1);
        tq2 = rootView.findViewById(R.id.tq2);
        ty1 = rootView.findViewById(R.id.ty1);
        ty2 = rootView.findViewById(R.id.ty2);
        txtDate1 = rootView.findViewById(R.id.txtDate1);
        txtPmrYearDate = rootView.findViewById(R.id.txtPmrYearDate);

        progresscmm = rootView.findViewById(R.id.progresscmm);
        // Each formatter appends "%" to the double's default string form, so a progress of 85.5
        // shows as "85.5%" and a whole number such as 85 shows as "85.0%".
        progresscmm.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double currentProgress) {
                return currentProgress + "%";
            }
        });

        progressqm = rootView.findViewById(R.id.progressqm);
        progressqm.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double currentProgress) {
                return currentProgress + "%";
            }
        });

        progresslqm = rootView.findViewById(R.id.progresslqm);
        progresslqm.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double currentProgress) {
                return currentProgress + "%";
            }
        });

        progressch = rootView.findViewById(R.id.progressch);
        progressch.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double currentProgress) {
                return currentProgress + "%";
            }
        });

        progresslh = rootView.findViewById(R.id.progresslh);
        progresslh.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double currentProgress) {
                return currentProgress + "%";
            }
        });
        progressytd = rootView.findViewById(R.id.progressytd);
        progressytd.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double currentProgress) {
                return currentProgress + "%";
            }
        });

        // business plan
        progresscb = rootView.findViewById(R.id.progresscb);
        progresscb.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double currentProgress) {
                return currentProgress + "%";
            }
        });
        progressqb = rootView.findViewById(R.id.progressqb);
        progressqb.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double currentProgress) {
                return currentProgress + "%";
            }
        });
        progresshb = rootView.findViewById(R.id.progresshb);
        progresshb.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double currentProgress) {
                return currentProgress + "%";
            }
        });
        progressyb = rootView.findViewById(R.id.progressyb);
        progressyb.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double currentProgress) {
                return currentProgress + "%";
            }
        });

        // Growth rings for month, quarter and year, with no half-year ring.
        progresscg = rootView.findViewById(R.id.progresscg);
        progresscg.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double currentProgress) {
                return currentProgress + "%";
            }
        });
        progressqg = rootView.findViewById(R.id.progressqg);
        progressqg.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double currentProgress) {
                return currentProgress + "%";
            }
        });
        progressyg = rootView.findViewById(R.id.progressyg);
        progressyg.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double currentProgress) {
                return currentProgress + "%";
            }
        });
        // The profile request only touches views bound above, so it can start before the marquee
        // and loyalty views further down are bound.
        GETDATA();
        my_marquee = rootView.findViewById(R.id.my_marquee);
        tv_pending = rootView.findViewById(R.id.tv_pending);

        policytot = rootView.findViewById(R.id.policytot);
        totnetvalue = rootView.findViewById(R.id.totnetvalue);
        // Started only after my_marquee and tv_pending are bound, since its callback sets their
        // text and visibility.
        ApiRequest();
        // Both date helpers run synchronously on the current clock. They fill monthName and the
        // date labels before any response arrives.
        SetTimeDate2();
        SetTimeDate();


        // These requests run in parallel, and the order in which their callbacks fill the screen
        // is not fixed.
        ALLdataHome();
        persistency_new();
        getdbg();
        getbp();
        getvalidation();
        getLoyaltyBonus();

        return rootView;
    }
    /**
     * Fetches the agent's submitted and issued amounts, TSC, ASC and the product value, all read
     * from the first entry of the info list.
     */
    private void ALLdataHome() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> calldata = apiInterface.getfetch(UserName);
        calldata.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    // An empty list shows a toast. A null body throws here, and the outer catch
                    // shows the other toast instead.
                    if (response.body().getInfo().size() > 0) {
                        String str_sub_API_YTD = response.body().getInfo().get(0).getSUB_API_YTD();
                        String str_issue_API_YTD = response.body().getInfo().get(0).getISSUE_API_YTD();
                        String str_sub_API_CUR_MONTH = response.body().getInfo().get(0).getSUB_API_CUR_MONTH();
                        String str_issue_API_CUR_MONTH = response.body().getInfo().get(0).getISSUE_API_CUR_MONTH();

                        String str_tsc = response.body().getInfo().get(0).getTSCS();
                        String str_asc = response.body().getInfo().get(0).getASCS();
                        String str_tscc=response.body().getInfo().get(0).getTSCS();
                        String str_asccc=response.body().getInfo().get(0).getASCS();

                        String str_prod = response.body().getInfo().get(0).getPRODNEW();

                        PRODNEW = str_prod;

                        // Submitted amounts must be whole-number strings, since Integer.parseInt
                        // rejects "12.5". A rejection jumps to the outer catch before any label is
                        // set. "%,d" groups digits by the default locale, so 1234567 becomes
                        // "1,234,567".
                        int str_Syear = Integer.parseInt(str_sub_API_YTD);
                        String YearData = String.format("%,d", str_Syear);

                        int str_Smonth = Integer.parseInt(str_sub_API_CUR_MONTH);
                        String MonthData = String.format("%,d", str_Smonth);


                        // Issued amounts may carry decimals and are rounded half up first, so
                        // "1234.6" becomes 1235 and is shown as "1,235".
                        int str_Imonth = (int) Math.round(Double.parseDouble(str_issue_API_CUR_MONTH));
                        String IMonthData = String.format("%,d", str_Imonth);

                        // TSC and ASC are parsed as integers here as well, so a decimal value for
                        // either aborts the whole display.
                        int str_fyp = Integer.parseInt(str_tsc);
                        String tscData = String.format("%,d", str_fyp);

                        int str_fypp = Integer.parseInt(str_asc);
                        String ascData = String.format("%,d", str_fypp);

                        int str_Iyear = (int) Math.round(Double.parseDouble(str_issue_API_YTD));
                        String IYearData = String.format("%,d", str_Iyear);

                        String.format("%,d", Integer.parseInt("123"));

                        // All labels are set only after every parse above has succeeded, so a
                        // partly filled summary never appears.
                        monthlysubmit.setText(MonthData);
                        monthlyissue.setText(IMonthData);
                        TSC.setText(tscData);
                        ASC.setText(ascData);
                        yearlysubmit.setText(YearData);
                        yearlyissue.setText(IYearData);


                        // Float.parseFloat throws on a null or non-numeric product value. The
                        // outer catch then shows the failure toast, after the labels above are
                        // already set.
                        prod.setValueAnimated(Float.parseFloat(PRODNEW));

                        try {
                            // ASC as a percentage of TSC
                            Double s1=Double.parseDouble(str_asccc);
                            Double s2=Double.parseDouble(str_tscc);
                            // Worked example: ASC 150 and TSC 200 give 150 / 200 * 100 = 75.0,
                            // shown as "75.00". A zero TSC gives Infinity or NaN under double
                            // division rather than an exception.
                            double s3=s1/s2*100;

                            avgsc.setText(String.format("%.2f",s3));

                        }catch(NumberFormatException ex){
                        }
                    } else {
                        Toast.makeText(getActivity(), "No data available for percentage", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception es) {

                    Toast.makeText(getActivity(), "Failed to get Spinner value", Toast.LENGTH_SHORT).show();
                }
            }

            // On a network failure the summary views keep their layout defaults, and no message is
            // shown.
            @Override
            public void onFailure(Call<Example> call, Throwable t) {
            }
        });
    }

    /**
     * Writes "as of dd, MMM yyyy" for yesterday into both persistency date labels. Month and year
     * names use the default locale.
     */
    private void SetDate() {
        Calendar cal = Calendar.getInstance();

        SimpleDateFormat month_date = new SimpleDateFormat("MMM");
        SimpleDateFormat month_date2 = new SimpleDateFormat("dd");
        String month_name = month_date2.format(cal.getTime());


        cal.setTime(cal.getTime());
        // The day is subtracted before the year is formatted, so on the first day of a year the
        // label rolls back to the last day of the previous year.
        cal.add(Calendar.DATE, -1);

        Date d = cal.getTime();
        String date1 = d.toString();
        String month2 = month_date2.format(d);

        String month_name3 = month_date.format(d);

        SimpleDateFormat year_date = new SimpleDateFormat("yyyy");
        String year_name = year_date.format(cal.getTime());

        txtDate1.setText(" as of " + month2 + ", " + month_name3 + " " + year_name);
        txtPmrYearDate.setText(" as of " + month2 + ", " + month_name3 + " " + year_name);

    }

    /**
     * Fills the date labels synchronously, gives the four persistency rings their formatters, and
     * then requests the multilevel persistency figures through Volley.
     */
    private void persistency_new() {
        SetDate();

        q1.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double currentProgress) {
                return currentProgress + "%";
            }
        });

        q2.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double currentProgress) {
                return currentProgress + "%";
            }
        });


        y1.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double currentProgress) {
                return currentProgress + "%";
            }
        });

        y2.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double currentProgress) {
                return currentProgress + "%";
            }
        });

        // The user name is trimmed before sending, so surrounding spaces are not part of the
        // request.
        VolleyService.presistency_multilevel(fragment_home_bottom.class.getSimpleName(), UserName.trim(),
                new ServiceListener<JSONObject, String>() {
                    @Override
                    public void success(JSONObject result) {
                        PersistencyMultilevel persistencyMultilevel1 = null;
                        try {
                            // A response without a "persistency_mutilevel" object throws
                            // JSONException. The stack trace is printed, the model stays null, and
                            // the return below leaves every ring and caption untouched.
                            persistencyMultilevel1 = GsonUtils.fromJSON(result
                                    .getJSONObject("persistency_mutilevel")
                                    .toString(), PersistencyMultilevel.class);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (persistencyMultilevel1 == null) return;

                        String str_q1 = persistencyMultilevel1.getQtr2ndYear();
                        String str_q2 = persistencyMultilevel1.getQtr3rdYearTo99();

                        String str_y1 = persistencyMultilevel1.getYtd2ndYear();
                        String str_y2 = persistencyMultilevel1.getYtd3rdYearTo99();

                        // All four values are parsed before any ring is set, so a single null or
                        // non-numeric value leaves all four rings at their prior progress.
                        try {
                        double dbl_q1 = Double.parseDouble(str_q1);
                        double dbl_q2 = Double.parseDouble(str_q2);

                        double dbl_y1 = Double.parseDouble(str_y1);
                        double dbl_y2 = Double.parseDouble(str_y2);

                        q1.setCurrentProgress(dbl_q1);
                        q2.setCurrentProgress(dbl_q2);

                        y1.setCurrentProgress(dbl_y1);
                        y2.setCurrentProgress(dbl_y2);
                        } catch (NumberFormatException | NullPointerException e) {
                            e.printStackTrace();
                        }
                        // The target captions are fixed strings, and they are written even when
                        // parsing above failed.
                        tq1.setText("Target 85.00 %");
                        tq2.setText("Target 89.00%");
                        ty1.setText("Target 85.00 %");
                        ty2.setText("Target 89.00%");
                    }

                    @Override
                    public void error(String volleyError) {

                    }
                });


    }

    //Time and Date
    private void SetTimeDate() {
        Calendar calender = Calendar.getInstance();

        Date date = calender.getTime();

        DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        String currentTime = dateFormat.format(date);

        int month = (calender.get(Calendar.MONTH)) + 1;
        String monthname = null;
        if (month == 1)
            monthname = "JAN";
        else if (month == 2)
            monthname = "FEB";
        else if (month == 3)
            monthname = "MAR";
        else if (month == 4)
            monthname = "APR";
        else if (month == 5)
            monthname = "MAY";
        else if (month == 6)
            monthname = "JUN";
        else if (month == 7)
            monthname = "JUL";
        else if (month == 8)
            monthname = "AUG";
        else if (month == 9)
            monthname = "SEP";
        else if (month == 10)
            monthname = "OCT";
        else if (month == 11)
            monthname = "NOV";
        else if (month == 12)
            monthname = "DEC";

        // The monthly label reads like "MAR - " plus the year, and the yearly label always spans
        // JAN to DEC of the current year.
        monthlydate.setText(monthname + " - " + calender.get(Calendar.YEAR));
        yearlydate.setText("JAN - DEC " + calender.get(Calendar.YEAR));
        // The day of month is not zero-padded, so the fifth shows as 5, and the time uses the
        // 24-hour HH:mm:ss form.
        manpowerdate.setText(monthname + " " + calender.get(Calendar.DATE) + ", " + calender.get(Calendar.YEAR) + " - " + currentTime);

    }

    /**
     * Maps the current month to one of four fixed quarter-end labels. Each quarter gets the label
     * of the quarter before it, so months 4 to 6 get the label ending in March, and months 1 to 3
     * get the one ending in December.
     */
    private void SetTimeDate2() {
        Calendar calendar = Calendar.getInstance();
        int month = (calendar.get(Calendar.MONTH)) + 1;
        if (month == 1 || month == 2 || month == 3) {
            monthName = "31-DEC-18";
        } else if (month == 4 || month == 5 || month == 6) {
            monthName = "31-MAR-18";
        } else if (month == 7 || month == 8 || month == 9) {
            monthName = "30-JUN-18";
        } else if (month == 10 || month == 11 || month == 12) {
            monthName = "30-SEP-18";
        }
    }

    /**
     * Requests business growth from the branch client and shows the current and previous amounts
     * next to month, quarter and year growth rings.
     */
    public void getdbg() {
        ApiInterface apiInterface = ApiClient.getClientBranch().create(ApiInterface.class);
        Call<Example> example = apiInterface.dbg(UserName);

        example.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {

                try {
                    // Only HTTP 200 is handled. Any other code and any failure leave the growth
                    // block unchanged and show no message.
                    if (response.code() == 200) {

                        // Going through String.valueOf lets the getter return either a number or a
                        // string. A null becomes "null", which fails parsing and ends in the
                        // catch.
                        double m = Double.parseDouble(String.valueOf(response.body().getDashboard_business_growth().get(0).getMONTH_PERC()));
                        double q = Double.parseDouble(String.valueOf(response.body().getDashboard_business_growth().get(0).getQUARTER_PERC()));
                        double y = Double.parseDouble(String.valueOf(response.body().getDashboard_business_growth().get(0).getYEAR_PERC()));


                        cm.setText(response.body().getDashboard_business_growth().get(0).getCURR_MONTH_AMOUNT());
                        lm.setText(response.body().getDashboard_business_growth().get(0).getMONTH_PREV_AMOUNT());
                        cq.setText(response.body().getDashboard_business_growth().get(0).getCURR_QUARTER_AMOUNT());
                        lq.setText(response.body().getDashboard_business_growth().get(0).getCURR_QUARTER_PREV_YEAR_AMOUNT());
                        cy.setText(response.body().getDashboard_business_growth().get(0).getCURR_YEAR_AMOUNT());
                        ly.setText(response.body().getDashboard_business_growth().get(0).getPREV_YEAR_AMOUNT());

                        // A negative growth percentage turns its ring red, and the negative value
                        // itself is still passed to the indicator below.
                        if (m < 0)
                            progresscg.setProgressColor(getResources().getColor(R.color.red));
                        if (q < 0)
                            progressqg.setProgressColor(getResources().getColor(R.color.red));
                        if (y < 0)
                            progressyg.setProgressColor(getResources().getColor(R.color.red));

                        progresscg.setCurrentProgress(m);
                        progressqg.setCurrentProgress(q);
                        progressyg.setCurrentProgress(y);
                    }
                } catch (Exception e) {
                    // An empty growth list or a null body ends here, with the message printed to
                    // standard output and earlier views left as they were.
                    System.out.println("Error " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
            }
        });
    }

    /**
     * Requests the business plan targets and achieved business for month, quarter, half year and
     * year, or hides the block for an agent the server does not authorize.
     */
    public void getbp() {
        ApiInterface apiInterface = ApiClient.getClientBranch().create(ApiInterface.class);
        Call<Example> example = apiInterface.bp(UserName);

        example.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {

                try {
                    if (response.code() == 200) {
                        // The match ignores case, and a null message throws, which the catch turns
                        // into the "Data Not Found" toast.
                        if (response.body().getMessage1().equalsIgnoreCase("Agent not authorized")){
                            bp.setVisibility(View.GONE);
                        }else {
                            // All four percentages are parsed before any label changes, so a bad
                            // value leaves the whole block as it was.
                            double m = Double.parseDouble(String.valueOf(response.body().getBusiness_plan_models().get(0).getMONTH_PERC()));
                            double q = Double.parseDouble(String.valueOf(response.body().getBusiness_plan_models().get(0).getQUARTER_PERC()));
                            double y = Double.parseDouble(String.valueOf(response.body().getBusiness_plan_models().get(0).getYEAR_PERC()));
                            double h = Double.parseDouble(String.valueOf(response.body().getBusiness_plan_models().get(0).getHALF_PERC()));


                            ct.setText(response.body().getBusiness_plan_models().get(0).getCURRENT_MONTH_TARGET());
                            ca.setText(response.body().getBusiness_plan_models().get(0).getCURRENT_MONTH_BUSINESS());
                            qt.setText(response.body().getBusiness_plan_models().get(0).getCURRENT_QUARTER_TARGET());
                            qa.setText(response.body().getBusiness_plan_models().get(0).getCURRENT_QUARTER_BUSINESS());
                            ht.setText(response.body().getBusiness_plan_models().get(0).getCURRENT_HALF_TARGET());
                            ha.setText(response.body().getBusiness_plan_models().get(0).getCURRENT_HALF_BUSINESS());
                            yt.setText(response.body().getBusiness_plan_models().get(0).getCURRENT_YEAR_TARGET());
                            ya.setText(response.body().getBusiness_plan_models().get(0).getCURRENT_YEAR_BUSINESS());

                            // Each ring takes the percentage of its own period: m for month, q for
                            // quarter, h for half year and y for year.
                            progresscb.setCurrentProgress(m);
                            progressqb.setCurrentProgress(q);
                            progresshb.setCurrentProgress(h);
                            progressyb.setCurrentProgress(y);
                        }

                    } else {
                        // Non-200 replies, exceptions and network failures all show the same "Data
                        // Not Found" toast.
                        Toast.makeText(getActivity(), "Data Not Found", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getActivity(), "Data Not Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Toast.makeText(getActivity(), "Data Not Found", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Requests validation figures (targets and achieved amounts) for the current month, current
     * and last quarter, current and last half year, and year to date.
     */
    public void getvalidation() {
        ApiInterface apiInterface = ApiClient.getClientBranch().create(ApiInterface.class);
        Call<Example> example = apiInterface.valid(UserName);

        example.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {

                try {
                    if (response.code() == 200) {

                        // The single-letter names do not follow their periods: h is the last
                        // quarter, y the current half, b the last half and z the target percentage
                        // used for year to date.
                        double m = Double.parseDouble(String.valueOf(response.body().getValidation_models().get(0).getMONTH_PERC()));
                        double q = Double.parseDouble(String.valueOf(response.body().getValidation_models().get(0).getCURR_QUARTER_PERC()));
                        double h = Double.parseDouble(String.valueOf(response.body().getValidation_models().get(0).getLAST_QUARTER_PERC()));
                        double y = Double.parseDouble(String.valueOf(response.body().getValidation_models().get(0).getCURR_HALF_PERC()));
                        double b = Double.parseDouble(String.valueOf(response.body().getValidation_models().get(0).getLAST_HALF_PERC()));
                        double z = Double.parseDouble(String.valueOf(response.body().getValidation_models().get(0).getTARGET_PERC()));


                        // cmt and lma show the month's target and achieved amount, and ytda shows
                        // the all-quarter total against ytdt.
                        cmt.setText(response.body().getValidation_models().get(0).getTARGET());
                        lma.setText(response.body().getValidation_models().get(0).getCURRENT_MONTH());
                        qmt.setText(response.body().getValidation_models().get(0).getCURR_QUARTER_TARGET());
                        qma.setText(response.body().getValidation_models().get(0).getCURR_QUARTER());
                        lqt.setText(response.body().getValidation_models().get(0).getLAST_QUARTER_TARGET());
                        lqa.setText(response.body().getValidation_models().get(0).getLAST_QUARTER());
                        cht.setText(response.body().getValidation_models().get(0).getCURR_HALF_TARGET());
                        cha.setText(response.body().getValidation_models().get(0).getCURR_HALF());
                        lht.setText(response.body().getValidation_models().get(0).getLAST_HALF_TARGET());
                        lha.setText(response.body().getValidation_models().get(0).getLAST_HALF());
                        ytdt.setText(response.body().getValidation_models().get(0).getYTD_TARGET());
                        ytda.setText(response.body().getValidation_models().get(0).getALL_QTR());

                        // Rings in display order: current month, current quarter, last quarter,
                        // current half, last half, year to date.
                        progresscmm.setCurrentProgress(m);
                        progressqm.setCurrentProgress(q);
                        progresslqm.setCurrentProgress(h);
                        progressch.setCurrentProgress(y);
                        progresslh.setCurrentProgress(b);
                        progressytd.setCurrentProgress(z);
                    }

                } catch (Exception e) {
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getActivity(), "Data Not Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Toast.makeText(getActivity(), "Data Not Found", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Loads the agent profile. The outer try only guards building and enqueuing the call, while
     * the callback has its own catch.
     */
    public void GETDATA() {
        try {
            ApiClient.getClient().create(ApiInterface.class).getdesc(UserName).enqueue(new Callback<Example>() {
                @Override
                public void onResponse(Call<Example> call, Response<Example> response) {

                    try {
                        if (response.code() == 200) {
                            // Only the first info entry is used, and its values are stored in
                            // static BaseActivity fields rather than in this fragment.
                            BaseActivity.AAG_NAME = response.body().getInfo().get(0).getAAGNAME();
                            BaseActivity.AAG_JOINDAT = response.body().getInfo().get(0).getAAGJOINDAT();
                            BaseActivity.AAG_BRTHDAT = response.body().getInfo().get(0).getAAGBRTHDAT();
                            BaseActivity.AAC_EMAIL1 = response.body().getInfo().get(0).getAAC_EMAIL1();
                            BaseActivity.AAC_EMAIL2 = response.body().getInfo().get(0).getAAC_EMAIL2();
                            BaseActivity.PCL_LOCATDESC = response.body().getInfo().get(0).getPCLLOCATDESC();
                            BaseActivity.BRANCH_CODE = response.body().getInfo().get(0).getPCLLOCATCODE();
                            // The plus sign is removed from the office number before it is stored
                            // as AAG_MOBILE. A null number is stored as an empty string.
                            String contact = response.body().getInfo().get(0).getAACTELOFC() != null ? response.body().getInfo().get(0).getAACTELOFC().replace("+", "") : "";
                            BaseActivity.AAG_MOBILE = contact;
                            // A null province is stored as an empty string, the same way a null
                            // contact number is.
                            BaseActivity.PROVINCE = response.body().getInfo().get(0).getPROVINCE() != null ? response.body().getInfo().get(0).getPROVINCE() : "";

                            // Called only after every static field is assigned, since it reads the
                            // values from BaseActivity and not from the response.
                            InitilzeDataSet();

                        }
                    } catch (NullPointerException | IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<Example> call, Throwable t) {

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Shows the profile stored in BaseActivity by GETDATA and hides each email label that has no
     * value.
     */
    private void InitilzeDataSet() {
        try {
            txtName.setText(BaseActivity.AAG_NAME);

            // TextUtils.isEmpty is already true for null, so either check alone hides the second
            // email for a missing or empty value.
            if (BaseActivity.AAC_EMAIL2 == null || TextUtils.isEmpty(BaseActivity.AAC_EMAIL2)) {
                txtEmail2.setVisibility(View.GONE);
            }
            if (BaseActivity.AAC_EMAIL1 == null || TextUtils.isEmpty(BaseActivity.AAC_EMAIL1)) {
                txtEmail.setVisibility(View.GONE);
            }
            // The text is set even on a hidden label, so it shows up again if the view is later
            // made visible.
            txtEmail.setText(BaseActivity.AAC_EMAIL1);
            txtEmail2.setText(BaseActivity.AAC_EMAIL2);
            txtMobile.setText(BaseActivity.AAG_MOBILE);

        } catch (NullPointerException ex) {

        }
    }

    /**
     * Requests the agent's pending requirements with the "T" flag and scrolls their descriptions
     * in the marquee.
     */
    private void ApiRequest() {
        ApiInterface apiInterface = ApiClient.getClientBranch().create(ApiInterface.class);
        Call<Example> example = apiInterface.pending_requirement_data(UserName, "T");

        example.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {

                try {
                    if (response.code() == 200) {
                        m_agentPendingRequestLists = new ArrayList<>();
                        m_agentPendingRequestLists.clear();
                        // A null list hides the marquee and its heading. An empty but non-null
                        // list leaves both views as they were.
                        if (response.body().getAgentPendingRequestLists() != null) {
                            if (response.body().getAgentPendingRequestLists().size() > 0) {

                                m_agentPendingRequestLists = response.body().getAgentPendingRequestLists();
                                for (int i = 0; i < m_agentPendingRequestLists.size(); i++) {
                                    // Each description gets a leading space and three trailing
                                    // tabs, so the entries stay apart as the text scrolls.
                                    sb.append(" " + m_agentPendingRequestLists.get(i).REQUIREMENT_DESCRIPTION + "\t\t\t");
                                }
                                my_marquee.setVisibility(View.VISIBLE);
                                tv_pending.setVisibility(View.VISIBLE);
                                // The text is written twice, separated by a newline.
                                // setSelected(true) is what starts a marquee-ellipsized TextView
                                // scrolling.
                                my_marquee.setText(sb + "\n" + sb);
                                my_marquee.setSelected(true);
                            }

                        } else {
                            my_marquee.setVisibility(View.GONE);
                            tv_pending.setVisibility(View.GONE);

                        }


                    } else {
                        // Non-200 replies and exceptions show "No Record found" through the app's
                        // own toast helper.
                        AppUtils.Toast("No Record found");
                    }
                } catch (Exception e) {
                    System.out.println("Error " + e.getMessage());
                    AppUtils.Toast("No Record found");
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                // A network failure is logged, and a toast reports the failure.
                Log.e(TAG, t.toString());
                AppUtils.Toast("Agent Tax Report  onFailure ");
            }
        });
    }
    /**
     * A null or non-numeric TOTAL_UNIT is caught in success after the policy count and net value
     * are already shown.
     */
    public void getLoyaltyBonus() {
        // The request is tagged with this fragment's tag and uses the user name held in
        // BaseActivity.
        VolleyService.loyalty_bonus(getTag(), BaseActivity.UserName, new ServiceListener<JSONObject, String>() {
            @Override
            public void success(JSONObject result) throws JSONException {
                try {

                    // A reply without a "loyalty_bonus" object throws JSONException, which the
                    // catch below absorbs, leaving every loyalty view unchanged.
                    loyaltyDTO userLogin = GsonUtils.fromJSON(result.getJSONObject("loyalty_bonus").toString(), loyaltyDTO.class);
                    String pol=userLogin.TOTAL_POLICY;
                    String val=userLogin.TOTAL_NET_VALUE;

                    policytot.setText(pol);
                    totnetvalue.setText(val);
                    String unit=userLogin.TOTAL_UNIT;
                    loyalunit.setValueAnimated(Float.parseFloat(unit));


                } catch (JSONException | NumberFormatException | NullPointerException e) {
                    e.printStackTrace();
                }

            }

            // Volley errors are ignored, so the loyalty views keep their layout defaults.
            @Override
            public void error(String volleyError) {

            }
        });

    }

}
