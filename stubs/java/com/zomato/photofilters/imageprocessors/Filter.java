/*
 * Stand-in for com.zomato.photofilters.imageprocessors.Filter (AndroidPhotoFilters by Zomato,
 * which works in a native library): here a colour matrix applied in plain Android graphics.
 */
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class Filter {

    private final Paint paint = new Paint();

    public Filter(ColorMatrix matrix) {
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    /** A new bitmap of the same size: the input run through the matrix. The input is kept. */
    public Bitmap processFilter(Bitmap inputImage) {
        Bitmap output = Bitmap.createBitmap(inputImage.getWidth(), inputImage.getHeight(),
                Bitmap.Config.ARGB_8888);
        new Canvas(output).drawBitmap(inputImage, 0, 0, paint);
        return output;
    }
}
