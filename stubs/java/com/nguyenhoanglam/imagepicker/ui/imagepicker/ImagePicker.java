/*
 * Stand-in for com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker (ImagePicker library by
 * Nguyen Hoang Lam): the builder that opens ImagePickerActivity for a result.
 */
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * ImagePicker.with(activity).set...(...).setRequestCode(code).start() opens ImagePickerActivity
 * with startActivityForResult. The picked picture comes back as a one-item ArrayList of
 * model.Image under the extra "ImagePickerImages" (EXTRA_IMAGES), with RESULT_OK.
 *
 * <p>Used by the picker: the folder title (its screen title), the toolbar, toolbar text, status
 * bar and background colours ("#RRGGBB" or "#AARRGGBB"). Stored only: the icon and progress bar
 * colours, camera-only, show-camera, folder mode, multiple mode, always-show-done and the max
 * size (one picture is returned in every case).
 */
public final class ImagePicker {

    public static final String EXTRA_IMAGES = "ImagePickerImages";
    /** Request code when setRequestCode is not called (the library's default). */
    public static final int DEFAULT_REQUEST_CODE = 100;

    static final String EXTRA_TITLE = "ImagePickerTitle";
    static final String EXTRA_TOOLBAR_COLOR = "ImagePickerToolbarColor";
    static final String EXTRA_STATUS_BAR_COLOR = "ImagePickerStatusBarColor";
    static final String EXTRA_TOOLBAR_TEXT_COLOR = "ImagePickerToolbarTextColor";
    static final String EXTRA_TOOLBAR_ICON_COLOR = "ImagePickerToolbarIconColor";
    static final String EXTRA_PROGRESS_BAR_COLOR = "ImagePickerProgressBarColor";
    static final String EXTRA_BACKGROUND_COLOR = "ImagePickerBackgroundColor";
    static final String EXTRA_CAMERA_ONLY = "ImagePickerCameraOnly";
    static final String EXTRA_MULTIPLE_MODE = "ImagePickerMultipleMode";
    static final String EXTRA_FOLDER_MODE = "ImagePickerFolderMode";
    static final String EXTRA_SHOW_CAMERA = "ImagePickerShowCamera";
    static final String EXTRA_MAX_SIZE = "ImagePickerMaxSize";
    static final String EXTRA_ALWAYS_SHOW_DONE = "ImagePickerAlwaysShowDone";

    private ImagePicker() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static final class Builder {
        private final Activity activity;
        private final Bundle extras = new Bundle();
        private int requestCode = DEFAULT_REQUEST_CODE;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setToolbarColor(String color) {
            extras.putString(EXTRA_TOOLBAR_COLOR, color);
            return this;
        }

        public Builder setStatusBarColor(String color) {
            extras.putString(EXTRA_STATUS_BAR_COLOR, color);
            return this;
        }

        public Builder setToolbarTextColor(String color) {
            extras.putString(EXTRA_TOOLBAR_TEXT_COLOR, color);
            return this;
        }

        public Builder setToolbarIconColor(String color) {
            extras.putString(EXTRA_TOOLBAR_ICON_COLOR, color);
            return this;
        }

        public Builder setProgressBarColor(String color) {
            extras.putString(EXTRA_PROGRESS_BAR_COLOR, color);
            return this;
        }

        public Builder setBackgroundColor(String color) {
            extras.putString(EXTRA_BACKGROUND_COLOR, color);
            return this;
        }

        public Builder setCameraOnly(boolean cameraOnly) {
            extras.putBoolean(EXTRA_CAMERA_ONLY, cameraOnly);
            return this;
        }

        public Builder setMultipleMode(boolean multipleMode) {
            extras.putBoolean(EXTRA_MULTIPLE_MODE, multipleMode);
            return this;
        }

        public Builder setFolderMode(boolean folderMode) {
            extras.putBoolean(EXTRA_FOLDER_MODE, folderMode);
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            extras.putBoolean(EXTRA_SHOW_CAMERA, showCamera);
            return this;
        }

        public Builder setFolderTitle(String title) {
            extras.putString(EXTRA_TITLE, title);
            return this;
        }

        public Builder setMaxSize(int maxSize) {
            extras.putInt(EXTRA_MAX_SIZE, maxSize);
            return this;
        }

        public Builder setAlwaysShowDoneButton(boolean alwaysShowDoneButton) {
            extras.putBoolean(EXTRA_ALWAYS_SHOW_DONE, alwaysShowDoneButton);
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        /** Opens ImagePickerActivity for a result under the request code. */
        public void start() {
            Intent intent = new Intent(activity, ImagePickerActivity.class);
            intent.putExtras(extras);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
