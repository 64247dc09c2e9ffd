/*
 * Builds a dashboard for one agent code: it inflates a layout, binds many text views and circular
 * progress indicators, then starts several independent asynchronous requests whose callbacks fill
 * those views. The code and display name come from the fragment arguments, and every request sends
 * that code. Requests go through two Retrofit clients and one Volley helper; each callback reads
 * the first record of its reply and writes amounts and percentages into views, catching parse or
 * missing-data errors and either staying silent or showing a short toast. Profile details are
 * first copied into static fields of BaseActivity, and InitilzeDataSet then reads them back into
 * the header. Date labels are computed locally from the device calendar, without a network call.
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
import brireto.takaful.Retrofit2.model.Info;
import brireto.takaful.Utils.AppUtils;
import brireto.takaful.model.AgentPendingRequestList;
import brireto.takaful.model.PersistencyMultilevel;
import brireto.takaful.model.business_plan_Model;
import brireto.takaful.model.dashboard_business_growth_Model;
import brireto.takaful.model.validation_Model;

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

/**
 * Fragment whose fields hold every view it writes to, plus the agent code and name from its
 * arguments; all of them are set in onCreateView or in request callbacks on the same instance.
 */
public class Dashboard_manager extends BaseFragment {
    TextView lht,lha,tq1,tq2,ty1,ty2;
    TextView ytdt,ytda;
    TextView qmt, qma;
    TextView tv_pending;
    /**
     * Agent code and display name read from the arguments; code is sent with every request this
     * class makes.
     */
    String code, name;
    TextView qa,qt;
    LinearLayout bp,profile;
    /**
     * Set by SetTimeDate2 to a fixed quarter-end label chosen from the current month.
     */
    String monthName;
    String PERSISYEAR,PERSISQUATER;
    /**
     * Raw production value from the first info record in ALLdataHome; it is parsed to a float for
     * the prod indicator.
     */
    String PRODNEW;
    TextView ht,ha;
    TextView yt,ya;
    TextView cmt, lma;
    TextView cy,ly,cq,lq;
    TextView lqt, lqa;
    TextView cm, lm, cht, cha;
    TextView ct,ca;
    TextView txtName, txtEmail, txtEmail2, txtMobile,txtDate1,txtPmrYearDate;
    CircularProgressIndicator progresscmm, progressqm, progresslqm, progressch, progresslh, progressytd,
            progresscg, progressqg, progressyg,
            progresscb, progressqb, progresshb, progressyb,q1,q2,y1,y2;

    /**
     * Pending requirements from the latest ApiRequest reply; a successful reply replaces the list
     * instead of merging into it.
     */
    List<AgentPendingRequestList> m_agentPendingRequestLists = new ArrayList<>();
    /**
     * Collects requirement descriptions for the marquee. It lives as long as the fragment instance
     * and ApiRequest does not clear it, so a second successful call appends after the first set of
     * descriptions.
     */
    StringBuilder sb = new StringBuilder();
    TextView quardate, yeardate, manpowerh, manpowerdate, monthlytakaful, yearlytakaful, monthlydate, yearlydate,
            monthlyissue, monthlysubmit, yearlyissue, yearlysubmit, TSC, ASC, avgsc, persistency, persisdate;

    CircleProgressView perq,pery,prod;
    TextView my_marquee;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every findViewById below searches this inflated root, so each ID must exist in
        // fragment_home_bottom; otherwise the lookup returns null and the later setTypeface,
        // setText or adapter call throws.
        View inflate=inflater.inflate(R.layout.fragment_home_bottom, container, false);

        // Reads the font from the activity's assets; only the twelve views styled below use it.
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Regular.ttf");

        // Precondition: the fragment is created with arguments that hold a non-null code, because
        // every request sends it and persistency_new calls trim on it. A missing name only leaves
        // txtName empty until the profile reply arrives.
        Bundle bundle = getArguments();
        code = bundle.getString("code");
        name = bundle.getString("name");

        monthlytakaful = inflate.findViewById(R.id.monthlytakaful);
        yearlytakaful = inflate.findViewById(R.id.yearlytakaful);
        monthlydate = inflate.findViewById(R.id.monthlydate);
        yearlydate = inflate.findViewById(R.id.yearlydate);
        manpowerh = inflate.findViewById(R.id.manpowerh);
        monthlyissue = inflate.findViewById(R.id.monthlyissue);
        monthlysubmit = inflate.findViewById(R.id.monthlysubmit);
        yearlyissue = inflate.findViewById(R.id.yearlyissue);
        yearlysubmit = inflate.findViewById(R.id.yearlysubmit);
        TSC = inflate.findViewById(R.id.TSC);
        ASC = inflate.findViewById(R.id.ASC);
        perq = inflate.findViewById(R.id.perq);
        pery = inflate.findViewById(R.id.pery);
        prod = inflate.findViewById(R.id.prod);
        manpowerdate = inflate.findViewById(R.id.manpowerdate);
        avgsc = inflate.findViewById(R.id.avgsc);
        bp = inflate.findViewById(R.id.bp);

        monthlytakaful.setTypeface(font);
        yearlytakaful.setTypeface(font);
        monthlydate.setTypeface(font);
        yearlydate.setTypeface(font);
        manpowerh.setTypeface(font);
        monthlyissue.setTypeface(font);
        monthlysubmit.setTypeface(font);
        yearlyissue.setTypeface(font);
        yearlysubmit.setTypeface(font);
        TSC.setTypeface(font);
        ASC.setTypeface(font);
        manpowerdate.setTypeface(font);

        cm = inflate.findViewById(R.id.cm);
        lm = inflate.findViewById(R.id.lm);
        cq = inflate.findViewById(R.id.cq);
        lq = inflate.findViewById(R.id.lq);
        cy = inflate.findViewById(R.id.cy);
        ly = inflate.findViewById(R.id.ly);

        ct = inflate.findViewById(R.id.ct);
        ca = inflate.findViewById(R.id.ca);
        qt = inflate.findViewById(R.id.qt);
        qa = inflate.findViewById(R.id.qa);
        ht = inflate.findViewById(R.id.ht);
        ha = inflate.findViewById(R.id.ha);
        yt = inflate.findViewById(R.id.yt);
        ya = inflate.findViewById(R.id.ya);

        cmt = inflate.findViewById(R.id.cmt);
        lma = inflate.findViewById(R.id.lma);
        qmt = inflate.findViewById(R.id.qmt);
        qma = inflate.findViewById(R.id.qma);
        lqt = inflate.findViewById(R.id.lqt);
        lqa = inflate.findViewById(R.id.lqa);
        cht = inflate.findViewById(R.id.cht);
        cha = inflate.findViewById(R.id.cha);
        lht = inflate.findViewById(R.id.lht);
        lha = inflate.findViewById(R.id.lha);

        ytdt = inflate.findViewById(R.id.ytdt);
        ytda = inflate.findViewById(R.id.ytda);

        txtName = inflate.findViewById(R.id.txtName);
        txtEmail2 = inflate.findViewById(R.id.txtEmail2);
        txtEmail = inflate.findViewById(R.id.txtEmail);
        txtMobile = inflate.findViewById(R.id.txtMobile);
        q1=inflate.findViewById(R.id.q1);
        q2=inflate.findViewById(R.id.q2);
        y1=inflate.findViewById(R.id.y1);
        y2=inflate.findViewById(R.id.y2);
        tq1=inflate.findViewById(R.id.tq1);
        tq2=inflate.findViewById(R.id.tq2);
        ty1=inflate.findViewById(R.id.ty1);
        ty2=inflate.findViewById(R.id.ty2);
        txtDate1=inflate.findViewById(R.id.txtDate1);txtPmrYearDate=inflate.findViewById(R.id.txtPmrYearDate);
        profile = inflate.findViewById(R.id.profile);
        // The name from the arguments is shown at once; InitilzeDataSet replaces it with the
        // profile name if the GETDATA request succeeds.
        txtName.setText(name);
        // The mobile row and both e-mail rows start hidden; InitilzeDataSet can hide the e-mail
        // rows again, but no code in this class makes any of the three visible.
        txtMobile.setVisibility(View.GONE);
        txtEmail.setVisibility(View.GONE);
        txtEmail2.setVisibility(View.GONE);

        progresscmm = inflate.findViewById(R.id.progresscmm);
        // Each adapter appends a percent sign to the raw double without rounding, so 85.5 shows as
        // 85.5%, 90 shows as 90.0% and 33.333333 shows in full with its fraction.
        progresscmm.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double progress) {
                return progress + "%";
            }
        });
        progressqm = inflate.findViewById(R.id.progressqm);
        progressqm.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double progress) {
                return progress + "%";
            }
        });
        progresslqm = inflate.findViewById(R.id.progresslqm);
        progresslqm.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double progress) {
                return progress + "%";
            }
        });
        progressch = inflate.findViewById(R.id.progressch);
        progressch.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double progress) {
                return progress + "%";
            }
        });
        progresslh = inflate.findViewById(R.id.progresslh);
        progresslh.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double progress) {
                return progress + "%";
            }
        });
        progressytd = inflate.findViewById(R.id.progressytd);
        progressytd.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double progress) {
                return progress + "%";
            }
        });

        progresscb = inflate.findViewById(R.id.progresscb);
        progresscb.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double progress) {
                return progress + "%";
            }
        });
        progressqb = inflate.findViewById(R.id.progressqb);
        progressqb.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double progress) {
                return progress + "%";
            }
        });
        progresshb = inflate.findViewById(R.id.progresshb);
        progresshb.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double progress) {
                return progress + "%";
            }
        });
        progressyb = inflate.findViewById(R.id.progressyb);
        progressyb.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double progress) {
                return progress + "%";
            }
        });

        progresscg = inflate.findViewById(R.id.progresscg);
        progresscg.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double progress) {
                return progress + "%";
            }
        });
        progressqg = inflate.findViewById(R.id.progressqg);
        progressqg.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double progress) {
                return progress + "%";
            }
        });
        progressyg = inflate.findViewById(R.id.progressyg);
        progressyg.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double progress) {
                return progress + "%";
            }
        });

        // Each call below returns at once: the network methods only enqueue requests, and their
        // callbacks fill the views found above in whatever order the replies arrive, while the
        // date methods set their labels immediately. No call waits for another's result.
        GETDATA();
        // my_marquee and tv_pending are looked up before ApiRequest enqueues the request whose
        // callback shows or hides them.
        my_marquee = inflate.findViewById(R.id.my_marquee);
        tv_pending = inflate.findViewById(R.id.tv_pending);
        ApiRequest();
        SetTimeDate2();
        SetTimeDate();
        ALLdataHome();
        persistency_new();
        getdbg();
        getbp();
        getvalidation();


        return inflate;
    }

    /**
     * Fetches the summary record for code and fills the monthly and yearly submitted and issued
     * amounts, the TSC and ASC counts, the prod indicator and the avgsc ratio, all from the first
     * element of info.
     */
    private void ALLdataHome() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> order = apiInterface.getfetch(code);
        order.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, retrofit2.Response<Example> response) {
                try {
                    // A null body or null info list throws here and ends in the outer catch, which
                    // shows the spinner toast; an empty list shows the no-data toast instead.
                    if (response.body().getInfo().size() > 0) {
                        String SUB_API_YTD = response.body().getInfo().get(0).getSUB_API_YTD();
                        String ISSUE_API_YTD = response.body().getInfo().get(0).getISSUE_API_YTD();
                        String SUB_API_CUR_MONTH = response.body().getInfo().get(0).getSUB_API_CUR_MONTH();
                        String ISSUE_API_CUR_MONTH = response.body().getInfo().get(0).getISSUE_API_CUR_MONTH();
                        String TSCS = response.body().getInfo().get(0).getTSCS();
                        String ASCS = response.body().getInfo().get(0).getASCS();
                        String TSCS1 =response.body().getInfo().get(0).getTSCS();
                        String ASCS1 =response.body().getInfo().get(0).getASCS();
                        PRODNEW =response.body().getInfo().get(0).getPRODNEW();

                        // All values are parsed and formatted before any view is written, so one
                        // bad field leaves all six views unchanged. %,d adds grouping separators
                        // for the default locale, so "1234567" becomes 1,234,567. Integer.parseInt
                        // rejects a decimal string such as "12.5", which throws into the outer
                        // catch.
                        String SUB_API_YTD1 = String.format("%,d", Integer.parseInt(SUB_API_YTD));
                        String SUB_API_CUR_MONTH2 = String.format("%,d", Integer.parseInt(SUB_API_CUR_MONTH));
                        // Issued amounts may carry decimals: "1500.6" parses to 1500.6, rounds to
                        // 1501 and prints as 1,501.
                        String ISSUE_API_CUR_MONTH2 = String.format("%,d", (int) Math.round(Double.parseDouble(ISSUE_API_CUR_MONTH)));
                        String TSCS2 = String.format("%,d", Integer.parseInt(TSCS));
                        String ASCS2 = String.format("%,d", Integer.parseInt(ASCS));
                        String ISSUE_API_YTD1 = String.format("%,d", (int) Math.round(Double.parseDouble(ISSUE_API_YTD)));
                        String avgsc1 = String.format("%,d", Integer.parseInt("123"));

                        monthlysubmit.setText(SUB_API_CUR_MONTH2);
                        monthlyissue.setText(ISSUE_API_CUR_MONTH2);
                        TSC.setText(TSCS2);
                        ASC.setText(ASCS2);
                        yearlysubmit.setText(SUB_API_YTD1);
                        yearlyissue.setText(ISSUE_API_YTD1);
                        // PRODNEW must be a float string. If parsing fails here, the six amounts
                        // are already shown, avgsc is not filled, and the outer catch's toast
                        // appears.
                        prod.setValueAnimated(Float.parseFloat(PRODNEW));
                        // ASCS as a percentage of TSCS with two decimals: ASCS 30 and TSCS 120
                        // give 25.00. Only a parse failure is swallowed here, and it leaves avgsc
                        // as it was; a zero TSCS does not throw in double division and prints
                        // Infinity or NaN instead.
                        try {
                            Double a= Double.parseDouble(ASCS1);
                            Double b= Double.parseDouble(TSCS1);
                            double per = (a / b) * 100;

                            avgsc.setText(String.format("%.2f", per));
                        }catch (
                                NumberFormatException e){


                        }



                    } else {
                        if (getActivity() != null) Toast.makeText(getActivity(), "No data available for percentage", Toast.LENGTH_SHORT).show();
                    }
                } catch (
                        Exception e) {
                    if (getActivity() != null) Toast.makeText(getActivity(), "Failed to get Spinner value", Toast.LENGTH_SHORT).show();
                }

            }

            // A network failure leaves every view in this section unchanged and shows no message.
            @Override
            public void onFailure(Call<Example> call, Throwable t) {
            }
        });
    }
/**
 * Labels both persistency date views with yesterday's day, short month name and year. The year is
 * read after stepping back one day, so on the first of January it shows the previous year, and on
 * the first of any month it shows the previous month's last day. SimpleDateFormat uses the default
 * locale, so the month name follows the device language.
 */
private void SetDate() {
    Calendar mCal = Calendar.getInstance();
    SimpleDateFormat simpleDateFormatMon = new SimpleDateFormat("MMM");
    SimpleDateFormat simpleDateFormatDate = new SimpleDateFormat("dd");
    String day = simpleDateFormatDate.format(mCal.getTime());
    mCal.setTime(mCal.getTime());
    mCal.add(Calendar.DATE, -1);
    Date d = mCal.getTime();
    d.toString();
    String Day = simpleDateFormatDate.format(d);
    String Mon = simpleDateFormatMon.format(d);
    String year = new SimpleDateFormat("yyyy").format(mCal.getTime());
    txtDate1.setText(" as of " + Day + ", " + Mon + " " + year);
    txtPmrYearDate.setText(" as of " + Day + ", " + Mon + " " + year);

}
    /**
     * Sets the persistency date labels first, without waiting for the network, then attaches
     * percent adapters to the four persistency indicators and requests the multilevel persistency
     * figures through VolleyService, tagged with this class's simple name.
     */
    private void persistency_new() {
        SetDate();
        q1.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double progress) {
                return progress + "%";
            }
        });
        q2.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double progress) {
                return progress + "%";
            }
        });
        y1.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double progress) {
                return progress + "%";
            }
        });
        y2.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double progress) {
                return progress + "%";
            }
        });

        VolleyService.presistency_multilevel(Dashboard_manager.class.getSimpleName(), code.trim(), new ServiceListener<JSONObject, String>() {

            @Override
            public void success(JSONObject data) {
                // A missing persistency_mutilevel key throws JSONException and returns before any
                // indicator or target caption changes.
                PersistencyMultilevel multilevel = null;

                try {
                    multilevel = GsonUtils.fromJSON(data.getJSONObject("persistency_mutilevel").toString(),
                            PersistencyMultilevel.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                try {
                // All four strings are parsed before any indicator moves. A null field
                // (parseDouble throws NullPointerException) or a non-numeric one therefore leaves
                // all four indicators and the target captions as they were.
                double dq1 = Double.parseDouble(multilevel.getQtr2ndYear());
                double dq2 = Double.parseDouble(multilevel.getQtr3rdYearTo99());
                double dy1 = Double.parseDouble(multilevel.getYtd2ndYear());
                double dy2 = Double.parseDouble(multilevel.getYtd3rdYearTo99());

                q1.setCurrentProgress(dq1);
                q2.setCurrentProgress(dq2);
                y1.setCurrentProgress(dy1);
                y2.setCurrentProgress(dy2);
                } catch (NullPointerException | NumberFormatException e) {
                    e.printStackTrace();
                    return;
                }
                // The target captions are fixed text and are set only after all four values have
                // parsed.
                tq1.setText("Target 85.00 %");
                tq2.setText("Target 89.00%");
                ty1.setText("Target 85.00 %");
                ty2.setText("Target 89.00%");
            }

            // Volley errors are ignored, so the indicators and target captions keep whatever the
            // layout gave them.
            @Override
            public void error(String error) {
            }
        });
    }

    /**
     * Fills the monthly, yearly and manpower date labels from the device clock once, while the
     * view is built; no other code in this class updates them.
     */
    private void SetTimeDate() {
        // get the current date and time
        Calendar c = Calendar.getInstance();
        // get a date object from the Calendar object
        Date date = c.getTime();
        // create a date formatter
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        // format the time as a String
        String time = dateFormat.format(date);
        // Calendar.MONTH is zero-based, hence the +1. The chain then maps 1 to 12 onto upper-case
        // English abbreviations whatever the device language, unlike SetDate's locale-dependent
        // format.
        int month = c.get(c.MONTH) + 1;
        String strMonth = null;
        if (month == 1) {
            strMonth = "JAN";
        } else if (month == 2) {
            strMonth = "FEB";
        } else if (month == 3) {
            strMonth = "MAR";
        } else if (month == 4) {
            strMonth = "APR";
        } else if (month == 5) {
            strMonth = "MAY";
        } else if (month == 6) {
            strMonth = "JUN";
        } else if (month == 7) {
            strMonth = "JUL";
        } else if (month == 8) {
            strMonth = "AUG";
        } else if (month == 9) {
            strMonth = "SEP";
        } else if (month == 10) {
            strMonth = "OCT";
        } else if (month == 11) {
            strMonth = "NOV";
        } else if (month == 12) {
            strMonth = "DEC";
        }
        // manpowerdate joins the abbreviation, the unpadded day of the month, the year and the
        // 24-hour HH:mm:ss time computed above.
        monthlydate.setText(strMonth + " - " + c.get(Calendar.YEAR));
        yearlydate.setText("JAN - DEC " + c.get(Calendar.YEAR));
        manpowerdate.setText(strMonth + " " + c.get(Calendar.DAY_OF_MONTH) + ", " + c.get(Calendar.YEAR) + " - " + time);
    }

    // end date of the quarter before the current one
    private void SetTimeDate2() {

        // Months 1 to 3 give the December quarter-end label, 4 to 6 the March one, 7 to 9 the June
        // one and 10 to 12 the September one.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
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
     * Requests business-growth figures for code from the branch client. It shows the current and
     * previous month, quarter and year amounts next to three growth indicators, using only the
     * first growth record.
     */
    public void getdbg() {
        ApiInterface apiInterface = ApiClient.getClientBranch().create(ApiInterface.class);
        Call<Example> order = apiInterface.dbg(code);
        order.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, retrofit2.Response<Example> response) {
                try {
                    // Only HTTP 200 is handled; any other status, and any failure, leaves the
                    // section unchanged with no message. The percentages go through String.valueOf
                    // before parsing, so a number and a numeric string both work. An empty list, a
                    // null body or a non-numeric value throws into the catch, which only prints
                    // the message.
                    if (response.code() == 200) {
                        double month = Double.parseDouble(String.valueOf(response.body().getDashboard_business_growth().get(0).getMONTH_PERC()));
                        double quarter = Double.parseDouble(String.valueOf(response.body().getDashboard_business_growth().get(0).getQUARTER_PERC()));
                        double year = Double.parseDouble(String.valueOf(response.body().getDashboard_business_growth().get(0).getYEAR_PERC()));
                        cm.setText(response.body().getDashboard_business_growth().get(0).getCURR_MONTH_AMOUNT());
                        lm.setText(response.body().getDashboard_business_growth().get(0).getMONTH_PREV_AMOUNT());
                        cq.setText(response.body().getDashboard_business_growth().get(0).getCURR_QUARTER_AMOUNT());
                        lq.setText(response.body().getDashboard_business_growth().get(0).getCURR_QUARTER_PREV_YEAR_AMOUNT());
                        cy.setText(response.body().getDashboard_business_growth().get(0).getCURR_YEAR_AMOUNT());
                        ly.setText(response.body().getDashboard_business_growth().get(0).getPREV_YEAR_AMOUNT());
                        // negative growth is shown in red
                        if (month < 0) {
                            progresscg.setProgressColor(getResources().getColor(R.color.red));
                        }
                        if (quarter < 0) {
                            progressqg.setProgressColor(getResources().getColor(R.color.red));
                        }
                        if (year < 0) {
                            progressyg.setProgressColor(getResources().getColor(R.color.red));
                        }

                        // Progress is set after the colour and receives the signed value
                        // unchanged, so a growth of -12.5 is passed as -12.5 to the red indicator.
                        progresscg.setCurrentProgress(month);
                        progressqg.setCurrentProgress(quarter);
                        progressyg.setCurrentProgress(year);
                    }
                } catch (
                        Exception e) {
                    System.out.println("Error " + e.getMessage());

                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {

            }
        });
    }

    /**
     * Requests the business plan for code. It hides the whole bp section when message1 equals
     * "Agent not authorized", ignoring case; otherwise it fills the month, quarter, half and year
     * targets and business amounts, plus four achievement indicators, from the first plan record.
     */
    public void getbp() {
        ApiInterface apiInterface = ApiClient.getClientBranch().create(ApiInterface.class);
        Call<Example> order = apiInterface.bp(code);
        order.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, retrofit2.Response<Example> response) {
                try {
                    if (response.code() == 200) {
                        // A null message1 throws here and ends in the catch, so no plan data is
                        // shown and the Data Not Found toast appears, just as for a parse failure.
                        if (response.body().getMessage1().equalsIgnoreCase("Agent not authorized")) {
                            bp.setVisibility(View.GONE);
                        } else {
                            // All four percentages are parsed before any text is set, so a bad
                            // value leaves the targets and amounts unchanged.
                            double month = Double.parseDouble(String.valueOf(response.body().getBusiness_plan_models().get(0).getMONTH_PERC()));
                            double quarter = Double.parseDouble(String.valueOf(response.body().getBusiness_plan_models().get(0).getQUARTER_PERC()));
                            double year = Double.parseDouble(String.valueOf(response.body().getBusiness_plan_models().get(0).getYEAR_PERC()));
                            double half = Double.parseDouble(String.valueOf(response.body().getBusiness_plan_models().get(0).getHALF_PERC()));
                            ct.setText(response.body().getBusiness_plan_models().get(0).getCURRENT_MONTH_TARGET());
                            ca.setText(response.body().getBusiness_plan_models().get(0).getCURRENT_MONTH_BUSINESS());
                            qt.setText(response.body().getBusiness_plan_models().get(0).getCURRENT_QUARTER_TARGET());
                            qa.setText(response.body().getBusiness_plan_models().get(0).getCURRENT_QUARTER_BUSINESS());
                            ht.setText(response.body().getBusiness_plan_models().get(0).getCURRENT_HALF_TARGET());
                            ha.setText(response.body().getBusiness_plan_models().get(0).getCURRENT_HALF_BUSINESS());
                            yt.setText(response.body().getBusiness_plan_models().get(0).getCURRENT_YEAR_TARGET());
                            ya.setText(response.body().getBusiness_plan_models().get(0).getCURRENT_YEAR_BUSINESS());

                            progresscb.setCurrentProgress(month);


                            progressqb.setCurrentProgress(quarter);
                            progresshb.setCurrentProgress(half);
                            progressyb.setCurrentProgress(year);

                        }
                    } else {
                        // Each toast checks getActivity first, because the reply can arrive after
                        // the fragment is detached, when there is no activity to show it in.
                        if (getActivity() != null) Toast.makeText(getActivity(), "Data Not Found", Toast.LENGTH_SHORT).show();
                    }
                } catch (
                        Exception e) {
                    System.out.println("Error " + e.getMessage());
                    if (getActivity() != null) Toast.makeText(getActivity(), "Data Not Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                if (getActivity() != null) Toast.makeText(getActivity(), "Data Not Found", Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Requests validation figures for code and fills target and achieved amounts plus six
     * indicators: current month, current and last quarter, current and last half, and a
     * year-to-date indicator fed from TARGET_PERC.
     */
    public void getvalidation() {
        ApiInterface apiInterface = ApiClient.getClientBranch().create(ApiInterface.class);
        Call<Example> order = apiInterface.valid(code);
        order.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, retrofit2.Response<Example> response) {
                try {
                    if (response.code() == 200) {
                        // These locals shadow view fields of the same names. Here cm is the month
                        // percentage, year holds LAST_QUARTER_PERC for progresslqm, hal holds
                        // LAST_HALF_PERC and target holds TARGET_PERC for progressytd. All six are
                        // parsed before any view changes.
                        double cm = Double.parseDouble(String.valueOf(response.body().getValidation_models().get(0).getMONTH_PERC()));
                        double quarter = Double.parseDouble(String.valueOf(response.body().getValidation_models().get(0).getCURR_QUARTER_PERC()));
                        double year = Double.parseDouble(String.valueOf(response.body().getValidation_models().get(0).getLAST_QUARTER_PERC()));
                        double half = Double.parseDouble(String.valueOf(response.body().getValidation_models().get(0).getCURR_HALF_PERC()));
                        double hal = Double.parseDouble(String.valueOf(response.body().getValidation_models().get(0).getLAST_HALF_PERC()));
                        double target = Double.parseDouble(String.valueOf(response.body().getValidation_models().get(0).getTARGET_PERC()));
                        // The month target comes from getTARGET and the month amount from
                        // getCURRENT_MONTH; the labels receive the raw strings without
                        // reformatting.
                        cmt.setText(response.body().getValidation_models().get(0).getTARGET());
                        lma.setText(response.body().getValidation_models().get(0).getCURRENT_MONTH());
                        qmt.setText(response.body().getValidation_models().get(0).getCURR_QUARTER_TARGET());
                        qma.setText(response.body().getValidation_models().get(0).getCURR_QUARTER());
                        lqt.setText(response.body().getValidation_models().get(0).getLAST_QUARTER_TARGET());
                        lqa.setText(response.body().getValidation_models().get(0).getLAST_QUARTER());
                        //=======================half================================
                        cht.setText(response.body().getValidation_models().get(0).getCURR_HALF_TARGET());
                        cha.setText(response.body().getValidation_models().get(0).getCURR_HALF());
                        lht.setText(response.body().getValidation_models().get(0).getLAST_HALF_TARGET());
                        lha.setText(response.body().getValidation_models().get(0).getLAST_HALF());
                        //====================ytd==============================
                        ytdt.setText(response.body().getValidation_models().get(0).getYTD_TARGET());
                        ytda.setText(response.body().getValidation_models().get(0).getALL_QTR());
                        progresscmm.setCurrentProgress(cm);

                        progressqm.setCurrentProgress(quarter);
                        progresslqm.setCurrentProgress(year);

                        progressch.setCurrentProgress(half);
                        progresslh.setCurrentProgress(hal);

                        progressytd.setCurrentProgress(target);
                    }
                } catch (
                        Exception e) {
                    System.out.println("Error " + e.getMessage());

                    // Parse failures and missing records show this toast, while a non-200 status
                    // shows nothing because it never enters the if.
                    if (getActivity() != null) Toast.makeText(getActivity(), "Data Not Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                if (getActivity() != null) Toast.makeText(getActivity(), "Data Not Found", Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Fetches the agent profile for code, copies the first info record into static fields on
     * BaseActivity, then calls InitilzeDataSet to show it in the header. Being static, those
     * fields outlive this fragment and keep the last profile loaded here.
     */
    public void GETDATA() {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<Example> order = apiInterface.getdesc(code);
            order.enqueue(new Callback<Example>() {

                @Override
                public void onResponse(Call<Example> call, retrofit2.Response<Example> response) {

                    try{
                        // Fields are assigned one by one, so an NPE or an empty list part-way
                        // through leaves the earlier fields updated and skips InitilzeDataSet.
                        if (response.code() == 200) {
                            BaseActivity.AAG_NAME = response.body().getInfo().get(0).getAAGNAME();
                            BaseActivity.AAG_JOINDAT = response.body().getInfo().get(0).getAAGJOINDAT();
                            BaseActivity.AAG_BRTHDAT = response.body().getInfo().get(0).getAAGBRTHDAT();

                            BaseActivity.AAC_EMAIL1 = (response.body().getInfo().get(0).getAAC_EMAIL1());
                            BaseActivity.AAC_EMAIL2 = (response.body().getInfo().get(0).getAAC_EMAIL2());

                            BaseActivity.PCL_LOCATDESC = (response.body().getInfo().get(0).getPCLLOCATDESC());
                            BaseActivity.BRANCH_CODE = (response.body().getInfo().get(0).getPCLLOCATCODE());
                            // Every "+" is stripped from the office phone. A missing phone is
                            // stored as "".
                            BaseActivity.AAG_MOBILE = response.body().getInfo().get(0).getAACTELOFC() != null ?
                                    (response.body().getInfo().get(0).getAACTELOFC()).replace("+","") : "";
                            // PROVINCE gets the same null-to-empty handling as the mobile number,
                            // but no characters are stripped.
                            BaseActivity.PROVINCE = response.body().getInfo().get(0).getPROVINCE() != null ?
                                    response.body().getInfo().get(0).getPROVINCE(): "";
                            // Called only after every field above is assigned, so the header reads
                            // the complete new profile.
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
        } catch (
                Exception e) {

        }
    }

    /**
     * Copies the static profile fields into the header views. E-mail rows with a null or empty
     * address stay hidden, but their text is still assigned. The mobile number goes into
     * txtMobile, which stays hidden. A NullPointerException is swallowed without logging.
     */
    private void InitilzeDataSet() {
        try {
            txtName.setText( BaseActivity.AAG_NAME);
            if (BaseActivity.AAC_EMAIL2 == null || TextUtils.isEmpty(BaseActivity.AAC_EMAIL2)) {
                txtEmail2.setVisibility(View.GONE);

            }
            if (BaseActivity.AAC_EMAIL1 == null || TextUtils.isEmpty(BaseActivity.AAC_EMAIL1)) {
                txtEmail.setVisibility(View.GONE);

            }
            txtEmail.setText(BaseActivity.AAC_EMAIL1);
            txtEmail2.setText(BaseActivity.AAC_EMAIL2);

            txtMobile.setText(BaseActivity.AAG_MOBILE);
        } catch (
                NullPointerException e) {

        }

    }

    /**
     * Requests pending requirements for code with the flag "T" and, when any come back, shows
     * their descriptions as a scrolling marquee with tv_pending beside it.
     */
    private void ApiRequest() {
        // The loading dialog is shown before the request and is dismissed once the request
        // completes, whatever its outcome.
        AppUtils.ProgressDialogshow(getActivity(), "Loading..!").show();
        ApiInterface apiInterface = ApiClient.getClientBranch().create(ApiInterface.class);
        Call<Example> order = apiInterface.pending_requirement_data(code, "T");
        order.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, retrofit2.Response<Example> response) {
                try {
                    if (response.code() == 200) {
                        // The list is replaced before the reply is read, so a reply without
                        // requirements leaves it empty instead of holding the previous entries.
                        m_agentPendingRequestLists = new ArrayList<>();
                        m_agentPendingRequestLists.clear();
                        if (response.body().getAgentPendingRequestLists() != null) {
                            // A non-null but empty list changes neither view's visibility, so both
                            // keep their previous state; only a null list hides them.
                            if (response.body().getAgentPendingRequestLists().size() > 0) {
                                m_agentPendingRequestLists = response.body().getAgentPendingRequestLists();
                                for (int i = 0; i <  m_agentPendingRequestLists.size(); i++) {
                                    // Each description gets a leading space and three trailing
                                    // tabs, so two entries A and B build space, A, three tabs,
                                    // space, B, three tabs.
                                    sb.append(" " + m_agentPendingRequestLists.get(i).REQUIREMENT_DESCRIPTION + "\t\t\t");
                                }
                                my_marquee.setVisibility(View.VISIBLE);
                                tv_pending.setVisibility(View.VISIBLE);
                                // The text appears twice, separated by a newline. TextView marquee
                                // scrolling runs only while the view is selected, hence
                                // setSelected(true).
                                my_marquee.setText(sb + "\n" + sb);
                                my_marquee.setSelected(true);
                            }
                        } else {
                            my_marquee.setVisibility(View.GONE);
                            tv_pending.setVisibility(View.GONE);
                        }
                        AppUtils.ProgressDialogdismis(getActivity());
                    } else {
                        AppUtils.ProgressDialogdismis(getActivity());
                        AppUtils.Toast("No Record found");
                    }
                } catch (
                        Exception e) {
                    System.out.println("Error " + e.getMessage());
                    AppUtils.ProgressDialogdismis(getActivity());
                    AppUtils.Toast("No Record found");
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                // On a network failure the error is logged, the dialog is dismissed and a toast is
                // shown; the marquee views keep their current visibility.
                Log.e(TAG, t.toString());
                AppUtils.ProgressDialogdismis(getActivity());
                AppUtils.Toast("Agent Tax Report  onFailure ");
            }
        });
    }
}
