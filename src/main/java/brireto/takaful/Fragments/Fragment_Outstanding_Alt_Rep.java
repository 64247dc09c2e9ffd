/*
 * Runs a document-upload screen. The user types a policy number or a CNIC, and the search fills in
 * the holder's name. For a policy number it then loads a process list and, once a process is
 * picked, a category list into two spinners. Camera photos are compressed on a background task and
 * shown in a two-column grid, where tapping one opens a View/Delete context menu. The upload
 * button sends every listed image as one multipart request, together with the chosen process and
 * category codes, the name, the policy number and the user name. On success it deletes the local
 * files and empties the grid. The spinners, the grid and the upload all share the imageModels list
 * and the selected-code fields.
 */
package brireto.takaful.Fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ContextMenu;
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

import cz.msebera.android.httpclient.Header;

import brireto.takaful.Adapters.ImagesGridRecyclerAdapter;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Example;
import brireto.takaful.model.DocImageModel;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the grid adapter's click listener so that the position of a tapped image can drive
 * the context menu built further down.
 */
public class Fragment_Outstanding_Alt_Rep extends BaseFragment implements ImagesGridRecyclerAdapter.ImageItemClickListener {

    /**
     * Request code passed to startActivityForResult for the camera; onActivityResult only
     * processes results that carry this code.
     */
    static final int REQUEST_IMAGE_CAPTURE = 1;
    /**
     * Item ids for the two context-menu entries; onContextItemSelected switches on these same
     * values.
     */
    final int CONTEXT_MENU_VIEW = 1;
    final int CONTEXT_MENU_DELETE = 2;
    /**
     * Target file of the most recent camera capture; it is kept in a field because the camera
     * result arrives later, in onActivityResult.
     */
    File photoFile = null;
    @BindView(R.id.upload_btn)
    Button uploadBtn;

    /**
     * Shared by every ImageProcessing run: created once by the first task's constructor and reused
     * afterwards.
     */
    ProgressDialog progressDialog;
    String mCurrentPhotoPath;

    ArrayAdapter<String> process_adapter;
    /**
     * Parallel lists: processlist holds a placeholder at index 0, so spinner position p maps to
     * processcodelist.get(p - 1), e.g. position 2 gives the second code.
     */
    ArrayList<String> processlist, processcodelist;

    ArrayAdapter<String> category_adapter;
    /**
     * Same layout as the process lists: a placeholder at index 0, with display names and codes
     * offset by one.
     */
    ArrayList<String> categorylist, categorycodelist;
    /**
     * Single dialog reference reused by every network call; each call overwrites it before
     * cancelling it in its own callback.
     */
    ProgressDialog progress;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.category_view)
    LinearLayout category_view;
    @BindView(R.id.process_view)
    LinearLayout process_view;

    /**
     * Grid position remembered between the tap in onImageItemClick and the menu choice in
     * onContextItemSelected.
     */
    private int currentItemModelPosition;

    /**
     * Process code sent to the category lookup; it always holds the same value as processStr.
     */
    String pcode;

    /**
     * Endpoint that receives the multipart upload built in the upload button's handler.
     */
    private static final String SERVER_URL = "https://uploads.example/restapi/engine/uploadercsd.php";

    @BindView(R.id.edittext_search)
    EditText edittextsearch;
    @BindView(R.id.search_doc)
    ImageView search_doc;
    @BindView(R.id.take_image_det)
    Button selectImgButton;
    @BindView(R.id.btn_clear)
    Button button_clear;
    @BindView(R.id.gallery_image)
    Button galleryImgButton;
    @BindView(R.id.document_images)
    RecyclerView imagesGrid;
    @BindView(R.id.image_view)
    LinearLayout imageview;
    /**
     * Backs the grid adapter directly, so every add, remove or clear must be followed by the
     * matching adapter notification.
     */
    ArrayList<DocImageModel> imageModels;
    ImagesGridRecyclerAdapter docsAdapter;
    /**
     * Codes sent with the upload; catrgoryStr is reset to null whenever a new process is chosen,
     * until a category is picked again.
     */
    String processStr, catrgoryStr;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fview = inflater.inflate(R.layout.frag_document_upload_csd, container, false);
        ButterKnife.bind(this, fview);
        Spinner process_spinner = (Spinner) fview.findViewById(R.id.spinner_document_process);

        processlist = new ArrayList<>();
        processcodelist = new ArrayList<>();
        processlist.add("Select Process");
        process_adapter = new ArrayAdapter<>(getMainActivity(), android.R.layout.simple_spinner_item, processlist);
        process_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        process_spinner.setAdapter(process_adapter);
        process_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "Select Process" placeholder, so choosing it hides the later
                // steps and discards any images already collected.
                if (position == 0) {
                    category_view.setVisibility(View.GONE);
                    imageview.setVisibility(View.GONE);
                    imageModels.clear();
                    docsAdapter.notifyDataSetChanged();
                } else {
                    pcode = processcodelist.get(position - 1);
                    // Before fetching categories, reset the category spinner and hide the images,
                    // so a category from the previous process cannot be uploaded under the new
                    // one.
                    processStr = processcodelist.get(position - 1);
                    catrgoryStr = null;
                    imageview.setVisibility(View.GONE);
                    ((Spinner) getView().findViewById(R.id.spinner_document_category)).setSelection(0);
                    getcategory();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Spinner category_spinner = (Spinner) fview.findViewById(R.id.spinner_document_category);

        categorylist = new ArrayList<>();
        categorycodelist = new ArrayList<>();
        categorylist.add("Select your Category");

        category_adapter = new ArrayAdapter<>(getMainActivity(), android.R.layout.simple_spinner_item, categorylist);
        category_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        category_spinner.setAdapter(category_adapter);
        category_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder clears the collected images; a real category stores its code and
                // shows the image area.
                if (position == 0) {
                    imageview.setVisibility(View.GONE);
                    imageModels.clear();
                    docsAdapter.notifyDataSetChanged();
                } else {
                    catrgoryStr = categorycodelist.get(position - 1);
                    imageview.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        imageModels = new ArrayList<>();
        docsAdapter = new ImagesGridRecyclerAdapter(imageModels, this);

        // Two-column grid whose items report taps back through onImageItemClick.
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
        uploadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ProgressDialog pd = new ProgressDialog(getContext());
                pd.setCancelable(false);
                pd.setTitle("Uploading");
                pd.setIndeterminate(false);
                pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                RequestParams params = new RequestParams();
                // Copies the files into an array in grid order, so the same array can both be sent
                // and deleted after a successful upload.
                final File[] images = new File[imageModels.size()];
                int i = 0;
                for (DocImageModel model : imageModels) {
                    images[i] = model.getFile();
                    i++;
                }
                try {
                    // If a file is missing, the exception is logged, the user is told, and no
                    // request goes out.
                    params.put("images[]", images);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    showLongToastInCenter(getMainActivity(), "No FILE FOUND IN THIS LOCATION!!");
                    return;
                }

                // The process and category values are the short codes from the code lists, not the
                // display names shown in the spinners.
                params.put("process", processStr); // PROCESS ID
                params.put("category", catrgoryStr); // CATEGORY ID
                params.put("name", name.getText().toString());
                params.put("policyNo", Policyno);
                params.put("agent", UserName);

                AsyncHttpClient client = new AsyncHttpClient();
                client.post(SERVER_URL, params, new AsyncHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        // show progress dialog
                        pd.show();
                    }

                    @Override
                    public void onProgress(long bytesWritten, long totalSize) {
                        // called when data is sent to server
                        if (totalSize > 1) {
                            pd.setMax(100);
                            String perc = String.valueOf(Math.round((double) (bytesWritten * 100 / totalSize)));
                            pd.setProgress(Integer.valueOf(perc));
                        }
                    }

                    @Override
                    public void onFinish() {
                        // hide progress dialog
                        pd.dismiss();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        // handle successful response
                        Log.e("RESPONSE SUCCESS", new String(responseBody));
                        // After the server accepts the upload, the local copies are deleted and
                        // the grid emptied. On failure nothing is deleted, so the same images can
                        // be sent again.
                        for (File file : images) {
                            file.delete();
                            showLongToastInCenter(getMainActivity(), "Successfully Uploaded");
                        }
                        imageModels.clear();
                        docsAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // handle failed response
                        Log.e("RESPONSE ERROR", String.valueOf(error));
                        showLongToastInCenter(getMainActivity(), "Upload Failed, Please try Again!!!.");
                    }
                });
            }
        });
        return fview;
    }

    /**
     * Loads the process list for the current user, after a policy search succeeds. The list is
     * rebuilt with the placeholder first to keep the one-off index mapping. A non-200 reply only
     * closes the dialog and leaves the old list in place.
     */
    private void getprocess() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
        ApiClient.getClient().create(ApiInterface.class).csdprocess(UserName).enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    int statusCode = response.code();
                    if (statusCode == 200) {
                        length = (response.body().getCsd().size());
                        processlist.clear();
                        processcodelist.clear();
                        processlist.add("Select Process");
                        // The name and code come from the same record in each pass, which keeps
                        // the two lists aligned.
                        for (int i = 0; i < length; i++) {
                            processlist.add(response.body().getCsd().get(i).getCATEGORYNAME());
                            processcodelist.add(response.body().getCsd().get(i).getSHORTCODE());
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
     * Fetches the categories for pcode and shows the category row only after they arrive. The
     * rebuild and error handling mirror getprocess.
     */
    private void getcategory() {
        progress = ProgressDialog.show(getMainActivity(), "", "Please Wait", true);
        ApiClient.getClient().create(ApiInterface.class).alterantion(pcode).enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    int statusCode = response.code();
                    if (statusCode == 200) {
                        length = (response.body().getCsd().size());
                        categorylist.clear();
                        categorycodelist.clear();
                        categorylist.add("Select Category");
                        for (int i = 0; i < length; i++) {
                            categorylist.add(response.body().getCsd().get(i).getSUBCATNAME());
                            categorycodelist.add(response.body().getCsd().get(i).getSUBCATSHORTCODE());
                        }
                        category_adapter.notifyDataSetChanged();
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


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful camera result with a created target file is processed. The task
        // compresses the photo into a separate folder. Its callback then deletes the full-size
        // capture and closes the processing dialog.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE_CAPTURE:
                    if (photoFile != null) {
                        ImageProcessing processing = new ImageProcessing(new OnTaskPost() {
                            @Override
                            public void onPost() {
                                photoFile.delete();
                                progressDialog.dismiss();
                            }
                        });
                        processing.execute(photoFile);
                    }
            }

        }
    }

    /**
     * With inJustDecodeBounds set, BitmapFactory reads only the image header and fills outWidth
     * and outHeight without allocating pixels. If the file cannot be decoded, both stay at -1.
     */
    private int[] getDropboxIMGSize(Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        String filePath = new File(uri.getPath()).getAbsolutePath();
        BitmapFactory.decodeFile(filePath, options);

        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * Creates a uniquely named empty file in the app's external Pictures directory. createTempFile
     * inserts a generated part between the "JPEG_" plus timestamp prefix and the ".jpg" suffix, so
     * two captures in the same second still get different names.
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

        // Save a file: path for use with ACTION_VIEW intents
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * The same two-item menu is built for any registered view; the image it acts on is chosen by
     * currentItemModelPosition.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        menu.setHeaderTitle("Document Oprions");
        menu.add(0, CONTEXT_MENU_VIEW, 0, "View");
        menu.add(0, CONTEXT_MENU_DELETE, 0, "Delete");
    }


    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Reads the model before switching, so both actions use the image that was tapped in
        // onImageItemClick.
        DocImageModel model = imageModels.get(currentItemModelPosition);
        switch (item.getItemId()) {
            case CONTEXT_MENU_VIEW:
                Intent intent = new Intent();
                intent.setAction(android.content.Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(model.getFile()), "image/*");
                startActivity(intent);
                break;
            case CONTEXT_MENU_DELETE:
                if (model.getFile().exists()) {
                    model.getFile().delete();
                }
                // Removes the list entry even if its file is already gone, and notifies by
                // position so the grid animates only that one item.
                imageModels.remove(currentItemModelPosition);
                docsAdapter.notifyItemRemoved(currentItemModelPosition);
                break;
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Stores the tapped position first, then registers the fragment's root view and opens its
     * context menu for it.
     */
    @Override
    public void onImageItemClick(int position) {
        currentItemModelPosition = position;
        registerForContextMenu(getView());
        getActivity().openContextMenu(getView());
    }


    private void dispatchTakePictureIntent() {
        // Allow file:// URIs to be passed to the camera app on API 24+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
            // Create the File where the photo should go
            try {
                // The camera writes into this file through EXTRA_OUTPUT; onActivityResult later
                // reads it back from the photoFile field.
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
            }
        }
    }


    // Gallery selection is not implemented.
    public void dispatchGallerySelection() {
    }

    /**
     * Clear resets the name, the search text, both spinner lists, the grid and every step's
     * visibility; search validates the typed value and starts a lookup.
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

                break;

            case R.id.search_doc:

                // Hides the keyboard before searching, but only if some view has focus, since a
                // window token is needed.
                View focusedView = getMainActivity().getCurrentFocus();
                if (focusedView != null) {
                    InputMethodManager imm = (InputMethodManager) getMainActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                }

                Policyno = edittextsearch.getText().toString();
                int pollength = Policyno.length();
                // The length decides the lookup type: exactly 13 characters is treated as a CNIC,
                // 4 to 12 as a policy number, and anything else is rejected. For example, 8 gives
                // POL, 12 reaches the second policy branch, and 3 or 14 show "Invalid".
                if (pollength < 1) {
                    Toast.makeText(getMainActivity(), "Please Enter Policy No. Or CNIC", Toast.LENGTH_SHORT).show();
                } else if (pollength == 13) {
                    Policysearch = "CNIC";
                    Toast.makeText(getMainActivity(), "cnic", Toast.LENGTH_SHORT).show();
                    Search();
                } else if (pollength < 11 && pollength > 3) {
                    Policysearch = "POL";
                    Toast.makeText(getMainActivity(), "policy", Toast.LENGTH_SHORT).show();
                    Search();
                } else if (pollength < 13 && pollength > 3) {
                    Policysearch = "POL";
                    Toast.makeText(getMainActivity(), "policy", Toast.LENGTH_SHORT).show();
                    Search();
                } else {
                    Toast.makeText(getMainActivity(), "Invalid", Toast.LENGTH_SHORT).show();
                    imageview.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Runs the lookup chosen in onViewClicked. A policy number goes on to the process and category
     * steps, while a CNIC shows the image area directly once a name comes back.
     */
    public void Search() {
        if (Policysearch.equals("POL")) {

            progress = ProgressDialog.show(getContext(), "", "Please Wait", true);
            ApiClient.getClient().create(ApiInterface.class).csddocname(UserName, Policyno).enqueue(new Callback<Example>() {
                @Override
                public void onResponse(Call<Example> call, Response<Example> response) {
                    try {
                        int statusCode = response.code();
                        // Only the first record is used. An empty list throws
                        // IndexOutOfBoundsException, which the catch turns into closing the
                        // dialog and showing a message.
                        name.setText(response.body().getCsd().get(0).getFULLNAME() + "");
                        progress.cancel();
                        // The process list is requested only after a name has been found, so the
                        // process row appears only for a policy number that exists.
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
            ApiClient.getClient().create(ApiInterface.class).gettsarinfocnic(UserName, Policyno).enqueue(new Callback<Example>() {
                @Override
                public void onResponse(Call<Example> call, Response<Example> response) {
                    int statusCode = response.code();
                    // Checking for an empty list before reading record 0 avoids an index error; a
                    // non-200 reply or no match only shows "Retry".
                    if (statusCode == 200 && !response.body().getCsd().isEmpty()) {
                        name.setText(response.body().getCsd().get(0).getFULLNAME() + "");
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

    @Override
    public void onResume() {
        super.onResume();
        // Sets the title on every resume, so it is restored when the user returns from another
        // screen.
        getMainActivity().setActionBarTitle("Document Upload");
    }

    /**
     * Compresses one captured photo off the main thread, then adds the result to the grid on the
     * main thread. The callback runs whether or not compression succeeded.
     */
    private class ImageProcessing extends AsyncTask<File, Void, File> {
        OnTaskPost onTaskPost;

        public ImageProcessing(OnTaskPost onTaskPost) {
            this.onTaskPost = onTaskPost;
            // Builds the dialog only once; later tasks reuse the same non-cancelable instance.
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
            File file = files[0];
            // Reads the original dimensions to size the compression: width under 2000 uses quality
            // 95, otherwise 85. The maximum size is capped at the photo's own dimensions; for
            // example, a 4000x3000 photo gets quality 85 and limits of 4000 by 3000.
            int[] size = getDropboxIMGSize(Uri.fromFile(file));
            try {
                File compressedImage = new Compressor(getContext())
                        .setDestinationDirectoryPath(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/Compressed")
                        .setQuality(size[0] < 2000 ? 95 : 85)
                        .setMaxWidth(size[0]).setMaxHeight(size[1]).compressToFile(file);
                // The compressed copy is written to a "Compressed" subfolder of the app's Pictures
                // directory, so deleting the original capture afterwards leaves it intact.
                return compressedImage;
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(File file) {
            // A null result means compression failed, so nothing is added. The new item is
            // appended, so its index is size() - 1.
            if (file != null) {
                imageModels.add(new DocImageModel(file, file.getName()));
                docsAdapter.notifyItemInserted(imageModels.size() - 1);
            }
            onTaskPost.onPost();
        }
    }

    /**
     * Callback the task calls after its result is handled on the main thread, letting the caller
     * clean up the source file and the dialog.
     */
    interface OnTaskPost {
        void onPost();
    }
}
