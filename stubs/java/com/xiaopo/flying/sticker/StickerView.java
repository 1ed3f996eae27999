/*
 * Stand-in for com.xiaopo.flying.sticker.StickerView (StickerView library by wuapnjie), written
 * from EditorActivity's calls: a FrameLayout that draws movable stickers over its children and can
 * save the whole picture to a file.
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
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Children (the editor's image layers) are drawn first, then the stickers in the order added, then
 * the current sticker's border with its delete mark (a small circle with a cross at the border's
 * top-left corner).
 *
 * <p>Touch: a finger down on a sticker (the topmost one there) makes it current, shows its border
 * and calls onStickerTouchedDown; lifting without moving calls onStickerClicked (and, for a second
 * tap within the double-tap timeout, onStickerDoubleTapped); moving drags it and lifting calls
 * onStickerDragFinished; a second finger pinches (scale and rotate) and lifting it calls
 * onStickerZoomFinished; a tap on the delete mark removes the current sticker and calls
 * onStickerDeleted. A touch on no sticker and no delete mark is left to the children.
 *
 * <p>A sticker is placed at its own size (shrunk to fit the view if larger); one added before the
 * view has a size is placed once it is laid out.
 */
public class StickerView extends FrameLayout {

    /** Set by the app: whether the text edits act on the current sticker. Not changed here. */
    public static boolean isSelected;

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

    private static final String TAG = "StickerView";
    private static final int MODE_NONE = 0, MODE_DRAG = 1, MODE_ZOOM = 2, MODE_DELETE = 3;

    private final List<Sticker> stickers = new ArrayList<>();
    /** Stickers added before the view had a size, with their requested position. */
    private final Map<Sticker, Integer> unplaced = new IdentityHashMap<>();
    private Sticker currentSticker;
    private boolean showBorder;
    private OnStickerOperationListener listener;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float markRadius;
    private float markHitRadius;
    private int touchSlop;

    private int mode = MODE_NONE;
    private float downX, downY;
    private boolean moved;
    private final Matrix downMatrix = new Matrix();
    private float startDistance, startAngle, midX, midY;
    private long lastTapTime;
    private Sticker lastTapSticker;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        markRadius = 10 * density;
        markHitRadius = 20 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setShadowLayer(1.5f * density, 0, 0, Color.DKGRAY);
        markPaint.setColor(Color.rgb(225, 40, 40));
        crossPaint.setColor(Color.WHITE);
        crossPaint.setStyle(Paint.Style.STROKE);
        crossPaint.setStrokeWidth(2 * density);
        crossPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public StickerView setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
        return this;
    }

    /** Adds the sticker centred and makes it the current one. */
    public StickerView addSticker(Sticker sticker) {
        return addSticker(sticker, Sticker.Position.CENTER);
    }

    /** Adds the sticker at a position made of Sticker.Position flags (1 = centre), as current. */
    public StickerView addSticker(Sticker sticker, int position) {
        if (sticker == null) {
            return this;
        }
        stickers.add(sticker);
        if (getWidth() > 0 && getHeight() > 0) {
            place(sticker, position);
        } else {
            unplaced.put(sticker, position);
        }
        currentSticker = sticker;
        showBorder = true;
        invalidate();
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
        return this;
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /** Stops drawing the border (and delete mark); the current sticker stays current. */
    public void hideBorders() {
        showBorder = false;
        invalidate();
    }

    /**
     * Writes what the view shows, children and stickers without any border, to the file: JPEG for
     * a .jpg/.jpeg name (on white), WEBP for .webp, PNG otherwise. Failures are logged.
     */
    public void save(File file) {
        if (getWidth() <= 0 || getHeight() <= 0) {
            Log.e(TAG, "save: the view has no size yet, nothing written to " + file);
            return;
        }
        String name = file.getName().toLowerCase();
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            format = Bitmap.CompressFormat.JPEG;
        } else if (name.endsWith(".webp")) {
            format = Bitmap.CompressFormat.WEBP;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (format == Bitmap.CompressFormat.JPEG) {
            canvas.drawColor(Color.WHITE);
        }
        boolean border = showBorder;
        showBorder = false;
        try {
            draw(canvas);
        } finally {
            showBorder = border;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            Log.e(TAG, "save: cannot create " + parent);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(format, 100, out)) {
                Log.e(TAG, "save: could not encode the picture for " + file);
            }
        } catch (IOException e) {
            Log.e(TAG, "save: cannot write " + file, e);
        } finally {
            bitmap.recycle();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0 && !unplaced.isEmpty()) {
            for (Sticker sticker : stickers) {
                Integer position = unplaced.get(sticker);
                if (position != null) {
                    place(sticker, position);
                }
            }
            unplaced.clear();
            invalidate();
        }
    }

    /** Puts the sticker at its own size (shrunk to fit) where the position flags say. */
    private void place(Sticker sticker, int position) {
        float w = getWidth(), h = getHeight();
        float sw = sticker.getWidth(), sh = sticker.getHeight();
        float scale = 1f;
        if (sw > 0 && sh > 0 && (sw > w || sh > h)) {
            scale = Math.min(w / sw, h / sh);
        }
        float offsetX = w - sw * scale;
        float offsetY = h - sh * scale;
        if ((position & Sticker.Position.TOP) != 0) {
            offsetY /= 4f;
        } else if ((position & Sticker.Position.BOTTOM) != 0) {
            offsetY *= 3f / 4f;
        } else {
            offsetY /= 2f;
        }
        if ((position & Sticker.Position.LEFT) != 0) {
            offsetX /= 4f;
        } else if ((position & Sticker.Position.RIGHT) != 0) {
            offsetX *= 3f / 4f;
        } else {
            offsetX /= 2f;
        }
        Matrix matrix = sticker.getMatrix();
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate(offsetX, offsetY);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (showBorder && currentSticker != null && stickers.contains(currentSticker)) {
            float[] p = currentSticker.getMappedBoundPoints();
            // corners: 0,1 top-left; 2,3 top-right; 4,5 bottom-left; 6,7 bottom-right
            canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
            canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
            canvas.drawLine(p[6], p[7], p[4], p[5], borderPaint);
            canvas.drawLine(p[4], p[5], p[0], p[1], borderPaint);
            canvas.drawCircle(p[0], p[1], markRadius, markPaint);
            float c = markRadius * 0.45f;
            canvas.drawLine(p[0] - c, p[1] - c, p[0] + c, p[1] + c, crossPaint);
            canvas.drawLine(p[0] - c, p[1] + c, p[0] + c, p[1] - c, crossPaint);
        }
    }

    private boolean onDeleteMark(float x, float y) {
        if (!showBorder || currentSticker == null || !stickers.contains(currentSticker)) {
            return false;
        }
        float[] p = currentSticker.getMappedBoundPoints();
        return Math.hypot(x - p[0], y - p[1]) <= markHitRadius;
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
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Touches on a sticker or the delete mark are the view's; others go to the children.
            return onDeleteMark(ev.getX(), ev.getY()) || stickerAt(ev.getX(), ev.getY()) != null;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float x = ev.getX(), y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                if (onDeleteMark(x, y)) {
                    mode = MODE_DELETE;
                    return true;
                }
                Sticker touched = stickerAt(x, y);
                if (touched == null) {
                    mode = MODE_NONE;
                    return false;
                }
                currentSticker = touched;
                showBorder = true;
                mode = MODE_DRAG;
                moved = false;
                downX = x;
                downY = y;
                downMatrix.set(touched.getMatrix());
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                invalidate();
                if (listener != null) {
                    listener.onStickerTouchedDown(touched);
                }
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                if (mode == MODE_DRAG && ev.getPointerCount() >= 2) {
                    mode = MODE_ZOOM;
                    moved = true;
                    startDistance = Math.max(1f, distance(ev));
                    startAngle = angle(ev);
                    midX = (ev.getX(0) + ev.getX(1)) / 2f;
                    midY = (ev.getY(0) + ev.getY(1)) / 2f;
                    downMatrix.set(currentSticker.getMatrix());
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_DRAG) {
                    float dx = x - downX, dy = y - downY;
                    if (!moved && Math.hypot(dx, dy) > touchSlop) {
                        moved = true;
                    }
                    if (moved) {
                        Matrix m = currentSticker.getMatrix();
                        m.set(downMatrix);
                        m.postTranslate(dx, dy);
                        invalidate();
                    }
                } else if (mode == MODE_ZOOM && ev.getPointerCount() >= 2) {
                    float scale = distance(ev) / startDistance;
                    Matrix m = currentSticker.getMatrix();
                    m.set(downMatrix);
                    m.postScale(scale, scale, midX, midY);
                    m.postRotate(angle(ev) - startAngle, midX, midY);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == MODE_ZOOM) {
                    // The rest of the gesture is ignored until every finger is up.
                    mode = MODE_NONE;
                    if (listener != null) {
                        listener.onStickerZoomFinished(currentSticker);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP: {
                int ended = mode;
                mode = MODE_NONE;
                if (ended == MODE_DELETE && onDeleteMark(x, y)) {
                    Sticker removed = currentSticker;
                    stickers.remove(removed);
                    unplaced.remove(removed);
                    currentSticker = null;
                    invalidate();
                    if (listener != null) {
                        listener.onStickerDeleted(removed);
                    }
                } else if (ended == MODE_DRAG) {
                    Sticker sticker = currentSticker;
                    if (moved) {
                        lastTapSticker = null;
                        if (listener != null) {
                            listener.onStickerDragFinished(sticker);
                        }
                    } else {
                        long now = ev.getEventTime();
                        boolean doubleTap = lastTapSticker == sticker
                                && now - lastTapTime <= ViewConfiguration.getDoubleTapTimeout();
                        lastTapSticker = doubleTap ? null : sticker;
                        lastTapTime = now;
                        if (listener != null) {
                            listener.onStickerClicked(sticker);
                            if (doubleTap) {
                                listener.onStickerDoubleTapped(sticker);
                            }
                        }
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                return true;
            default:
                return mode != MODE_NONE;
        }
    }

    private static float distance(MotionEvent ev) {
        return (float) Math.hypot(ev.getX(0) - ev.getX(1), ev.getY(0) - ev.getY(1));
    }

    private static float angle(MotionEvent ev) {
        return (float) Math.toDegrees(Math.atan2(ev.getY(1) - ev.getY(0), ev.getX(1) - ev.getX(0)));
    }
}
