/*
 * Stand-in for com.theartofdev.edmodo.cropper.CropImageActivity (Android-Image-Cropper by
 * ArthurHub): shows the picture, lets a rectangle be dragged on it, and writes the crop to the
 * cache folder. UI built in code.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Started with the picture's Uri (file or content) under CropImage.CROP_IMAGE_EXTRA_SOURCE. The
 * picture is shown fitted to the screen (turned upright by its EXIF orientation; pictures over
 * 4096 px a side are read at a reduced sample size). Dragging on it chooses a rectangle; a drag
 * too small to see (under 8 dp) clears the choice. "Crop" writes the chosen rectangle, or the
 * whole picture, to a new file in the cache folder (JPEG at quality 90, PNG when the picture has
 * transparency) and finishes with RESULT_OK and the file's Uri. A picture that cannot be read, or
 * a crop that cannot be written, finishes with CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE and the
 * exception. Back finishes with RESULT_CANCELED.
 */
public class CropImageActivity extends Activity {

    private static final int MAX_SIDE = 4096;

    private Uri source;
    private Bitmap picture;
    private CropArea cropArea;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Crop");
        source = getIntent().getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        try {
            picture = load(source);
        } catch (Exception e) {
            finishWithError(e);
            return;
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        cropArea = new CropArea(this, picture);
        root.addView(cropArea, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button crop = new Button(this);
        crop.setText("Crop");
        crop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crop();
            }
        });
        root.addView(crop, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void crop() {
        Rect r = cropArea.selection();
        Bitmap out = r.width() == picture.getWidth() && r.height() == picture.getHeight()
                ? picture
                : Bitmap.createBitmap(picture, r.left, r.top, r.width(), r.height());
        boolean png = out.hasAlpha();
        File file = new File(getCacheDir(),
                "cropped_" + System.currentTimeMillis() + (png ? ".png" : ".jpg"));
        try (OutputStream stream = new FileOutputStream(file)) {
            if (!out.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, stream)) {
                throw new IOException("Could not encode the cropped picture");
            }
        } catch (IOException e) {
            finishWithError(e);
            return;
        }
        Intent data = new Intent();
        data.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(source, Uri.fromFile(file), null));
        setResult(RESULT_OK, data);
        finish();
    }

    private void finishWithError(Exception error) {
        Intent data = new Intent();
        data.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(source, null, error));
        setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, data);
        finish();
    }

    private InputStream open(Uri uri) throws IOException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return in;
    }

    /** Decodes the picture upright, sampled down to at most MAX_SIDE a side; throws if unreadable. */
    private Bitmap load(Uri uri) throws IOException {
        if (uri == null) {
            throw new IOException("No picture was given to crop");
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not a readable picture: " + uri);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = open(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Not a readable picture: " + uri);
        }
        int degrees = rotation(uri);
        if (degrees != 0) {
            Matrix m = new Matrix();
            m.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        }
        return bitmap;
    }

    /** The clockwise turn that the picture's EXIF orientation asks for; 0 when unknown. */
    private int rotation(Uri uri) {
        try {
            ExifInterface exif;
            if (Build.VERSION.SDK_INT >= 24) {
                try (InputStream in = open(uri)) {
                    exif = new ExifInterface(in);
                }
            } else if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
                exif = new ExifInterface(uri.getPath());
            } else {
                return 0;
            }
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /** Shows the picture fitted and centred; a drag marks the rectangle to keep. */
    static final class CropArea extends View {
        private final Bitmap picture;
        private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        private final Paint shade = new Paint();
        private final Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float minDrag;
        private final RectF shown = new RectF();
        /** The chosen rectangle in picture pixels; null for the whole picture. */
        private Rect chosen;
        private float startX, startY;

        CropArea(Context context, Bitmap picture) {
            super(context);
            this.picture = picture;
            float density = context.getResources().getDisplayMetrics().density;
            minDrag = 8 * density;
            shade.setColor(0x99000000);
            frame.setStyle(Paint.Style.STROKE);
            frame.setColor(Color.WHITE);
            frame.setStrokeWidth(2 * density);
        }

        /** The rectangle to crop, in picture pixels, never empty. */
        Rect selection() {
            return chosen != null ? new Rect(chosen) : new Rect(0, 0, picture.getWidth(), picture.getHeight());
        }

        private void layoutPicture() {
            float w = getWidth() - getPaddingLeft() - getPaddingRight();
            float h = getHeight() - getPaddingTop() - getPaddingBottom();
            float scale = Math.min(w / picture.getWidth(), h / picture.getHeight());
            float pw = picture.getWidth() * scale, ph = picture.getHeight() * scale;
            float left = getPaddingLeft() + (w - pw) / 2f, top = getPaddingTop() + (h - ph) / 2f;
            shown.set(left, top, left + pw, top + ph);
        }

        /** View x (or y) to picture pixels, kept inside the picture. */
        private int toPicture(float v, boolean horizontal) {
            float scale = shown.width() / picture.getWidth();
            float p = horizontal ? (v - shown.left) / scale : (v - shown.top) / scale;
            int limit = horizontal ? picture.getWidth() : picture.getHeight();
            return Math.max(0, Math.min(limit, Math.round(p)));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            layoutPicture();
            canvas.drawBitmap(picture, null, shown, bitmapPaint);
            if (chosen != null) {
                float scale = shown.width() / picture.getWidth();
                RectF r = new RectF(shown.left + chosen.left * scale, shown.top + chosen.top * scale,
                        shown.left + chosen.right * scale, shown.top + chosen.bottom * scale);
                canvas.drawRect(shown.left, shown.top, shown.right, r.top, shade);
                canvas.drawRect(shown.left, r.bottom, shown.right, shown.bottom, shade);
                canvas.drawRect(shown.left, r.top, r.left, r.bottom, shade);
                canvas.drawRect(r.right, r.top, shown.right, r.bottom, shade);
                canvas.drawRect(r, frame);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            layoutPicture();
            float x = event.getX(), y = event.getY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    startX = x;
                    startY = y;
                    return true;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP:
                    if (Math.abs(x - startX) < minDrag || Math.abs(y - startY) < minDrag) {
                        chosen = null;
                    } else {
                        int l = toPicture(Math.min(startX, x), true), r = toPicture(Math.max(startX, x), true);
                        int t = toPicture(Math.min(startY, y), false), b = toPicture(Math.max(startY, y), false);
                        chosen = r > l && b > t ? new Rect(l, t, r, b) : null;
                    }
                    invalidate();
                    return true;
                default:
                    return true;
            }
        }
    }
}
