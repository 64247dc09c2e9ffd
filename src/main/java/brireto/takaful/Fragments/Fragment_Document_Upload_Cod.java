/*
 * Lets an agent look up a policy number or CNIC, pick a process and a category from server-fed
 * spinners, gather images from the camera or a gallery picker, and upload them as one multi-page
 * TIFF. Control moves from the search button through Search to getprocess, the process spinner,
 * getcategory, and the category spinner, which calls getcategorycheck and shows the image area.
 * Picked images go through onActivityResult and ImageProcessing into imageModels, the list behind
 * the grid adapter. The upload button builds the TIFF, posts it after a delay, and confirms the
 * upload with a second lookup before clearing local files. Spinner codes, the dialog fields and
 * the static BaseFragment policy and user values are shared across these callbacks.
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
 * Implements the grid adapter's click listener so that a tap on a thumbnail reaches
 * onImageItemClick, which opens the delete context menu.
 */
public class Fragment_Document_Upload_Cod extends BaseFragment implements ImagesGridRecyclerAdapter.ImageItemClickListener {

    /**
     * Multipart endpoint used only by the AsyncHttpClient upload. The lookups go through the
     * Retrofit ApiClient instead.
     */
    private static final String SERVER_URL = "http://uploads.example:8881/voip/voiptakaful/uploadercodtest.php";

    /**
     * Target path of the current camera capture. createImageFile sets it before the camera starts,
     * and onActivityResult reads it afterwards. onSaveInstanceState stores it, so it survives the
     * activity being recreated while the camera is open.
     */
    String mCurrentPhotoPath;
    Button galleryImgButton;
    /**
     * Request code for the camera intent. onActivityResult treats results with code 100 as
     * image-picker results.
     */
    static final int REQUEST_IMAGE_CAPTURE = 1;
    /**
     * progress is the blocking "Please Wait" dialog for Retrofit lookups, and each lookup replaces
     * it. progressDialog is the "Processing..." dialog shared by the upload button and
     * ImageProcessing.
     */
    ProgressDialog progress, progressDialog;
    File photoFile = null;

    Button uploadBtn, selectImgButton;
    RecyclerView imagesGrid;
    ImagesGridRecyclerAdapter docsAdapter;
    /**
     * Index of the grid item last tapped. onImageItemClick writes it before opening the context
     * menu, and onContextItemSelected reads it.
     */
    private int currentItemModelPosition;

    /**
     * The same list instance is handed to docsAdapter, so every add, remove or clear must be
     * followed by a matching notify call, or the grid goes stale.
     */
    ArrayList<DocImageModel> imageModels;

    final int CONTEXT_MENU_VIEW = 1;
    final int CONTEXT_MENU_DELETE = 2;
    LinearLayout imageview, category_view, process_view;
    ArrayAdapter<String> category_adapter, process_adapter;
    /**
     * Each display list has a placeholder at index 0 and the code lists do not, so display
     * position p maps to code index p-1.
     */
    ArrayList<String> categorylist, processlist;
    ArrayList<String> categorycodelist, processcodelist;
    /**
     * These hold the same codes as pcode and ccode. The upload request sends these copies, while
     * the check lookups send pcode and ccode.
     */
    String catrgoryStr,processStr;
    String ccode, pcode;
    TextView name, Cat_txt_vew;
    EditText edittextsearch;
    ImageView search_doc;
    Button button_clear;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_document_upload_cod, container, false);
        ButterKnife.bind(this, v);
        // Restores the camera path only when the field is still null, so a live value is not
        // overwritten by an older saved one.
        if (savedInstanceState != null && mCurrentPhotoPath == null) {
            mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath");
        }
        ImageView SideMenu_btn = (ImageView) v.findViewById(R.id.SideMenu);
        // Reuses the activity's toolbar and drawer but hides the action bar. The drawer is then
        // opened through this fragment's own menu button.
        Toolbar toolbar = getMainActivity().findViewById(R.id.toolbar);
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().hide();

        DrawerLayout drawer = getMainActivity().findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                getMainActivity(), drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = getMainActivity().findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(getMainActivity());
        // Toggles the drawer from the left edge, because the hidden action bar gives no hamburger
        // icon.
        SideMenu_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        final Spinner process_spinner = (Spinner) v.findViewById(R.id.spinner_document_process);
        processlist = new ArrayList<>();
        processcodelist = new ArrayList<>();
        // Placeholder at position 0. getprocess rebuilds the list with the same entry, so the
        // position-1 mapping still holds after a reload.
        processlist.add("Select Process");
        process_adapter = new ArrayAdapter<>(getMainActivity(), android.R.layout.simple_spinner_item, processlist);
        process_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        process_spinner.setAdapter(process_adapter);
        process_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Going back to the placeholder hides the category and image areas and drops any
                // images already chosen.
                if (position == 0) {
                    category_view.setVisibility(View.GONE);
                    imageview.setVisibility(View.GONE);
                    imageModels.clear();
                    docsAdapter.notifyDataSetChanged();
                } else {
                    // Offsets for the placeholder. For example, choosing position 2 reads
                    // processcodelist index 1, the second entry the server returned.
                    pcode = processcodelist.get(position - 1);
                    processStr = processcodelist.get(position -1);
                    // Fetches the categories for the process just chosen. The category area is
                    // shown only when that call succeeds.
                    getcategory();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        final Spinner category_spinner = (Spinner) v.findViewById(R.id.spinner_document_category);
        categorylist = new ArrayList<>();
        categorycodelist = new ArrayList<>();
        categorylist.add("Select your Category");
        category_adapter = new ArrayAdapter<>(getMainActivity(), android.R.layout.simple_spinner_item, categorylist);
        category_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        category_spinner.setAdapter(category_adapter);
        category_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Going back to the category placeholder hides the image area and discards the
                // chosen images, but keeps the process.
                if (position == 0) {
                    imageview.setVisibility(View.GONE);
                    imageModels.clear();
                    docsAdapter.notifyDataSetChanged();
                } else {
                    ccode = categorycodelist.get(position - 1);
                    catrgoryStr = categorycodelist.get(position -1);
                    // The check runs asynchronously and only toggles Cat_txt_vew. The image area
                    // is shown at once, without waiting for the result.
                    getcategorycheck();
                    imageview.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Created before the adapter, which keeps this instance. The spinner listeners reach it
        // only when they fire, after onCreateView returns.
        imageModels = new ArrayList<>();

        docsAdapter = new ImagesGridRecyclerAdapter(imageModels, (ImagesGridRecyclerAdapter.ImageItemClickListener) this);
        // Thumbnails are laid out in two columns.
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

        uploadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new "Processing..." dialog replaces the field on each tap and covers the TIFF
                // build. pd is a separate horizontal dialog that shows the upload percentage.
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

                // Snapshot of the chosen files. The success callback later walks this array to
                // delete camera captures from storage.
                final File[] images = new File[imageModels.size()];
                int i = 0;
                for (DocImageModel model : imageModels) {
                    images[i] = model.getFile();
                    i++;
                }

                try {
                    params.put("images[]", images);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                params.put("process", processStr);
                params.put("category", catrgoryStr);
                params.put("name",name.getText().toString());
                params.put("policyNo", BaseFragment.Policyno);
                params.put("agent", (BaseFragment.UserName));

                // Builds a file-name suffix from day, month, year, 12-hour hour, minute and
                // second, with no zero padding, plus "ran" and a number. nextInt(49) gives 0..48,
                // and adding 1 makes it 1..49. Without padding, hour 1 minute 23 and hour 12
                // minute 3 both give "123", so the random part keeps such names apart.
                Calendar c = Calendar.getInstance();
                int Day = c.get(Calendar.DAY_OF_MONTH);
                int Month = c.get(Calendar.MONTH) + 1;
                int Year = c.get(Calendar.YEAR);
                int Hrs = c.get(Calendar.HOUR);
                int mins = c.get(Calendar.MINUTE);
                int sec = c.get(Calendar.SECOND);

                Random r = new Random();
                int upperbound = 49;
                int intgen = r.nextInt(upperbound);
                intgen = intgen + 1;

                String seconds = Integer.toString(Day) + Integer.toString(Month)
                        + Integer.toString(Year) + Integer.toString(Hrs)
                        + Integer.toString(mins) + Integer.toString(sec) +
                        "ran" + Integer.toString(intgen);
                // Only logs whether external storage is mounted. The flow goes on either way.
                String state = Environment.getExternalStorageState();
                if (Environment.MEDIA_MOUNTED.equals(state)) {
                    Log.d("SDCard", "SDcard is present");
                }

                // Uses the app-specific external files directory, which needs no storage
                // permission. The subfolder is created if missing.
                File outputDirectory = new File(getContext().getExternalFilesDir("EFU"), "YOUR_DIR");
                Log.d("MY_PATH", outputDirectory.getAbsolutePath());

                if (!outputDirectory.exists()) {
                    outputDirectory.mkdirs();
                    Log.d("SDcard", "Folder created");
                }else {
                    Log.d("SDCard", "Folder already exists");
                }

                // All selected images are scaled and appended as pages of one TIFF file
                new File(outputDirectory, "cod"+seconds+".tif").delete();
                // Resets the index so the loop refills the same array in the same order.
                i = 0;
                for (DocImageModel model : imageModels) {
                    images[i] = model.getFile();
                    // Decodes each image at full size. The original and the scaled copy are both
                    // in memory until they are recycled below.
                    final Bitmap bitmap = BitmapFactory.decodeFile(images[i].getPath());
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();

                    Matrix matrix = new Matrix();

                    // Scales to exactly 1024x1350 whatever the aspect ratio. For example,
                    // 2048x2700 gives 0.5 on both axes, while 3000x4000 gives about 0.341 and
                    // 0.3375, a slight stretch.
                    float scaleWidth = (float) 1024 / width;
                    float scaleHeight = (float) 1350 / height;

                    matrix.postScale(scaleWidth, scaleHeight);
                    ByteArrayOutputStream bs = new ByteArrayOutputStream();
                    Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                    bitmap1.compress(Bitmap.CompressFormat.JPEG, 1, bs);

                    // Each TIFF page is stored with JPEG compression and a fixed orientation tag.
                    final TiffSaver.SaveOptions options = new TiffSaver.SaveOptions();
                    options.compressionScheme = CompressionScheme.JPEG;
                    options.orientation = Orientation.LEFT_TOP;
                    options.author = "janedoe";
                    options.copyright = "Jane Doe Example Co";
                    // Each call appends one page. Because the file was deleted first, the pages
                    // match the order of imageModels.
                    TiffSaver.appendBitmap(outputDirectory.getAbsolutePath() + "/" + "cod"+ seconds+ ".tif", bitmap1, options);
                    // Frees pixel memory after each page, so only one original and one scaled
                    // bitmap are held at a time.
                    bitmap1.recycle();
                    bitmap.recycle();

                    i = i + 1;
                }

                final String sourceFileUri = outputDirectory.getAbsolutePath() + "/" + "cod"+ seconds + ".tif";
                final File sourceFile = new File(sourceFileUri);
                final RequestParams recieve = new RequestParams();

                // With an empty image list no page is appended, the file is never created, and
                // this branch shows the toast.
                if (!sourceFile.isFile()) {
                    showLongToastInCenter( getMainActivity(), "No FILE FOUND IN THIS LOCATION!!");
                    progressDialog.dismiss();
                } else {
                    try {
                        Handler handler = new Handler();
                        // Waits 5000 ms on the main thread before posting. The name field and the
                        // code strings are read when the runnable runs, not when the button was
                        // tapped.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The multipart field holds the TIFF alone, and the metadata
                                    // fields follow it.
                                    recieve.put("uploaded_file", sourceFile);
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                                recieve.put("process", processStr);
                                recieve.put("category", catrgoryStr);
                                recieve.put("name",name.getText().toString());
                                recieve.put("policyNo", BaseFragment.Policyno);
                                recieve.put("agent", (BaseFragment.UserName));
                                AsyncHttpClient client = new AsyncHttpClient();
                                // The response handler's callbacks drive the two dialogs and, on
                                // success, start the confirmation lookup.
                                client.post(SERVER_URL, recieve, new AsyncHttpResponseHandler() {
                                    @Override
                                    public void onStart() {
                                        // show progress dialog here
                                        progressDialog.dismiss();
                                        // Swaps the processing dialog for the percentage dialog
                                        // once the request starts.
                                        pd.show();
                                    }

                                    @Override
                                    public void onProgress(long bytesWritten, long totalSize) {
                                        // The guard avoids dividing by zero. The product is
                                        // divided as whole numbers before becoming a double, so
                                        // 512 of 2048 bytes gives 51200/2048 = 25.
                                        if (totalSize > 1) {
                                            pd.setMax(100);
                                            double progressPrecentage = (bytesWritten * 100 / totalSize);
                                            String ppStr = String.valueOf(Math.round(progressPrecentage));
                                            // Rounds the double, then turns it back into an int
                                            // through its string form for setProgress.
                                            int pri = Integer.valueOf(ppStr);
                                            pd.setProgress(pri);
                                        }
                                    }
                                    @Override
                                    public void onFinish() {
                                        // hide progress dialog here
                                        pd.dismiss();
                                    }
                                    @Override
                                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                        // handle failed attempt here
                                        showLongToastInCenter( getMainActivity(), "Upload Failed, Please try Again!!!.");
                                    }
                                    @Override
                                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                                        Calendar c1 = Calendar.getInstance();
                                        SimpleDateFormat df2 = new SimpleDateFormat("dd-MMM-yyyy");
                                        String formattedDate = df2.format(c1.getTime());

                                        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
                                        Call<Example> call1 = apiInterface.codchkdoc(BaseFragment.UserName, BaseFragment.Policyno, pcode, catrgoryStr, formattedDate);

                                        call1.enqueue(new Callback<Example>() {
                                            @Override
                                            public void onResponse(Call<Example> call, retrofit2.Response<Example> responses) {
                                                try {
                                                    List<Login> loginInfo = responses.body().getLogin();
                                                    String s1 = String.valueOf(loginInfo.get(0).getMessage());
                                                    int code = responses.code();
                                                    // Only a 200 with "N" or "Y" acts. Any other code or
                                                    // message leaves the images and the TIFF in place,
                                                    // with no message.
                                                    if (code == 200 && s1.equals("N")) {
                                                        progress.cancel();
                                                        showLongToastInCenter( getMainActivity(), "DOCUMENT NOT UPLOADED PLEASE TRY AGAIN!!");
                                                    } else if (code == 200 && s1.equals("Y")) {
                                                        // Deletes only files under the app's Pictures
                                                        // directory, where createImageFile puts camera
                                                        // captures. Gallery picks outside it are left alone.
                                                        File picturesDir = getMainActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                                                        for (File file : images) {
                                                            if (picturesDir != null && file.getAbsolutePath().startsWith(picturesDir.getAbsolutePath())) {
                                                                file.delete();
                                                            }
                                                        }

                                                        imageModels.clear();
                                                        docsAdapter.notifyDataSetChanged();

                                                        // Then removes the fixed directory and the generated
                                                        // TIFF.
                                                        deleteFiles("/sdcard/EFUTAKAFUL/");
                                                        sourceFile.delete();
                                                        showLongToastInCenter(getMainActivity(), "Successfully Uploaded");
                                                    }
                                                }
                                                catch (Exception e){
                                                    progress.cancel();
                                                    System.out.println("Error "+e.getMessage());
                                                    Toast.makeText(getMainActivity(), "No list Found"+e.getMessage(), Toast.LENGTH_LONG).show();
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<Example> call, Throwable t) {
                                                Toast.makeText(getContext(), "DOCUMENT NOT UPLOADED PLEASE TRY AGAIN!!", Toast.LENGTH_SHORT).show();
                                                progress.cancel();
                                            }
                                        } );
                                    }
                                });
                            }
                        }, 5000);
                    }
                    catch (Exception e){

                    }
                }
            }
        });
        return v;
    }

    /**
     * Loads the process list for the current user. It rebuilds both parallel lists with the
     * placeholder at index 0, so spinner positions map to codes by the position-1 offset.
     */
    private void getprocess() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
        ApiClient.getClient().create(ApiInterface.class).codprocess(BaseFragment.UserName).enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    int code = response.code();
                    if (code == 200) {
                        // The list size goes into the shared static BaseFragment.length, which
                        // getcategory also overwrites.
                        BaseFragment.length = response.body().getCsd().size();
                        processlist.clear();
                        processcodelist.clear();
                        processlist.add("Select Process");
                        for (int i = 0; i < BaseFragment.length; i++) {
                            processlist.add(String.valueOf(response.body().getCsd().get(i).getCATEGORYNAME()));
                            processcodelist.add(String.valueOf(response.body().getCsd().get(i).getSHORTCODE()));
                        }
                        process_adapter.notifyDataSetChanged();
                        progress.cancel();
                    } else {
                        progress.cancel();
                    }
                }

                catch (Exception e){
                    progress.cancel();
                    System.out.println("Error "+e.getMessage());
                    Toast.makeText(getMainActivity(), "No list Found"+e.getMessage(), Toast.LENGTH_LONG).show();
                }


            }
            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Toast.makeText(getContext(), "fail", Toast.LENGTH_SHORT).show();
                progress.cancel();

            }
        });
    }

    /**
     * Loads the categories for pcode into the parallel lists, with a placeholder at index 0. On
     * success the category spinner goes back to its placeholder and the category area is shown, so
     * a category from the previous process is not kept.
     */
    private void getcategory() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
        ApiClient.getClient().create(ApiInterface.class).codcategory(BaseFragment.UserName, pcode).enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    int code = response.code();
                    if (code == 200) {
                        BaseFragment.length = response.body().getCsd().size();
                        categorylist.clear();
                        categorycodelist.clear();
                        // The placeholder here differs from the one set in onCreateView. Only its
                        // position matters to the listener.
                        categorylist.add("Select Category");
                        for (int i = 0; i < BaseFragment.length; i++) {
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
                }

                catch (Exception e){
                    progress.cancel();
                    System.out.println("Error "+e.getMessage());
                    Toast.makeText(getMainActivity(), "No list Found"+e.getMessage(), Toast.LENGTH_LONG).show();
                }


            }
            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Toast.makeText(getMainActivity(), "fail", Toast.LENGTH_SHORT).show();
                progress.cancel();

            }
        });
    }

    /**
     * Asks the server how many documents already exist for this policy, process and category. Any
     * total other than the string "0" shows Cat_txt_vew.
     */
    private void getcategorycheck() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
        ApiClient.getClient().create(ApiInterface.class).codcheck(BaseFragment.UserName, BaseFragment.Policyno, pcode, ccode).enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    int code = response.code();
                    if (code == 200) {
                        String size = String.valueOf(response.body().getInfo().get(0).gettotal());
                        // Compared as a string, so the total must be exactly "0" for the view to
                        // be hidden.
                        if (!"0".equals(size)) {
                            Cat_txt_vew.setVisibility(View.VISIBLE);
                        } else {
                            Cat_txt_vew.setVisibility(View.GONE);
                        }
                        progress.cancel();
                    } else {
                        progress.cancel();
                    }
                }

                catch (Exception e){
                    progress.cancel();
                    System.out.println("Error "+e.getMessage());
                    Toast.makeText(getMainActivity(), "No list Found"+e.getMessage(), Toast.LENGTH_LONG).show();
                }


            }
            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Toast.makeText(getMainActivity(), "fail", Toast.LENGTH_SHORT).show();
                progress.cancel();

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100 && data != null){
                // The picker returns its selection under this extra key as a parcelable list.
                ArrayList<Image> images = data.getParcelableArrayListExtra("ImagePickerImages");
                int count = 0;
                for (final Image image : images){
                    final File selectedFile = new File(image.getPath());
                    // Copies the loop counter into a final local so each callback keeps its own
                    // index.
                    final int finalCount = count;
                    new ImageProcessing(new OnTaskPost() {
                        @Override
                        public void onPost() {
                            // AsyncTask.execute runs tasks one at a time by default, so the task
                            // for the last index finishes last and dismisses the dialog once.
                            if (finalCount == images.size()-1){//if its last image
                                progressDialog.dismiss();
                            }
                        }
                    }).execute(selectedFile);
                    count++;
                }
            }
            if (requestCode == REQUEST_IMAGE_CAPTURE) {

                // The camera writes to the file named in mCurrentPhotoPath, which is why that path
                // is kept in saved state.
                File file = new File(mCurrentPhotoPath);
                new ImageProcessing(new OnTaskPost() {
                    @Override
                    public void onPost() {
                        progressDialog.dismiss();
                    }
                }).execute(file);
            }
        }
    }

    /**
     * Inserts the bitmap into the shared MediaStore image collection with a random title and
     * returns its content URI. When insertImage yields null, Uri.parse throws
     * NullPointerException, and the catch turns that into a null return.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "codtkf" + new Random().nextInt(), null);
            return Uri.parse(path);
        } catch (NullPointerException ex) {
            return null;
        }
    }

    /**
     * Looks up the DATA column of the first row for the URI. It returns "" when there is no
     * resolver or the query gives no cursor.
     */
    public String getRealPathFromURI(Uri uri) {
        if(getActivity().getContentResolver() != null) {
            Cursor cursor = getActivity().getContentResolver()
                    .query(uri, null, null, null, null);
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
     * inJustDecodeBounds reads only the header, so no pixels are loaded. It returns {width,
     * height} for a file-path URI.
     */
    private int[] getDropboxIMGSize(Uri uri){
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        File file = new File(uri.getPath());
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int height = options.outHeight;
        int width = options.outWidth;
        return new int[]{width, height};

    }

    /**
     * Offers a single Delete action for the tapped thumbnail.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        menu.setHeaderTitle("Document Oprions");
        menu.add(0, CONTEXT_MENU_DELETE, 0, "Delete");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        // The model is looked up before the switch, using the position saved by onImageItemClick.
        DocImageModel model = imageModels.get(currentItemModelPosition);

        switch (item.getItemId()) {
            case CONTEXT_MENU_VIEW:
                Intent intent = new Intent();
                intent.setAction(android.content.Intent.ACTION_VIEW);
                Uri uri = Uri.fromFile(model.getFile());
                intent.setDataAndType(uri, "image/*");
                startActivity(intent);

                break;

            case CONTEXT_MENU_DELETE:
                // Deletes the file from storage as well as the grid entry. For a gallery pick this
                // is the picked file itself.
                if(model.getFile().exists()){
                    model.getFile().delete();
                }
                // The index is removed from the list and then reported to the adapter, so the list
                // and the grid stay in step.
                imageModels.remove(currentItemModelPosition);
                docsAdapter.notifyItemRemoved(currentItemModelPosition);
                break;
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Registers the whole fragment view for a context menu on each tap, then opens it at once.
     */
    @Override
    public void onImageItemClick(int position) {
        currentItemModelPosition = position;
        registerForContextMenu(getView());
        getActivity().openContextMenu(getView());
    }

    /**
     * Opens a multi-select gallery picker limited to 10 images and coloured with the theme colour.
     * Integer.toHexString of an opaque ARGB colour gives eight digits, for example 0xFF3F51B5
     * becomes "#ff3f51b5".
     */
    public void dispatchGallerySelection(){
        ImagePicker imagePicker = ImagePicker.with(this)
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
                .setSavePath(getResources().getString(R.string.app_name));

        imagePicker.start();
    }
    /**
     * Starts the camera only when an activity can handle the capture intent and a target file
     * could be created. The camera writes the full image to that file through a FileProvider
     * content URI.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // getUriForFile throws unless this authority matches a FileProvider declared for
                // the app.
                Uri photoURI = FileProvider.getUriForFile(getActivity(),
                        "brireto.agentapp.android.provider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
            }
        }
    }
    /**
     * createTempFile adds random characters between the prefix and the ".jpg" suffix, so repeated
     * captures in the same second still get distinct names. As a side effect it records the path
     * in mCurrentPhotoPath.
     */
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
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }
    /**
     * Clear resets the images, the text fields and all four lists, including the placeholders, and
     * hides the panels. The placeholders come back on the next getprocess or getcategory.
     */
    @OnClick(value = {R.id.btn_clear, R.id.search_doc})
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
                Cat_txt_vew.setVisibility(View.INVISIBLE);
                imageview.setVisibility(View.GONE);
                process_adapter.notifyDataSetChanged();
                category_adapter.notifyDataSetChanged();
                docsAdapter.notifyDataSetChanged();
                break;
            case R.id.search_doc:
                View focusedView = getMainActivity().getCurrentFocus();
                if (focusedView != null) {
                    InputMethodManager imm = (InputMethodManager) getMainActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                }
                // Sorts the input by length. Empty prompts for input. Exactly 13 is treated as a
                // CNIC. Lengths 4 to 12 are policy numbers, through either of the two POL
                // branches. Lengths 1 to 3 and above 13 are invalid. For example, 12 characters
                // gives POL and 14 gives Invalid.
                BaseFragment.Policyno = edittextsearch.getText().toString();
                int length = BaseFragment.Policyno.length();
                if (length < 1) {
                    Toast.makeText(getMainActivity(), "Please Enter Policy No. Or CNIC", Toast.LENGTH_SHORT).show();
                } else if (length == 13) {
                    BaseFragment.Policysearch = "CNIC";
                    Toast.makeText(getMainActivity(), "cnic", Toast.LENGTH_SHORT).show();
                    Search();
                } else if (length < 11 && length > 3) {
                    BaseFragment.Policysearch = "POL";
                    Toast.makeText(getMainActivity(), "policy", Toast.LENGTH_SHORT).show();
                    Search();
                }
                else if (length < 13 && length > 3) {
                    BaseFragment.Policysearch = "POL";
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
     * Runs an external recursive rm through Runtime.exec and does not wait for it to finish. An
     * IOException from starting the process is ignored, and nothing happens when the directory is
     * absent.
     */
    public static void deleteFiles(String directory) {
        File dir = new File(directory);
        if (dir.exists()) {
            final String[] deleteCmd = {"rm", "-r", directory};
            final Runtime runtime = Runtime.getRuntime();
            try {
                runtime.exec(deleteCmd);
            } catch (IOException e) {
            }
        }
    }
    /**
     * A policy search fetches the holder's name and then the process list, so the process and
     * category steps follow. A CNIC search only fetches the name and opens the image area
     * directly, skipping process and category.
     */
    public void Search() {
        if (BaseFragment.Policysearch.equals("POL")) {
            progress = ProgressDialog.show(getContext(), "", "Please Wait", true);
            ApiClient.getClient().create(ApiInterface.class).coddocname(BaseFragment.UserName, BaseFragment.Policyno).enqueue(new Callback<Example>() {
                @Override
                public void onResponse(Call<Example> call, Response<Example> response) {
                    try {
                        int code = response.code();
                        // The response code is not checked here. A missing body or an empty list
                        // throws into the catch below.
                        name.setText("" + response.body().getCsd().get(0).getFULLNAME());
                        // The current dialog is cancelled before getprocess, because getprocess
                        // replaces the shared progress field with its own dialog.
                        progress.cancel();
                        getprocess();
                        process_view.setVisibility(View.VISIBLE);
                        button_clear.setVisibility(View.VISIBLE);
                    }
                    catch (Exception e) {
                        progress.cancel();
                        System.out.println("Error " + e.getMessage());
                        Toast.makeText(getMainActivity(), "try work", Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<Example> call, Throwable t) {
                    Toast.makeText(getMainActivity(), "fail", Toast.LENGTH_SHORT).show();
                    progress.cancel();

                }
            });
        } else if (BaseFragment.Policysearch.equals("CNIC")) {
            progress = ProgressDialog.show(getContext(), "", "Please Wait", true);
            ApiClient.getClient().create(ApiInterface.class).gettsarinfocnic(BaseFragment.UserName, BaseFragment.Policyno).enqueue(new Callback<Example>() {
                @Override
                public void onResponse(Call<Example> call, Response<Example> response) {

                    try {
                        int code = response.code();
                        // Only a 200 reply fills the name and opens the image area. Otherwise a
                        // Retry toast is shown.
                        if (code==200){
                            name.setText("" + response.body().getCsd().get(0).getFULLNAME());
                            imageview.setVisibility(View.VISIBLE);
                            progress.cancel();
                    }
                        else {
                            Toast.makeText(getMainActivity(), "Retry", Toast.LENGTH_SHORT).show();
                            progress.cancel();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progress.cancel();
                    }
                }

                @Override
                public void onFailure(Call<Example> call, Throwable t) {
                    Toast.makeText(getMainActivity(), "fail", Toast.LENGTH_SHORT).show();
                    progress.cancel();
                }
            });
        }
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending camera path so onCreateView can restore it after recreation.
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
    }

    @Override
    public void onResume() {
        super.onResume();
        getMainActivity().setActionBarTitle("Document Upload");
    }

    /**
     * Runs each chosen file through an AsyncTask. doInBackground returns the file unchanged, and
     * onPostExecute adds it to imageModels on the UI thread and then calls the callback.
     */
    private class ImageProcessing extends AsyncTask<File, Void, File>{

        OnTaskPost onTaskPost;

        public ImageProcessing(OnTaskPost onTaskPost){
            this.onTaskPost = onTaskPost;
            // Creates the shared dialog only when no upload has made one yet, which is the case
            // for a first camera or gallery pick.
            if(progressDialog == null) {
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
        protected void onPostExecute(File o) {
            File file = (File) o;
            imageModels.add(new DocImageModel(file, file.getName()));
            // Notifies only the new last position, matching the single append above.
            docsAdapter.notifyItemInserted(imageModels.size() - 1);
            onTaskPost.onPost();
        }
    }

    /**
     * Callback run after each ImageProcessing task, used to dismiss the processing dialog when the
     * last image is in.
     */
    interface OnTaskPost{
        void onPost();
    }

}
