package com.syneno.textonphoto.collageviews;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the view that it is set on with one finger and scales it with two.
 */
public class MultiTouchListener implements View.OnTouchListener {

    private float prevX, prevY, prevSpan;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                prevX = event.getX();
                prevY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                prevSpan = span(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays goes on moving the view from where it is now.
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                prevX = event.getX(stays);
                prevY = event.getY(stays);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float span = span(event);
                    if (prevSpan > 0) {
                        float scale = view.getScaleX() * span / prevSpan;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                    prevSpan = span;
                } else {
                    // The view follows the finger, so the touch stays at the same point of the
                    // view; a point of the view is getScaleX() pixels of its parent.
                    view.setTranslationX(view.getTranslationX() + (event.getX() - prevX) * view.getScaleX());
                    view.setTranslationY(view.getTranslationY() + (event.getY() - prevY) * view.getScaleY());
                }
                break;
        }
        return true;
    }

    private static float span(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
