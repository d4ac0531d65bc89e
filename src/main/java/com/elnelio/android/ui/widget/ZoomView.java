/*
 * Lets the user pinch-zoom (1x to 4x) and drag this layout's first child; the view acts as its own
 * touch listener. onTouch sets the gesture mode from each event type and passes every event to a
 * ScaleGestureDetector, whose onScale updates the shared mScaleFactor and dx/dy. onTouch then
 * clamps the offsets so the enlarged child still covers its original area, and applies them with
 * the pivot at the child's top-left. Offsets committed on ACTION_UP let the next drag resume where
 * the last one ended.
 */
package com.elnelio.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.RelativeLayout;

import com.elnelio.android.ui.utils.LogUtil;

public class ZoomView extends RelativeLayout implements View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {
    private String TAG = "ZoomView";

    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 4f;

    private enum Mode {
        NONE,
        DRAG,
        ZOOM
    }

    private Context mContext;
    private ScaleGestureDetector mScaleGestureDetector;
    private float mScaleFactor = 1.0f;
    private Mode mode = Mode.NONE;
    /**
     * Last factor accepted by onScale; 0 means none yet, and a new factor whose sign differs from
     * it is skipped once.
     */
    private float lastScaleFactor = 0;

    // Where the finger first  touches the screen
    private float startX = 0f;
    private float startY = 0f;
    // How much to translate the canvas
    private float dx = 0f;
    private float dy = 0f;
    /**
     * Offsets at the last ACTION_UP; a new drag starts from them.
     */
    private float prevDx = 0f;
    private float prevDy = 0f;

    public ZoomView(Context context) {
        super(context);
        init(context);
    }

    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZoomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ZoomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    void init(Context context) {
        mContext = context;
        // Listening to its own touches means onTouch runs for every event this view receives.
        setOnTouchListener(this);
        mScaleGestureDetector = new ScaleGestureDetector(mContext, this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        // Handle touch events here...
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                Log.i(TAG, "DOWN");

                // Drag only when zoomed; subtracting the committed offset makes dx continue from
                // it rather than jump.
                if (mScaleFactor > 1) {
                    mode = Mode.DRAG;
                    startX = event.getX() - prevDx;
                    startY = event.getY() - prevDy;
                }


                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mode = Mode.ZOOM;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == Mode.DRAG) {
                    dx = event.getX() - startX;
                    dy = event.getY() - startY;

                }
                break;
            case MotionEvent.ACTION_UP:
                Log.i(TAG, "UP");
                mode = Mode.NONE;
                prevDx = dx;
                prevDy = dy;
                break;
            // Lifting one finger ends zoom mode, so the remaining finger does not drag until a new
            // ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                mode = Mode.NONE;
                break;
        }

        // During a pinch, onScale runs from here.
        mScaleGestureDetector.onTouchEvent(event);


        // Clamp the translation while dragging or zooming
        if ((mode == Mode.DRAG && mScaleFactor >= MIN_ZOOM) || mode == Mode.ZOOM) {
            getParent().requestDisallowInterceptTouchEvent(true);
            final float maxDx = (child().getWidth() * (mScaleFactor - 1));
            final float maxDy = (child().getHeight() * (mScaleFactor - 1));
            dx = Math.min(Math.max(dx, -maxDx), 0);
            dy = Math.min(Math.max(dy, -maxDy), 0);



            Log.i(TAG, "Width: " + child().getWidth() + ", scale " + mScaleFactor + ", dx "
                    + dx + ", max " + maxDx);
            applyScaleAndTranslation();
        }
        // Every event is reported as consumed.
        return true;
    }


    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        LogUtil.debugLog(TAG, "onScale: " + detector.getScaleFactor());
        float scaleFactor = mScaleGestureDetector.getScaleFactor();
        Log.i(TAG, "onScale(), scaleFactor = " + scaleFactor);
        // Don't let the object get too small or too large.
        if (lastScaleFactor != 0 && Math.signum(scaleFactor) != Math.signum(lastScaleFactor)) {
            lastScaleFactor = 0;
        } else {
            float prevScale = mScaleFactor;


            mScaleFactor = Math.max(MIN_ZOOM, Math.min(mScaleFactor * scaleFactor, MAX_ZOOM));
            lastScaleFactor = scaleFactor;
            float adjustedScaleFactor = mScaleFactor / prevScale;

            Log.d(TAG, "onScale, adjustedScaleFactor = " + adjustedScaleFactor);
            Log.d(TAG, "onScale, BEFORE dx/dy = " + dx + "/" + dy);
            float focusX = mScaleGestureDetector.getFocusX();
            float focusY = mScaleGestureDetector.getFocusY();
            Log.d(TAG, "onScale, focusX/focusy = " + focusX + "/" + focusY);

            dx = dx + (dx - focusX) * (adjustedScaleFactor - 1f);
            dy = dy + (dy - focusY) * (adjustedScaleFactor - 1f);
            Log.d(TAG, "onScale, dx/dy = " + dx + "/" + dy);
        }
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }

    /**
     * Pivot 0,0 means dx/dy place the scaled child's top-left corner.
     */
    private void applyScaleAndTranslation() {
        child().setScaleX(mScaleFactor);
        child().setScaleY(mScaleFactor);
        child().setPivotX(0);
        child().setPivotY(0);
        child().setTranslationX(dx);
        child().setTranslationY(dy);
    }

    /**
     * Only the first child is zoomed and moved.
     */
    private View child() {
        return getChildAt(0);
    }
}
