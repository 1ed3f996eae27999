/*
 * Stand-in for com.xiaopo.flying.sticker.Sticker (StickerView library by wuapnjie), written from
 * this app's callers: a drawable-sized item placed on a StickerView through its own matrix.
 */
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

/** Its own coordinates run from (0,0) to the drawable's intrinsic width and height. */
public abstract class Sticker {

    private final Matrix matrix = new Matrix();
    private Drawable drawable;

    /** Maps the sticker's own coordinates to its StickerView's. Changes to it move the sticker. */
    public Matrix getMatrix() {
        return matrix;
    }

    public abstract void draw(Canvas canvas);

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    /** Whether the view point (x, y) falls on the sticker. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        float[] p = {x, y};
        if (!matrix.invert(inverse)) {
            return false;
        }
        inverse.mapPoints(p);
        return p[0] >= 0 && p[0] <= getWidth() && p[1] >= 0 && p[1] <= getHeight();
    }

    /** The corners in view coordinates: top-left, top-right, bottom-left, bottom-right. */
    public float[] getMappedBoundPoints() {
        float w = getWidth(), h = getHeight();
        float[] pts = {0, 0, w, 0, 0, h, w, h};
        matrix.mapPoints(pts);
        return pts;
    }

    /** Draws the drawable over the sticker's whole box, through the matrix. */
    void drawDrawable(Canvas canvas) {
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
    }
}
