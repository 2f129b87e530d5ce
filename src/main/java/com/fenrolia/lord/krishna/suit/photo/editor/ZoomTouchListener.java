package com.fenrolia.lord.krishna.suit.photo.editor;

import android.view.MotionEvent;
import android.view.View;

/**
 * Set on the image container: one finger pans it, two fingers pinch-scale it.
 */
public class ZoomTouchListener implements View.OnTouchListener {

    private float lastX, lastY;
    private boolean panStarted;
    private float startSpan, startScale;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                startSpan = span(view, event);
                startScale = view.getScaleX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    final float scale = startScale * span(view, event) / startSpan;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                } else if (panStarted) {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                }
                break;
            default:
                break;
        }
        // After a pinch the remaining finger starts a new pan, so the picture does not jump.
        panStarted = event.getPointerCount() == 1 && event.getActionMasked() != MotionEvent.ACTION_UP;
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }

    /** Distance between the first two fingers on the screen. */
    private static float span(View view, MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))
                * view.getScaleX();
    }
}
