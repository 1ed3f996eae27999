/*
 * Stand-in for com.xiaopo.flying.sticker.Sticker (StickerView library by wuapnjie), written from
 * this app's callers: a drawable-backed item placed on a StickerView through its own matrix.
 */
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

/** One item of a StickerView. Its own coordinates run from (0,0) to (getWidth(), getHeight()). */
public abstract class Sticker {

    /** Placement flags for StickerView.addSticker(Sticker, int), as in the library. */
    public interface Position {
        int CENTER = 1;
        int TOP = 1 << 1;
        int LEFT = 1 << 2;
        int RIGHT = 1 << 3;
        int BOTTOM = 1 << 4;
    }

    private final Matrix matrix = new Matrix();

    /** Maps the sticker's own coordinates to its StickerView's. Changes to it move the sticker. */
    public Matrix getMatrix() {
        return matrix;
    }

    public Sticker setMatrix(Matrix m) {
        matrix.set(m);
        return this;
    }

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract Sticker setDrawable(Drawable drawable);

    public abstract Drawable getDrawable();

    /** Whether the view point (x, y) falls on the sticker, checked in the sticker's own space. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[0] <= getWidth() && p[1] >= 0 && p[1] <= getHeight();
    }

    /** The corners in view coordinates: top-left, top-right, bottom-left, bottom-right (x, y each). */
    public float[] getMappedBoundPoints() {
        float w = getWidth(), h = getHeight();
        float[] pts = {0, 0, w, 0, 0, h, w, h};
        matrix.mapPoints(pts);
        return pts;
    }

    /** Size to use for a drawable: its intrinsic size, else its bounds, else a 200 px square. */
    static int sizeOf(Drawable d, boolean width) {
        if (d == null) {
            return 0;
        }
        int intrinsic = width ? d.getIntrinsicWidth() : d.getIntrinsicHeight();
        if (intrinsic > 0) {
            return intrinsic;
        }
        int bound = width ? d.getBounds().width() : d.getBounds().height();
        return bound > 0 ? bound : 200;
    }
}
