/*
 * Stand-in for com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker (ImagePicker library by
 * Nguyen Hoang Lam): the builder that opens ImagePickerActivity for a result.
 */
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.app.Activity;
import android.content.Intent;

/**
 * ImagePicker.with(activity).set...(...).setRequestCode(code).start() opens ImagePickerActivity
 * for a result under the request code. Only the folder title (the picker's title) and the request
 * code are used; the colours and modes are accepted and ignored, as one picture is picked in
 * every case.
 */
public final class ImagePicker {

    static final String EXTRA_TITLE = "ImagePickerTitle";

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static final class Builder {
        private final Activity activity;
        private String title;
        private int requestCode;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setToolbarColor(String color) {
            return this;
        }

        public Builder setStatusBarColor(String color) {
            return this;
        }

        public Builder setToolbarTextColor(String color) {
            return this;
        }

        public Builder setToolbarIconColor(String color) {
            return this;
        }

        public Builder setProgressBarColor(String color) {
            return this;
        }

        public Builder setBackgroundColor(String color) {
            return this;
        }

        public Builder setCameraOnly(boolean cameraOnly) {
            return this;
        }

        public Builder setMultipleMode(boolean multipleMode) {
            return this;
        }

        public Builder setFolderMode(boolean folderMode) {
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            return this;
        }

        public Builder setFolderTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMaxSize(int maxSize) {
            return this;
        }

        public Builder setAlwaysShowDoneButton(boolean alwaysShowDoneButton) {
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public void start() {
            Intent intent = new Intent(activity, ImagePickerActivity.class);
            intent.putExtra(EXTRA_TITLE, title);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
