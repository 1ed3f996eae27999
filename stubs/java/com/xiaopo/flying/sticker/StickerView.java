/*
 * Stand-in for com.xiaopo.flying.sticker.StickerView (StickerView library by wuapnjie), written
 * from EditorActivity's calls: a FrameLayout that draws movable stickers over its children and can
 * save what it shows to a file.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Children are drawn first, then the stickers in the order added, then the current sticker's
 * border with its delete mark (a red dot on the border's top-left corner).
 *
 * <p>Touch: a finger down on a sticker (the topmost there) makes it current, shows its border and
 * calls onStickerTouchedDown; lifting without moving calls onStickerClicked; moving drags it and
 * lifting calls onStickerDragFinished. A tap on the delete mark removes the current sticker and
 * calls onStickerDeleted. Other touches go to the children.
 *
 * <p>A sticker is placed centred at its own size, shrunk to fit the view; one added before the
 * view has a size is placed once it has one.
 */
public class StickerView extends FrameLayout {

    /** Set by the app: whether the text edits act on the current sticker. Not changed here. */
    public static boolean isSelected;

    /**
     * All eight callbacks, as the editor implements them; the view calls onStickerAdded,
     * onStickerTouchedDown, onStickerClicked, onStickerDragFinished and onStickerDeleted.
     */
    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }

    private final List<Sticker> stickers = new ArrayList<>();
    /** Stickers added before the view had a size. */
    private final List<Sticker> unplaced = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float markRadius;
    private final int touchSlop;
    private OnStickerOperationListener listener;
    private Sticker currentSticker;
    private boolean showBorder;
    private boolean deleting, moved;
    private float downX, downY;
    private final Matrix downMatrix = new Matrix();

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        markRadius = 12 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
        markPaint.setColor(Color.RED);
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    public void addSticker(Sticker sticker) {
        addSticker(sticker, 1);
    }

    /** Adds the sticker as the current one. The app only asks for position 1, the centre. */
    public void addSticker(Sticker sticker, int position) {
        stickers.add(sticker);
        if (getWidth() > 0 && getHeight() > 0) {
            place(sticker);
        } else {
            unplaced.add(sticker);
        }
        currentSticker = sticker;
        showBorder = true;
        invalidate();
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    /** Stops drawing the border; the current sticker stays current. */
    public void hideBorders() {
        showBorder = false;
        invalidate();
    }

    /** Writes what the view shows, children and stickers without any border, as a PNG. */
    public void save(File file) {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        boolean border = showBorder;
        showBorder = false;
        draw(new Canvas(bitmap));
        showBorder = border;
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("StickerView", "Cannot write " + file, e);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            for (Sticker sticker : unplaced) {
                place(sticker);
            }
            unplaced.clear();
        }
    }

    private void place(Sticker sticker) {
        float w = getWidth(), h = getHeight(), sw = sticker.getWidth(), sh = sticker.getHeight();
        float scale = Math.min(1f, Math.min(w / sw, h / sh));
        Matrix matrix = sticker.getMatrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((w - sw * scale) / 2f, (h - sh * scale) / 2f);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (showBorder && currentSticker != null) {
            // corners: 0,1 top-left; 2,3 top-right; 4,5 bottom-left; 6,7 bottom-right
            float[] p = currentSticker.getMappedBoundPoints();
            canvas.drawLines(new float[]{p[0], p[1], p[2], p[3], p[2], p[3], p[6], p[7],
                    p[6], p[7], p[4], p[5], p[4], p[5], p[0], p[1]}, borderPaint);
            canvas.drawCircle(p[0], p[1], markRadius, markPaint);
        }
    }

    private boolean onDeleteMark(float x, float y) {
        if (!showBorder || currentSticker == null) {
            return false;
        }
        float[] p = currentSticker.getMappedBoundPoints();
        return Math.hypot(x - p[0], y - p[1]) <= markRadius;
    }

    private Sticker stickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return ev.getActionMasked() == MotionEvent.ACTION_DOWN
                && (onDeleteMark(ev.getX(), ev.getY()) || stickerAt(ev.getX(), ev.getY()) != null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float x = ev.getX(), y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                deleting = onDeleteMark(x, y);
                if (!deleting) {
                    Sticker touched = stickerAt(x, y);
                    if (touched == null) {
                        return false;
                    }
                    currentSticker = touched;
                    showBorder = true;
                    moved = false;
                    downX = x;
                    downY = y;
                    downMatrix.set(touched.getMatrix());
                    invalidate();
                    if (listener != null) {
                        listener.onStickerTouchedDown(touched);
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!deleting && (moved || Math.hypot(x - downX, y - downY) > touchSlop)) {
                    moved = true;
                    currentSticker.getMatrix().set(downMatrix);
                    currentSticker.getMatrix().postTranslate(x - downX, y - downY);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (deleting) {
                    if (onDeleteMark(x, y)) {
                        Sticker removed = currentSticker;
                        stickers.remove(removed);
                        unplaced.remove(removed);
                        currentSticker = null;
                        invalidate();
                        if (listener != null) {
                            listener.onStickerDeleted(removed);
                        }
                    }
                } else if (listener != null) {
                    if (moved) {
                        listener.onStickerDragFinished(currentSticker);
                    } else {
                        listener.onStickerClicked(currentSticker);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
