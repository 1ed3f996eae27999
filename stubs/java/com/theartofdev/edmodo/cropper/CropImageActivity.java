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
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Started with the picture's file Uri. The picture is shown fitted to the screen; dragging on it
 * chooses a rectangle. "Crop" writes the chosen rectangle, or the whole picture when none is
 * chosen, as a PNG in the cache folder and finishes with RESULT_OK and the file's Uri. A picture
 * that cannot be read or a crop that cannot be written finishes with
 * CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE and the exception.
 */
public class CropImageActivity extends Activity {

    private Bitmap picture;
    private CropArea cropArea;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        picture = BitmapFactory.decodeFile(source.getPath());
        if (picture == null) {
            finishWithError(new IOException("Not a readable picture: " + source));
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        cropArea = new CropArea(this, picture);
        root.addView(cropArea, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button crop = new Button(this);
        crop.setText("Crop");
        crop.setOnClickListener(v -> crop());
        root.addView(crop);
        setContentView(root);
    }

    private void crop() {
        Rect r = cropArea.selection();
        Bitmap out = Bitmap.createBitmap(picture, r.left, r.top, r.width(), r.height());
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".png");
        try (OutputStream stream = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (IOException e) {
            finishWithError(e);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_URI, Uri.fromFile(file)));
        finish();
    }

    private void finishWithError(Exception error) {
        setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE,
                new Intent().putExtra(CropImage.EXTRA_ERROR, error));
        finish();
    }

    /** Shows the picture fitted and centred; a drag marks the rectangle to keep. */
    static final class CropArea extends ImageView {
        private final Bitmap picture;
        private final Paint frame = new Paint();
        /** The dragged rectangle in view coordinates; empty for none. */
        private final RectF drag = new RectF();
        private float startX, startY;

        CropArea(Context context, Bitmap picture) {
            super(context);
            this.picture = picture;
            setImageBitmap(picture);
            frame.setStyle(Paint.Style.STROKE);
            frame.setColor(Color.WHITE);
            frame.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        }

        /** The rectangle to crop in picture pixels: the drag inside the picture, else all of it. */
        Rect selection() {
            Matrix toPicture = new Matrix();
            getImageMatrix().invert(toPicture);
            RectF r = new RectF(drag);
            toPicture.mapRect(r);
            Rect out = new Rect();
            r.round(out);
            if (!out.intersect(0, 0, picture.getWidth(), picture.getHeight())) {
                out.set(0, 0, picture.getWidth(), picture.getHeight());
            }
            return out;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (!drag.isEmpty()) {
                canvas.drawRect(drag, frame);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX(), y = event.getY();
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                startX = x;
                startY = y;
            }
            drag.set(Math.min(startX, x), Math.min(startY, y),
                    Math.max(startX, x), Math.max(startY, y));
            invalidate();
            return true;
        }
    }
}
