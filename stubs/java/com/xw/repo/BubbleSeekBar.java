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
 * defaults 0, 100 and the min) or from getConfigBuilder()...build(). The int progress is the
 * value rounded. onProgressChanged fires on every change: from a drag with fromUser true, from
 * setProgress(float) with fromUser false. Lifting the finger fires getProgressOnActionUp and then
 * getProgressOnFinally (fromUser true).
 */
public class BubbleSeekBar extends View {

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    /** Collects a new range and value; build() applies them without a callback. */
    public class BubbleConfigBuilder {
        private float newMin = min, newMax = max, newProgress = progress;

        public BubbleConfigBuilder min(float min) {
            newMin = min;
            return this;
        }

        public BubbleConfigBuilder max(float max) {
            newMax = max;
            return this;
        }

        public BubbleConfigBuilder progress(float progress) {
            newProgress = progress;
            return this;
        }

        public void build() {
            min = newMin;
            max = newMax;
            progress = clamp(newProgress);
            invalidate();
        }
    }

    private float min, max, progress;
    private OnProgressChangedListener listener;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 8 * density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleSeekBar);
        min = a.getFloat(R.styleable.BubbleSeekBar_bsb_min, 0f);
        max = a.getFloat(R.styleable.BubbleSeekBar_bsb_max, 100f);
        progress = clamp(a.getFloat(R.styleable.BubbleSeekBar_bsb_progress, min));
        a.recycle();
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(2 * density);
        thumbPaint.setColor(Color.rgb(255, 64, 129));
        thumbPaint.setStrokeWidth(3 * density);
    }

    public BubbleConfigBuilder getConfigBuilder() {
        return new BubbleConfigBuilder();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    /** Moves the bar (kept inside the range) and tells the listener, with fromUser false. */
    public void setProgress(float value) {
        progress = clamp(value);
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, Math.round(progress), progress, false);
        }
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackWidth() {
        return Math.max(1f, getWidth() - getPaddingRight() - thumbRadius - trackLeft());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = trackLeft(), cy = getHeight() / 2f;
        float x = left + trackWidth() * (max > min ? (progress - min) / (max - min) : 0f);
        canvas.drawLine(left, cy, left + trackWidth(), cy, trackPaint);
        canvas.drawLine(left, cy, x, cy, thumbPaint);
        canvas.drawCircle(x, cy, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
                || action == MotionEvent.ACTION_UP) {
            float value = clamp(min + (max - min) * (event.getX() - trackLeft()) / trackWidth());
            if (value != progress) {
                progress = value;
                invalidate();
                if (listener != null) {
                    listener.onProgressChanged(this, Math.round(progress), progress, true);
                }
            }
        }
        if (action == MotionEvent.ACTION_UP && listener != null) {
            listener.getProgressOnActionUp(this, Math.round(progress), progress);
            listener.getProgressOnFinally(this, Math.round(progress), progress, true);
        }
        return true;
    }
}
