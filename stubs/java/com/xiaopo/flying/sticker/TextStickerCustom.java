/*
 * Stand-in for com.xiaopo.flying.sticker.TextStickerCustom (the text sticker of this app's copy of
 * the StickerView library), written from EditorActivity's calls: text laid out with a StaticLayout
 * inside a box drawable, the box giving the sticker its size.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * Text over a box. The box drawable sets the sticker's width and height; resizeText() picks the
 * largest text size, from the max size down to the min size, whose wrapped layout fits the box
 * height, and the text is drawn vertically centred in the box. Sizes are in sp, as in the
 * library's TextSticker (defaults: max 32 sp, min 6 sp); the outline width is in dp.
 */
public class TextStickerCustom extends Sticker {

    private final Context context;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private Drawable drawable;
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private int textColor = Color.BLACK;
    private int textAlpha = 255;
    private int outlineColor = Color.TRANSPARENT;
    private float outlineWidthPx;
    private float shadowRadius, shadowDx, shadowDy;
    private int shadowColor;
    private float maxTextSizePx;
    private float minTextSizePx;
    private StaticLayout staticLayout;
    private boolean layoutStale = true;

    public TextStickerCustom(Context context) {
        this.context = context;
        maxTextSizePx = spToPx(32);
        minTextSizePx = spToPx(6);
        textPaint.setTextSize(maxTextSizePx);
        applyColor();
        // A transparent 200x40 dp box until setDrawable gives the real one.
        GradientDrawable box = new GradientDrawable();
        box.setColor(Color.TRANSPARENT);
        box.setSize(dpToPx(200), dpToPx(40));
        drawable = box;
    }

    public TextStickerCustom setText(String text) {
        this.text = text == null ? "" : text;
        layoutStale = true;
        return this;
    }

    public String getText() {
        return text;
    }

    @Override
    public TextStickerCustom setDrawable(Drawable drawable) {
        if (drawable != null) {
            int oldW = getWidth(), oldH = getHeight();
            this.drawable = drawable;
            if (oldW != getWidth() || oldH != getHeight()) {
                layoutStale = true;
            }
        }
        return this;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public int getWidth() {
        return sizeOf(drawable, true);
    }

    @Override
    public int getHeight() {
        return sizeOf(drawable, false);
    }

    public TextStickerCustom setTextColor(int color) {
        textColor = color;
        applyColor();
        return this;
    }

    /** The text's own opacity, 0 (invisible) to 255; the box keeps its own alpha. */
    public TextStickerCustom setAlpha(int alpha) {
        textAlpha = Math.max(0, Math.min(255, alpha));
        applyColor();
        return this;
    }

    public TextStickerCustom setTextAlign(Layout.Alignment alignment) {
        if (alignment != null) {
            this.alignment = alignment;
            layoutStale = true;
        }
        return this;
    }

    public TextStickerCustom setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        layoutStale = true;
        return this;
    }

    public TextStickerCustom setShadowLayer(float radius, float dx, float dy, int color) {
        shadowRadius = radius;
        shadowDx = dx;
        shadowDy = dy;
        shadowColor = color;
        return this;
    }

    /** Outlines the glyphs in the colour; the width is in dp (0 removes the outline). */
    public TextStickerCustom setTextOutline(int color, float width) {
        outlineColor = color;
        outlineWidthPx = Math.max(0f, width) * context.getResources().getDisplayMetrics().density;
        return this;
    }

    public TextStickerCustom setMaxTextSize(float sizeSp) {
        maxTextSizePx = spToPx(sizeSp);
        layoutStale = true;
        return this;
    }

    public TextStickerCustom setMinTextSize(float sizeSp) {
        minTextSizePx = spToPx(sizeSp);
        layoutStale = true;
        return this;
    }

    /** Extra space between letters, in ems (Paint.setLetterSpacing). */
    public TextStickerCustom setLetterSpacing(float ems) {
        textPaint.setLetterSpacing(ems);
        layoutStale = true;
        return this;
    }

    /**
     * Lays the text out across the box width at the largest size, stepping down 1 px at a time
     * from the max size to the min size, whose layout is no taller than the box. If even the min
     * size does not fit, the min size is used.
     */
    public TextStickerCustom resizeText() {
        int width = Math.max(1, getWidth());
        int height = getHeight();
        float max = Math.max(1f, maxTextSizePx);
        float min = Math.max(1f, Math.min(minTextSizePx, max));
        float size = max;
        StaticLayout layout = layoutAt(size, width);
        while (layout.getHeight() > height && size > min) {
            size = Math.max(size - 1f, min);
            layout = layoutAt(size, width);
        }
        staticLayout = layout;
        layoutStale = false;
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        if (layoutStale || staticLayout == null) {
            resizeText();
        }
        canvas.save();
        canvas.concat(getMatrix());
        if (drawable != null) {
            drawable.setBounds(0, 0, getWidth(), getHeight());
            drawable.draw(canvas);
        }
        canvas.translate(0, (getHeight() - staticLayout.getHeight()) / 2f);
        if (outlineWidthPx > 0f && Color.alpha(outlineColor) != 0) {
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setStrokeJoin(Paint.Join.ROUND);
            textPaint.setStrokeWidth(outlineWidthPx);
            textPaint.setColor(outlineColor);
            textPaint.setAlpha(Color.alpha(outlineColor) * textAlpha / 255);
            applyShadow();
            staticLayout.draw(canvas);
            textPaint.clearShadowLayer();
            textPaint.setStyle(Paint.Style.FILL);
            applyColor();
            staticLayout.draw(canvas);
        } else {
            applyShadow();
            staticLayout.draw(canvas);
            textPaint.clearShadowLayer();
        }
        canvas.restore();
    }

    private StaticLayout layoutAt(float sizePx, int width) {
        textPaint.setTextSize(sizePx);
        // The constructor (not StaticLayout.Builder) keeps to the app's minSdk 21.
        return new StaticLayout(text, textPaint, width, alignment, 1f, 0f, true);
    }

    private void applyShadow() {
        if (shadowRadius > 0f || shadowDx != 0f || shadowDy != 0f) {
            textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }
    }

    private void applyColor() {
        textPaint.setColor(textColor);
        textPaint.setAlpha(Color.alpha(textColor) * textAlpha / 255);
    }

    private float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }

    private int dpToPx(float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
