/*
 * Moves and pinch-zooms the touched view by changing only its translation and scale, never its
 * layout. ACTION_DOWN records the finger's screen position, and each one-finger MOVE adds the
 * change since that position to the translation. A second finger's POINTER_DOWN records the finger
 * spacing and the current scale, and each two-finger MOVE sets both scales to that start scale
 * times the spacing ratio. The fields carry this state from one event to the next, so one listener
 * follows one gesture at a time.
 */
package com.TalroRix.Night.PhotoEditor;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view with one finger and scales it with two.
 */
public class BgMultiTouchListener implements View.OnTouchListener {
    private float lastX, lastY;
    private boolean dragging;
    private float startSpacing, startScale;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                dragging = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The spacing and scale taken here are the base for every later two-finger move.
                // Clearing dragging makes the next one-finger MOVE only re-anchor lastX and lastY
                // instead of jumping.
                startSpacing = spacing(event);
                startScale = view.getScaleX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    if (startSpacing > 0) {
                        // Example: spacing 100 at the second touch and 200 now, with startScale 1,
                        // gives scale 2. A start spacing of zero, with both fingers on one spot,
                        // is skipped so the division never runs.
                        float scale = startScale * spacing(event) / startSpacing;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                } else {
                    // After a pinch the remaining finger starts a new drag where it is.
                    if (dragging) {
                        // Raw screen coordinates are used because view-relative ones would shift
                        // as the view itself moves. Example: down at (10,10), then a move to
                        // (40,25), adds 30 and 15.
                        view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                        view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    }
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                dragging = false;
                break;
        }
        // Returning true keeps the rest of the gesture coming to this listener.
        return true;
    }

    /**
     * Measures the distance between the pointers at indexes 0 and 1. It is reached only when at
     * least two pointers are down.
     */
    private static float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
