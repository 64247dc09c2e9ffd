/*
 * Builds an agent's dashboard. It reads the agent "code" and "name" from the fragment arguments,
 * then starts several asynchronous requests through Retrofit and VolleyService, and their
 * callbacks fill the text views and circular progress dials. The requests cover pending
 * requirements, agent details, business figures with rank progress, the loyalty bonus and today's
 * notification count. Persistency figures load only once the user scrolls far enough down. A
 * profile picture picked from the gallery is scaled, stored as Base64 in preferences and decoded
 * again each time the view is created. InitilizeViews must run before every request because it
 * sets code and finds the views the callbacks write to.
 */
package brireto.takaful.Fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import at.grabner.circleprogress.CircleProgressView;

import com.liefery.android.icon_badge.IconBadgeView;

import de.hdodenhof.circleimageview.CircleImageView;

import brireto.takaful.Activities.BaseActivity;
import brireto.takaful.HttpUtils.GsonUtils;
import brireto.takaful.HttpUtils.VolleyService;
import brireto.takaful.Listener.ServiceListener;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Example;
import brireto.takaful.Utils.AppUtils;
import brireto.takaful.Utils.PersistanceMemory;
import brireto.takaful.model.AgentPendingRequestList;
import brireto.takaful.model.BusinessAgentDataModel;
import brireto.takaful.model.loyaltyDTO;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class  Dashboard_Agent extends BaseFragment {

    /**
     * Set once persistency data has been requested, so the scroll listener loads it only once per
     * fragment instance, unless the request fails.
     */
    public boolean check = false;

    /**
     * Rank dials filled by FetchBusinessess with whole-number percentages; HighlightCard recolours
     * at most one of them to mark the agent's own designation.
     */
    CircularProgressIndicator progressDiamond, progressFalcon, progressSrEsc, progressTOT, progressMDRT, progressCOT, progressBdm, progressESC, progressSSC, progressFalcon1;
    /**
     * Persistency dials filled only by persistency_new; their text adapters print the raw double,
     * so 85.5 shows as "85.5%".
     */
    CircularProgressIndicator q1, q2, q3, q4, y1, y2, y3, y4;
    TextView bdmSSC, bdmSSC2, bdmSSC3, bdmSSC4, falcon, diamond, mdrt, tq2, mdrt2, mdrt3, txtDate, txtDate1, txtPmrYearDate;
    Button btnNotification;
    /**
     * Static, so one dialog is shared by every instance of this fragment; ApiRequest reuses it
     * while it is still showing and dismisses it in each response path.
     */
    public static ProgressDialog progress;
    TextView txtName, txtEmail, txtEmail2, txtMobile, tq1, tq3, tq4, ty1, ty2, ty3, ty4;
    TextView ssctarger, esctarget, bdmtarget, falcon1target, falcon2target, diamodtarget, mdrttarget, cottarget, tottarget, falcon1;
    CircleImageView imgProfile;
    ImageView imgEdit;
    PersistanceMemory _persistanceMemory;
    /**
     * Both are read from the fragment arguments in InitilizeViews; code is the agent key sent with
     * every request in this class.
     */
    String code, name;
    /**
     * Preference key under which onActivityResult saves the Base64 profile image and
     * GetSetProfileImage reads it back.
     */
    private static final String KEY_PROFILEIMAGE = "PROFILE_IMAGE";
    NestedScrollView nested;
    LinearLayout profile;
    TextView policytot, totnetvalue;
    CircleProgressView loyalunit;
    View view, viewSsc, viewBdmAbove, viewEsc, viewDiamond, viewFalcon1;
    IconBadgeView notificationCount;
    /**
     * Replaced with a fresh list on each successful pending-requirement response.
     */
    List<AgentPendingRequestList> m_agentPendingRequestLists = new ArrayList<>();
    /**
     * Collects the pending requirement descriptions for the marquee; the shown code only appends
     * to it, so a second successful response in the same instance adds its text after the first.
     */
    StringBuilder sb = new StringBuilder();

    TextView my_marquee, tv_pending;




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Kept in a field because InitilizeViews and the scroll listener look up views through it
        // after this method returns.
        view = inflater.inflate(R.layout.dashboard_new_design, container, false);

        // Found before the try block so the ApiRequest callback can still reach them even if a
        // later initialisation step throws.
        my_marquee = (TextView) view.findViewById(R.id.my_marquee);
        tv_pending = (TextView) view.findViewById(R.id.tv_pending);

        // The steps run in this order. If any of them throws a NullPointerException, the rest are
        // skipped silently and the partly filled view is still returned.
        try {


            // Must come first: it sets code, which every request below sends, and it assigns the
            // views that the callbacks write to.
            InitilizeViews();
            // Shows the progress dialog and requests the pending requirements. It runs before
            // InitilizeObj because it does not use preferences.
            ApiRequest();
            // Must run before GetSetProfileImage, which reads through _persistanceMemory.
            InitilizeObj();
            setOnClickListeners();
            getnotif();
            GETDATA();
            GetSetProfileImage();
            SetBusinessDate();
            FetchBusinessess();
            // Each of these requests is asynchronous, so their callbacks can arrive in any order
            // after this method has returned.
            getLoyaltyBonus();

        } catch (NullPointerException e) {

        }

        return view;
    }

    /**
     * @aim initialize the variables
     */
    private void InitilizeObj() {
        // Preference helper used to save and load the Base64 profile picture.
        _persistanceMemory = new PersistanceMemory(getActivity());
    }


    /**
     * @aim set the agent profile data
     */
    private void InitilzeDataSet() {

        // Copies the details that GETDATA stored in BaseActivity's static fields into the profile
        // views. An email view is hidden when its value is null or empty, and its text is still
        // set afterwards.
        try {
            txtName.setText(BaseActivity.AAG_NAME);

            if (BaseActivity.AAC_EMAIL2 == null || TextUtils.isEmpty(BaseActivity.AAC_EMAIL2)) {
                txtEmail2.setVisibility(View.GONE);
            }
            if (BaseActivity.AAC_EMAIL1 == null || TextUtils.isEmpty(BaseActivity.AAC_EMAIL1)) {
                txtEmail.setVisibility(View.GONE);
            }
            txtEmail.setText(BaseActivity.AAC_EMAIL1);

            txtEmail2.setText(BaseActivity.AAC_EMAIL2);
            txtMobile.setText(BaseActivity.AAG_MOBILE);

        } catch (NullPointerException e) {

        }


    }

    /**
     * Restores the picture saved by onActivityResult. An empty string means nothing was saved, and
     * the default image stays. A null from the lookup raises a NullPointerException, which is
     * caught with the same result.
     */
    private void GetSetProfileImage() {

        try {
            String encodedImage = _persistanceMemory.getSavedPreferences(KEY_PROFILEIMAGE);


            if (!encodedImage.equalsIgnoreCase("")) {

                // Flag 0 is Base64.DEFAULT, which also accepts the line breaks that encodeToString
                // with DEFAULT inserts when saving.
                byte[] decodedByte = Base64.decode(encodedImage, 0);

                // BitmapFactory returns null when the bytes are not a decodable image.
                Bitmap bmp = BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);


                imgProfile.setImageBitmap(bmp);
            }

        } catch (NullPointerException e) {

        }

    }

    /**
     * Requests the agent's details for code. On HTTP 200 it copies the first info entry into
     * BaseActivity's static fields for other screens to read; no view in this fragment is updated
     * here.
     */
    public void GETDATA() {

        try {

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<Example> call = apiService.getdesc(code);
            call.enqueue(new retrofit2.Callback<Example>() {
                @Override
                public void onResponse(Call<Example> call, Response<Example> response) {

                    try {

                        // Only status 200 is handled; any other response and any network failure
                        // leave the static fields as they were.
                        if (response.code() == 200) {

                            BaseActivity.AAG_NAME = response.body().getInfo().get(0).getAAGNAME();
                            BaseActivity.AAG_JOINDAT = response.body().getInfo().get(0).getAAGJOINDAT();
                            BaseActivity.AAG_BRTHDAT = response.body().getInfo().get(0).getAAGBRTHDAT();

                            BaseActivity.AAC_EMAIL1 = response.body().getInfo().get(0).getAAC_EMAIL1();
                            BaseActivity.AAC_EMAIL2 = response.body().getInfo().get(0).getAAC_EMAIL2();

                            BaseActivity.PCL_LOCATDESC = response.body().getInfo().get(0).getPCLLOCATDESC();
                            BaseActivity.BRANCH_CODE = response.body().getInfo().get(0).getPCLLOCATCODE();
                            // Only the first info entry is used. The plus sign is stripped from
                            // the office phone, so "+1234" becomes "1234". A null phone or province
                            // is stored as an empty string so readers never see null.
                            BaseActivity.AAG_MOBILE = response.body().getInfo().get(0).getAACTELOFC() != null ? response.body().getInfo().get(0).getAACTELOFC().replace("+", "") : "";
                            BaseActivity.PROVINCE = response.body().getInfo().get(0).getPROVINCE() != null ? response.body().getInfo().get(0).getPROVINCE() : "";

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
     * @aim fetches all the businesses of agent
     */
    private void FetchBusinessess() {

        // Loads the agent's business summary. When Status is "1", the first element of Agentdata
        // drives every amount, percentage, target and the highlighted card. A parse failure
        // partway through stops the remaining updates, but the views already set keep their new
        // values.
        VolleyService.FetchBusiness(getTag(), "admin", code, new ServiceListener<JSONObject, String>() {
            @Override
            public void success(JSONObject response) {

                try {

                    if (response.getString("Status").equalsIgnoreCase("1")) {

                        // The list is raw, so each use below casts the element back to
                        // BusinessAgentDataModel. An empty Agentdata array makes get(0) throw
                        // IndexOutOfBoundsException, which is caught below.
                        ArrayList arrayList = new ArrayList<>(Arrays.asList(GsonUtils.fromJSON(response.getJSONArray("Agentdata").toString(), BusinessAgentDataModel[].class)));

                        // Amounts are rounded to the nearest whole number and printed with
                        // grouping separators for the default locale, so "1234567.6" becomes
                        // 1234568 and shows as "1,234,568" in an English locale. The BDM amount is
                        // written to four views.
                        bdmSSC4.setText("" + String.format("%,d", (int) Math.round(Double.parseDouble(((BusinessAgentDataModel) arrayList.get(0)).getBDM()))));
                        bdmSSC3.setText("" + String.format("%,d", (int) Math.round(Double.parseDouble(((BusinessAgentDataModel) arrayList.get(0)).getBDM()))));
                        bdmSSC2.setText("" + String.format("%,d", (int) Math.round(Double.parseDouble(((BusinessAgentDataModel) arrayList.get(0)).getBDM()))));
                        bdmSSC.setText("" + String.format("%,d", (int) Math.round(Double.parseDouble(((BusinessAgentDataModel) arrayList.get(0)).getBDM()))));
                        falcon.setText("" + String.format("%,d", (int) Math.round(Double.parseDouble(((BusinessAgentDataModel) arrayList.get(0)).getFALCON()))));
                        falcon1.setText("" + String.format("%,d", (int) Math.round(Double.parseDouble(((BusinessAgentDataModel) arrayList.get(0)).getFALCON2()))));

                        diamond.setText("" + String.format("%,d", (int) Math.round(Double.parseDouble(((BusinessAgentDataModel) arrayList.get(0)).getDIAMOND()))));
                        // The MDRT amount is shown in three views, in the same rounded, grouped
                        // form.
                        mdrt.setText("" + String.format("%,d", (int) Math.round(Double.parseDouble(((BusinessAgentDataModel) arrayList.get(0)).getMDRT()))));
                        mdrt2.setText("" + String.format("%,d", (int) Math.round(Double.parseDouble(((BusinessAgentDataModel) arrayList.get(0)).getMDRT()))));
                        mdrt3.setText("" + String.format("%,d", (int) Math.round(Double.parseDouble(((BusinessAgentDataModel) arrayList.get(0)).getMDRT()))));

                        // The casts truncate rather than round, so a percentage of "87.9" gives 87
                        // on the dial.
                        int SSC_PER = (int) (Double.parseDouble(((BusinessAgentDataModel) arrayList.get(0)).getSSC_PER()));
                        int ESC_PER = (int) Double.parseDouble(((BusinessAgentDataModel) arrayList.get(0)).getESC_PER());
                        int SrESC_PER = (int) Double.parseDouble(((BusinessAgentDataModel) arrayList.get(0)).getSrESC_PER());
                        int BDM = (int) Double.parseDouble(((BusinessAgentDataModel) arrayList.get(0)).getBDM_CRM_PER());
                        int FALCON = (int) Double.parseDouble(((BusinessAgentDataModel) arrayList.get(0)).getFALCON_PER());
                        int FALCON2 = (int) Double.parseDouble(((BusinessAgentDataModel) arrayList.get(0)).getFALCON2_PER());
                        int DIAMOND = (int) Double.parseDouble(((BusinessAgentDataModel) arrayList.get(0)).getDIAMOND_PER());
                        int MDRT = (int) Double.parseDouble(((BusinessAgentDataModel) arrayList.get(0)).getMDRT_PER());
                        int COT = (int) Double.parseDouble(((BusinessAgentDataModel) arrayList.get(0)).getCOT_PER());
                        int TOT = (int) Double.parseDouble(((BusinessAgentDataModel) arrayList.get(0)).getTOT_PER());

                        progressSSC.setCurrentProgress(SSC_PER);
                        progressESC.setCurrentProgress(ESC_PER);
                        progressSrEsc.setCurrentProgress(SrESC_PER);
                        progressFalcon.setCurrentProgress(FALCON);
                        progressBdm.setCurrentProgress(BDM);
                        progressCOT.setCurrentProgress(COT);
                        progressMDRT.setCurrentProgress(MDRT);
                        progressTOT.setCurrentProgress(TOT);
                        progressDiamond.setCurrentProgress(DIAMOND);
                        progressFalcon1.setCurrentProgress(FALCON2);
                        // Runs after the dials are filled. A null designation throws a
                        // NullPointerException here that the catch below absorbs, and the target
                        // labels that follow are then left unset.
                        HighlightCard(((BusinessAgentDataModel) arrayList.get(0)).getDESG());

                        // Targets are shown as the raw strings from the response, with no rounding
                        // or formatting.
                        ssctarger.setText("Out of " + ((BusinessAgentDataModel) arrayList.get(0)).getSSC_TARGET());
                        esctarget.setText("Out of " + ((BusinessAgentDataModel) arrayList.get(0)).getESC_TARGET());
                        bdmtarget.setText("Out of " + ((BusinessAgentDataModel) arrayList.get(0)).getBDM_TARGET());
                        falcon1target.setText("Out of " + ((BusinessAgentDataModel) arrayList.get(0)).getFALCON_TARGET());
                        falcon2target.setText("Out of " + ((BusinessAgentDataModel) arrayList.get(0)).getFALCON2_TARGET());
                        diamodtarget.setText("Out of " + ((BusinessAgentDataModel) arrayList.get(0)).getDIAMOND_TARGET());
                        mdrttarget.setText("Out of " + ((BusinessAgentDataModel) arrayList.get(0)).getMDRT_TARGET());
                        cottarget.setText("Out of " + ((BusinessAgentDataModel) arrayList.get(0)).getCOT_TARGET());
                        tottarget.setText("Out of " + ((BusinessAgentDataModel) arrayList.get(0)).getTOT_TARGET());

                    }

                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }

            }

            // A failed request leaves the business section with whatever the layout shows.
            @Override
            public void error(String errResponse) {

            }
        });


    }

    /**
     * Called from the scroll listener once the user scrolls past the threshold. It parses the
     * "data" object into a single model and sets eight persistency dials, four quarterly and four
     * year-to-date.
     */
    private void persistency_new() {

        VolleyService.persistency_new(getTag(), code, new ServiceListener<JSONObject, String>() {
            @Override
            public void success(JSONObject response) {

                // If "data" is missing, the JSONException is only logged and the model stays null,
                // so the next block throws a NullPointerException and returns.
                BusinessAgentDataModel arrayList = null;
                try {
                    arrayList = GsonUtils.fromJSON(response.getJSONObject("data").toString(), BusinessAgentDataModel.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                double quater1 = 0.00;
                double quater2 = 0.00;
                double quater3 = 0.00;
                double quater4 = 0.00;
                double quater11 = 0.00;
                double quater22 = 0.00;
                double quater33 = 0.00;
                double quater44 = 0.00;

                // All eight values are parsed before any dial is touched, so one null or
                // non-numeric field leaves every dial unchanged.
                try {
                quater1 = Double.parseDouble(arrayList.QTR_2nd_Year);
                quater2 = Double.parseDouble(arrayList.QTR_3rd_Year);
                quater3 = Double.parseDouble(arrayList.QTR_Orignal_Sold_2nd_Year);
                quater4 = Double.parseDouble(arrayList.QTR_Orignal_Sold_3rd_Year);
                quater11 = Double.parseDouble(arrayList.YTD_2nd_Year);
                quater22 = Double.parseDouble(arrayList.YTD_3rd_Year);
                quater33 = Double.parseDouble(arrayList.YTD_Orignal_Sold_2nd_Year);
                quater44 = Double.parseDouble(arrayList.YTD_Orignal_Sold_3rd_Year);
                } catch (NullPointerException | NumberFormatException e) {
                    e.printStackTrace();
                    // Returning here keeps check true, so scrolling does not retry after a parse
                    // failure; only the error callback re-enables the request.
                    return;
                }


                q1.setCurrentProgress(quater1);
                q2.setCurrentProgress(quater2);
                q3.setCurrentProgress(quater3);
                q4.setCurrentProgress(quater4);
                y1.setCurrentProgress(quater11);
                y2.setCurrentProgress(quater22);
                y3.setCurrentProgress(quater33);
                y4.setCurrentProgress(quater44);


                // The target labels are fixed text that does not come from the response; the
                // quarterly and year-to-date pairs alternate between 85.00 and 89.00 percent.
                tq1.setText("Target " + "85.00 " + "%");
                tq2.setText("Target " + "89.00" + "%");
                tq3.setText("Target " + "85.00 " + "%");
                tq4.setText("Target " + "89.00" + "%");
                ty1.setText("Target " + "85.00 " + "%");
                ty2.setText("Target " + "89.00" + "%");
                ty3.setText("Target " + "85.00 " + "%");
                ty4.setText("Target " + "89.00" + "%");


            }

            @Override
            public void error(String errResponse) {
                // Clearing the flag lets the next scroll past the threshold send the request
                // again.
                check = false;
            }
        });
    }


    /**
     * Request code 200 is the value onActivityResult matches to recognise the gallery result.
     */
    public void chooseImageFromGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Display Picture"), 200);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Handles only a successful pick from the gallery chooser that returns a content URI; a
        // cancelled pick or any other request code does nothing here.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri mPhotoURI = data.getData();
            String picturePath = data.getData().getPath();


            try {

                // Loads the full-size image, then scales it to the profile view's current size, so
                // the stored image matches the view's on-screen size.
                Bitmap bmp = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), mPhotoURI);
                Bitmap scaledbitmap = Bitmap.createScaledBitmap(bmp, imgProfile.getWidth(), imgProfile.getHeight(), true);
                // bitmap gives you the image
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // JPEG at quality 50 keeps the Base64 string stored in preferences small.
                scaledbitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                // save the same image in shared preference as a Base64 string

                imgProfile.setImageBitmap(scaledbitmap);

                // DEFAULT encoding adds line breaks, which the Base64.decode call in
                // GetSetProfileImage accepts.
                String encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);


                // Saved under the same key that GetSetProfileImage reads, so the picture comes
                // back the next time the view is created. A read or null failure is ignored, and
                // the previous image stays.
                _persistanceMemory.savePreferences(KEY_PROFILEIMAGE, encoded);

            } catch (IOException | NullPointerException e) {
            }

        }


    }


    /**
     * @aim set the notifiction click and image view click listeners
     */
    private void setOnClickListeners() {
        // Opens the notification tabs through CallFragment, which BaseFragment provides.
        btnNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Fragment_Notification_tab fragment_notification = new Fragment_Notification_tab();
                CallFragment(fragment_notification);
            }
        });
        // Tapping the edit icon starts the gallery pick whose result onActivityResult stores.
        imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseImageFromGallery();
            }
        });


    }

    /**
     * @param splitDesignation
     * @aim highlight the designation view
     */
    private void HighlightCard(String splitDesignation) {
        // Keeps only the first space-separated word, so "SSC Grade" becomes "SSC". A designation
        // of only spaces, such as " ", splits into an empty array; index 0 then throws, the catch
        // keeps the original text, and no later check matches. A null designation throws from
        // split and the caller catches it.
        try {
            splitDesignation = splitDesignation.split(" ")[0];
        } catch (IndexOutOfBoundsException e) {

        }
        // Six designations share the BDM card. Every matching branch returns, so at most one card
        // is recoloured.
        if (splitDesignation.equalsIgnoreCase("BDM")
                || splitDesignation.equalsIgnoreCase("EBDM")
                || splitDesignation.equalsIgnoreCase("SRBM")
                || splitDesignation.equalsIgnoreCase("ESRBM")
                || splitDesignation.equalsIgnoreCase("CBM")
                || splitDesignation.equalsIgnoreCase("CRM")) {
            progressBdm.setProgressColor(getResources().getColor(R.color.orange2));
            return;
        }

        if (splitDesignation.equalsIgnoreCase("ESC")) {
             progressESC.setProgressColor(getResources().getColor(R.color.orange2));
            return;
        }

        // Both "SRESC" and "SESC" highlight the same senior ESC card.
        if (splitDesignation.equalsIgnoreCase("SRESC")) {
            progressSrEsc.setProgressColor(getResources().getColor(R.color.orange2));
            return;
        }
        if (splitDesignation.equalsIgnoreCase("SESC")) {
            progressSrEsc.setProgressColor(getResources().getColor(R.color.orange2));
            return;
        }
        if (splitDesignation.equalsIgnoreCase("SSC")) {
             progressSSC.setProgressColor(getResources().getColor(R.color.orange2));
            return;
        }
        if (splitDesignation.equalsIgnoreCase("FALCON")) {
             progressFalcon.setProgressColor(getResources().getColor(R.color.orange2));
            return;
        }

        if (splitDesignation.equalsIgnoreCase("DIAMOND")) {
             progressDiamond.setProgressColor(getResources().getColor(R.color.orange2));
        }


    }

    /**
     * @aim initilization of views
     */
    private void InitilizeViews() {
        // Null arguments cause a NullPointerException here, which onCreateView catches, so every
        // later initialisation step is skipped.
        Bundle bundle = getArguments();
        code = bundle.getString("code");
        name = bundle.getString("name");


        // Each rank dial shows its value truncated to an int, so 87.6 is labelled "87%".
        progressSSC = (CircularProgressIndicator) view.findViewById(R.id.progressSSC);
        progressSSC.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double currentProgress) {
                return (int) currentProgress + "%";
            }
        });
        progressESC = (CircularProgressIndicator) view.findViewById(R.id.progressESC);
        progressESC.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double currentProgress) {
                return (int) currentProgress + "%";
            }
        });
        progressSrEsc = (CircularProgressIndicator) view.findViewById(R.id.progressSrEsc);
        progressSrEsc.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double currentProgress) {
                return (int) currentProgress + "%";
            }
        });
        progressFalcon = (CircularProgressIndicator) view.findViewById(R.id.progressFalcon);
        progressFalcon.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double currentProgress) {
                return (int) currentProgress + "%";
            }
        });
        progressFalcon1 = (CircularProgressIndicator) view.findViewById(R.id.progressFalcon1);
        progressFalcon1.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double currentProgress) {
                return (int) currentProgress + "%";
            }
        });
        progressBdm = (CircularProgressIndicator) view.findViewById(R.id.progressBdm);
        progressBdm.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double currentProgress) {
                return (int) currentProgress + "%";
            }
        });
        progressCOT = (CircularProgressIndicator) view.findViewById(R.id.progressCOT);
        progressCOT.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double currentProgress) {
                return (int) currentProgress + "%";
            }
        });
        progressMDRT = (CircularProgressIndicator) view.findViewById(R.id.progressMDRT);
        progressMDRT.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double currentProgress) {
                return (int) currentProgress + "%";
            }
        });
        progressTOT = (CircularProgressIndicator) view.findViewById(R.id.progressTOT);
        progressTOT.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double currentProgress) {
                return (int) currentProgress + "%";
            }
        });
        progressDiamond = (CircularProgressIndicator) view.findViewById(R.id.progressDiamond);
        progressDiamond.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double currentProgress) {
                return (int) currentProgress + "%";
            }
        });


        /****************** persistency new****************************************/


        q1 = (CircularProgressIndicator) this.view.findViewById(R.id.q1);
        q1.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double currentProgress) {
                return currentProgress + "%";
            }
        });
        q2 = (CircularProgressIndicator) this.view.findViewById(R.id.q2);
        q2.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double currentProgress) {
                return currentProgress + "%";
            }
        });
        q3 = (CircularProgressIndicator) this.view.findViewById(R.id.q3);
        q3.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double currentProgress) {
                return currentProgress + "%";
            }
        });
        q4 = (CircularProgressIndicator) this.view.findViewById(R.id.q4);
        q4.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double currentProgress) {
                return currentProgress + "%";
            }
        });
        y1 = (CircularProgressIndicator) this.view.findViewById(R.id.y1);
        y1.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double currentProgress) {
                return currentProgress + "%";
            }
        });
        y2 = (CircularProgressIndicator) this.view.findViewById(R.id.y2);
        y2.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double currentProgress) {
                return currentProgress + "%";
            }
        });
        y3 = (CircularProgressIndicator) this.view.findViewById(R.id.y3);
        y3.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double currentProgress) {
                return currentProgress + "%";
            }
        });
        y4 = (CircularProgressIndicator) this.view.findViewById(R.id.y4);
        y4.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double currentProgress) {
                return currentProgress + "%";
            }
        });


        ssctarger = (TextView) view.findViewById(R.id.ssctarger);
        esctarget = (TextView) view.findViewById(R.id.esctarget);
        falcon1target = (TextView) view.findViewById(R.id.falcon1target);
        bdmtarget = (TextView) view.findViewById(R.id.bdmtarget);
        falcon2target = (TextView) view.findViewById(R.id.falcon2target);
        diamodtarget = (TextView) view.findViewById(R.id.diamodtarget);
        mdrttarget = (TextView) view.findViewById(R.id.mdrttarget);
        cottarget = (TextView) view.findViewById(R.id.cottarget);
        tottarget = (TextView) view.findViewById(R.id.tottarget);

        tq1 = (TextView) view.findViewById(R.id.tq1);
        tq2 = (TextView) view.findViewById(R.id.tq2);
        tq3 = (TextView) view.findViewById(R.id.tq3);
        tq4 = (TextView) view.findViewById(R.id.tq4);
        ty1 = (TextView) view.findViewById(R.id.ty1);
        ty2 = (TextView) view.findViewById(R.id.ty2);
        ty3 = (TextView) view.findViewById(R.id.ty3);
        ty4 = (TextView) view.findViewById(R.id.ty4);


        bdmSSC4 = (TextView) view.findViewById(R.id.bdmSSC4);


        txtDate = (TextView) view.findViewById(R.id.txtDate);
        txtDate1 = (TextView) view.findViewById(R.id.txtDate1);
        txtPmrYearDate = (TextView) view.findViewById(R.id.txtPmrYearDate);


        bdmSSC3 = (TextView) view.findViewById(R.id.bdmSSC3);
        bdmSSC2 = (TextView) view.findViewById(R.id.bdmSSC2);
        bdmSSC = (TextView) view.findViewById(R.id.bdmSSC);
        falcon = (TextView) view.findViewById(R.id.falcon);
        falcon1 = (TextView) view.findViewById(R.id.falcon1);
        diamond = (TextView) view.findViewById(R.id.diamond);
        mdrt = (TextView) view.findViewById(R.id.mdrt);
        mdrt2 = (TextView) view.findViewById(R.id.mdrt2);
        mdrt3 = (TextView) view.findViewById(R.id.mdrt3);
        txtMobile = (TextView) view.findViewById(R.id.txtMobile);
        txtEmail = (TextView) view.findViewById(R.id.txtEmail);
        txtEmail2 = (TextView) view.findViewById(R.id.txtEmail2);
        txtName = (TextView) view.findViewById(R.id.txtName);
        btnNotification = (Button) view.findViewById(R.id.btnNotification);
        imgEdit = (ImageView) view.findViewById(R.id.imgEdit);
        imgProfile = (CircleImageView) view.findViewById(R.id.imgProfile);

        viewSsc = view.findViewById(R.id.viewSsc);
        viewBdmAbove = view.findViewById(R.id.viewBdmAbove);
        viewEsc = view.findViewById(R.id.viewEsc);
        viewDiamond = view.findViewById(R.id.viewDiamond);
        viewFalcon1 = view.findViewById(R.id.viewFalcon);

        notificationCount = (IconBadgeView) view.findViewById(R.id.notificationBadge);

        nested = (NestedScrollView) view.findViewById(R.id.nested);
        profile = (LinearLayout) view.findViewById(R.id.profile);

        // The name from the arguments is shown at once. The contact lines are hidden here;
        // InitilzeDataSet only ever hides them, never shows them.
        txtName.setText(name);
        txtMobile.setVisibility(View.GONE);
        txtEmail.setVisibility(View.GONE);
        txtEmail2.setVisibility(View.GONE);

        policytot = (TextView) view.findViewById(R.id.policytot);
        totnetvalue = (TextView) view.findViewById(R.id.totnetvalue);
        loyalunit = (CircleProgressView) view.findViewById(R.id.loyalunit);

        // The scroll listener is attached only when the layout contains the nested scroll view;
        // without it, persistency is never loaded.
        if (nested != null) {

            nested.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    Log.i(TAG, "Y=" + scrollY + " oldY= " + oldScrollY);

                    // Loads the persistency section only once, the first time the scroll offset
                    // passes 650 pixels. The check flag stops later scroll events from sending the
                    // request again for this fragment instance, unless the request fails.
                    if (scrollY > 650 && !check) {

                        check = true;
                        persistency_new();

                    }

                    if (scrollY > oldScrollY) {
                        Log.i(TAG, "Scroll DOWN");
                    }
                    if (scrollY < oldScrollY) {
                        Log.i(TAG, "Scroll UP");
                    }

                    if (scrollY == 0) {
                        Log.i(TAG, "TOP SCROLL");
                    }

                    if (scrollY == (v.getMeasuredHeight() - v.getChildAt(0).getMeasuredHeight())) {
                        Log.i(TAG, "BOTTOM SCROLL");
                    }


                }
            });

        }

    }

    /**
     * Labels the business sections as of the previous day. The year is read after the one-day
     * subtraction, so on the first day of a year the label shows the last day of December with the
     * previous year. Month names follow the device locale.
     */
    private void SetBusinessDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM");
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
        String todayday = dayFormat.format(calendar.getTime());
        calendar.setTime(calendar.getTime());
        // the business figures are shown as of yesterday
        calendar.add(Calendar.DATE, -1);
        Date previousDate = calendar.getTime();
        String previousday = dayFormat.format(previousDate);
        String year = new SimpleDateFormat("yyyy").format(calendar.getTime());
        String month = dateFormat.format(previousDate);
        txtDate.setText(" as of " + previousday + ", " + month + " " + year);
        txtDate1.setText(" as of " + previousday + ", " + month + " " + year);
        txtPmrYearDate.setText(" as of " + previousday + ", " + month + " " + year);

    }


    /**
     * Builds today's date as a two-digit day, the short month name in the device locale and a
     * four-digit year, joined by hyphens. getnotif compares it case-insensitively with the date
     * part of each notification's CREATEDATE.
     */
    private String getTodayDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMM");
        String monthofyear = monthFormat.format(calendar.getTime());
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
        String todayday = dayFormat.format(calendar.getTime());
        calendar.setTime(calendar.getTime());
        Date currentTime = calendar.getTime();
        String day = dayFormat.format(currentTime);
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
        String year = yearFormat.format(calendar.getTime());
        return day + "-" + monthofyear + "-" + year;
    }

    /**
     * @aim get the notification list
     */
    private void getnotif() {

        // Counts the notifications whose creation date is today and shows that number on the
        // badge; when the count is zero the badge is hidden.
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call = apiService.notification(code);
        call.enqueue(new retrofit2.Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    if (response.code() == 200) {
                        length = response.body().getNotif().size();
                        int toadyNotification = 0;
                        for (int i = 0; i < length; i++) {
                            // Only the text before the first space is compared, which drops any
                            // time part. A null CREATEDATE throws, stops the count and leaves the
                            // badge untouched.
                            String splitDate = response.body().getNotif().get(i).getCREATEDATE().split(" ")[0];
                            if (getTodayDate().equalsIgnoreCase(splitDate)) {
                                toadyNotification += 1;
                            }

                        }
                        // The badge is only hidden here, never shown again, so it relies on its
                        // layout visibility for the non-zero case.
                        if (toadyNotification == 0) {
                            notificationCount.setVisibility(View.GONE);
                        } else {
                            notificationCount.setNumber(toadyNotification);
                        }

                    }
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    System.out.println("Error " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                // Log error here since request failed
                Log.e(TAG, t.toString());
            }
        });


    }

    // Dashboard marquee text

    private void ApiRequest() {

        // A new dialog is created only when none exists or the existing one is no longer showing,
        // so overlapping calls share one dialog.
        if (progress != null) {
            if (!progress.isShowing()) {
                progress = ProgressDialog.show(getMainActivity(), "", "Please Wait...", true);
            }
        } else {
            progress = ProgressDialog.show(getMainActivity(), "", "Please Wait...", true);
        }

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call = apiService.pending_requirement_data(code, "t");
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, retrofit2.Response<Example> response) {
                try {
                    if (response.code() == 200) {
                        // A successful response resets the list before reading the body; the
                        // shared builder is not reset.
                        m_agentPendingRequestLists = new ArrayList<>();
                        m_agentPendingRequestLists.clear();
                        // A null list hides the marquee and its label. An empty but non-null list
                        // falls through both branches and leaves their visibility as it was.
                        if (response.body().getAgentPendingRequestLists() != null) {
                            if (response.body().getAgentPendingRequestLists().size() > 0) {
                                //Pending Text
                                m_agentPendingRequestLists = response.body().getAgentPendingRequestLists();
                                for (int i = 0; i < m_agentPendingRequestLists.size(); i++) {
                                    // Each requirement description is padded with a leading space
                                    // and three tabs so the entries stay apart while scrolling.
                                    sb.append(" " + m_agentPendingRequestLists.get(i).REQUIREMENT_DESCRIPTION + "\t\t\t");
                                }
                                my_marquee.setVisibility(View.VISIBLE);
                                tv_pending.setVisibility(View.VISIBLE);
                                // The text is repeated on a second line, and selecting the view is
                                // what makes a TextView with marquee ellipsizing scroll.
                                my_marquee.setText(sb + "\n" + sb);
                                my_marquee.setSelected(true);
                            }
                        } else {
                            my_marquee.setVisibility(View.GONE);
                            tv_pending.setVisibility(View.GONE);
                        }
                        // The dialog is dismissed on every path, including non-200 responses,
                        // exceptions and network failures.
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


    /**
     * Loads the loyalty bonus. The policy total and net value are shown as raw strings, and the
     * unit total is parsed as a float and animated into the circle view. A missing object or
     * non-numeric unit is only logged, and any text already set stays.
     */
    public void getLoyaltyBonus() {
        VolleyService.loyalty_bonus(getTag(), code, new ServiceListener<JSONObject, String>() {
            @Override
            public void success(JSONObject response) throws JSONException {
                try {
                    loyaltyDTO loyaltyDTO = GsonUtils.fromJSON(response.getJSONObject("loyalty_bonus").toString(), loyaltyDTO.class);
                    policytot.setText(loyaltyDTO.TOTAL_POLICY);
                    totnetvalue.setText(loyaltyDTO.TOTAL_NET_VALUE);
                    String total_unit = loyaltyDTO.TOTAL_UNIT;
                    loyalunit.setValueAnimated(Float.parseFloat(total_unit));
                } catch (JSONException | NullPointerException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String errResponse) {

            }
        });
    }
}
