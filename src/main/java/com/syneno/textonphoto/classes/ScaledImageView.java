/*
 * Measures an image view so its size follows the drawable's aspect ratio, deriving one side from
 * the other; without a drawable the normal image view measuring applies.
 */
package com.syneno.textonphoto.classes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ScaledImageView extends ImageView {
    public ScaledImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        Drawable d = getDrawable();

        if(d!=null){
            int width, height;
            // An exact height drives the width, e.g. height 100 with a 400x200 drawable gives
            // width ceil(100*400/200)=200; otherwise the width spec's size drives the height, so
            // width 300 gives 150.
            if (MeasureSpec.getMode(heightMeasureSpec)== MeasureSpec.EXACTLY){
                height = MeasureSpec.getSize(heightMeasureSpec);
                width = (int) Math.ceil( (float)height * (float)d.getIntrinsicWidth() /d.getIntrinsicHeight());
            }else{
                width = MeasureSpec.getSize(widthMeasureSpec);
                height = (int) Math.ceil( (float)width * (float)d.getIntrinsicHeight() /d.getIntrinsicWidth());
            }
            setMeasuredDimension(width, height);
        }else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
