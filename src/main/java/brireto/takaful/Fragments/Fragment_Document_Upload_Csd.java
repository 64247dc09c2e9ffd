/*
 * Lets a user look up a policy number or a 13-character ID, pick a process and category from
 * server lists, gather document images from the camera or a gallery picker, and upload them as one
 * multi-page TIFF. A search click goes through onViewClicked to Search. For a policy number,
 * Search then calls getprocess. Choosing a process runs getcategory, and choosing a category runs
 * getcategorycheck and reveals the image area. Images land in imageModels, which docsAdapter shows
 * in a two-column grid. On upload, every decodable image is scaled and appended to one TIFF,
 * posted with AsyncHttpClient after a five-second delay, and then confirmed through a Retrofit
 * csdchkdoc call. A "Y" answer deletes the local copies and empties the grid. The spinner
 * listeners set the code fields that the upload reads, and the Retrofit calls share the one
 * progress dialog field.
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
import brireto.takaful.Retrofit2.model.Example;
import brireto.takaful.model.DocImageModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import org.beyka.tiffbitmapfactory.CompressionScheme;
import org.beyka.tiffbitmapfactory.Orientation;
import org.beyka.tiffbitmapfactory.TiffSaver;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the grid adapter's click listener so that a tap on a thumbnail reaches
 * onImageItemClick, which opens the delete context menu for that position.
 */
public class Fragment_Document_Upload_Csd extends BaseFragment implements ImagesGridRecyclerAdapter.ImageItemClickListener {

    /**
     * Item ids given to menu.add in onCreateContextMenu and matched again in
     * onContextItemSelected.
     */
    final int CONTEXT_MENU_VIEW = 1;
    final int CONTEXT_MENU_DELETE = 2;
    /**
     * Request code for the camera intent. onActivityResult tells it apart from the gallery picker
     * result, which arrives with code 100.
     */
    static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final String SERVER_URL = "http://uploads.example:8881/voip/voiptakaful/uploadercsdtest.php";
    @BindView(R.id.search_doc)
    ImageView search_doc;
    @BindView(R.id.images_grid)
    RecyclerView imagesGrid;
    ArrayAdapter<String> category_adapter;
    ArrayAdapter<String> process_adapter;
    @BindView(R.id.select_img_button)
    Button selectImgButton;
    @BindView(R.id.doc_name)
    TextView name;
    @BindView(R.id.gallery_img_button)
    Button galleryImgButton;
    @BindView(R.id.process_view)
    LinearLayout process_view;
    @BindView(R.id.category_view)
    LinearLayout category_view;
    ProgressDialog progressDialog;
    @BindView(R.id.Cat_txt_vew)
    TextView Cat_txt_vew;
    @BindView(R.id.search_doc_text)
    EditText edittextsearch;
    @BindView(R.id.BtnImgUplod)
    Button uploadBtn;
    /**
     * Backing list shared by reference with docsAdapter. Every add, remove or clear here is
     * followed by a notify call so the grid stays in step with it.
     */
    ArrayList<DocImageModel> imageModels;
    ImagesGridRecyclerAdapter docsAdapter;
    @BindView(R.id.btn_clear)
    Button button_clear;
    /**
     * Written by onImageItemClick just before the context menu opens, then read by
     * onContextItemSelected to find which image to act on.
     */
    private int currentItemModelPosition;
    /**
     * Parallel lists behind the two spinners. Each name list holds a placeholder at index 0 that
     * the matching code list lacks, so spinner position i maps to code index i - 1.
     */
    ArrayList<String> processlist, processcodelist, categorylist, categorycodelist;
    /**
     * pcode and processStr are set together from the same code, as are ccode and catrgoryStr. The
     * Retrofit calls read pcode and ccode, and the upload form reads processStr and catrgoryStr.
     */
    String pcode;
    String ccode;
    String catrgoryStr;
    String processStr;
    /**
     * Absolute path of the file the camera writes to, set by createImageFile. It is saved in
     * onSaveInstanceState so that a fragment rebuilt while the camera was open can still find the
     * photo.
     */
    String mCurrentPhotoPath;
    /**
     * Blocking dialog used by every Retrofit call here. Each call stores a new dialog in this
     * field and cancels it in every callback branch.
     */
    ProgressDialog progress;
    File photoFile = null;
    @BindView(R.id.imagemainview)
    LinearLayout imageview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.frag_document_upload_csd, container, false);
        ButterKnife.bind(this, parentView);
        // Restores the camera path only when the field is still empty, so a value already held by
        // this instance is not overwritten.
        if (savedInstanceState != null && mCurrentPhotoPath == null) {
            mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath");
        }

        ImageView inflateFrombtn = parentView.findViewById(R.id.SideMenu);
        // Binds the activity toolbar to the navigation drawer but hides the action bar. The
        // SideMenu image below is this screen's way to open and close the drawer.
        final Toolbar toolbar = getMainActivity().findViewById(R.id.toolbar);
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().hide();
        final DrawerLayout drawer = getMainActivity().findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                getMainActivity(), drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = getMainActivity().findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(getMainActivity());

        inflateFrombtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Toggles the left drawer: closes it when it is open and opens it otherwise.
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        Spinner spinner = (Spinner) parentView.findViewById(R.id.spinner_document_process);
        // Starts with just the placeholder entry. getprocess fills in the real processes after a
        // policy search succeeds.
        processlist = new ArrayList<String>();
        processcodelist = new ArrayList<String>();
        processlist.add("Select Process");
        process_adapter = new ArrayAdapter<String>(getMainActivity(), android.R.layout.simple_spinner_item, processlist);
        process_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(process_adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing the placeholder hides the category and image sections and drops any
                // gathered images, so no upload can go ahead without a process.
                if (i == 0) {
                    category_view.setVisibility(View.GONE);
                    imageview.setVisibility(View.GONE);
                    imageModels.clear();
                    docsAdapter.notifyDataSetChanged();
                } else {
                    // Subtracts one to skip the placeholder. Position 2 in the spinner reads
                    // processcodelist index 1.
                    pcode = processcodelist.get(i - 1);
                    processStr = processcodelist.get(i - 1);
                    // Loads the categories for the chosen process. The category section is shown
                    // only when that call succeeds.
                    getcategory();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        Spinner categorySpinner = (Spinner) parentView.findViewById(R.id.spinner_document_category);
        // The category spinner starts with only its placeholder. getcategory refills both lists
        // each time a process is chosen.
        categorylist = new ArrayList<String>();
        categorycodelist = new ArrayList<String>();
        categorylist.add("Select your Category");
        category_adapter = new ArrayAdapter<String>(getMainActivity(), android.R.layout.simple_spinner_item, categorylist);
        category_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        categorySpinner.setAdapter(category_adapter);

        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The category placeholder hides the image area and clears the grid but leaves the
                // process choice as it is.
                if (i == 0) {
                    imageview.setVisibility(View.GONE);
                    imageModels.clear();
                    docsAdapter.notifyDataSetChanged();
                } else {
                    // Same one-position offset as the process spinner: position 1 maps to
                    // categorycodelist index 0.
                    ccode = categorycodelist.get(i - 1);
                    catrgoryStr = categorycodelist.get(i - 1);
                    // The check runs asynchronously. The image area is shown right away and does
                    // not wait for its result.
                    getcategorycheck();
                    imageview.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        imageModels = new ArrayList<DocImageModel>();
        // The adapter gets the same list instance, so later changes to imageModels only need a
        // notify call, not a new adapter.
        docsAdapter = new ImagesGridRecyclerAdapter(imageModels, this);
        imagesGrid.setLayoutManager(new GridLayoutManager(getContext(), 2));
        imagesGrid.setAdapter(docsAdapter);

        selectImgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dispatchTakePictureIntent();
            }
        });

        galleryImgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dispatchGallerySelection();
            }
        });

        // Upload handler. It builds the TIFF synchronously on the UI thread, then schedules the
        // HTTP post and the follow-up verification.
        uploadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Replaces the shared progressDialog field. ImageProcessing only builds its own
                // dialog when this field is null, so both end up using this dialog.
                progressDialog = new ProgressDialog(getContext());
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Processing...");

                // Horizontal progress dialog that onStart swaps in for the spinner dialog and
                // onProgress fills as bytes go out.
                final ProgressDialog pd = new ProgressDialog(getContext());
                pd.setCancelable(false);

                pd.setTitle("Uploading");
                pd.setIndeterminate(false);
                pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

                RequestParams params = new RequestParams();
                progressDialog.show();
                // Holds one File per gathered image. It is filled again in the TIFF loop and read
                // on success to delete local copies.
                File[] myImages = new File[imageModels.size()];

                int fileCounter = 0;
                for (DocImageModel imageModel : imageModels) {
                    myImages[fileCounter] = imageModel.getFile();
                    fileCounter++;
                }
                try {
                    params.put("images[]", myImages);

                } catch (FileNotFoundException fileNotFoundException) {
                    fileNotFoundException.printStackTrace();
                }
                params.put("process", processStr);
                params.put("category", catrgoryStr);
                params.put("name", name.getText().toString());
                params.put("policyNo", Policyno);
                params.put("agent", UserName);

                String uploadUrl = "http://uploads.example:8881/voip/voiptakaful/uploadercsdtest.php";

                Calendar c = Calendar.getInstance();
                // Calendar.DATE is the day of the month and Calendar.MONTH counts from zero, hence
                // the + 1. Calendar.HOUR uses the 12-hour clock, 0 to 11.
                int seconds = c.get(Calendar.DATE);
                int months = c.get(Calendar.MONTH) + 1;
                int Year = c.get(Calendar.YEAR);
                int AMPM = c.get(Calendar.HOUR);
                int MIN = c.get(Calendar.MINUTE);
                int SEC = c.get(Calendar.SECOND);
                Random rand = new Random();
                // nextInt(49) + 1 gives a value from 1 to 49 inclusive. The pieces are joined
                // without padding or separators to form the TIFF base name.
                int random = rand.nextInt((49 - 1) + 1) + 1;
                String finlize_im_name = Integer.toString(seconds) + Integer.toString(months) + Integer.toString(Year) + Integer.toString(AMPM)
                        + Integer.toString(MIN) + Integer.toString(SEC) + "ran" + Integer.toString(random);

                String state = Environment.getExternalStorageState();
                if (Environment.MEDIA_MOUNTED.equals(state)) {
                    Log.d("SDCard", "SDcard is present");
                }
                // Output folder inside the app-specific external files area, created on demand.
                // The storage state above is only logged and does not stop the flow.
                File mediaStorage = new File(getContext().getExternalFilesDir("EFU"), "YOUR_DIR");
                Log.d("MY_PATH", mediaStorage.getAbsolutePath());

                if (!mediaStorage.exists()) {
                    mediaStorage.mkdirs();
                    Log.d("SDcard", "Folder created");
                } else {
                    Log.d("SDCard", "Folder already exists");
                }

                // Scale every image and append it as a page of one multi-page TIFF
                new File(mediaStorage, "csd" + finlize_im_name + ".tif").delete();
                // Restarts the index so myImages is filled again in list order alongside the TIFF
                // pages.
                fileCounter = 0;
                for (DocImageModel imageModel : imageModels) {
                    myImages[fileCounter] = imageModel.getFile();
                    // decodeFile returns null for a missing or undecodable file. Such an entry
                    // adds no page but still advances the index so later images keep their slots.
                    Bitmap bmp = BitmapFactory.decodeFile(myImages[fileCounter].getPath());
                    if (bmp == null) {
                        fileCounter++;
                        continue;
                    }
                    int width = bmp.getWidth();
                    int height = bmp.getHeight();


                    // Every page is forced to 1024 by 1350 whatever its shape. A 2048 by 2700
                    // photo scales by 0.5 on both axes, while a 3000 by 4000 photo gets about
                    // 0.341 across and 0.3375 down, so it is slightly stretched.
                    int newWidth = 1024;
                    int newHeight = 1350;

                    float scaleWidth = ((float) newWidth) / width;
                    float scaleHeight = ((float) newHeight) / height;

                    Matrix matrix = new Matrix();
                    matrix.postScale(scaleWidth, scaleHeight);

                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    // createBitmap with the scale matrix and filtering yields the resized page.
                    // The original bmp stays allocated until it is recycled below.
                    Bitmap bmpFirst = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true);
                    bmpFirst.compress(Bitmap.CompressFormat.JPEG, 1, bos);
                    TiffSaver.SaveOptions options = new TiffSaver.SaveOptions();
                    // The TIFF pages are stored with JPEG compression and a fixed LEFT_TOP
                    // orientation tag.
                    options.compressionScheme = CompressionScheme.JPEG;
                    options.orientation = Orientation.LEFT_TOP;
                    options.author = "janedoe";
                    options.copyright = "Jane Doe Example Infra";
                    // appendBitmap adds a page to the file at this path, which is why any file
                    // with the same name is deleted before the loop begins.
                    TiffSaver.appendBitmap(mediaStorage.getAbsolutePath() + "/" + "csd" + finlize_im_name + ".tif", bmpFirst, options);
                    // Frees both bitmaps' pixel memory before the next image is decoded, keeping
                    // only one full-size photo in memory at a time.
                    bmpFirst.recycle();
                    bmp.recycle();
                    fileCounter++;
                }

                String FILE_UPLOAD_URL = uploadUrl;
                // Rebuilds the same path the loop appended to, so sourceFile names the finished
                // TIFF.
                String filenew = "/" + "csd" + finlize_im_name + ".tif";
                String filePath = mediaStorage.getAbsolutePath() + filenew;
                final File sourceFile = new File(filePath);

                final RequestParams recieve = new RequestParams();
                // No file exists here when the grid was empty or no image could be decoded. In
                // that case only a toast is shown and the spinner dialog is closed.
                if (!sourceFile.isFile()) {
                    showLongToastInCenter(getMainActivity(), "No FILE FOUND IN THIS LOCATION!!");
                    progressDialog.dismiss();
                } else {
                    try {
                        // A Handler made on the UI thread runs this runnable on that thread after
                        // 5000 ms. The spinner dialog stays up until onStart replaces it.
                        new android.os.Handler().postDelayed(
                                new Runnable() {
                                    public void run() {
                                        try {
                                            // The single multipart file field the server receives
                                            // is the combined TIFF. The other fields repeat the
                                            // process, category, name, policy and agent values.
                                            recieve.put("uploaded_file", sourceFile);
                                        } catch (FileNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                        recieve.put("process", processStr);
                                        recieve.put("category", catrgoryStr);
                                        recieve.put("name", name.getText().toString());
                                        recieve.put("policyNo", Policyno);
                                        recieve.put("agent", UserName);

                                        final AsyncHttpClient client = new AsyncHttpClient();
                                        client.post(FILE_UPLOAD_URL, recieve, new AsyncHttpResponseHandler() {

                                            @Override
                                            public void onStart() {
                                                // When the request starts, the indeterminate dialog
                                                // is closed and the horizontal one is shown.
                                                progressDialog.dismiss();
                                                pd.show();
                                            }

                                            @Override
                                            public void onProgress(long bytesWritten, long totalSize) {
                                                // The guard keeps totalSize from being zero in the
                                                // division. With 512000 of 2048000 bytes written,
                                                // the long math gives 51200000 / 2048000 = 25, so
                                                // the bar shows 25 of 100.
                                                if (totalSize > 1) {
                                                    pd.setMax(100);
                                                    Integer progressStatus = Integer.valueOf(String.valueOf(Math.round((double) (bytesWritten * 100 / totalSize))));
                                                    pd.setProgress(progressStatus);
                                                }
                                            }

                                            @Override
                                            public void onFinish() {
                                                // onFinish runs after both success and failure, so
                                                // pd is closed on either path.
                                                pd.dismiss();
                                            }

                                            @Override
                                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                                // An HTTP success alone does not finish the job. The
                                                // server is asked through csdchkdoc whether a
                                                // document for this user, policy, process and
                                                // category is on record for today.
                                                Log.e("RESPONSE SUCCESS", new String(responseBody));
                                                Calendar c = Calendar.getInstance();
                                                // Today's date goes to csdchkdoc in a day, short
                                                // month name and year pattern.
                                                SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
                                                String formattedDate = sdf.format(c.getTime());

                                                ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
                                                Call<Example> myCall = apiInterface.csdchkdoc(UserName, Policyno, pcode, catrgoryStr, formattedDate);

                                                myCall.enqueue(new Callback<Example>() {
                                                    @Override
                                                    public void onResponse(Call<Example> call, Response<Example> response) {
                                                        try {
                                                            // Only the first login entry's message is read. "N"
                                                            // reports failure, "Y" triggers cleanup, and any
                                                            // other value leaves the grid and the files as they
                                                            // are.
                                                            String msg = String.valueOf(response.body().getLogin().get(0).getMessage());
                                                            int code = response.code();
                                                            if (code == 200 && msg.equals("N")) {
                                                                progress.cancel();
                                                                showLongToastInCenter(getMainActivity(), "DOCUMENT NOT UPLOADED PLEASE TRY AGAIN!!");
                                                            } else if (code == 200 && msg.equals("Y")) {
                                                                // Deletes only the images that sit inside the app's
                                                                // external files area, such as camera captures.
                                                                // Images picked from shared gallery folders are left
                                                                // on disk.
                                                                for (File file : myImages) {
                                                                    if (file.getAbsolutePath().startsWith(getMainActivity().getExternalFilesDir(null).getAbsolutePath())) {
                                                                        file.delete();
                                                                    }
                                                                }
                                                                // Empties the grid and removes the combined TIFF
                                                                // once the server confirms it.
                                                                imageModels.clear();
                                                                docsAdapter.notifyDataSetChanged();
                                                                sourceFile.delete();
                                                                showLongToastInCenter(getMainActivity(), "Successfully Uploaded");
                                                            }
                                                        } catch (Exception e) {
                                                            progress.cancel();
                                                            System.out.println("Error " + e.getMessage());
                                                            Toast.makeText(getMainActivity(), "No list Found" + e.getMessage(), Toast.LENGTH_LONG).show();
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Call<Example> call, Throwable t) {
                                                        Log.e(TAG, t.toString());
                                                        Toast.makeText(getContext(), "DOCUMENT NOT UPLOADED PLEASE TRY AGAIN!!", Toast.LENGTH_SHORT).show();
                                                        progress.cancel();
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                                // The HTTP upload failed. The user gets a toast, and
                                                // the TIFF and gathered images stay in place for
                                                // another try.
                                                Log.e("RESPONSE ERROR", String.valueOf(error));
                                                showLongToastInCenter(getMainActivity(), "Upload Failed, Please try Again!!!.");
                                            }
                                        });
                                    }
                                }, 5000);
                    } catch (Exception e) {

                    }

                }
            }
        });

        return parentView;
    }

    /**
     * Fetches the processes open to this user and rebuilds both process lists. The placeholder
     * goes back at index 0 so the i - 1 offset in the spinner listener stays correct.
     */
    private void getprocess() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> myCall = apiInterface.csdprocess(UserName);

        myCall.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    int code = response.code();
                    if (code == 200) {
                        // Stores the entry count in the shared length field. The loop then copies
                        // each entry's name and short code in the same order.
                        length = response.body().getCsd().size();
                        processlist.clear();
                        processcodelist.clear();
                        processlist.add("Select Process");
                        for (int i = 0; i < length; i++) {
                            processlist.add(String.valueOf(response.body().getCsd().get(i).getCATEGORYNAME()));
                            processcodelist.add(String.valueOf(response.body().getCsd().get(i).getSHORTCODE()));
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
                Log.e(TAG, t.toString());
                Toast.makeText(getContext(), "fail", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });
    }

    /**
     * Fetches the categories for the chosen process code and rebuilds both category lists. It then
     * moves the spinner to its placeholder and reveals the category section.
     */
    private void getcategory() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> myCall = apiInterface.csdcategory(UserName, pcode);

        myCall.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    int code = response.code();
                    if (code == 200) {
                        length = response.body().getCsd().size();
                        categorylist.clear();
                        categorycodelist.clear();
                        categorylist.add("Select Category");
                        for (int i = 0; i < length; i++) {
                            categorylist.add(String.valueOf(response.body().getCsd().get(i).getSUBCATNAME()));
                            categorycodelist.add(String.valueOf(response.body().getCsd().get(i).getSUBCATSHORTCODE()));
                        }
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
                    Toast.makeText(getMainActivity(), "No list Found" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Log.e(TAG, t.toString());
                Toast.makeText(getMainActivity(), "fail", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });
    }

    /**
     * Asks the server about the chosen policy, process and category. A first info entry whose
     * total is anything other than "0" shows Cat_txt_vew, and a zero total hides it.
     */
    private void getcategorycheck() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<Example> myCall = apiInterface.csdcheck(UserName, Policyno, pcode, ccode);

        myCall.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    int code = response.code();
                    if (code == 200) {
                        // String.valueOf turns a null total into "null", which is not "0", so a
                        // missing total also shows the notice.
                        if (!"0".equals(String.valueOf(response.body().getInfo().get(0).gettotal()))) {
                            Cat_txt_vew.setVisibility(View.VISIBLE);

                        } else {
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
                Log.e(TAG, t.toString());
                Toast.makeText(getMainActivity(), "fail", Toast.LENGTH_SHORT).show();
                progress.cancel();
            }
        });
    }

    /**
     * Routes results from the gallery picker, code 100, and the camera, REQUEST_IMAGE_CAPTURE.
     * Each chosen file goes through ImageProcessing, which adds it to the grid on the UI thread.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100 && data != null) {
                final ArrayList<Image> images = data.getParcelableArrayListExtra("ImagePickerImages");


                int count = 0;
                // One task per picked image. With AsyncTask's default serial executor the tasks
                // finish in the order they were submitted, so the last index closes the shared
                // dialog. An empty pick starts no task.
                for (Image imageModel : images) {
                    final int finalCount = count;
                    File imageFile = new File(imageModel.getPath());
                    new ImageProcessing(new OnTaskPost() {
                        @Override
                        public void onPost() {
                            if (finalCount == images.size() - 1) {
                                progressDialog.dismiss();
                            }
                        }
                    }).execute(imageFile);
                    count++;
                }

            }
            if (requestCode == REQUEST_IMAGE_CAPTURE) {
                // The camera writes to the EXTRA_OUTPUT file, so the result intent is not read.
                // The image comes from the path recorded by createImageFile.
                String ImgPath = mCurrentPhotoPath;
                File imageFile = new File(ImgPath);
                new ImageProcessing(new OnTaskPost() {
                    @Override
                    public void onPost() {
                        progressDialog.dismiss();
                    }
                }).execute(imageFile);
            }
        }

    }

    /**
     * Saves the bitmap into the MediaStore image collection under a title with a random number and
     * returns its content Uri. When the insert yields no path, Uri.parse throws a
     * NullPointerException, which is caught, and null is returned.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {

        try {

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();

            inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

            String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage,
                    "csdtkf" + new Random().nextInt(), null);

            return Uri.parse(path);

        } catch (NullPointerException e) {

        }
        return null;

    }

    /**
     * Reads the DATA column of the first row the content resolver returns for the Uri. It returns
     * an empty string when there is no resolver or no cursor, and it expects at least one row.
     */
    public String getRealPathFromURI(Uri contentUri) {

        if (getActivity().getContentResolver() != null) {
            Cursor cursor = getActivity().getContentResolver().query(contentUri, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                String path = cursor.getString(idx);
                cursor.close();
                return path;
            }
        }
        return "";
    }

    /**
     * Decodes only the image bounds, without loading pixels, and returns them as {width, height}.
     * BitmapFactory reports -1 for both when the file cannot be decoded.
     */
    private int[] getDropboxIMGSize(Uri uri) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(new File(uri.getPath()).getAbsolutePath(), options);
        final int imageHeight = options.outHeight;
        final int imageWidth = options.outWidth;

        return new int[]{imageWidth, imageHeight};
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Only a Delete entry is added, so the menu built here lets a thumbnail be deleted and
        // nothing else.
        menu.setHeaderTitle("Document Oprions");
        menu.add(0, CONTEXT_MENU_DELETE, 0, "Delete");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        // Uses the position saved by onImageItemClick, so that method must run before the menu
        // opens.
        DocImageModel model = imageModels.get(currentItemModelPosition);
        switch (item.getItemId()) {
            case CONTEXT_MENU_VIEW:
                {
                    Intent newIntent = new Intent();
                    newIntent.setAction(android.content.Intent.ACTION_VIEW);
                    newIntent.setDataAndType(Uri.fromFile(model.getFile()), "image/*");
                    startActivity(newIntent);
                }
                break;
            case CONTEXT_MENU_DELETE:
                // Deletes the image file from disk wherever it lives, then removes the list entry
                // and tells the grid which single position went away.
                if (model.getFile().exists()) {
                    model.getFile().delete();
                }
                imageModels.remove(currentItemModelPosition);
                docsAdapter.notifyItemRemoved(currentItemModelPosition);
        }
        return super.onContextItemSelected(item);
    }


    @Override
    public void onImageItemClick(int position) {
        // Registers the fragment's whole root view for a context menu on each tap and opens it at
        // once.
        currentItemModelPosition = position;
        registerForContextMenu(getView());
        getActivity().openContextMenu(getView());
    }

    /**
     * Adds a picked or captured file to the grid. doInBackground returns the file unchanged, and
     * onPostExecute runs on the UI thread to append the model, notify the adapter and fire the
     * callback.
     */
    private class ImageProcessing extends AsyncTask<File, Void, File> {

        OnTaskPost onTaskPost;

        public ImageProcessing(OnTaskPost onTaskPost) {
            this.onTaskPost = onTaskPost;
            // Creates the shared dialog only when none exists yet. The upload handler may have
            // already put one in this field.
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
        protected File doInBackground(File... files) {

            return files[0];
        }

        @Override
        protected void onPostExecute(File file) {
            imageModels.add(new DocImageModel(file, file.getName()));
            // Notifies only the new last position, matching the append just made to imageModels.
            docsAdapter.notifyItemInserted(imageModels.size() - 1);
            onTaskPost.onPost();
        }
    }

    /**
     * Callback run after each ImageProcessing task adds its file. Callers use it to decide when to
     * close the progress dialog.
     */
    interface OnTaskPost {
        void onPost();
    }


    /**
     * Opens the multi-select gallery picker, limited to 10 images, without a camera tile, grouped
     * by folder. Its result comes back to onActivityResult with code 100.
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


    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Goes ahead only when some activity can handle the capture intent. A failed file creation
        // is swallowed, and then nothing is launched.
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string has to match a FileProvider declared in the manifest. The
                // camera app receives this content Uri as the place to write the full-size photo.
                Uri photoURI = FileProvider.getUriForFile(getActivity(),
                        "brireto.agentapp.android.provider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
            }
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Records the path before the camera starts, because the capture result carries no file
        // location.
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    @OnClick({R.id.btn_clear, R.id.search_doc})
    public void onViewClicked(View view) {
        // search_doc checks the entered text before searching, and btn_clear resets the whole
        // screen.
        switch (view.getId()) {

            case R.id.search_doc:
                // Hides the soft keyboard first, when some view has focus.
                View view1 = getMainActivity().getCurrentFocus();
                if (view1 != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getMainActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                }
                Policyno = edittextsearch.getText().toString();
                // Length picks the search type: 13 characters is a CNIC search, 4 to 12 is a
                // policy search, and empty gets a prompt. For example, "1234567" has length 7 and
                // runs a policy search, while lengths 1 to 3 or above 13 are rejected.
                int policyNumber = Policyno.length();
                if (policyNumber < 1) {
                    Toast.makeText(getMainActivity(), "Please Enter Policy No. Or CNIC", Toast.LENGTH_SHORT).show();
                } else if (policyNumber == 13) {
                    Policysearch = "CNIC";
                    Toast.makeText(getMainActivity(), "cnic", Toast.LENGTH_SHORT).show();
                    Search();
                } else if (policyNumber < 11 && policyNumber > 3) {
                    Policysearch = "POL";
                    Toast.makeText(getMainActivity(), "policy", Toast.LENGTH_SHORT).show();
                    Search();
                } else if (policyNumber < 13 && policyNumber > 3) {
                    Policysearch = "POL";
                    Toast.makeText(getMainActivity(), "policy", Toast.LENGTH_SHORT).show();
                    Search();
                } else {
                    Toast.makeText(getMainActivity(), "Invalid", Toast.LENGTH_SHORT).show();
                    imageview.setVisibility(View.GONE);
                }
                break;

            case R.id.btn_clear:
                // Also empties the process and category lists, placeholders included. getprocess
                // and getcategory add the placeholders back when they next refill the lists.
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


        }
    }

    /**
     * A policy search fetches the holder's name and then loads processes, revealing the process
     * section and the Clear button. A CNIC search only fetches the name and opens the image area
     * directly, without loading processes.
     */
    public void Search() {
        if (Policysearch.equals("POL")) {
            progress = ProgressDialog.show(getContext(), "", "Please Wait", true);

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<Example> myCall = apiInterface.csddocname(UserName, Policyno);

            myCall.enqueue(new Callback<Example>() {
                @Override
                public void onResponse(Call<Example> call, Response<Example> response) {
                    try {
                        int code = response.code();
                        // A null body or an empty list throws here, which shows the "No record
                        // Found" toast. Otherwise the process list loads only after the name is
                        // set.
                        String fullnaam = response.body().getCsd().get(0).getFULLNAME();
                        name.setText("" + fullnaam);
                        progress.cancel();
                        getprocess();
                        process_view.setVisibility(View.VISIBLE);
                        button_clear.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        progress.cancel();
                        System.out.println("Error " + e.getMessage());
                        Toast.makeText(getMainActivity(), "No record Found", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Example> call, Throwable t) {
                    Log.e(TAG, t.toString());
                    Toast.makeText(getMainActivity(), "fail", Toast.LENGTH_SHORT).show();
                    progress.cancel();
                }
            });
        } else if (Policysearch.equals("CNIC")) {
            progress = ProgressDialog.show(getContext(), "", "Please Wait", true);

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<Example> myCall = apiInterface.gettsarinfocnic(UserName, Policyno);

            myCall.enqueue(new Callback<Example>() {
                @Override
                public void onResponse(Call<Example> call, Response<Example> response) {
                    int code = response.code();
                    // Checks the code, the body and a non-empty list before reading the first
                    // entry, so a bad reply only shows the "Retry" toast.
                    if (code == 200 && response.body() != null && response.body().getCsd() != null
                            && !response.body().getCsd().isEmpty()) {
                        String fullnaam = response.body().getCsd().get(0).getFULLNAME();
                        name.setText("" + fullnaam);
                        imageview.setVisibility(View.VISIBLE);
                        progress.cancel();
                    } else {
                        Toast.makeText(getMainActivity(), "Retry", Toast.LENGTH_SHORT).show();
                        progress.cancel();
                    }
                }

                @Override
                public void onFailure(Call<Example> call, Throwable t) {
                    Log.e(TAG, t.toString());
                    Toast.makeText(getMainActivity(), "fail", Toast.LENGTH_SHORT).show();
                    progress.cancel();
                }
            });
        }
    }

    /**
     * Runs the shell rm -r command on the path when it exists. The method returns without waiting
     * for the command to finish, and it ignores an IOException from starting the command.
     */
    public static void deleteFiles(String path) {

        File file = new File(path);

        if (file.exists()) {
            String deleteCmd = "rm -r " + path;
            Runtime runtime = Runtime.getRuntime();
            try {
                runtime.exec(deleteCmd);
            } catch (IOException e) { }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera output path across recreation. onCreateView reads it back when the
        // field is empty.
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the activity title each time the fragment comes back to the foreground.
        getMainActivity().setActionBarTitle("Document Upload");
    }
}
