/*
 * Builds an agent dashboard screen that shows profile details, progress rings for business levels,
 * a notification badge, a scrolling list of pending requirements and loyalty-bonus totals, each
 * filled by its own network request. onCreateView inflates the layout and starts the
 * pending-requirements request, which shows a shared progress dialog. It then binds the views,
 * creates the preferences wrapper, wires the click handlers and fires the notification, profile,
 * business and loyalty requests, whose callbacks write straight into the bound views. Profile
 * values are also kept in static fields of BaseActivity. A persistency request waits until the
 * scroll view passes a threshold and is guarded by the check flag. A profile picture picked from
 * the gallery is scaled, JPEG-compressed, Base64-encoded and saved in preferences, and it is
 * decoded back from there the next time the view is created.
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
import android.widget.TextView;
import android.widget.Toast;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps only view references and a little request state; nothing is restored from a saved instance
 * state, so every view creation refetches all data from the server.
 */
public class FragmentDashboard_NewDesign extends BaseFragment {
    /**
     * Target labels; FetchBusinessess fills them with "Out of " followed by the raw target text
     * from the response.
     */
    TextView ssctarger, esctarget, bdmtarget, falcon1target, falcon2target, diamodtarget, mdrttarget, cottarget, tottarget, policytot, totnetvalue;
    /**
     * The tq and ty labels get fixed target text in persistency_new, the bdmSSC to mdrt3 labels
     * get rounded, digit-grouped amounts, and the three date labels get yesterday's "as of" text.
     */
    TextView tq1, tq2, tq3, tq4, ty1, ty2, ty3, ty4, bdmSSC4, bdmSSC3, bdmSSC2, bdmSSC, falcon, falcon1, diamond, mdrt, mdrt2, mdrt3, txtDate, txtDate1, txtPmrYearDate;
    /**
     * Filled by InitilzeDataSet from the static profile fields that GETDATA sets on BaseActivity.
     */
    TextView txtName, txtEmail, txtEmail2, txtMobile;

    /**
     * All bound in InitilizeViews; view is the inflated root that every findViewById call in this
     * class searches.
     */
    View view, viewSsc, viewEsc, viewFalcon1, viewDiamond, viewBdmAbove;
    Button btnNotification;
    /**
     * Their text adapters truncate the value to a whole percent, and HighlightCard may recolor one
     * or more of them based on the designation.
     */
    CircularProgressIndicator progressSSC, progressESC, progressSrEsc, progressFalcon, progressFalcon1, progressBdm, progressCOT, progressMDRT, progressTOT, progressDiamond;
    /**
     * Unlike the level rings, these show the raw double value followed by "%".
     */
    CircularProgressIndicator q1, q2, q3, q4, y1, y2, y3, y4;
    /**
     * Static, so it outlives the fragment instance; ApiRequest reuses a dialog that is still
     * showing instead of opening a second one over it.
     */
    public static ProgressDialog progress;
    PersistanceMemory _persistanceMemory;
    /**
     * Preference key under which the Base64 JPEG of the profile picture is stored and read back.
     */
    private final String KEY_PROFILEIMAGE = "PROFILE_IMAGE";
    CircleImageView imgProfile;
    ImageView imgEdit;
    IconBadgeView notificationCount;
    NestedScrollView nested;
    /**
     * Set to true before persistency_new starts so further scroll events do not repeat the
     * request; only that request's error callback sets it back to false.
     */
    public boolean check = false;
    TextView my_marquee;
    TextView tv_pending;
    /**
     * Replaced by a new list on each 200 response to the pending-requirements request.
     */
    List<AgentPendingRequestList> m_agentPendingRequestLists = new ArrayList<AgentPendingRequestList>();
    /**
     * Lives as long as the fragment instance and is only ever appended to, so descriptions from an
     * earlier response stay in the marquee text.
     */
    StringBuilder sb = new StringBuilder();
    /**
     * Loyalty ring that getLoyaltyBonus animates to the total unit value.
     */
    CircleProgressView loyalunit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.dashboard_new_design, container, false);
        my_marquee = (TextView) view.findViewById(R.id.my_marquee);
        tv_pending = (TextView) view.findViewById(R.id.tv_pending);
        policytot = (TextView) view.findViewById(R.id.policytot);
        totnetvalue = (TextView) view.findViewById(R.id.totnetvalue);
        // Runs before the try block and binds nothing itself; its callback arrives later and only
        // touches the two marquee views bound just above.
        ApiRequest();

        // Everything here shares one NullPointerException catch, so if a view is missing from the
        // layout, the steps after the failing one are skipped silently and their part of the
        // screen stays empty.
        try {
            // Must come first, because every later step and callback reads the view fields it
            // assigns.
            InitilizeViews();
            // Must run before GetSetProfileImage, which reads _persistanceMemory.
            InitilizeObj();
            setOnClickListeners();
            // This call and the three request calls below only enqueue work, so their responses
            // can arrive in any order after onCreateView has returned.
            getnotif();
            GETDATA();
            GetSetProfileImage();
            SetBusinessDate();
            FetchBusinessess();
            getLoyaltyBonus();

        } catch (NullPointerException npe) {
        }


        return view;
    }

    /**
     * Creates a new preferences wrapper on each view creation, bound to the hosting activity.
     */
    private void InitilizeObj() {
        _persistanceMemory = new PersistanceMemory(getActivity());
    }

    /**
     * Called from the GETDATA callback after the static profile fields are set. An empty or null
     * email hides its label, but the text is still assigned afterwards, and nothing here makes a
     * hidden label visible again.
     */
    private void InitilzeDataSet() {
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
        } catch (NullPointerException npe) {

        }

    }

    /**
     * Restores the picture that onActivityResult saved. An empty stored string skips decoding. A
     * null stored value throws inside equalsIgnoreCase, and the catch leaves the layout's default
     * image in place.
     */
    private void GetSetProfileImage() {
        try {
            String profileImage = _persistanceMemory.getSavedPreferences(KEY_PROFILEIMAGE);

            if (!profileImage.equalsIgnoreCase("")) {
                byte[] imageAsBytes = Base64.decode(profileImage, Base64.DEFAULT);
                // BitmapFactory returns null for bytes it cannot decode, and setting a null bitmap
                // clears the image view.
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
                imgProfile.setImageBitmap(bitmap);
            }
        } catch (NullPointerException npe) {

        }

    }

    /**
     * Asks the Retrofit service for the profile of BaseActivity.UserName; on Android, Retrofit
     * delivers the callback on the main thread, so the labels can be set directly. A failure or a
     * non-200 response leaves the statics and labels unchanged.
     */
    public void GETDATA() {
        try {
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<Example> call;
            call = apiService.getdesc(BaseActivity.UserName);

            call.enqueue(new Callback<Example>() {
                @Override
                public void onResponse(Call<Example> call, Response<Example> response) {
                    try {
                        // Only code 200 is handled. An empty info list throws at the first get(0),
                        // before any static is written, so the previous profile values stay
                        // intact.
                        if (response.code() == 200) {
                            BaseActivity.AAG_NAME = response.body().getInfo().get(0).getAAGNAME();
                            BaseActivity.AAG_JOINDAT = response.body().getInfo().get(0).getAAGJOINDAT();
                            BaseActivity.AAG_BRTHDAT = response.body().getInfo().get(0).getAAGBRTHDAT();
                            BaseActivity.AAC_EMAIL1 = response.body().getInfo().get(0).getAAC_EMAIL1();
                            BaseActivity.AAC_EMAIL2 = response.body().getInfo().get(0).getAAC_EMAIL2();
                            BaseActivity.PCL_LOCATDESC = response.body().getInfo().get(0).getPCLLOCATDESC();
                            // The branch code comes from the location code of the same first info
                            // entry.
                            BaseActivity.BRANCH_CODE = response.body().getInfo().get(0).getPCLLOCATCODE();
                            // Every "+" is removed from the phone number, so "+12 345" becomes "12
                            // 345". A missing phone is stored as an empty string rather than null.
                            BaseActivity.AAG_MOBILE = response.body().getInfo().get(0).getAACTELOFC() != null ? response.body().getInfo().get(0).getAACTELOFC().replace("+", "") : "";
                            // A null province is stored as an empty string, like the mobile number
                            // above.
                            BaseActivity.PROVINCE = response.body().getInfo().get(0).getPROVINCE() != null ? response.body().getInfo().get(0).getPROVINCE() : "";
                            // Runs after every static is written, so the labels show the new
                            // response rather than stale values.
                            InitilzeDataSet();
                        }
                    } catch (NullPointerException | IndexOutOfBoundsException npe) {
                        npe.printStackTrace();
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
     * Fetches the agent's business figures through VolleyService with the fixed argument "admin"
     * and the current user name. Only a Status of "1" is processed, and only the first element of
     * the Agentdata array is used.
     */
    private void FetchBusinessess() {
        VolleyService.FetchBusiness(getTag(), "admin", BaseActivity.UserName, new ServiceListener<JSONObject, String>() {
            @Override
            public void success(JSONObject jsonObject) {
                try {
                    String getStatus = jsonObject.getString("Status");
                    if (getStatus.equalsIgnoreCase("1")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("Agentdata");

                        BusinessAgentDataModel[] businessAgentDataModel = GsonUtils.fromJSON(jsonArray.toString(), BusinessAgentDataModel[].class);
                        List<BusinessAgentDataModel> list = new ArrayList<BusinessAgentDataModel>(Arrays.asList(businessAgentDataModel));


                        // Round The Double.Vlaue.
                        int round = (int) Math.round(Double.parseDouble(businessAgentDataModel[0].getBDM()));
                        // The same rounded BDM amount is shown in four labels. For example,
                        // "1234567.6" rounds to 1234568 and prints as "1,234,568" with grouping
                        // from the default locale.
                        bdmSSC4.setText("" + String.format("%,d", round));
                        bdmSSC3.setText("" + String.format("%,d", round));
                        bdmSSC2.setText("" + String.format("%,d", round));
                        bdmSSC.setText("" + String.format("%,d", round));


                        // A null amount makes parseDouble throw NullPointerException, and a
                        // non-numeric one throws NumberFormatException. Both are caught below, so
                        // labels set before the failure keep their new text and later ones keep
                        // their old text.
                        int Falcon = (int) Math.round(Double.parseDouble(businessAgentDataModel[0].getFALCON()));
                        falcon.setText("" + String.format("%,d", Falcon));


                        int Falcon2 = (int) Math.round(Double.parseDouble(businessAgentDataModel[0].getFALCON2()));
                        falcon1.setText("" + String.format("%,d", Falcon2));


                        int Diamond = (int) Math.round(Double.parseDouble(businessAgentDataModel[0].getDIAMOND()));
                        diamond.setText("" + String.format("%,d", Diamond));


                        int Mdrt = (int) Math.round(Double.parseDouble(businessAgentDataModel[0].getMDRT()));
                        mdrt.setText("" + String.format("%,d", Mdrt));
                        mdrt2.setText("" + String.format("%,d", Mdrt));
                        mdrt3.setText("" + String.format("%,d", Mdrt));


                        // These casts truncate toward zero instead of rounding, so "87.9" becomes
                        // 87 and "-0.5" becomes 0.
                        int sscPercentage = (int) Double.parseDouble(businessAgentDataModel[0].getSSC_PER());
                        int escPercentage = (int) Double.parseDouble(businessAgentDataModel[0].getESC_PER());
                        int SesccPercentage = (int) Double.parseDouble(businessAgentDataModel[0].getSrESC_PER());
                        int bdmPercentage = (int) Double.parseDouble(businessAgentDataModel[0].getBDM_CRM_PER());
                        int FalconPercentage = (int) Double.parseDouble(businessAgentDataModel[0].getFALCON_PER());

                        int FalconPercentage2 = (int) Double.parseDouble(businessAgentDataModel[0].getFALCON2_PER());
                        int diaPercentage = (int) Double.parseDouble(businessAgentDataModel[0].getDIAMOND_PER());
                        int mdrtPercentage = (int) Double.parseDouble(businessAgentDataModel[0].getMDRT_PER());
                        int cotPercentage = (int) Double.parseDouble(businessAgentDataModel[0].getCOT_PER());
                        int totPercentage = (int) Double.parseDouble(businessAgentDataModel[0].getTOT_PER());


                        // All ten percentages are parsed before any ring is touched, so one bad
                        // percentage leaves every ring unchanged.
                        progressSSC.setCurrentProgress(sscPercentage);
                        progressESC.setCurrentProgress(escPercentage);
                        progressSrEsc.setCurrentProgress(SesccPercentage);
                        progressFalcon.setCurrentProgress(FalconPercentage);
                        progressBdm.setCurrentProgress(bdmPercentage);
                        progressCOT.setCurrentProgress(cotPercentage);
                        progressMDRT.setCurrentProgress(mdrtPercentage);
                        progressTOT.setCurrentProgress(totPercentage);
                        progressDiamond.setCurrentProgress(diaPercentage);
                        progressFalcon1.setCurrentProgress(FalconPercentage2);


                        // The targets are appended as raw text, so a null target displays as "Out
                        // of null".
                        ssctarger.setText("Out of " + businessAgentDataModel[0].getSSC_TARGET());
                        esctarget.setText("Out of " + businessAgentDataModel[0].getESC_TARGET());
                        bdmtarget.setText("Out of " + businessAgentDataModel[0].getBDM_TARGET());
                        falcon1target.setText("Out of " + businessAgentDataModel[0].getFALCON_TARGET());
                        falcon2target.setText("Out of " + businessAgentDataModel[0].getFALCON2_TARGET());
                        diamodtarget.setText("Out of " + businessAgentDataModel[0].getDIAMOND_TARGET());
                        mdrttarget.setText("Out of " + businessAgentDataModel[0].getMDRT_TARGET());
                        cottarget.setText("Out of " + businessAgentDataModel[0].getCOT_TARGET());
                        tottarget.setText("Out of " + businessAgentDataModel[0].getTOT_TARGET());

                        // Highlite Card Based Upon Level
                        HighlightCard(businessAgentDataModel[0].getDESG());

                    }

                } catch (NullPointerException | JSONException | NumberFormatException | IndexOutOfBoundsException e) {
                    // Errors are only printed; any labels already updated in this callback stay
                    // updated.
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String errString) {
                // Any request failure reported by VolleyService only shows a generic toast; the
                // views keep whatever they showed before.
                Toast.makeText(getActivity(), "Something went wrong.", Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Loads persistency figures for the user; it is started only by the scroll listener once check
     * allows it. It parses the "data" object, fills the eight rings, then writes the fixed target
     * labels.
     */
    private void persistency_new() {
        VolleyService.persistency_new(getTag(), BaseActivity.UserName, new ServiceListener<JSONObject, String>() {
            @Override
            public void success(JSONObject jsonObject) {

                // Starts as null so that, if "data" is missing, the JSONException leaves it null
                // and the parsing below fails with a caught NullPointerException instead of using
                // stale data.
                BusinessAgentDataModel businessAgentDataModel = null;
                try {


                    businessAgentDataModel = GsonUtils.fromJSON(jsonObject.getJSONObject("data").toString(), BusinessAgentDataModel.class);


                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // Double.parseDouble throws NullPointerException on a null field, so a missing
                // value also lands in the catch below, before any ring is set.
                try {
                double qtr2 = Double.parseDouble(businessAgentDataModel.QTR_2nd_Year);
                double qtr3 = Double.parseDouble(businessAgentDataModel.QTR_3rd_Year);


                double pmr2 = Double.parseDouble(businessAgentDataModel.QTR_Orignal_Sold_2nd_Year);
                double pmr3 = Double.parseDouble(businessAgentDataModel.QTR_Orignal_Sold_3rd_Year);

                double ytd2 = Double.parseDouble(businessAgentDataModel.YTD_2nd_Year);
                double ytd3 = Double.parseDouble(businessAgentDataModel.YTD_3rd_Year);


                double ytdSold2 = Double.parseDouble(businessAgentDataModel.YTD_Orignal_Sold_2nd_Year);
                double ytdSold3 = Double.parseDouble(businessAgentDataModel.YTD_Orignal_Sold_3rd_Year);


                // The q rings get the quarter values and the y rings the year-to-date values, each
                // as a 2nd-year and 3rd-year pair; the raw doubles are passed through without
                // rounding.
                q1.setCurrentProgress(qtr2);
                q2.setCurrentProgress(qtr3);
                q3.setCurrentProgress(pmr2);
                q4.setCurrentProgress(pmr3);

                y1.setCurrentProgress(ytd2);
                y2.setCurrentProgress(ytd3);
                y3.setCurrentProgress(ytdSold2);
                y4.setCurrentProgress(ytdSold3);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }


                // Fixed texts that are written even when parsing failed above.
                tq1.setText("Target 85.00 %");
                tq2.setText("Target 89.00%");
                tq3.setText("Target 85.00 %");
                tq4.setText("Target 89.00%");

                ty1.setText("Target 85.00 %");
                ty2.setText("Target 89.00%");
                ty3.setText("Target 85.00 %");
                ty4.setText("Target 89.00%");
            }

            @Override
            public void error(String errString) {
                // Lets the next scroll past the threshold retry the request; after a success check
                // stays true, so this fragment instance does not load the data again.
                check = false;
            }
        });
    }

    /**
     * Opens a chooser for any image type; request code 200 is the value onActivityResult checks
     * for.
     */
    public void chooseImageFromGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Display Picture"), 200);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The super call comes first so the base class still receives results for other request
        // codes.
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getData() != null) {
                Uri filePath = data.getData();
                String filePath_Gallary = data.getData().getPath();

                try {
                    // Loads the full-size bitmap through the content resolver, then scales it to
                    // the profile view's current width and height so the saved image matches the
                    // size shown.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), filePath);
                    Bitmap userImage = Bitmap.createScaledBitmap(bitmap, imgProfile.getWidth(), imgProfile.getHeight(), true);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // JPEG at quality 50 keeps the Base64 string stored in preferences small.
                    userImage.compress(Bitmap.CompressFormat.JPEG, 50, stream);

                    byte[] imageInByte = stream.toByteArray();

                    imgProfile.setImageBitmap(userImage);
                    // Encoded with Base64.DEFAULT, the same flag GetSetProfileImage uses to decode
                    // it. Saving under KEY_PROFILEIMAGE makes the picture reappear the next time
                    // the view is created.
                    String imagetString = Base64.encodeToString(imageInByte, Base64.DEFAULT);
                    _persistanceMemory.savePreferences(KEY_PROFILEIMAGE, imagetString);
                } catch (IOException | NullPointerException e) {
                }

            }
        }

    }

    /**
     * Binds the two click handlers; it must run after InitilizeViews, or the calls on the null
     * buttons throw.
     */
    private void setOnClickListeners() {
        btnNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new notification fragment is built on each tap and handed to CallFragment.
                Fragment_Notification_tab fragment_notification = new Fragment_Notification_tab();
                CallFragment(fragment_notification);
            }
        });

        // The edit icon starts the gallery picker, whose result comes back through
        // onActivityResult.
        imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseImageFromGallery();
            }
        });
    }

    /**
     * Highlights the progress card that matches the agent's designation.
     *
     * @param level
     */
    private void HighlightCard(String level) {
        // Only the first space-separated word is compared, so "SRESC Level 2" matches as "SRESC".
        // A string made only of spaces splits into an empty array, and the catch then falls back
        // to the whole string. A null level throws NullPointerException, which the caller in
        // FetchBusinessess catches.
        String[] words = level.split(" ");
        String designation;
        try {
            designation = words[0];
        } catch (IndexOutOfBoundsException ie) {
            designation = level;
        }

        // Six designations share the single BDM ring; every comparison ignores case.
        if ((designation.equalsIgnoreCase("BDM")) || (designation.equalsIgnoreCase("TEBDM")) || (designation.equalsIgnoreCase("SRBM")) ||
                (designation.equalsIgnoreCase("ESRBM") || (designation.equalsIgnoreCase("CBM")) || (designation.equalsIgnoreCase("CRM")))) {
            progressBdm.setProgressColor(getResources().getColor(R.color.orange2));
        }

        // The checks are separate ifs, but the designations differ, so at most one of them matches
        // and at most one ring changes color.
        if (designation.equalsIgnoreCase("ESC")) {
            progressESC.setProgressColor(getResources().getColor(R.color.orange2));

        }

        // Both "SRESC" and "SESC" highlight the same progressSrEsc ring.
        if (designation.equalsIgnoreCase("SRESC")) {
            progressSrEsc.setProgressColor(getResources().getColor(R.color.orange2));
        }

        if (designation.equalsIgnoreCase("SESC")) {
            progressSrEsc.setProgressColor(getResources().getColor(R.color.orange2));
        }


        // Designations not listed here leave every ring in its layout color.
        if (designation.equalsIgnoreCase("SSC")) {
            progressSSC.setProgressColor(getResources().getColor(R.color.orange2));
        }
        if (designation.equalsIgnoreCase("FALCON")) {
            progressFalcon.setProgressColor(getResources().getColor(R.color.orange2));
        }

        if (designation.equalsIgnoreCase("DIAMOND")) {
            progressDiamond.setProgressColor(getResources().getColor(R.color.orange2));
        }
    }

    /**
     * Initilziation of Views
     */
    private void InitilizeViews() {
        // Binds all views and installs the text adapters. The ten level rings cast the value to
        // int, so 87.9 shows as "87%".
        progressSSC = (CircularProgressIndicator) view.findViewById(R.id.progressSSC);
        progressSSC.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double v) {
                int progress = (int) v;
                return progress + "%";
            }
        });

        progressESC = (CircularProgressIndicator) view.findViewById(R.id.progressESC);
        progressESC.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double v) {
                int progress = (int) v;
                return progress + "%";
            }
        });

        progressSrEsc = (CircularProgressIndicator) view.findViewById(R.id.progressSrEsc);
        progressSrEsc.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double v) {
                int progress = (int) v;
                return progress + "%";
            }
        });

        progressFalcon = (CircularProgressIndicator) view.findViewById(R.id.progressFalcon);
        progressFalcon.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double v) {
                int progress = (int) v;
                return progress + "%";
            }
        });

        progressFalcon1 = (CircularProgressIndicator) view.findViewById(R.id.progressFalcon1);
        progressFalcon1.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double v) {
                int progress = (int) v;
                return progress + "%";
            }
        });


        progressBdm = (CircularProgressIndicator) view.findViewById(R.id.progressBdm);
        progressBdm.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double v) {
                int progress = (int) v;
                return progress + "%";
            }
        });

        progressCOT = (CircularProgressIndicator) view.findViewById(R.id.progressCOT);
        progressCOT.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double v) {
                int progress = (int) v;
                return progress + "%";
            }
        });

        progressMDRT = (CircularProgressIndicator) view.findViewById(R.id.progressMDRT);
        progressMDRT.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double v) {
                int progress = (int) v;
                return progress + "%";
            }
        });

        progressTOT = (CircularProgressIndicator) view.findViewById(R.id.progressTOT);
        progressTOT.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double v) {
                int progress = (int) v;
                return progress + "%";
            }
        });

        progressDiamond = (CircularProgressIndicator) view.findViewById(R.id.progressDiamond);
        progressDiamond.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double v) {
                int progress = (int) v;
                return progress + "%";
            }
        });

        // The q and y rings append "%" to the double itself, so 90 shows as "90.0%" and 87.5 as
        // "87.5%".
        q1 = (CircularProgressIndicator) view.findViewById(R.id.q1);
        q1.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double v) {
                return v + "%";
            }
        });

        q2 = (CircularProgressIndicator) view.findViewById(R.id.q2);
        q2.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double v) {
                return v + "%";
            }
        });

        q3 = (CircularProgressIndicator) view.findViewById(R.id.q3);
        q3.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double v) {
                return v + "%";
            }
        });

        q4 = (CircularProgressIndicator) view.findViewById(R.id.q4);
        q4.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double v) {
                return v + "%";
            }
        });

        y1 = (CircularProgressIndicator) view.findViewById(R.id.y1);
        y1.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double v) {
                return v + "%";
            }
        });

        y2 = (CircularProgressIndicator) view.findViewById(R.id.y2);
        y2.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double v) {
                return v + "%";
            }
        });

        y3 = (CircularProgressIndicator) view.findViewById(R.id.y3);
        y3.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double v) {
                return v + "%";
            }
        });

        y4 = (CircularProgressIndicator) view.findViewById(R.id.y4);
        y4.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double v) {
                return v + "%";
            }
        });

        // Target labels that FetchBusinessess fills with "Out of " text.
        ssctarger = (TextView) view.findViewById(R.id.ssctarger);
        esctarget = (TextView) view.findViewById(R.id.esctarget);

        bdmtarget = (TextView) view.findViewById(R.id.bdmtarget);
        falcon1target = (TextView) view.findViewById(R.id.falcon1target);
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

        // Four separate labels that all receive the same rounded BDM amount.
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

        viewSsc = (View) view.findViewById(R.id.viewSsc);
        viewBdmAbove = (View) view.findViewById(R.id.viewBdmAbove);
        viewEsc = (View) view.findViewById(R.id.viewEsc);
        viewDiamond = (View) view.findViewById(R.id.viewDiamond);
        viewFalcon1 = (View) view.findViewById(R.id.viewFalcon);
        notificationCount = (IconBadgeView) view.findViewById(R.id.notificationBadge);
        nested = (NestedScrollView) view.findViewById(R.id.nested);

        // Loyalty ring that getLoyaltyBonus animates.
        loyalunit = (CircleProgressView) view.findViewById(R.id.loyalunit);

        // If the layout has no nested scroll view, no listener is attached, and persistency_new is
        // never called.
        if (nested != null) {
            nested.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    Log.i(TAG, "Y=" + scrollY + " oldY= " + oldScrollY);
                    // Load persistency data once, when the user scrolls far enough down
                    if (scrollY > 650) {
                        // The flag is set before the request is sent, so scroll events that arrive
                        // while it is pending do not start a second request.
                        if (!check) {
                            check = true;
                            persistency_new();
                        }
                    }


                    // These branches only log the scroll direction and position; they change no
                    // state.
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
     * Writes yesterday's date into the three "as of" labels. Subtracting one day from the calendar
     * rolls month and year too: on the first of a month the day becomes the previous month's last
     * day, and on the first day of a year the year also drops by one. The month name is spelled in
     * the default locale.
     */
    private void SetBusinessDate() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat month_date = new SimpleDateFormat("MMMM");

        SimpleDateFormat sdf = new SimpleDateFormat("dd");
        String date_Today = sdf.format(c.getTime());
        c.setTime(c.getTime());
        c.add(Calendar.DAY_OF_MONTH, -1);
        Date Prev_Date = c.getTime();
        // The day is formatted with "dd", so single-digit days get a leading zero, for example
        // "05".
        String yesterdaysDate = sdf.format(Prev_Date);
        // The year is read after the subtraction, so it belongs to yesterday, not to today.
        String strYear = new SimpleDateFormat("yyyy").format((c.getTime()));


        String month_name = month_date.format(Prev_Date);


        // All three labels get identical text in the form " as of DD, MonthName YYYY".
        txtDate.setText(" as of " + yesterdaysDate + ", " + month_name + " " + strYear);
        txtDate1.setText(" as of " + yesterdaysDate + ", " + month_name + " " + strYear);
        txtPmrYearDate.setText(" as of " + yesterdaysDate + ", " + month_name + " " + strYear);


    }

    /**
     * Returns today's date as a two-digit day, an abbreviated month name in the default locale and
     * a four-digit year, joined by hyphens. getnotif compares this string with the date part of
     * each notification, so a match needs the server to use the same pattern and month spelling.
     */
    private String getTodayDate() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat month_date = new SimpleDateFormat("MMM");
        String month_name = month_date.format(c.getTime());

        SimpleDateFormat sdf = new SimpleDateFormat("dd");
        String todat_date = sdf.format(c.getTime());


        c.setTime(c.getTime());
        Date Prev_Date = c.getTime();
        Prev_Date.toString();
        String strYear = new SimpleDateFormat("yyyy").format((c.getTime()));


        return sdf.format(Prev_Date) + "-" + month_name + "-" + strYear;
    }

    /**
     * Counts the notifications whose creation date is today and shows that count on the badge; a
     * failed request is only logged.
     */
    private void getnotif() {
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call;
        call = apiService.notification(UserName);

        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    // The counter is local to each response, so the badge shows the count from the
                    // latest response only.
                    int counter = 0;
                    if (response.code() == 200) {

                        length = response.body().getNotif().size();
                        for (int i = 0; i < length; i++) {
                            // Only the part before the first space is kept, which drops a time
                            // such as "10:30" that follows the date.
                            String[] createDate = response.body().getNotif().get(i).getCREATEDATE().split(" ");
                            // getTodayDate builds a new string on every iteration; the comparison
                            // ignores case, so "MAR" and "Mar" both match.
                            if (getTodayDate().equalsIgnoreCase(createDate[0])) {
                                counter++;
                            }
                        }
                        // Zero hides the badge, and nothing here shows it again, so a later
                        // nonzero count only changes the number on the hidden badge.
                        if (counter == 0) {
                            notificationCount.setVisibility(View.GONE);
                        } else {
                            notificationCount.setNumber(counter);
                        }
                    }
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    System.out.println("Error " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Log.e(TAG, t.toString());
                // Log error here since request failed
            }
        });

    }

    /**
     * Shows the shared progress dialog, then requests the user's pending requirements with the
     * fixed flag "t". It builds the marquee text from the descriptions and dismisses the dialog on
     * every path, including errors.
     */
    private void ApiRequest() {

        // Opens a new dialog only when none exists or the existing one is no longer showing; the
        // new one replaces the static reference.
        if (progress != null) {
            if (!progress.isShowing()) {
                progress = android.app.ProgressDialog.show(getMainActivity(), "", "Please Wait...", true);
            }
        } else {
            progress = android.app.ProgressDialog.show(getMainActivity(), "", "Please Wait...", true);
        }
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call;
        call = apiService.pending_requirement_data(UserName, "t");
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    if (response.code() == 200) {
                        m_agentPendingRequestLists = new ArrayList<>();
                        m_agentPendingRequestLists.clear();
                        // A null list hides both views. An empty but non-null list changes neither
                        // view and leaves them as the layout set them.
                        if (response.body().getAgentPendingRequestLists() != null) {
                            if (response.body().getAgentPendingRequestLists().size() > 0) {
                                m_agentPendingRequestLists = response.body().getAgentPendingRequestLists();
                                for (int i = 0; i < m_agentPendingRequestLists.size(); i++) {
                                    // Each description gets a leading space and three trailing
                                    // tabs to separate it from the next one as the text scrolls.
                                    sb.append(" " + m_agentPendingRequestLists.get(i).REQUIREMENT_DESCRIPTION + "\t\t\t");
                                }
                                my_marquee.setVisibility(View.VISIBLE);
                                tv_pending.setVisibility(View.VISIBLE);
                                // The accumulated text appears twice, separated by a line break.
                                my_marquee.setText(sb + "\n" + sb);
                                // A TextView with marquee ellipsizing only scrolls while it is
                                // selected, so this starts the scrolling.
                                my_marquee.setSelected(true);
                            }
                        } else {
                            my_marquee.setVisibility(View.GONE);
                            tv_pending.setVisibility(View.GONE);
                        }


                        // Every branch, the catch and onFailure dismiss the dialog; because it is
                        // static, a missed dismiss would leave it on screen.
                        progress.dismiss();
                    } else {
                        AppUtils.Toast("No Record found");
                        progress.dismiss();
                    }

                } catch (Exception e) {
                    // Any exception, including a null body, closes the dialog and shows the same
                    // "No Record found" toast as a non-200 response.
                    progress.dismiss();
                    System.out.println("Error " + e.getMessage());
                    AppUtils.Toast("No Record found");

                }

            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Log.e(TAG, t.toString());
                // Network failures are logged and shown as a toast before the dialog closes.
                AppUtils.Toast("Agent Tax Report  onFailure ");
                progress.dismiss();

            }
        });


    }


    /**
     * Fetches the loyalty-bonus totals, writes the policy count and net value as text, and
     * animates the loyalty ring to the total unit. Errors reported by VolleyService are ignored.
     */
    public void getLoyaltyBonus() {
        VolleyService.loyalty_bonus(getTag(), BaseActivity.UserName, new ServiceListener<JSONObject, String>() {
            @Override
            public void success(JSONObject jsonObject) throws JSONException {
                try {
                    // Only the "loyalty_bonus" object is mapped; if it is missing, a JSONException
                    // is thrown, caught and printed, and the views keep their previous values.
                    loyaltyDTO loyaltyDTO = GsonUtils.fromJSON(jsonObject.getJSONObject("loyalty_bonus").toString(), loyaltyDTO.class);
                    policytot.setText(loyaltyDTO.TOTAL_POLICY);
                    totnetvalue.setText(loyaltyDTO.TOTAL_NET_VALUE);
                    String UNIT = loyaltyDTO.TOTAL_UNIT;
                    // "12.5" animates the ring to 12.5. Float.parseFloat throws
                    // NullPointerException on a null unit and NumberFormatException on non-numeric
                    // text; both are caught after the two text labels are already set.
                    loyalunit.setValueAnimated(Float.parseFloat(UNIT));


                } catch (JSONException | NullPointerException | NumberFormatException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void error(String errString) {

            }
        });

    }

}
