/*
 * Stand-in for com.xw.repo.BubbleSeekBar (BubbleSeekBar library by woxingxiao), written from
 * EditorActivity's calls: a horizontal seek bar over a float range, drawn and dragged in code.
 */
package com.xw.repo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The range and start value come from the layout (app:bsb_min, app:bsb_max, app:bsb_progress;
 * defaults 0, 100 and the min) or from getConfigBuilder()...build(). progress is
 * Math.round(progressFloat). The listener's onProgressChanged fires on every change: from a drag
 * with fromUser true, from setProgress(float) with fromUser false. Lifting the finger fires
 * getProgressOnActionUp and then getProgressOnFinally (fromUser true).
 */
public class BubbleSeekBar extends View {

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    /** Collects a new range and value; build() applies them to the bar. */
    public static class BubbleConfigBuilder {
        private final BubbleSeekBar bar;
        private float min, max, progress;

        BubbleConfigBuilder(BubbleSeekBar bar) {
            this.bar = bar;
            this.min = bar.min;
            this.max = bar.max;
            this.progress = bar.progress;
        }

        public BubbleConfigBuilder min(float min) {
            this.min = min;
            return this;
        }

        public BubbleConfigBuilder max(float max) {
            this.max = max;
            return this;
        }

        public BubbleConfigBuilder progress(float progress) {
            this.progress = progress;
            return this;
        }

        /** Applies the range and value (the value kept inside the range) without a callback. */
        public void build() {
            bar.configure(min, max, progress);
        }
    }

    private float min = 0f, max = 100f, progress = 0f;
    private OnProgressChangedListener listener;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final float thumbRadius;
    private boolean dragging;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 8 * density;
        float lo = 0f, hi = 100f, value;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleSeekBar, defStyleAttr, 0);
        try {
            lo = a.getFloat(R.styleable.BubbleSeekBar_bsb_min, lo);
            hi = a.getFloat(R.styleable.BubbleSeekBar_bsb_max, hi);
            value = a.getFloat(R.styleable.BubbleSeekBar_bsb_progress, lo);
        } finally {
            a.recycle();
        }
        configure(lo, hi, value);
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(2 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        activePaint.setColor(Color.rgb(255, 64, 129));
        activePaint.setStrokeWidth(3 * density);
        activePaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setClickable(true);
    }

    public BubbleConfigBuilder getConfigBuilder() {
        return new BubbleConfigBuilder(this);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return progress;
    }

    /** Moves the bar (kept inside the range) and tells the listener, with fromUser false. */
    public void setProgress(float value) {
        progress = clamp(value);
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, getProgress(), progress, false);
            listener.getProgressOnFinally(this, getProgress(), progress, false);
        }
    }

    private void configure(float lo, float hi, float value) {
        if (hi < lo) {
            float t = lo;
            lo = hi;
            hi = t;
        }
        min = lo;
        max = hi;
        progress = clamp(value);
        invalidate();
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackRight() {
        return Math.max(trackLeft(), getWidth() - getPaddingRight() - thumbRadius);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedWidth = (int) (200 * density) + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) (36 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = trackLeft(), right = trackRight();
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) * 0.65f;
        float fraction = max > min ? (progress - min) / (max - min) : 0f;
        float x = left + (right - left) * fraction;
        canvas.drawLine(left, cy, right, cy, trackPaint);
        canvas.drawLine(left, cy, x, cy, activePaint);
        canvas.drawCircle(x, cy, dragging ? thumbRadius * 1.3f : thumbRadius, activePaint);
        String label = Math.abs(max - min) <= 2f
                ? String.format(java.util.Locale.US, "%.2f", progress)
                : Integer.toString(getProgress());
        canvas.drawText(label, x, cy - thumbRadius * 1.6f, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    moveTo(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    moveTo(event.getX());
                    dragging = false;
                    invalidate();
                    if (listener != null) {
                        listener.getProgressOnActionUp(this, getProgress(), progress);
                        listener.getProgressOnFinally(this, getProgress(), progress, true);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /** Sets the value under the touch x and tells the listener (fromUser true) if it changed. */
    private void moveTo(float x) {
        float left = trackLeft(), right = trackRight();
        float fraction = right > left ? (x - left) / (right - left) : 0f;
        fraction = Math.max(0f, Math.min(1f, fraction));
        float value = clamp(min + (max - min) * fraction);
        if (value != progress) {
            progress = value;
            invalidate();
            if (listener != null) {
                listener.onProgressChanged(this, getProgress(), progress, true);
            }
        }
    }
}
