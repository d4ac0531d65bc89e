/*
 * Lets the user pinch-zoom (1x to 5x) and drag whichever child of this RelativeLayout is visible.
 * allowScaling(true) installs a touch listener that tracks the gesture mode and feeds events to a
 * ScaleGestureDetector. The detector's onScale callback updates the shared scale and dx/dy. The
 * listener then clamps those offsets and pushes them onto the child through
 * applyScaleAndTranslation, with the pivot at the child's top-left. On release the child is either
 * recentred or snapped so its scaled edges stay inside this layout. The parent gets touches back
 * on a tap, or when a speaker-view drag reaches its edge.
 */
package com.elnelio.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.RelativeLayout;

import com.elnelio.android.ui.UIConstants;
import com.elnelio.android.ui.utils.LogUtil;

public class ZoomLayout extends RelativeLayout implements ScaleGestureDetector.OnScaleGestureListener {

    private static final String TAG = ZoomLayout.class.getCanonicalName();

    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 5f;
    /**
     * When true, onInterceptTouchEvent takes every touch from the children so the zoom listener
     * receives it.
     */
    boolean interceptEvents;
    boolean allowScaling;
    ScaleGestureDetector scaleDetector;
    private Mode mode = Mode.NONE;
    /**
     * Current zoom, kept within [MIN_ZOOM, MAX_ZOOM] by onScale; 1 means unzoomed.
     */
    private float scale = 1f;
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
    /**
     * Horizontal finger travel since ACTION_DOWN; a negative value marks a leftward drag for the
     * speaker-view hand-off.
     */
    private float dx1 = 0f;
    /**
     * Position of the last ACTION_DOWN, used for dx1 and for the tap test on ACTION_UP.
     */
    private float prevX = 0f;
    private float dy = 0f;
    private final float dx2 = 0f;
    private float prevY = 0f;
    /**
     * Offsets committed at the last ACTION_UP, so a new drag resumes from them instead of jumping.
     */
    private float prevDx = 0f;
    private float prevDy = 0f;
    private float focusX;
    private float focusY;

    private int width, height;
    /**
     * Compared with UIConstants.SPEAKER_VIEW to decide whether a drag pinned at the edge is handed
     * to the parent.
     */
    private int mLayoutType;
    private InterceptTouchOverParentListener mListener;

    /**
     * Enabling asks the parent not to intercept and installs the zoom listener. Disabling lets the
     * parent intercept, resets to 1x with no offset and installs a listener that consumes nothing.
     * The field is stored last, so the reset reaches the child only if scaling was enabled before.
     */
    public void allowScaling(boolean allowScaling) {
        if (!allowScaling) {
            requestDisallowTouchIntercept(false);
            scale = 1f;
            dx = 0f;
            dy = 0f;

            applyScaleAndTranslation();
            removeTouchListener();
        } else {
            requestDisallowTouchIntercept(true);
            setTouchListener();
        }
        this.allowScaling = allowScaling;
    }

    public void setInterceptEvents(boolean intercept) {
        this.interceptEvents = intercept;
    }

    public void setLayoutType(int type) {
        this.mLayoutType = type;
    }

    private enum Mode {
        NONE,
        DRAG,
        ZOOM
    }

    public ZoomLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZoomLayout(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        scaleDetector = new ScaleGestureDetector(context, this);
    }


    /**
     * Each call replaces any previously installed touch listener.
     */
    public void setTouchListener() {
        this.setOnTouchListener(new OnTouchListener() {


            @Override
            public boolean onTouch(View view, MotionEvent event) {

                LogUtil.debugLog("scalewithtouch", "onTouch: child");
                // Handle touch events here...
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:

                        // When zoomed, start a drag from the committed offset: startX = x -
                        // prevDx, so the first move gives dx = prevDx.
                        if (scale > 1) {
                            mode = Mode.DRAG;
                            startX = event.getX() - prevDx;
                            startY = event.getY() - prevDy;
                            LogUtil.debugLog(TAG, "onTouch() - " + "ACTION_DOWN" + " x=" + event.getX() + " y=" + event.getY() + "::" + "startx=" + startX + "," + "starty=" + startY);
                        }

                        prevX = event.getX();
                        prevY = event.getY();
                        // falls through to the drag handling
                    case MotionEvent.ACTION_MOVE:
                        // Also reached by falling through from ACTION_DOWN, where dx simply equals
                        // the committed offset.
                        if (mode == Mode.DRAG) {
                            dx = event.getX() - startX;
                            dy = event.getY() - startY;
                            dx1 = event.getX() - prevX;
                            LogUtil.debugLog(TAG, "onTouch() - ACTION_MOVE: dx=" + dx + ",dy:" + dy);
                        }
                        break;
                    // A second finger switches to zoom mode; onScale then changes scale and
                    // offsets.
                    case MotionEvent.ACTION_POINTER_DOWN:
                        mode = Mode.ZOOM;
                        break;
                    case MotionEvent.ACTION_UP:

                        LogUtil.debugLog(TAG, "onTouch() - " + "ACTION_UP");

                        // The child is centred in this layout, so the snapping below measures from
                        // its centred position.
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) child().getLayoutParams();
                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                        child().setLayoutParams(layoutParams);
                        // Offset that keeps the scaled child centred despite the top-left pivot:
                        // width 400 at scale 2 gives 200 - 400 = -200.
                        float centeredDy = ((child().getHeight() * 0.5f) - (child().getHeight() * 0.5f * scale));
                        float centeredDx = ((child().getWidth() * 0.5f) - (child().getWidth() * 0.5f * scale));

                        // Out of bounds means the scaled child is larger than this layout along
                        // that axis.
                        boolean outofboundsY = (getHeight() * 0.5f) - (child().getHeight() * 0.5f * scale) < 0;
                        boolean outofboundsX = (getWidth() * 0.5f) - (child().getWidth() * 0.5f * scale) < 0;
                        boolean wasZoom = mode == Mode.ZOOM;

                        // After a pinch, or when the child fits, recentre; otherwise keep the
                        // dragged offset but snap it so no gap shows at either edge.
                        if (wasZoom || !outofboundsY) {
                            mode = Mode.NONE;
                            dy = centeredDy;

                        } else {
                            // top is the centred child's gap to the layout edge. dy is capped at
                            // -top and floored so the scaled bottom edge reaches the far edge. For
                            // example, with layout 600, child 400 and scale 2: top is 100 and
                            // bottom is 500, so dy stays between 500 - 800 = -300 and -100.
                            float top = getHeight() * 0.5f - child().getHeight() * 0.5f;
                            float bottom = getHeight() - top;
                            dy = Math.min(dy, -top);
                            if (dy <= (bottom - (child().getHeight() * scale))) {
                                dy = (bottom - (child().getHeight() * scale));
                            }
                            LogUtil.debugLog(TAG, "onTouch: ActionUP: moved to dy: " + dy + "," + "child height: " + child().getHeight() + "parent height: " + getHeight() + ", sf: " + scale + "," + "focusY: " + focusY + ", bottom: " + (bottom - (child().getHeight() * scale)));
                        }

                        // Same recentring or snapping along the horizontal axis.
                        if (wasZoom || !outofboundsX) {

                            mode = Mode.NONE;
                            dx = centeredDx;

                        } else {


                            float left = getWidth() * 0.5f - child().getWidth() * 0.5f;
                            float right = getWidth() - left;
                            dx = Math.min(dx, -left);
                            if (dx <= (right - (child().getWidth() * scale))) {
                                dx = (right - (child().getWidth() * scale));
                            }
                            LogUtil.debugLog(TAG, "onTouch: ActionUP: moved to dx: " + dx + "," + "child width: " + child().getWidth() + "parent width: " + getWidth() + ", sf: " + scale + "," + "focusx: " + focusX + ", right: " + (right - (child().getWidth() * scale)));


                        }


                        applyScaleAndTranslation();

                        // Commit the offsets so the next ACTION_DOWN resumes from them.
                        prevDx = dx;
                        prevDy = dy;
                        // Under 2 px of travel between down and up counts as a tap: the parent may
                        // intercept again, the listener is notified, and the event is not
                        // consumed.
                        if (Math.abs(event.getX() - prevX) < 2 && Math.abs(event.getY() - prevY) < 2) {


                            LogUtil.debugLog("scalewithtouch", "justclicked: ");
                            ZoomLayout.this.getParent().requestDisallowInterceptTouchEvent(false);
                            if (mListener != null)
                                mListener.onTouchOverParent();
                            else
                                LogUtil.errorLog(TAG, "onTouch(), InterceptTouchOverParentListener is null, call setInterceptTouchOverParentListener()");


                            return false;
                        }


                        // ACTION_UP returns here, so neither the scale detector nor the clamp
                        // below sees the up event.
                        return true;
                    case MotionEvent.ACTION_POINTER_UP:
                        break;
                }

                // During a pinch the detector calls onScale from here, changing scale, dx and dy
                // before they are clamped.
                scaleDetector.onTouchEvent(event);

                // Clamp the translation while dragging or zooming
                if ((mode == Mode.DRAG && scale >= MIN_ZOOM) || mode == Mode.ZOOM) {
                    // Keeps the parent from taking the gesture, then limits offsets to
                    // [-(size*(scale-1)), 0]; width 400 at scale 2 allows dx from -400 to 0.
                    ZoomLayout.this.getParent().requestDisallowInterceptTouchEvent(true);
                    final float maxDx = (child().getWidth() * (scale - 1));
                    final float maxDy = (child().getHeight() * (scale - 1));
                    dx = Math.min(Math.max(dx, -maxDx), 0);
                    dy = Math.min(Math.max(dy, -maxDy), 0);

                    applyScaleAndTranslation();
                    // In speaker view, a leftward drag already showing the right end of the
                    // content releases the gesture to the parent.
                    if (Math.abs(dx) == maxDx) {
                        if (dx1 < 0 && mLayoutType == UIConstants.SPEAKER_VIEW) {
                            ZoomLayout.this.getParent().requestDisallowInterceptTouchEvent(false);
                            return false;
                        }
                    }
                }
                return true;
            }
        });
    }

    /**
     * Touches then reach children and the parent as if no zoom handling existed.
     */
    private void removeTouchListener() {
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return interceptEvents || super.onInterceptTouchEvent(ev);
    }


    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        Log.i(TAG, "onScaleBegin");
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        Log.i(TAG, "onScale(), scaleFactor = " + scaleFactor);
        // Don't let the object get too small or too large.
        if (lastScaleFactor != 0 && Math.signum(scaleFactor) != Math.signum(lastScaleFactor)) {
            lastScaleFactor = 0;
        } else {
            float prevScale = this.scale;
            scale = Math.max(MIN_ZOOM, Math.min(scale * scaleFactor, MAX_ZOOM));
            lastScaleFactor = scaleFactor;
            float adjustedScaleFactor = scale / prevScale;

            Log.d(TAG, "onScale, adjustedScaleFactor = " + adjustedScaleFactor);
            Log.d(TAG, "onScale, BEFORE dx/dy = " + dx + "/" + dy);
            focusX = detector.getFocusX();
            focusY = detector.getFocusY();
            Log.d(TAG, "onScale, focusX/focusy = " + focusX + "/" + focusY);

            // With the top-left pivot, a child point p is drawn at p*scale + dx. For example, from
            // dx 0 with focus 100, going from 1x to 2x gives dx = -100, and point 100 is drawn at
            // 200 - 100 = 100.
            dx = dx + (dx - focusX) * (adjustedScaleFactor - 1f);
            dy = dy + (dy - focusY) * (adjustedScaleFactor - 1f);
            Log.d(TAG, "onScale, dx/dy = " + dx + "/" + dy);
        }
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        Log.i(TAG, "onScaleEnd");
    }

    /**
     * Does nothing while scaling is disallowed; pivot 0,0 makes dx/dy the scaled child's top-left
     * offset.
     */
    private void applyScaleAndTranslation() {
        if (allowScaling) {
            child().setScaleX(scale);
            child().setScaleY(scale);
            child().setPivotX(0);
            child().setPivotY(0);
            child().setTranslationX(dx);
            child().setTranslationY(dy);
            LogUtil.debugLog(TAG, "applyScaleAndTranslation: " + "x: " + dx + ",y: " + dy);
        }
    }

    /**
     * Returns the first visible one of children 0 and 1, otherwise child 2 whatever its
     * visibility; at least three children must exist when the first two are hidden.
     */
    private View child() {
        if (getChildAt(0).getVisibility() == VISIBLE) {
            return getChildAt(0);
        } else if (getChildAt(1).getVisibility() == VISIBLE) {
            return getChildAt(1);
        } else {
            return getChildAt(2);
        }

    }

    public void requestDisallowTouchIntercept(boolean isDisallow) {
        ZoomLayout.this.getParent().requestDisallowInterceptTouchEvent(isDisallow);
    }

    /**
     * Ends the current drag or zoom; when zoomed it also moves dx by one pixel.
     */
    public void setModeNone() {
        mode = Mode.NONE;
        if (scale > 1)
            dx++;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Records the specified sizes before RelativeLayout measures its children.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Marks the last horizontal travel as rightward, so the speaker-view edge hand-off waits for a
     * new leftward move.
     */
    public void setDx1() {
        dx1 = 1f;
    }

    /**
     * Notified on taps; without a listener, taps are only logged as errors.
     */
    public void setInterceptTouchOverParentListener(InterceptTouchOverParentListener listener) {

        mListener = listener;
    }

    public interface InterceptTouchOverParentListener {
        void onTouchOverParent();
    }


}
