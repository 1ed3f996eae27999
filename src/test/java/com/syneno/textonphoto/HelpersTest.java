/*
 * Checks two picture helpers under Robolectric: AppUtils.resizeImage must return a drawable
 * stretched to exactly the asked width and height, and ScaledImageView must size itself from its
 * picture's aspect ratio. Each test builds its own inputs from the application context, so no
 * state passes between them.
 */
package com.syneno.textonphoto;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.dorridor.fashion.phototoeditor.R;
import com.syneno.textonphoto.classes.AppUtils;
import com.syneno.textonphoto.classes.ScaledImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The public picture helpers. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void resizeImageStretchesToTheAskedSize() {
        Bitmap resized = ((BitmapDrawable) AppUtils.resizeImage(RuntimeEnvironment.getApplication(), R.drawable.add_text, 200, 30)).getBitmap();
        assertEquals(200, resized.getWidth());
        assertEquals(30, resized.getHeight());
    }

    @Test
    public void scaledImageViewKeepsItsPicturesAspectRatio() {
        ScaledImageView view = new ScaledImageView(RuntimeEnvironment.getApplication(), null);
        view.setImageBitmap(Flows.picture(200, 100, Color.RED));

        // Height fixed at 300 with width free: a 200 by 100 picture has ratio 2:1, so the width
        // becomes 300 × 2 = 600.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        assertEquals(600, view.getMeasuredWidth());

        // Both sides only bounded: width 300 is the tighter limit, so height is 300 / 2 = 150,
        // which fits inside 500.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST));
        assertEquals(150, view.getMeasuredHeight());
    }
}
