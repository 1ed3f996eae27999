/*
 * Stand-in for com.xiaopo.flying.sticker.DrawableSticker (StickerView library by wuapnjie): a
 * picture sticker that draws one Drawable at its own size through the sticker's matrix.
 */
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {

    public DrawableSticker(Drawable drawable) {
        setDrawable(drawable);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());
        drawDrawable(canvas);
        canvas.restore();
    }
}
