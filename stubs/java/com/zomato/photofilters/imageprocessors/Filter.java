/*
 * Stand-in for com.zomato.photofilters.imageprocessors.Filter (AndroidPhotoFilters by Zomato,
 * which works in a native library): here a named colour matrix applied in plain Android graphics.
 */
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;

public class Filter {

    private final String name;
    private final ColorMatrix matrix;

    public Filter(String name, ColorMatrix matrix) {
        this.name = name;
        this.matrix = new ColorMatrix(matrix);
    }

    public String getName() {
        return name;
    }

    /**
     * Returns a new mutable ARGB_8888 bitmap of the same size: the input run through this filter's
     * colour matrix. The input is left as it was. A null input gives null.
     */
    public Bitmap processFilter(Bitmap inputImage) {
        if (inputImage == null) {
            return null;
        }
        Bitmap output = Bitmap.createBitmap(inputImage.getWidth(), inputImage.getHeight(),
                Bitmap.Config.ARGB_8888);
        Bitmap source = inputImage;
        if (Build.VERSION.SDK_INT >= 26 && source.getConfig() == Bitmap.Config.HARDWARE) {
            source = source.copy(Bitmap.Config.ARGB_8888, false); // a software canvas cannot draw it
        }
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(output).drawBitmap(source, 0, 0, paint);
        return output;
    }

    @Override
    public String toString() {
        return "Filter(" + name + ")";
    }
}
