/*
 * Stand-in for com.theartofdev.edmodo.cropper.CropImage (Android-Image-Cropper by ArthurHub): the
 * builder that opens CropImageActivity and the reader of its result.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * CropImage.activity(uri).start(activity) opens CropImageActivity for request code 203. It answers
 * RESULT_OK with the cropped picture's file Uri, or CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE (204)
 * with the error; getActivityResult(data) reads either.
 */
public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;
    static final String EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    static final String EXTRA_URI = "CROP_IMAGE_EXTRA_URI";
    static final String EXTRA_ERROR = "CROP_IMAGE_EXTRA_ERROR";

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The result in the data of onActivityResult, or null when there is none. */
    public static ActivityResult getActivityResult(Intent data) {
        return data == null ? null : new ActivityResult((Uri) data.getParcelableExtra(EXTRA_URI),
                (Exception) data.getSerializableExtra(EXTRA_ERROR));
    }

    public static final class ActivityBuilder {
        private final Uri source;

        ActivityBuilder(Uri source) {
            this.source = source;
        }

        public void start(Activity activity) {
            activity.startActivityForResult(new Intent(activity, CropImageActivity.class)
                    .putExtra(EXTRA_SOURCE, source), 203);
        }
    }

    public static final class ActivityResult {
        private final Uri uri;
        private final Exception error;

        ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        /** The cropped picture's file Uri; null on error. */
        public Uri getUri() {
            return uri;
        }

        /** Why the crop failed; null on success. */
        public Exception getError() {
            return error;
        }
    }
}
