/*
 * Stand-in for com.xiaopo.flying.sticker.TextStickerCustom (the text sticker of this app's copy of
 * the StickerView library), written from EditorActivity's calls: text fitted into a box drawable,
 * the box giving the sticker its size.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * resizeText() lays the text out across the box at the largest size, from the max size down to
 * the min size in 1 px steps, whose layout fits the box height (the min size if none does). The
 * text is drawn vertically centred over the box. Sizes are in sp (defaults: max 32, min 6); the
 * outline width is in dp.
 */
public class TextStickerCustom extends Sticker {

    private final Context context;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private int textColor = Color.BLACK;
    private int textAlpha = 255;
    private int outlineColor;
    private float outlineWidth;
    private float maxTextSize, minTextSize;
    private StaticLayout layout;

    public TextStickerCustom(Context context) {
        this.context = context;
        maxTextSize = spToPx(32);
        minTextSize = spToPx(6);
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    /** The text's opacity, 0 to 255; the box keeps its own. */
    public void setAlpha(int alpha) {
        textAlpha = alpha;
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
    }

    public void setShadowLayer(float radius, float dx, float dy, int color) {
        textPaint.setShadowLayer(radius, dx, dy, color);
    }

    /** Outlines the glyphs in the colour; the width is in dp. */
    public void setTextOutline(int color, float width) {
        outlineColor = color;
        outlineWidth = width * context.getResources().getDisplayMetrics().density;
    }

    public void setMaxTextSize(float sizeSp) {
        maxTextSize = spToPx(sizeSp);
    }

    public void setMinTextSize(float sizeSp) {
        minTextSize = spToPx(sizeSp);
    }

    /** Extra space between letters, in ems. */
    public void setLetterSpacing(float ems) {
        textPaint.setLetterSpacing(ems);
    }

    public void resizeText() {
        float size = maxTextSize;
        layout = layoutAt(size);
        while (layout.getHeight() > getHeight() && size > minTextSize) {
            size = Math.max(size - 1f, minTextSize);
            layout = layoutAt(size);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (layout == null) {
            resizeText();
        }
        canvas.save();
        canvas.concat(getMatrix());
        drawDrawable(canvas);
        canvas.translate(0, (getHeight() - layout.getHeight()) / 2f);
        if (outlineWidth > 0f) {
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setStrokeWidth(outlineWidth);
            setPaintColor(outlineColor);
            layout.draw(canvas);
            textPaint.setStyle(Paint.Style.FILL);
        }
        setPaintColor(textColor);
        layout.draw(canvas);
        canvas.restore();
    }

    private StaticLayout layoutAt(float sizePx) {
        textPaint.setTextSize(sizePx);
        return new StaticLayout(text, textPaint, getWidth(), alignment, 1f, 0f, true);
    }

    private void setPaintColor(int color) {
        textPaint.setColor(color);
        textPaint.setAlpha(Color.alpha(color) * textAlpha / 255);
    }

    private float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }
}
