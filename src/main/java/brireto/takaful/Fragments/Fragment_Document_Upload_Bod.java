/*
 * Lets an agent find a customer by policy number or CNIC, choose a process and category from
 * server-fed spinners, collect document photos from the camera or gallery into a grid, and upload
 * them as one multi-page TIFF. Control runs from the search button through Search, which for a
 * policy number fills the process spinner via getprocess. Picking a process calls getcategory, and
 * picking a category calls getcategorycheck and reveals the image area. Images arrive in
 * onActivityResult and pass through ImageProcessing into imageModels, the list shown by
 * docsAdapter. The upload button turns that list into a TIFF, posts it after a delay, and then
 * asks the server to confirm before it clears anything.
 */
package brireto.takaful.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker;

import cz.msebera.android.httpclient.Header;

import brireto.takaful.Adapters.ImagesGridRecyclerAdapter;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Example;
import brireto.takaful.Retrofit2.model.Login;
import brireto.takaful.model.DocImageModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.beyka.tiffbitmapfactory.CompressionScheme;
import org.beyka.tiffbitmapfactory.Orientation;
import org.beyka.tiffbitmapfactory.TiffSaver;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter's click listener so that a tap on a grid tile reports its position here,
 * and the fragment then opens its own context menu for that tile.
 */
public class Fragment_Document_Upload_Bod extends BaseFragment implements ImagesGridRecyclerAdapter.ImageItemClickListener{

    File photoFile = null;
    /**
     * Request code matched in onActivityResult for camera results; gallery results are matched
     * against the literal 100 instead.
     */
    static final int REQUEST_IMAGE_CAPTURE = 1;

    /**
     * Backs docsAdapter directly, so every add, remove or clear must be followed by a notify call
     * on docsAdapter. The upload reads it in order, so TIFF page order follows grid order.
     */
    ArrayList<DocImageModel> imageModels;
    ImagesGridRecyclerAdapter docsAdapter;
    TextView name , Cat_txt_vew;
    LinearLayout category_view , process_view , imageview;
    Button button_clear;

    ImageView search_doc;
    EditText edittextsearch ;
    Button uploadBtn, selectImgButton, galleryImgButton;
    RecyclerView imagesGrid;

    /**
     * pcode and processStr always receive the same short code, and so do ccode and catrgoryStr.
     * They are set only when a spinner position above 0 is chosen, and the upload and check calls
     * read them.
     */
    String processStr ,pcode, catrgoryStr  , ccode;
    Spinner itemlistprocess , itemlistcat;
    ArrayAdapter<String> process_adapter ,category_adapter;
    /**
     * The label lists start with a placeholder at index 0, but the code lists do not, so spinner
     * position p maps to code index p - 1; for example, position 2 reads processcodelist.get(1).
     */
    ArrayList<String> processlist ,  processcodelist , categorylist , categorycodelist;

    /**
     * Written by onImageItemClick just before the context menu opens, and read by
     * onContextItemSelected to know which image the menu acts on.
     */
    private int currentItemModelPosition;
    /**
     * Menu item ids 1 and 2, kept apart from the group id 0 that is passed to menu.add.
     */
    final int CONTEXT_MENU_VIEW = 0 + 1;
    final int CONTEXT_MENU_DELETE = CONTEXT_MENU_VIEW + 1;

    /**
     * progressDialog is the shared "Processing..." dialog used by ImageProcessing and by the
     * upload; progress is the "Please Wait" dialog that each Retrofit lookup replaces with a new
     * one.
     */
    ProgressDialog progressDialog;
    ProgressDialog progress;
    /**
     * Multipart endpoint that receives the TIFF as uploaded_file together with the process,
     * category, name, policyNo and agent fields.
     */
    private static final String SERVER_URL = "http://mobileapp.company.example:8881/voip/voiptakaful/uploaderbodtest.php";

    /**
     * Absolute path of the file the camera app writes into. It is set by createImageFile, saved in
     * onSaveInstanceState and restored below, so a camera result can still find its file after the
     * fragment is recreated.
     */
    String mCurrentPhotoPath;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_document_upload_bod, container, false);
        // Binding also connects the @OnClick handler onViewClicked to the clear and search views.
        ButterKnife.bind(this, rootView);
        // Restores the pending camera path only when the field has not already been set in this
        // instance.
        if (savedInstanceState != null && mCurrentPhotoPath == null) {
            mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath");
        }

        ImageView imageView_side_menu =(ImageView) rootView.findViewById(R.id.SideMenu);
        Toolbar toolbar = getMainActivity().findViewById(R.id.toolbar);
        getMainActivity().setSupportActionBar(toolbar);
        // The action bar is hidden, so the SideMenu image below replaces the toolbar's drawer
        // button as the way to open the drawer.
        getMainActivity().getSupportActionBar().hide();
        final DrawerLayout drawer = getMainActivity().findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                getMainActivity(), drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = getMainActivity().findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(getMainActivity());
        imageView_side_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles the left drawer: it closes the drawer if it is open and opens it
                // otherwise.
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
            }
        });


        itemlistprocess = (Spinner) rootView.findViewById(R.id.spinner_document_process);
        processlist = new ArrayList<String>();
        processcodelist = new ArrayList<String>();

        // Placeholder entry; getprocess rebuilds the list and re-adds it, so spinner position 0
        // always means "nothing chosen".
        processlist.add("Select Process");
        process_adapter = new ArrayAdapter<String>(getMainActivity(),android.R.layout.simple_spinner_item, processlist);
        process_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        itemlistprocess.setAdapter(process_adapter);

        itemlistprocess.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, final long id) {
                // Position 0 hides the category and image areas and drops any picked images, so
                // images are never left under a process that is no longer selected.
                if (position == 0){
                    category_view.setVisibility(View.GONE);
                    imageview.setVisibility(View.GONE);
                    imageModels.clear();
                    docsAdapter.notifyDataSetChanged();
                }
                else {
                    // Position - 1 skips the placeholder. getcategory then loads the categories
                    // for this process code and shows the category area.
                    pcode = processcodelist.get(position - 1);
                    processStr = processcodelist.get(position - 1);
                    getcategory();

                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        itemlistcat = (Spinner) rootView.findViewById(R.id.spinner_document_category);
        categorylist = new ArrayList<String>();
        categorycodelist = new ArrayList<String>();

        categorylist.add("Select your Category");
        category_adapter = new ArrayAdapter<String>(getMainActivity(),android.R.layout.simple_spinner_item, categorylist);
        category_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        itemlistcat.setAdapter(category_adapter);

        itemlistcat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view2, int position, final long id) {
                // The category placeholder hides the image area and empties the grid, which
                // mirrors the process spinner's reset.
                if (position == 0){
                    imageview.setVisibility(View.GONE);
                    imageModels.clear();
                    docsAdapter.notifyDataSetChanged();
                } else {
                    // Maps the position to its code. getcategorycheck then decides whether
                    // Cat_txt_vew, the notice for existing uploads, is shown.
                    ccode = categorycodelist.get(position - 1);
                    catrgoryStr = categorycodelist.get(position - 1);
                    getcategorycheck();
                    imageview.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // The adapter keeps this same list instance, so in-place changes to imageModels appear
        // once the matching notify call is made; the grid shows two columns.
        imageModels = new ArrayList<>();
        docsAdapter = new ImagesGridRecyclerAdapter(imageModels, this);
        imagesGrid.setLayoutManager(new GridLayoutManager(getContext(), 2));
        imagesGrid.setAdapter(docsAdapter);


        selectImgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchTakePictureIntent();
            }
        });

        galleryImgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchGallerySelection();
            }
        });


        // Builds the TIFF from imageModels, waits five seconds, posts it, and on HTTP success
        // confirms with bodchkdoc before deleting anything.
        uploadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh dialog replaces the shared progressDialog on each click; it stays up
                // until the post's onStart dismisses it, or until the missing-file branch does.
                progressDialog = new ProgressDialog(getContext());
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Processing...");

                // Horizontal 0–100 bar. It is shown only once the HTTP post starts and is updated
                // from onProgress.
                final ProgressDialog uploadDialog = new ProgressDialog(getContext());
                uploadDialog.setCancelable(false);
                uploadDialog.setTitle("Uploading");
                uploadDialog.setIndeterminate(false);
                uploadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                final RequestParams params = new RequestParams();


               progressDialog.show();

                // The success callback captures this array to delete the original images after the
                // server confirms, so it must hold every file in imageModels order.
                final File[] images = new File[imageModels.size()];
                int index = 0;
                for(DocImageModel item: imageModels){
                    images[index++] = item.getFile();
                }
                try {
                    params.put("images[]", images);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                params.put("process",processStr);
                params.put("category",catrgoryStr);
                params.put("name",name.getText().toString());
                params.put("policyNo",Policyno);
                params.put("agent",UserName);

                // Builds the TIFF name suffix from day, 1-based month, year, 12-hour hour, minute
                // and second, all joined without padding, then "ran" and a number from 1 to 49
                // (nextInt(49) gives 0–48, plus 1). For example, day 7, month 3, hour 4, minute 5,
                // second 9 and a draw of 12 give "73" + year + "459ran12".
                Calendar cal = Calendar.getInstance();
                int currentDay = cal.get(Calendar.DAY_OF_MONTH);
                int currentMonth = cal.get(Calendar.MONTH)+1;
                int currentYear = cal.get(Calendar.YEAR);
                int currentHour = cal.get(Calendar.HOUR);
                int currentMinute = cal.get(Calendar.MINUTE);
                int currentSecond = cal.get(Calendar.SECOND);
                int random;
                int min =1, max =49;
                Random ran = new Random();
                random = ran.nextInt((max - min) + 1) + min;
                String RandomAndDateTime = Integer.toString(currentDay) + Integer.toString(currentMonth) +Integer.toString(currentYear)
                        +Integer.toString(currentHour) +Integer.toString(currentMinute)+Integer.toString(currentSecond)+"ran"+Integer.toString(random);
                // Only logs the storage state; the code below runs whether or not external storage
                // is mounted.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Log.d("SDCard", "SDcard is present");
                }

                // Output folder is the app's external files directory, subfolder EFU/YOUR_DIR,
                // created on first use.
                File file = new File(getContext().getExternalFilesDir("EFU"), "YOUR_DIR");
                Log.d("MY_PATH", file.getAbsolutePath());
                if (!file.exists()) {
                    file.mkdirs ();
                    Log.d("SDcard", "Folder created");
                } else {
                    Log.d("SDCard", "Folder already exists");
                }

                // Every picked image is scaled and appended as a page of one multi-page TIFF
                new File(file, "bod"+RandomAndDateTime+".tif").delete();
                // i indexes images in step with imageModels, reloading each slot with the same
                // file before decoding it.
                int i=0;
                for (DocImageModel item: imageModels){
                    images[i] = item.getFile();
                    final Bitmap bm = BitmapFactory.decodeFile(images[i].getPath());
                    final int inWidth = bm.getWidth();
                    final int inHeight = bm.getHeight();
                    Matrix m = new Matrix();
                    // Scales each axis independently to exactly 1024 by 1350 without keeping the
                    // aspect ratio; for example, a 3000 by 4000 photo gets factors of about 0.341
                    // and 0.3375.
                    m.postScale((float) 1024 / inWidth, (float) 1350 / inHeight);
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, inWidth, inHeight, m, true);
                    resizedBitmap.compress(Bitmap.CompressFormat.JPEG,1, outputStream);
                    // Each call to appendBitmap adds one JPEG-compressed page to the same path, so
                    // the loop yields one page per image.
                    TiffSaver.SaveOptions options = new TiffSaver.SaveOptions();
                    options.compressionScheme = CompressionScheme.JPEG;
                    options.orientation = Orientation.LEFT_TOP;
                    options.author = "docauthor";
                    options.copyright = "Example Corp";
                    TiffSaver.appendBitmap(file.getAbsolutePath() + "/"+ "bod"+RandomAndDateTime+".tif",resizedBitmap,options);
                    // Both bitmaps are recycled after each page, so only one full-size decode is
                    // held in memory at a time.
                    resizedBitmap.recycle();
                    bm.recycle();
                    i++;
                }

                String sourceFileUri  = file.getAbsolutePath() +"/" + "bod"+RandomAndDateTime+".tif";
                final File sourceFile = new File(sourceFileUri);
                final RequestParams recieve = new RequestParams();
                // With an empty grid the loop writes no page and no file exists, so this branch
                // shows a toast and dismisses the processing dialog instead of posting.
                if (!sourceFile.isFile()) {
                    BaseFragment.showLongToastInCenter(getMainActivity(), "No file found at Agent Folder!!");
                    progressDialog.dismiss();
                } else {
                    try {
                        // The post runs on the main thread five seconds later, with the processing
                        // dialog still showing. The surrounding try only covers scheduling, not
                        // the upload itself.
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                try {
                                    // The TIFF goes out as the uploaded_file part, with the same
                                    // form fields the earlier params object received.
                                    recieve.put("uploaded_file",  sourceFile);
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                                recieve.put("process",processStr);
                                recieve.put("category",catrgoryStr);
                                recieve.put("name",name.getText().toString());
                                recieve.put("policyNo",Policyno);
                                recieve.put("agent",UserName);

                                AsyncHttpClient httpClient = new AsyncHttpClient();
                                httpClient.post(SERVER_URL, recieve, new AsyncHttpResponseHandler() {
                                    @Override
                                    public void onStart() {
                                        progressDialog.dismiss();
                                        uploadDialog.show();
                                    }

                                    @Override
                                    public void onProgress(long bytesWritten, long totalSize) {
                                        // Percentage uses long integer division, so 250000 of
                                        // 1000000 bytes gives 25 and 999 of 1000 gives 99. A
                                        // totalSize of 1 or less is skipped, which avoids dividing
                                        // by zero when the size is unknown.
                                        if (totalSize > 1) {
                                            uploadDialog.setMax(100);
                                            Integer prog = Integer.valueOf(String.valueOf(Math.round(bytesWritten * 100 / totalSize)));
                                            uploadDialog.setProgress(prog);
                                        }
                                    }

                                    @Override
                                    public void onFinish() {
                                        uploadDialog.dismiss();
                                    }

                                    @Override
                                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                        Log.e("RESPONSE ERROR", String.valueOf(error));
                                        BaseFragment.showLongToastInCenter(getMainActivity(), "Upload Failed, Please try Again!!!.");

                                    }

                                    @Override
                                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                        // An HTTP success alone does not count as done. bodchkdoc
                                        // is asked, with today's date in dd-MMM-yyyy form, whether
                                        // the server recorded the document, and only its first
                                        // Login message decides what happens next.
                                        Log.e("RESPONSE SUCCESS", new String(responseBody));

                                        java.util.Calendar cal =   java.util.Calendar.getInstance();
                                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
                                        String formattedDate = sdf.format(cal.getTime());


                                        ApiInterface apiService =
                                                ApiClient.getClient().create(ApiInterface.class);
                                        Call<Example> call = apiService.bodchkdoc(UserName,Policyno, pcode ,catrgoryStr ,formattedDate  );
                                        call.enqueue(new Callback<Example>() {
                                            @Override
                                            public void onResponse(Call<Example> call, Response<Example> response) {

                                                try {
                                                    List<Login> loginInfo = response.body().getLogin();
                                                    String totalvalue = String.valueOf(loginInfo.get(0).getMessage());
                                                    int code = response.code();
                                                    // "N" keeps the images and the TIFF so the user can
                                                    // retry; any other message besides "Y" does nothing
                                                    // visible.
                                                    if (code == 200 &&  totalvalue.equals("N")){
                                                        progress.cancel();
                                                        BaseFragment.showLongToastInCenter(getMainActivity(),"DOCUMENT NOT UPLOADED PLEASE TRY AGAIN!!");
                                                    }else  if (code == 200 && totalvalue.equals("Y")) {
                                                        // isOwnFile limits deletion to files inside the
                                                        // app's external files area, such as camera
                                                        // captures; gallery images chosen from elsewhere
                                                        // stay on the device.
                                                        for (File file : images) {
                                                            if (isOwnFile(file)) {
                                                                file.delete();
                                                            }
                                                        }
                                                        imageModels.clear();
                                                        docsAdapter.notifyDataSetChanged();


                                                       // The TIFF is removed only after a "Y" confirmation;
                                                       // otherwise it remains in YOUR_DIR.
                                                       sourceFile.delete();


                                                        BaseFragment.showLongToastInCenter(getMainActivity(),"Successfully Uploaded");
                                                    }
                                                }
                                                catch(Exception e)
                                                {
                                                    progress.cancel();
                                                    System.out.println("Error "+e.getMessage());
                                                    Toast.makeText(getMainActivity(), "Not deleted"+e.getMessage(), Toast.LENGTH_LONG).show();
                                                }
                                            }
                                            @Override
                                            public void onFailure(Call<Example> call, Throwable t) {
                                                // Log error here since request failed
                                                Log.e(TAG, t.toString());
                                                Toast.makeText(getContext(), "DOCUMENT NOT UPLOADED PLEASE TRY AGAIN!!", Toast.LENGTH_SHORT).show();
                                                progress.cancel();

                                            }
                                        });
                                    }
                                });
                            }
                        }, 5000);
                    } catch (Exception e) {
                    }

                }
            }
        });

        return rootView;
    }

    /**
     * Reloads the process spinner for UserName. CATEGORYNAME fills the labels and SHORTCODE fills
     * the codes in the same loop, which keeps the one-position offset between them. Search calls
     * it after a policy lookup succeeds.
     */
    private void getprocess() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait",true);
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call = apiService.bodprocess(UserName);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {

                try {
                    int code = response.code();
                    // A non-200 response leaves the previous lists untouched and only closes the
                    // dialog.
                    if (code == 200) {

                        length = response.body().getCsd().size();
                       processlist.clear();
                        processcodelist.clear();
                        processlist.add("Select Process");
                        for (int aa = 0; aa < length; aa++) {
                           processlist.add(String.valueOf(response.body().getCsd().get(aa).getCATEGORYNAME()));
                            processcodelist.add(String.valueOf(response.body().getCsd().get(aa).getSHORTCODE()));
                        }
                        process_adapter.notifyDataSetChanged();

                        progress.cancel();

                    } else {
                        progress.cancel();
                    }
                } catch (Exception e) {
                    progress.cancel();
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getMainActivity(), "No list Found" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                // Log error here since request failed
                Log.e(TAG, t.toString());
                Toast.makeText(getContext(), "fail", Toast.LENGTH_SHORT).show();
                progress.cancel();

            }
        });
    }


    /**
     * Loads the categories of the chosen process code. Resetting the spinner to 0 fires its
     * listener, which hides the image area until a real category is picked.
     */
    private void getcategory() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait",true);
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call = apiService.bodcategory(UserName,pcode);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {

                try {
                    int code = response.code();
                    if (code == 200) {
                        length = response.body().getCsd().size();
                      categorylist.clear();
                        categorycodelist.clear();
                        // The placeholder wording here differs from the initial "Select your
                        // Category", but it stays at index 0, so the position - 1 mapping still
                        // holds.
                        categorylist.add("Select Category");

                        for (int aa = 0; aa < length; aa++) {
                          categorylist.add(String.valueOf(response.body().getCsd().get(aa).getSUBCATNAME()));
                            categorycodelist.add(String.valueOf(response.body().getCsd().get(aa).getSUBCATSHORTCODE()));
                        }

                        category_adapter.notifyDataSetChanged();
                        itemlistcat.setSelection(0);
                        category_view.setVisibility(View.VISIBLE);
                        progress.cancel();

                    } else {
                        progress.cancel();
                    }
                } catch (Exception e) {
                    progress.cancel();
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getMainActivity(), "No list Found" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                // Log error here since request failed
                Log.e(TAG, t.toString());
                Toast.makeText(getMainActivity(), "fail", Toast.LENGTH_SHORT).show();
                progress.cancel();

            }
        });
    }

    /**
     * Asks bodcheck about this policy, process and category pair. Any total other than the string
     * "0" shows Cat_txt_vew; because of String.valueOf, a null total becomes "null" and also shows
     * it.
     */
    private void getcategorycheck() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call = apiService.bodcheck(UserName, Policyno, pcode, ccode);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {

                    int code = response.code();
                    if (code == 200) {
                        String data = String.valueOf(response.body().getInfo().get(0).gettotal());
                        if (! "0".equals(data)) {
                            Cat_txt_vew.setVisibility(View.VISIBLE);
                        }else{
                            Cat_txt_vew.setVisibility(View.GONE);
                        }
                            progress.cancel();
                    } else {
                        progress.cancel();
                    }

                } catch (Exception e) {
                    progress.cancel();
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getMainActivity(), "No list Found" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                // Log error here since request failed
                Log.e(TAG, t.toString());
                Toast.makeText(getMainActivity(), "fail", Toast.LENGTH_SHORT).show();
                progress.cancel();

            }
        });
    }

    /**
     * Both the gallery and camera paths route files through ImageProcessing so that they reach
     * imageModels on the main thread. Results other than RESULT_OK are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == android.app.Activity.RESULT_OK) {

            if (requestCode == 100 && data != null) {

                // The picker returns its selection under "ImagePickerImages", with one Image for
                // each file chosen.
                ArrayList<Image> images = data.getParcelableArrayListExtra("ImagePickerImages");
                int index = 0;

                // One task is started per image. AsyncTask.execute runs tasks one after another by
                // default, so only the task for the last index dismisses the dialog. An empty
                // selection starts no task at all.
                for (final Image image: images){
                    File file = new File(image.getPath());
                    final int finalCount = index;
                    new ImageProcessing(new OnTaskPost() {
                        @Override
                        public void onPost() {
                            if(finalCount == images.size()-1){
                                progressDialog.dismiss();
                            }

                        }
                    }).execute(file);

                    index++;
                }
            }

            // The camera app has already written the photo to mCurrentPhotoPath through the
            // FileProvider URI; only that path is read here, not the returned intent.
            if (requestCode == REQUEST_IMAGE_CAPTURE) {
                final File[] fileToProcess = new File[1];
                fileToProcess[0] = new File(mCurrentPhotoPath);

                new ImageProcessing(new OnTaskPost() {
                    @Override
                    public void onPost() {
                        progressDialog.dismiss();
                    }
                }).execute(fileToProcess[0]);
            }
        }
    }

    /**
     * Creates an empty file named JPEG_<yyyyMMdd_HHmmss>_<random digits>.jpg in the app's Pictures
     * folder and records its path. Because it lies in app storage, isOwnFile lets the upload and
     * delete paths remove it.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Compresses the bitmap and inserts it into MediaStore with the title "bodtkf" plus a random
     * int. If the insert yields no path, Uri.parse throws a NullPointerException, which is caught
     * here to return null.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "bodtkf" + new Random().nextInt(), null);
            return Uri.parse(path);
        }catch (NullPointerException e){
            return null;
        }
    }

    /**
     * Reads the DATA column from the first row the resolver returns; the result is an empty string
     * when there is no resolver or the query gives no cursor.
     */
    public String getRealPathFromURI(Uri uri) {
        String path = "";
        if (getActivity().getContentResolver() != null) {
            Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                path = cursor.getString(idx);
                cursor.close();
            }
        }
        return path;
    }



    /**
     * Starts a shell "rm -r" on the path when it exists. It does not wait for the process, so the
     * path may still exist when the method returns.
     */
    public static void deleteFiles(String path) {

        File file = new File(path);
        if(file.exists()) {
            String deleteCmd = "rm -r " + path;
            Runtime runtime = Runtime.getRuntime();
            try {

                runtime.exec(deleteCmd);
            } catch (IOException e) { }

        }
    }

    /**
     * Appending the separator makes the check match whole folders only; for example, with an own
     * directory of /x/files, the file /x/files2/a.jpg does not match. A null directory returns
     * false.
     */
    private boolean isOwnFile(File file) {
        File own = getMainActivity().getExternalFilesDir(null);
        return own != null && file.getAbsolutePath().startsWith(own.getAbsolutePath() + File.separator);
    }

    /**
     * Decodes bounds only, so no pixels are allocated. It returns {width, height}, and
     * BitmapFactory reports -1 for both when the file cannot be decoded.
     */
    private int[] getDropboxIMGSize(Uri uri){
        BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
        bmpFactoryOptions.inJustDecodeBounds = true;

        File f = new File(uri.getPath());
        String filePath = f.getAbsolutePath();

        BitmapFactory.decodeFile(filePath, bmpFactoryOptions);

        return new int[]{bmpFactoryOptions.outWidth, bmpFactoryOptions.outHeight};
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Only the Delete entry is added, so CONTEXT_MENU_DELETE is the id this menu can deliver.
        menu.setHeaderTitle("Document Oprions");
            menu.add(0, CONTEXT_MENU_DELETE, 0, "Delete");

    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Relies on onImageItemClick having stored the tapped position before the menu opened.
        final DocImageModel docImageModel = imageModels.get(currentItemModelPosition);

        switch (item.getItemId()){
            case CONTEXT_MENU_VIEW:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(docImageModel.getFile()), "image/*");
                startActivity(intent);
                break;
            case CONTEXT_MENU_DELETE:
                // The file is deleted only if it exists and lies in app storage, but the grid
                // entry is always removed, and notifyItemRemoved animates just that one tile.
                if(docImageModel.getFile().exists() && isOwnFile(docImageModel.getFile())){
                    docImageModel.getFile().delete();
                }
                imageModels.remove(currentItemModelPosition);
                docsAdapter.notifyItemRemoved(currentItemModelPosition);
                break;

        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void onImageItemClick(int currentItemModelPosition) {
        this.currentItemModelPosition = currentItemModelPosition;
        registerForContextMenu(getView());
        getActivity().openContextMenu(getView());

    }

    /**
     * Opens the multi-select picker, limited to 10 images, which returns through onActivityResult
     * with code 100. toHexString keeps the alpha byte, so an opaque color such as 0xFF3F51B5
     * becomes "#ff3f51b5".
     */
    public void dispatchGallerySelection(){
        ImagePicker.with(this).setToolbarColor("#"+Integer.toHexString(ContextCompat.getColor(getActivity(),R.color.colorPrimary)))
                .setStatusBarColor("#"+Integer.toHexString(ContextCompat.getColor(getActivity(),R.color.colorPrimary)))
                .setToolbarTextColor("#FFFFFF")
                .setToolbarIconColor("#FFFFFF")
                .setProgressBarColor("#"+Integer.toHexString(ContextCompat.getColor(getActivity(),R.color.colorPrimary)))
                .setBackgroundColor("#FFFFFF")
                .setCameraOnly(false)
                .setMultipleMode(true)
                .setFolderMode(true)
                .setShowCamera(false)
                .setFolderTitle("Albums")
                .setImageTitle("Galleries")
                .setDoneTitle("Done")
                .setMaxSize(10)
                .setSavePath(getResources().getString(R.string.app_name))
                .start();
    }

    /**
     * Launches the camera only when some app can handle the intent and the target file was
     * created. The FileProvider authority string must match the provider the app declares, or
     * getUriForFile throws.
     */
    private void dispatchTakePictureIntent() {

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {

            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {

            }

            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(getActivity(),
                        "brireto.agentapp.android.provider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
            }
        }
    }


    /**
     * Clicks on the search and clear views arrive here through the ButterKnife binding set up in
     * onCreateView.
     */
    @OnClick({ R.id.btn_clear , R.id.search_doc  })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_doc:
                View view1 = getMainActivity().getCurrentFocus();
                if (view1 != null) {
                    InputMethodManager imm = (InputMethodManager) getMainActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                }
                // Routes on input length: 0 asks for input, 13 is treated as a CNIC, 4 to 12 as a
                // policy number, and 1 to 3 or more than 13 is rejected. For example,
                // "1234567890123" searches by CNIC and "12345" by policy number.
                Policyno =  edittextsearch.getText().toString();
                int policynl = Policyno.length();
                if ( policynl < 1) {
                    Toast.makeText(getMainActivity(),"Please Enter Policy No. Or CNIC",Toast.LENGTH_SHORT).show();
                } else if ( policynl == 13) {
                    Policysearch = "CNIC";
                    Search();
                } else if ( policynl < 11 &&  policynl > 3) {
                    Policysearch = "POL";
                    Search();
                }else if ( policynl < 13 &&  policynl > 3) {
                    Policysearch = "POL";
                    Search();
                }else {
                    Toast.makeText(getMainActivity(), "Invalid", Toast.LENGTH_SHORT).show();
                    imageview.setVisibility(View.GONE);
                }
                break;

            // Empties the process and category lists, including their placeholders, and hides
            // every section until the next search refills them.
            case R.id.btn_clear:
                imageModels.clear();
                name.setText("");
                edittextsearch.setText("");
                processlist.clear();
                processcodelist.clear();
                categorylist.clear();
                categorycodelist.clear();
                category_view.setVisibility(View.GONE);
                process_view.setVisibility(View.GONE);
                imageview.setVisibility(View.GONE);
                process_adapter.notifyDataSetChanged();
                category_adapter.notifyDataSetChanged();
                docsAdapter.notifyDataSetChanged();
                Cat_txt_vew.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The POL path looks up the customer name, then loads processes and shows the process area.
     * The CNIC path only shows the name and the image area, so no process or category is chosen
     * there.
     */
    public void Search() {
        if (Policysearch.equals("POL")) {
            progress = ProgressDialog.show(getContext(), "", "Please Wait", true);

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<Example> call = apiService.boddocname(UserName , Policyno);
            call.enqueue(new Callback<Example>() {
                @Override
                public void onResponse(Call<Example> call, Response<Example> response) {
                    try {
                        // The POL branch does not check the code: any response whose body yields a
                        // first record fills the name. A null body or an empty list lands in the
                        // catch instead.
                        int code = response.code();

                            name.setText(""+response.body().getCsd().get(0).getFULLNAME());
                            // progress is cancelled before getprocess, because getprocess stores a
                            // new dialog in the same field.
                            progress.cancel();
                            getprocess();
                            process_view.setVisibility(View.VISIBLE);
                            button_clear.setVisibility(View.VISIBLE);


                    }

                    catch(Exception e)
                    {
                        progress.cancel();
                        System.out.println("Error "+e.getMessage());
                        Toast.makeText(getMainActivity(), "try work", Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<Example> call, Throwable t) {
                    // Log error here since request failed
                    Log.e(TAG, t.toString());
                    Toast.makeText(getMainActivity(), "fail", Toast.LENGTH_SHORT).show();
                    progress.cancel();

                }
            });

        }else {
            if ( Policysearch.equals("CNIC")) {
                progress = ProgressDialog.show(getContext(), "", "Please Wait", true);

                ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                Call<Example> call = apiService.gettsarinfocnic(UserName , Policyno);
                call.enqueue(new Callback<Example>() {
                    @Override
                    public void onResponse(Call<Example> call, Response<Example> response) {
                       try {
                            int code = response.code();
                            if (code == 200) {
                                name.setText("" + response.body().getCsd().get(0).getFULLNAME());
                                imageview.setVisibility(View.VISIBLE);
                                progress.cancel();
                            }else {
                                Toast.makeText(getMainActivity(), "Retry", Toast.LENGTH_SHORT).show();
                                progress.cancel();
                             }
                        } catch(Exception e){
                          e.printStackTrace();
                          progress.cancel();
                        }}

                    @Override
                    public void onFailure(Call<Example> call, Throwable t) {
                        // Log error here since request failed
                        Log.e(TAG, t.toString());
                        Toast.makeText(getMainActivity(), "fail", Toast.LENGTH_SHORT).show();
                        progress.cancel();
                    }
                });
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera target path across recreation; onCreateView reads it back under the
        // same key.
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
    }

    @Override
    public void onResume() {
        super.onResume();
        getMainActivity().setActionBarTitle("Document Upload");
        }


        /**
         * doInBackground just returns the input file unchanged. The work that matters is in
         * onPostExecute, which adds the file to imageModels on the main thread and then runs the
         * caller's callback.
         */
        private class ImageProcessing extends AsyncTask<File, Void, File> {
        OnTaskPost onTaskPost;

        public ImageProcessing(OnTaskPost onTaskPost) {
            this.onTaskPost = onTaskPost;

            // Creates the shared dialog lazily when nothing has set it yet, for example on a first
            // pick before any upload click.
            if(progressDialog == null){
                progressDialog = new ProgressDialog(getContext());
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Processing...");
            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog.show();
        }

        @Override
        protected File doInBackground(File... files) {
            return files[0];
        }

        @Override
        protected void onPostExecute(File file) {
            imageModels.add(new DocImageModel(file, file.getName()));
            // Inserts the tile at the end, which matches the add just above, so the rest of the
            // grid does not rebind.
            docsAdapter.notifyItemInserted(imageModels.size()-1);
            onTaskPost.onPost();
        }
    }

    /**
     * Callback that ImageProcessing runs after each image is added, so callers decide when the
     * processing dialog closes.
     */
    interface OnTaskPost{
        void onPost();
    }




}
