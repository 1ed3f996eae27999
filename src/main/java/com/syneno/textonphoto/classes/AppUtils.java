/*
 * Loads a drawable resource as a bitmap, stretches it to exactly newWidth by newHeight pixels with
 * a scaling matrix, and wraps the result as a drawable, so the aspect ratio is not kept.
 */
package com.syneno.textonphoto.classes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class AppUtils {

    public static Drawable resizeImage(Context context, int id, int newWidth, int newHeight) {
        Bitmap bitmapOrg = BitmapFactory.decodeResource(context.getResources(), id);
        int width = bitmapOrg.getWidth();
        int height = bitmapOrg.getHeight();
        Matrix matrix = new Matrix();
        // Each axis gets its own factor, e.g. a 100x50 source sized to 200x200 gives 2.0 across
        // and 4.0 down.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizedBitmap = Bitmap.createBitmap(
                bitmapOrg, 0, 0, width, height, matrix, true);
        return new BitmapDrawable(resizedBitmap);
    }
}
