// Stand-in for ImagePicker of the library com.nguyenhoanglam.imagepicker (not served on any
// registry reachable here). It opens ImagePickerActivity for result on the fragment with request
// code 100; that answers with the extra "ImagePickerImages" (ArrayList<model.Image>). The looks
// (colours, titles), the folder mode, the camera switches, the size cap and the save path belong
// to the library's own picker screen, which the device's picker does not take, so those setters
// only keep the chain.
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.content.Intent;
import android.support.v4.app.Fragment;

public class ImagePicker {
    private final Fragment fragment;
    private boolean multipleMode;

    private ImagePicker(Fragment fragment) {
        this.fragment = fragment;
    }

    public static ImagePicker with(Fragment fragment) {
        return new ImagePicker(fragment);
    }

    public ImagePicker setToolbarColor(String color) { return this; }
    public ImagePicker setStatusBarColor(String color) { return this; }
    public ImagePicker setToolbarTextColor(String color) { return this; }
    public ImagePicker setToolbarIconColor(String color) { return this; }
    public ImagePicker setProgressBarColor(String color) { return this; }
    public ImagePicker setBackgroundColor(String color) { return this; }
    public ImagePicker setCameraOnly(boolean cameraOnly) { return this; }
    public ImagePicker setFolderMode(boolean folderMode) { return this; }
    public ImagePicker setShowCamera(boolean showCamera) { return this; }
    public ImagePicker setFolderTitle(String title) { return this; }
    public ImagePicker setImageTitle(String title) { return this; }
    public ImagePicker setDoneTitle(String title) { return this; }
    public ImagePicker setMaxSize(int maxSize) { return this; }
    public ImagePicker setSavePath(String path) { return this; }

    public ImagePicker setMultipleMode(boolean multipleMode) {
        this.multipleMode = multipleMode;
        return this;
    }

    public void start() {
        Intent intent = new Intent(fragment.getActivity(), ImagePickerActivity.class)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multipleMode);
        fragment.startActivityForResult(intent, 100);
    }
}
