/*
 * Lets an agent find a policy by policy number or CNIC, pick a process and a category from lists
 * the server returns, and collect document photos from the camera or gallery into a two-column
 * grid. The upload button merges the grid images into one multi-page TIFF, posts it with the
 * policy metadata, and then asks the server to confirm the document was recorded. Control moves
 * from the search button to Search(), then getprocess(), the process spinner, getcategory(), the
 * category spinner and getcategorycheck(). imageModels is the list shared with the grid adapter,
 * and pcode, processStr, catrgoryStr and Policyno carry the user's choices into the upload.
 */
package brireto.takaful.Fragments;

import android.app.Activity;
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

import butterknife.BindView;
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
import brireto.takaful.Retrofit2.model.Csd;
import brireto.takaful.Retrofit2.model.Example;
import brireto.takaful.Retrofit2.model.Info;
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
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.beyka.tiffbitmapfactory.CompressionScheme;
import org.beyka.tiffbitmapfactory.Orientation;
import org.beyka.tiffbitmapfactory.TiffSaver;

import retrofit2.Call;
import retrofit2.Response;

public class Fragment_Document_Upload_Nbd extends BaseFragment implements ImagesGridRecyclerAdapter.ImageItemClickListener {
    /**
     * Request code that onActivityResult matches for camera captures; gallery picks are matched
     * against the literal 100 instead.
     */
    static final int REQUEST_IMAGE_CAPTURE = 1;
    /**
     * progress holds the "Please Wait" dialog of whichever lookup call ran last; progressDialog is
     * the "Processing..." dialog used while images are added and before an upload starts.
     */
    ProgressDialog progress, progressDialog;
    ImagesGridRecyclerAdapter docsAdapter;
    /**
     * Absolute path of the file the camera is told to write into. createImageFile sets it before
     * the camera opens, onSaveInstanceState stores it, and onCreateView restores it, so
     * onActivityResult can still find the photo after the activity is recreated.
     */
    String mCurrentPhotoPath;
    Button selectImgButton;
    Button galleryImgButton;
    Button uploadBtn;
    Button button_clear;
    TextView name;
    TextView Cat_txt_vew;
    ArrayAdapter<String> process_adapter;
    ArrayAdapter<String> category_adapter;
    /**
     * processlist and processcodelist run in parallel, but processlist also holds a placeholder at
     * index 0, so spinner position p maps to code index p - 1; the category lists follow the same
     * rule.
     */
    ArrayList<String> processlist;
    ArrayList<String> categorylist;
    ArrayList<String> processcodelist;
    ArrayList<String> categorycodelist;
    EditText edittextsearch;
    LinearLayout category_view;
    LinearLayout process_view;
    LinearLayout imageview;
    ImageView search_doc;
    String ccode1;
    String pcode;
    String processStr, catrgoryStr;
    File photoFile = null;
    /**
     * Grid position of the last tapped image, written by onImageItemClick and read by
     * onContextItemSelected after the menu closes.
     */
    private int currentItemModelPosition;
    /**
     * The adapter holds this same list instance, so every change made here must be followed by a
     * matching notify call on docsAdapter.
     */
    ArrayList<DocImageModel> imageModels;
    /**
     * Item ids matched in onContextItemSelected; onCreateContextMenu adds only the delete item.
     */
    final int CONTEXT_MENU_VIEW = 1;
    final int CONTEXT_MENU_DELETE = 2;
    @BindView(R.id.imagesGrid)
    RecyclerView imagesGrid;

    /**
     * Endpoint that receives the multipart post carrying the TIFF and its metadata fields.
     */
    private static final String SERVER_URL = "http://mobileapp.example:8881/voip/voiptakaful/uploadernbdtest.php";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_document_upload_nbd, container, false);
        ButterKnife.bind(this, root);
        // The saved path is taken only when the field is still null, so a path already held by a
        // surviving fragment instance is kept over the bundle value.
        if (savedInstanceState != null && mCurrentPhotoPath == null) {
            mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath");
        }
        ImageView sideMenuButton = root.findViewById(R.id.SideMenu);
        // Installs the activity toolbar, hides the action bar and attaches a drawer toggle; the
        // layout's own SideMenu image opens and closes the drawer from the left edge.
        Toolbar toolbar = getMainActivity().findViewById(R.id.toolbar);
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().hide();
        DrawerLayout drawer = getMainActivity().findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(getMainActivity(), drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = getMainActivity().findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(getMainActivity());
        sideMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
            }
        });
        // The process spinner holds only its placeholder until getprocess() refills the list after
        // a successful policy search.
        Spinner spinner = (Spinner) root.findViewById(R.id.spinner_document_process);
        processlist = new ArrayList<String>();
        processcodelist = new ArrayList<String>();
        processlist.add("Select Process");
        process_adapter = new ArrayAdapter<String>(getMainActivity(), android.R.layout.simple_spinner_item, processlist);
        process_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(process_adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Choosing the placeholder hides the category and image sections and empties the
                // grid; the image files themselves stay on disk.
                if (position == 0) {
                    category_view.setVisibility(View.GONE);
                    imageview.setVisibility(View.GONE);
                    imageModels.clear();
                    docsAdapter.notifyDataSetChanged();
                } else {
                    // pcode and processStr receive the same short code. pcode is sent with the
                    // category, check and confirm calls, while processStr goes into the upload
                    // form fields.
                    pcode = processcodelist.get(position - 1);
                    processStr = processcodelist.get(position - 1);
                    getcategory();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        Spinner spinner1 = (Spinner) root.findViewById(R.id.spinner_document_category);
        categorylist = new ArrayList<String>();
        categorycodelist = new ArrayList<String>();
        categorylist.add("Select your Category");
        category_adapter = new ArrayAdapter<String>(getMainActivity(), android.R.layout.simple_spinner_item, categorylist);
        category_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner1.setAdapter(category_adapter);
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Returning to the category placeholder hides the image section and empties the
                // grid without deleting any files.
                if (position == 0) {
                    imageview.setVisibility(View.GONE);
                    imageModels.clear();
                    docsAdapter.notifyDataSetChanged();
                } else {
                    // catrgoryStr is read again at upload time and by the confirm call, so it must
                    // match the category currently selected.
                    catrgoryStr = categorycodelist.get(position - 1);
                    imageview.setVisibility(View.VISIBLE);
                    // Asks the server whether documents already exist for this policy, process and
                    // category; the answer only decides whether Cat_txt_vew is shown.
                    getcategorycheck();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // The adapter gets the fragment as its click listener, and taps on grid items come back
        // through onImageItemClick.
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
        // Upload runs in stages: collect the grid files, merge them into one TIFF on the main
        // thread, wait five seconds, post the TIFF, then call nbdchkdoc to confirm. The images
        // array is captured here and later used to delete camera files once the upload is
        // confirmed.
        uploadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = new ProgressDialog(getContext());
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Processing...");

                final ProgressDialog pd = new ProgressDialog(getContext());
                pd.setCancelable(false);
                pd.setTitle("Uploading");
                pd.setIndeterminate(false);
                pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

                RequestParams params = new RequestParams();
                progressDialog.show();
                // The array is sized from imageModels at click time, so images added while the
                // upload is in progress are not counted.
                File[] images = new File[imageModels.size()];
                int j = 0;
                for (DocImageModel it : imageModels) {
                    images[j] = it.getFile();
                    j++;
                }
                try {
                    // RequestParams.put with files throws FileNotFoundException when a listed file
                    // is missing; that is only printed and the click handler carries on.
                    params.put("images[]", images);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                params.put("process", processStr);
                params.put("category", catrgoryStr);
                params.put("name", name.getText().toString());
                params.put("policyNo", Policyno);
                params.put("agent", UserName);
                int len = 0;
                // Builds a suffix for the TIFF name from unpadded date and time parts plus a
                // random number from 1 to 49. Parts run together, so day 1 with month 12 and day
                // 11 with month 2 both produce "112". Calendar.HOUR is the 12-hour field, so
                // morning and evening times give the same digits.
                Calendar cd = Calendar.getInstance();
                int day = cd.get(Calendar.DATE);
                int month = cd.get(Calendar.MONTH) + 1;
                int year = cd.get(Calendar.YEAR);
                int hour = cd.get(Calendar.HOUR);
                int minute = cd.get(Calendar.MINUTE);
                int second = cd.get(Calendar.SECOND);
                Random r = new Random();
                int i1 = r.nextInt(49) + 1;
                String tif = Integer.toString(day) + Integer.toString(month) + Integer.toString(year) + Integer.toString(hour) + Integer.toString(minute) + Integer.toString(second) + "ran" + Integer.toString(i1);

                // Only logs whether external storage is mounted; the code below runs either way.
                if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                    Log.d("SDCard", "SDcard is present");
                }
                // Work folder inside the app-specific external files area, under "EFU"; mkdirs
                // creates any missing parent folders.
                File dir = new File(getContext().getExternalFilesDir("EFU"), "YOUR_DIR");
                Log.d("MY_PATH", dir.getAbsolutePath());
                if (!dir.exists()) {
                    dir.mkdirs();
                    Log.d("SDcard","Folder created");
                }else {
                    Log.d("SDCard","Folder already exists");
                }
                // Scale every image and append it as a page of one TIFF file
                new File(dir, "nbd"+tif+".tif").delete();
                // Each grid image becomes one page. Its bitmap is stretched to exactly 1024 x 1350
                // pixels with separate X and Y factors, so the aspect ratio is not kept. For
                // example, a 2048 x 2700 photo scales by 0.5 on both axes, but a 3000 x 4000 photo
                // scales by about 0.341 across and 0.3375 down.
                for (DocImageModel it : imageModels) {
                    images[len] = it.getFile();
                    Bitmap bitmap = BitmapFactory.decodeFile(images[len].getPath());
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    float scaleWidth = ((float) 1024) / width;
                    float scaleHeight = ((float) 1350) / height;
                    Matrix matrix = new Matrix();
                    matrix.postScale(scaleWidth, scaleHeight);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    Bitmap bm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                    bm.compress(Bitmap.CompressFormat.JPEG, 1, stream);
                    final TiffSaver.SaveOptions options = new TiffSaver.SaveOptions();
                    options.compressionScheme = CompressionScheme.JPEG;
                    options.orientation = Orientation.LEFT_TOP;
                    options.author = "jdoe";
                    options.copyright="John Doe Example Org";
                    // Each call adds one page to the same path, so the page order follows the
                    // order of imageModels.
                    TiffSaver.appendBitmap(dir.getAbsolutePath()+"/nbd"+tif+".tif", bm, options);
                    // Both bitmaps are recycled before the next photo is decoded, so at most one
                    // full-size image and its scaled copy are held in memory at a time.
                    bm.recycle();
                    bitmap.recycle();
                    len++;
                }

                // This must build exactly the same path that appendBitmap wrote to, or the file
                // check below fails.
                String filename = dir.getAbsolutePath()+"/nbd"+tif+".tif";
                final File sourceFile = new File(filename);
                final RequestParams recieve = new RequestParams();

                // With an empty grid the loop appends nothing and no TIFF exists, so this branch
                // only shows a toast and dismisses the dialog.
                if (!sourceFile.isFile()) {
                    showLongToastInCenter(getMainActivity(),"No FILE FOUND IN THIS LOCATION!!");
                    progressDialog.dismiss();

                } else {

                    try {
                        // Posts the upload to the main-thread handler with a 5000 ms delay while
                        // "Processing..." stays on screen.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable(){
                            public void run() {
                                try {
                                    // The multipart field "uploaded_file" carries the merged TIFF.
                                    recieve.put("uploaded_file", sourceFile);
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }

                                // These values are read when the delayed runnable runs, not at the
                                // click, so any edit made to the name field during the five-second
                                // wait is what gets sent.
                                recieve.put("process", processStr);
                                recieve.put("category", catrgoryStr);
                                recieve.put("name", name.getText().toString());
                                recieve.put("policyNo", Policyno);
                                recieve.put("agent", UserName);

                                AsyncHttpClient client = new AsyncHttpClient();
                                // AsyncHttpClient delivers the callbacks below on the thread that
                                // started the request, which here is the main thread, so they can
                                // touch the dialogs directly.
                                client.post(SERVER_URL, recieve, new AsyncHttpResponseHandler() {
                                    @Override
                                    public void onStart() {
                                        // Swaps the "Processing..." spinner for the horizontal
                                        // progress bar once sending begins.
                                        progressDialog.dismiss();
                                        pd.show();
                                    }

                                    @Override
                                    public void onProgress(long bytesWritten, long totalSize) {
                                        // Skips totals of zero or less, which would make the
                                        // percentage division fail or meaningless.
                                        if (totalSize > 1) {
                                            pd.setMax(100);
                                            // The division happens on longs before rounding, so
                                            // the result is already truncated; for example, 1500
                                            // of 4000 bytes gives 150000 / 4000 = 37.
                                            int i=Integer.valueOf(String.valueOf(Math.round((double) (bytesWritten * 100 / totalSize))));
                                            pd.setProgress(i);
                                        }
                                    }

                                    @Override
                                    public void onFinish() {
                                        // onFinish follows both success and failure, so the
                                        // progress bar is closed on either outcome.
                                        pd.dismiss();
                                    }

                                    @Override
                                    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable throwable) {
                                        Log.e("RESPONSE ERROR", String.valueOf(throwable));
                                        showLongToastInCenter(getMainActivity(),"Upload Failed, Please try Again!!!.");


                                    }

                                    @Override
                                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {


                                        // HTTP success only means the file arrived; the upload
                                        // counts as complete when nbdchkdoc also answers "Y".
                                        Log.e("RESPONSE SUCCESS", new String(responseBody));

                                        final Calendar c = Calendar.getInstance();
                                        // The date pattern gives a two-digit day, an abbreviated
                                        // month name and a four-digit year. Because no locale is
                                        // passed, the month abbreviation follows the device's
                                        // default locale.
                                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
                                        String strDate = sdf.format(c.getTime());

                                        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                                        // Confirms the document using the same user, policy,
                                        // process code and category that were uploaded, plus
                                        // today's date.
                                        Call<Example> call1 = apiService.nbdchkdoc(UserName, Policyno, pcode,catrgoryStr,strDate);
                                        call1.enqueue(new retrofit2.Callback<Example>() {
                                            @Override
                                            public void onResponse(Call<Example> call1, Response<Example> response) {

                                                try {
                                                    // The first Login entry's message is the status
                                                    // flag; a null body or an empty list throws and
                                                    // lands in the catch below.
                                                    List<Login> getMessage = response.body().getLogin();
                                                    String Status1 = String.valueOf(getMessage.get(0).getMessage());
                                                    int code1 = response.code();

                                                    // "N" means the server has no record of the upload.
                                                    // The grid and the TIFF are kept, so the user can
                                                    // send them again.
                                                    if (code1 == 200 && Status1.equals("N")) {
                                                        progress.cancel();
                                                        showLongToastInCenter(getMainActivity(), "DOCUMENT NOT UPLOADED PLEASE TRY AGAIN!!");
                                                    }else

                                                    if (code1 == 200 && Status1.equals("Y")) {
                                                        for (File file : images) {
                                                            if (file.getAbsolutePath().startsWith(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()))
                                                                file.delete();
                                                            showLongToastInCenter(getMainActivity(),"Successfully Uploaded");
                                                        }
                                                        imageModels.clear();
                                                        docsAdapter.notifyDataSetChanged();
                                                        sourceFile.delete();
                                                        showLongToastInCenter(getMainActivity(),"Successfully Uploaded");
                                                    }

                                                } catch (Exception e) {
                                                    progress.cancel();
                                                    System.out.println("Error " + e.getMessage());
                                                    Toast.makeText(getMainActivity(), "No list Found" + e.getMessage(), Toast.LENGTH_LONG).show();

                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<Example> call1, Throwable t) {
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

        return root;
    }

    /**
     * Loads the process list for the current user. On HTTP 200 it rebuilds the names and codes in
     * step, keeping the placeholder at index 0, and refreshes the spinner; any other code only
     * closes the wait dialog.
     */
    private void getprocess() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call1 = apiService.nbdprocess(UserName);
        call1.enqueue(new retrofit2.Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call1, Response<Example> response) {
                try {
                    int code1 = response.code();
                        if (code1 == 200) {
                            // length is a shared field that getcategory() also overwrites; here it
                            // bounds the loop over the returned Csd rows.
                            length = response.body().getCsd().size();
                            processlist.clear();
                            processcodelist.clear();
                            processlist.add("Select Process");
                            for (int i = 0; i < length; i++) {
                                // Names come from CATEGORYNAME and codes from SHORTCODE of the
                                // same row, which keeps spinner position p aligned with code index
                                // p - 1.
                                processlist.add(String.valueOf(((Csd) response.body().getCsd().get(i)).getCATEGORYNAME()));
                                processcodelist.add(String.valueOf(((Csd) response.body().getCsd().get(i)).getSHORTCODE()));


                            }

                            process_adapter.notifyDataSetChanged();
                            progress.cancel();
                        } else {
                            progress.cancel();
                        }



                } catch (Exception e) {
                    progress.cancel();
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getMainActivity(), "No list Found" , Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<Example> call1, Throwable t) {
                Log.e(TAG, t.toString());
                Toast.makeText(getContext(), "fail", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });

    }

    /**
     * Loads the categories for the chosen process code and rebuilds both category lists the same
     * way getprocess does. Its placeholder text is "Select Category", unlike the initial "Select
     * your Category".
     */
    private void getcategory() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call1 = apiService.nbdcategory(UserName, pcode);
        call1.enqueue(new retrofit2.Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call1, Response<Example> response) {
                try {
                    int code1 = response.code();
                    if (code1 == 200) {
                        length = response.body().getCsd().size();
                        categorylist.clear();
                        categorycodelist.clear();
                        categorylist.add("Select Category");
                        for (int i = 0; i < length; i++) {
                            // Display names come from SUBCATNAME and codes from SUBCATSHORTCODE,
                            // row for row.
                            categorylist.add(String.valueOf(((Csd) response.body().getCsd().get(i)).getSUBCATNAME()));
                            categorycodelist.add(String.valueOf(((Csd) response.body().getCsd().get(i)).getSUBCATSHORTCODE()));



                        }
                        // The spinner is then reset to the placeholder, so a category chosen under
                        // an earlier process is not matched against the new code list, and the
                        // category section is shown.
                        category_adapter.notifyDataSetChanged();
                        ((Spinner) getView().findViewById(R.id.spinner_document_category)).setSelection(0);
                        category_view.setVisibility(View.VISIBLE);
                        progress.cancel();
                    } else {
                        progress.cancel();
                    }
                } catch (Exception e) {
                    progress.cancel();
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getMainActivity(), "No list Found" , Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<Example> call1, Throwable t) {
                Log.e(TAG, t.toString());
                Toast.makeText(getMainActivity(), "fail", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });

    }

    /**
     * Queries nbdcheck for the current user, policy, process and category, and reads the total
     * from the first Info row.
     */
    private void getcategorycheck() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> call1 = apiService.nbdcheck(UserName, Policyno,pcode,catrgoryStr);
        call1.enqueue(new retrofit2.Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call1, Response<Example> response) {
                try {
                    int code1 = response.code();
                    if (code1 == 200) {
                        String Status = String.valueOf(((Info) response.body().getInfo().get(0)).gettotal());
                        // Any total other than the string "0" shows Cat_txt_vew, including a null
                        // total, because String.valueOf turns null into "null".
                        if (!("0").equals(Status)) {
                            Cat_txt_vew.setVisibility(View.VISIBLE);
                        }
                        else {
                            Cat_txt_vew.setVisibility(View.GONE);
                        }
                        progress.cancel();
                    } else {
                        progress.cancel();
                    }


                } catch (Exception e) {
                    progress.cancel();
                    System.out.println("Error " + e.getMessage());
                    Toast.makeText(getMainActivity(), "No list Found" , Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<Example> call1, Throwable t) {
                Log.e(TAG, t.toString());
                Toast.makeText(getMainActivity(), "fail", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });


    }

    /**
     * Only RESULT_OK results are handled. Request 100 carries the gallery picker's list under
     * "ImagePickerImages", and each picked image is queued through ImageProcessing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100 && data != null) {
                ArrayList<Image> images = data.getParcelableArrayListExtra("ImagePickerImages");
                int index=0;
                for (final Image img : images) {
                    File imgFile = new File(img.getPath());
                    // The Processing dialog closes only in the callback for the last index.
                    // execute() runs these tasks one after another on AsyncTask's default serial
                    // executor, so that callback is the last to fire.
                    final int finalCount = index;
                    new ImageProcessing(new OnTaskPost() {
                        @Override
                        public void onPost() {
                            if (finalCount == images.size()-1)
                                progressDialog.dismiss();
                        }
                    }).execute(imgFile);
                    index++;
                }
            }
            // For camera results the image is already in the file at mCurrentPhotoPath, because
            // the capture intent was given that file as its output.
            if (requestCode == REQUEST_IMAGE_CAPTURE) {
                File f = new File(mCurrentPhotoPath);
                new ImageProcessing(new OnTaskPost() {
                    @Override
                    public void onPost() {
                        progressDialog.dismiss();
                    }
                }).execute(f);
            }
        }
    }

    /**
     * Saves the bitmap into the shared MediaStore images collection under a random "nbdtkf" title
     * and returns its content Uri. When insertImage fails it returns null, Uri.parse then throws a
     * NullPointerException, and the catch turns that into a null result.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            return Uri.parse(MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "nbdtkf" + new Random().nextInt(), null));
        } catch (NullPointerException e) {
            return null;
        }
    }

    /**
     * Resolves a content Uri to a file path by reading the DATA column of the first row. It
     * returns "" when no cursor is available.
     */
    public String getRealPathFromURI(Uri contentUri) {
        if (getActivity().getContentResolver() != null) {
            Cursor cursor = getActivity().getContentResolver().query(contentUri, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                String result = cursor.getString(idx);
                cursor.close();
                return result;
            }
        }
        return "";
    }

    /**
     * inJustDecodeBounds makes BitmapFactory read only the header, so no pixels are allocated. It
     * returns {width, height}, and both values are -1 if the file cannot be decoded.
     */
    private int[] getDropboxIMGSize(Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(new File(uri.getPath()).getAbsolutePath(), options);
        int height = options.outHeight;
        int width = options.outWidth;
        return new int[]{
                width, height
        };
    }

    /**
     * The menu offers only Delete; its id is handled in onContextItemSelected.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        menu.setHeaderTitle("Document Oprions");
        menu.add(0, CONTEXT_MENU_DELETE, 0, "Delete");
    }

    /**
     * Acts on the model at currentItemModelPosition. Delete removes the model's file from disk,
     * which for a gallery pick is the picked image itself, and then removes the grid entry with an
     * item-level notify.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        DocImageModel dm = imageModels.get(currentItemModelPosition);
        switch (item.getItemId()) {
            case CONTEXT_MENU_DELETE:
                if (dm.getFile().exists()) {
                    dm.getFile().delete();
                }
                imageModels.remove(currentItemModelPosition);
                docsAdapter.notifyItemRemoved(currentItemModelPosition);
                break;
            case CONTEXT_MENU_VIEW:
                Intent intent = new Intent();
                intent.setAction(android.content.Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(dm.getFile()), "image/*");
                startActivity(intent);
                break;
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Stores the tapped position before opening the menu, because the context-menu callbacks
     * receive no position. The fragment's root view is registered on each tap and used as the menu
     * anchor.
     */
    @Override
    public void onImageItemClick(int position) {
        this.currentItemModelPosition = position;
        registerForContextMenu(getView());
        getActivity().openContextMenu(getView());
    }

    // CREATE FILE WITH UNIQUE NAME
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // createTempFile inserts random characters between the prefix and ".jpg", so two captures
        // within the same second still get distinct names.
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // The path is recorded before the camera launches because onActivityResult only receives
        // the request code, not the file.
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Opens the gallery picker in multi-select mode, capped at 10 images. Colours are passed as
     * "#" plus the hex of the ARGB int, so an opaque colour 0xFF3F51B5 becomes "#ff3f51b5" with
     * its alpha byte included. Results return through onActivityResult with request code 100.
     */
    public void dispatchGallerySelection() {
        ImagePicker.with(this)
                .setToolbarColor("#" + Integer.toHexString(ContextCompat.getColor(getActivity(), R.color.colorPrimary)))
                .setStatusBarColor("#" + Integer.toHexString(ContextCompat.getColor(getActivity(), R.color.colorPrimary)))
                .setToolbarTextColor("#FFFFFF")
                .setToolbarIconColor("#FFFFFF")
                .setProgressBarColor("#" + Integer.toHexString(ContextCompat.getColor(getActivity(), R.color.colorPrimary)))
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
     * Launches the camera only when some activity can handle the capture intent and the target
     * file could be created; otherwise the tap does nothing.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // IN FILE VARIABLE NEW FILE WILL BE CREATED
                photoFile = createImageFile();
            } catch (IOException ex) {
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string has to match a FileProvider declared in the manifest; the
                // resulting content Uri lets the camera app write into this app's private Pictures
                // folder.
                Uri photoURI = FileProvider.getUriForFile(getActivity(),
                        "brireto.agentapp.android.provider",
                        photoFile);

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
            }
        }
    }

    /**
     * Keeps the pending camera path across activity recreation; onCreateView reads it back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
    }

    @Override
    public void onResume() {
        super.onResume();
        getMainActivity().setActionBarTitle("Document Upload");
    }


    /**
     * Clear empties every list, including the spinner placeholders, and hides all sections. The
     * image files stay on disk.
     */
    @OnClick({R.id.btn_clear, R.id.search_doc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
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
                break;
            // Search hides the keyboard, then sorts the input by length. Exactly 13 characters
            // means CNIC, and 4 to 12 characters means policy number, since the two policy
            // branches together cover that range. Anything else is rejected: for example, 8
            // characters searches as a policy and 14 as invalid.
            case R.id.search_doc:            View focusedView = getMainActivity().getCurrentFocus();
                if (focusedView != null) {
                    InputMethodManager inputManager = (InputMethodManager) getMainActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(
                            focusedView.getWindowToken(), 0);
                }
                Policyno = edittextsearch.getText().toString();
                int c = Policyno.length();
                if (c<1){
                    Toast.makeText(getMainActivity(), "Please Enter Policy No. Or CNIC", Toast.LENGTH_SHORT).show();

                }else if(c==13) {
                    Policysearch = "CNIC";
                    Toast.makeText(getMainActivity(), "cnic", Toast.LENGTH_SHORT).show();
                    Search();
                } else if(c<11 && c>3){
                    Policysearch = "POL";
                    Toast.makeText(getMainActivity(), "policy", Toast.LENGTH_SHORT).show();
                    Search();


                }
                else  if(c<13 && c>3){
                    Policysearch = "POL";
                    Toast.makeText(getMainActivity(), "policy", Toast.LENGTH_SHORT).show();
                    Search();


                }
                else {
                    Toast.makeText(getMainActivity(), "Invalid", Toast.LENGTH_SHORT).show();
                    imageview.setVisibility(View.GONE);
                }
                break;
        }

    }
    /**
     * Runs the lookup chosen by Policysearch. A policy search fills the name, loads processes and
     * shows the process section. A CNIC search shows the image section directly, with no process
     * or category lookup.
     */
    public void Search() {
        if (Policysearch.equals("POL")) {
            progress = ProgressDialog.show(getContext(), "", "Please Wait", true);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<Example> call1 = apiService.nbddocname(UserName, Policyno);
            call1.enqueue(new retrofit2.Callback<Example>() {
                @Override
                public void onResponse(Call<Example> call1, Response<Example> response) {
                    try {
                        int code1 = response.code();

                        {
                            // The policy branch does not check the HTTP code: any response with a
                            // parsable body is accepted, and an empty Csd list or null body throws
                            // into the catch.
                            name.setText("" + ((Csd) response.body().getCsd().get(0)).getFULLNAME());
                            progress.cancel();
                            getprocess();
                            process_view.setVisibility(View.VISIBLE);
                            button_clear.setVisibility(View.VISIBLE);


                        }


                    } catch (Exception e) {
                        progress.cancel();
                        System.out.println("Error " + e.getMessage());
                        Toast.makeText(getMainActivity(), "try work", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<Example> call1, Throwable t) {
                    Log.e(TAG, t.toString());
                    Toast.makeText(getMainActivity(), "fail", Toast.LENGTH_SHORT).show();
                    progress.cancel();
                }
            });

        } else if (Policysearch.equals("CNIC")) {
            progress = ProgressDialog.show(getContext(), "", "Please Wait", true);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<Example> call1 = apiService.gettsarinfocnic(UserName, Policyno);
            call1.enqueue(new retrofit2.Callback<Example>() {
                @Override
                public void onResponse(Call<Example> call1, Response<Example> response) {
                    try {
                        int code1 = response.code();

                        // The CNIC branch requires HTTP 200 before it fills the name from the
                        // first Csd row.
                        if (code1 == 200) {
                            name.setText("" + ((Csd) response.body().getCsd().get(0)).getFULLNAME());
                            imageview.setVisibility(View.VISIBLE);
                            progress.cancel();

                        } else {
                            Toast.makeText(getMainActivity(), "Retry", Toast.LENGTH_SHORT).show();
                            progress.cancel();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progress.cancel();
                    }

                }

                @Override
                public void onFailure(Call<Example> call1, Throwable t) {
                    Log.e(TAG, t.toString());
                    Toast.makeText(getMainActivity(), "fail", Toast.LENGTH_SHORT).show();
                    progress.cancel();
                }
            });
        }
    }
    /**
     * Deletes a path by running a shell "rm -r" through Runtime.exec when the path exists. The
     * call neither waits for the process nor checks its result, and exceptions are ignored.
     */
    public static void deleteFiles(String path){
        File file = new File(path);
        if (file.exists()) {
            String deleteCmd = "rm -r " + path;
            Runtime runtime = Runtime.getRuntime();
            try {
                runtime.exec(deleteCmd);
            } catch (IOException e) { }
        }
    }
    /**
     * Adds one file to the grid. doInBackground only passes the file through; onPostExecute runs
     * on the UI thread, appends the model, notifies the insertion and then fires the caller's
     * callback. The constructor creates the shared Processing dialog on first use, and
     * onPreExecute shows it.
     */
    private class ImageProcessing extends AsyncTask<File, Void, File> {
        OnTaskPost onTaskPost;

        public ImageProcessing(OnTaskPost onTaskPost) {
            this.onTaskPost = onTaskPost;
            if (progressDialog == null) {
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
        protected File doInBackground(File... params) {
            return params[0];
        }

        @Override
        protected void onPostExecute(File file) {
            imageModels.add(new DocImageModel(file, file.getName()));
            docsAdapter.notifyItemInserted(imageModels.size() - 1);
            onTaskPost.onPost();
        }
    }

    /**
     * Callback that ImageProcessing runs after its model has been added, letting the caller decide
     * when the Processing dialog should close.
     */
    interface OnTaskPost {
        void onPost();
    }
}
