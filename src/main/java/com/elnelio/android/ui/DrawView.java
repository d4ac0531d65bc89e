/*
 * Implements an annotation surface that draws the local user's touch strokes and replays strokes
 * from other users over an optional background image. Committed strokes from both sources go into
 * one transparent overlay bitmap. onDraw paints the background, then the overlay, then the
 * in-progress stroke or spotlight on top. Each local gesture is recorded as a point list whose
 * first entry is the canvas size, and is handed to the UIListener on finger-up or at chunk
 * boundaries. Remote lists use that first entry to rescale into this view. Undo, redo and partial
 * clears edit the shared RemoteCandidatesInfo map, then rebuild the overlay by replaying every
 * list whose key lacks "_undo".
 */
package com.elnelio.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.elnelio.android.R;
import com.elnelio.android.network.models.IAnnotationData;
import com.elnelio.android.network.models.request.CoordinateData;
import com.elnelio.android.ui.listeners.UIListener;
import com.elnelio.android.ui.model.DrawPath;
import com.elnelio.android.ui.preferences.PreferenceUtil;
import com.elnelio.android.ui.utils.AnnotateEvents;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrawView extends View {
    /**
     * Size of the drawing area in pixels. onMeasure and setBackgroundImage overwrite it, and
     * remote coordinates are rescaled to it.
     */
    public int width = 1000, height = 1600;
    /**
     * False from gesture start until touch_up. While it is false, onDraw shows the live path or
     * the local spotlight.
     */
    boolean touchUp;
    private Context context;
    private static final String TAG = "DrawView";
    /**
     * True when this device is the one sharing its screen. It selects device density instead of sf
     * for stroke scaling, and it stops onDraw from drawing the remote spotlight.
     */
    public boolean isScreenSharedUser = true;
    int statusBarHeight = 0;
    private String screenSharedUserId = "";
    private float myStrokeWidth = 2f;
    int myOpacity = 255;
    /**
     * Default stroke color. drawUserAnnotation falls back to the same value when a remote color
     * string cannot be parsed.
     */
    private int myColor = Color.parseColor("#00D504");
    /**
     * Points of the current local gesture. Index 0 holds the canvas size and later entries hold
     * touch positions, all divided by density.
     */
    private final List<CoordinateData> pointList;
    /**
     * mOtherBitmap is the overlay holding every committed stroke, local and remote.
     * mSpotLightImage is decoded lazily by setSpotlightPaint.
     */
    private Bitmap mOtherBitmap, mSpotLightImage;
    /**
     * Mutable copy of the background image, drawn beneath the overlay.
     */
    private Bitmap mMyBitmap;
    private Canvas mOtherCanvas;
    private Canvas mMyCanvas;
    private Path mPath;
    private final Paint mBitmapPaint;
    private final Paint mPaint;
    /**
     * Last accepted touch point. onDraw also uses it as the centre of the local spotlight.
     */
    private float mX, mY;
    private AnnotateEvents annotationEvent = AnnotateEvents.ANNOTATE_DRAW;
    /**
     * Minimum movement in pixels on either axis before touch_move extends the path.
     */
    private static final float TOUCH_TOLERANCE = 4;
    private UIListener uiListener;
    /**
     * Paint reused for remote annotations and created on first use. Color, width, alpha, style and
     * xfermode are reset on each call, but text size and typeface carry over once set.
     */
    private Paint otherUserPaint;
    private final float mscreenX = 1;
    private final float mscreenY = 1;
    private CoordinateData scaleFactorCoordinate;
    float density;
    /**
     * Scale factor from setScaleFactor. It scales stroke widths when this device is not the
     * sharer, and it scales remote font sizes.
     */
    float sf = 1;
    /**
     * Centre of the remote spotlight, last set by drawUserAnnotation.
     */
    private float spotlightX;
    private float spotlightY;
    /**
     * Event of the most recently processed remote annotation. After a reDraw it holds the last
     * replayed event.
     */
    private AnnotateEvents otherUserCurrentEvent;
    String mLocalUserId = "";
    /**
     * Ratio of densityDpi to the platform default density. setStrokeSize recomputes it only while
     * this device is the sharer.
     */
    private float myDen;
    /**
     * Base stroke widths before getStrokeSize scales them to the screen.
     */
    private final int PEN_SIZE = 2;
    private final int HIGHTLIGHTER_SIZE = 10;
    private final int ERASER_SIZE = 20;
    private boolean isAllowedToDraw = true;
    int[] colorArray = {Color.RED, Color.GRAY, Color.GREEN, Color.YELLOW, Color.BLUE, Color.BLACK, Color.CYAN};

    public void setAllowedToDraw(boolean allowedToDraw) {
        isAllowedToDraw = allowedToDraw;
    }

    public DrawView(Context c) {
        super(c);
        context = c;
        mPath = new Path();
        pointList = new ArrayList<>();
        mBitmapPaint = new Paint();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(myColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(myStrokeWidth);
        statusBarHeight = getStatusBarHeight();
        density = 1f;
        mLocalUserId = PreferenceUtil.getUserConnectionId(context);
        setStrokeSize(PEN_SIZE);
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mPath = new Path();
        pointList = new ArrayList<>();
        mBitmapPaint = new Paint();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(myColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(myStrokeWidth);
        statusBarHeight = getStatusBarHeight();
        density = 1f;
        mLocalUserId = PreferenceUtil.getUserConnectionId(context);
        setStrokeSize(PEN_SIZE);
    }

    /**
     * Refreshes myDen before scaling, so the sharer's width follows the current display metrics.
     * Non-sharers scale by sf instead.
     */
    private void setStrokeSize(int myStrokeWidth) {
        if (isScreenSharedUser) {
            myDen = context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;
        }
        this.myStrokeWidth = getStrokeSize(myStrokeWidth, false);
    }

    /**
     * Converts a base width to on-screen pixels, or back again when reverseScaling is true.
     * Example: densityDpi 480 gives myDen 3, so PEN_SIZE 2 becomes 6 px, and sendPointList reports
     * 6 / 3 = 2.
     */
    private float getStrokeSize(float width, boolean reverseScaling) {
        if (isScreenSharedUser) {
            if (reverseScaling) {
                return width / myDen;
            } else {
                return width * myDen;
            }
        } else {
            if (reverseScaling) {
                return width / sf;
            } else {
                return width * sf;
            }
        }
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Builds the overlay from the width and height fields rather than w and h, and only if
        // onMeasure has not created one already.
        super.onSizeChanged(w, h, oldw, oldh);
        Log.d(TAG, "onSizeChanged: w: " + w + ", h: " + h);
        if (mOtherBitmap == null) {
            createBitmaps(width, height);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.d(TAG, "onMeasure: w:" + widthMeasureSpec + ", h: " + heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // The measured size replaces any size taken earlier from a background image.
        width = widthSize;
        height = heightSize;
        Log.d(TAG, "create: onMeasure: w:" + width + ", h: " + height);
        // The overlay is created only once, so later measures keep the existing bitmap and its
        // strokes.
        if (mOtherBitmap == null && width != 200 && height != 200) {
            createBitmaps(width, height);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Layers are drawn in this order: background, overlay, transient local stroke or
        // spotlight, remote spotlight. Only the overlay holds committed strokes.
        super.onDraw(canvas);
        if (mMyBitmap != null) {
            canvas.drawBitmap(mMyBitmap, 0, 0, mBitmapPaint);
        }
        if (mOtherBitmap != null) {
            canvas.drawBitmap(mOtherBitmap, 0, 0, mBitmapPaint);
        }
        if (!touchUp) {
            if (annotationEvent == AnnotateEvents.ANNOTATE_SPOT) {
                // The image is decoded at the first spotlight touch; before it nothing is drawn.
                if (mSpotLightImage != null) {
                    canvas.drawBitmap(mSpotLightImage, mX - mSpotLightImage.getWidth() / 2, mY - mSpotLightImage.getHeight() / 2, mBitmapPaint);
                }
            } else {
                // Eraser strokes are already applied to the overlay with CLEAR as the finger
                // moves, so no live path is drawn for them.
                if (annotationEvent != AnnotateEvents.ANNOTATE_ERASE) {
                    canvas.drawPath(mPath, mPaint);
                }
            }
        }
        // The remote spotlight stays visible until a later remote event replaces
        // otherUserCurrentEvent, such as the canvas-clear event a sender emits on finger-up.
        if (!isScreenSharedUser && otherUserCurrentEvent == AnnotateEvents.ANNOTATE_SPOT) {
            canvas.drawBitmap(mSpotLightImage, spotlightX - mSpotLightImage.getWidth() / 2, spotlightY - mSpotLightImage.getHeight() / 2, mBitmapPaint);
        }
    }

    private void touch_start(float x, float y) {
        // Resets mPaint from the current tool settings at every gesture, because makePathPermanent
        // or an earlier tool may have left a different color, width, alpha or xfermode.
        Log.d(TAG, "touch_start: w:" + width + ", h: " + height);
        touchUp = false;
        mPaint.setColor(myColor);
        mPaint.setAlpha(myOpacity);
        mPaint.setStrokeWidth(myStrokeWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        if (annotationEvent == AnnotateEvents.ANNOTATE_ERASE) {
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            mPaint.setXfermode(null);
        }
        if (annotationEvent == AnnotateEvents.ANNOTATE_SPOT) {
            setSpotlightPaint();

        }
        // Every sent list starts with the canvas size so receivers can rescale. For example, a
        // 1000x1600 view with density 1 sends (1000, 1600) first.
        pointList.clear();
        scaleFactorCoordinate = new CoordinateData(width * 1f / density, height * 1f / density);
        pointList.add(scaleFactorCoordinate);
        mPath = new Path();
        mPath.moveTo(x, y);
        pointList.add(new CoordinateData(x / density, y / density));
        mX = x;
        mY = y;
        // The eraser clears at the down point immediately instead of waiting for finger-up.
        if (annotationEvent == AnnotateEvents.ANNOTATE_ERASE) {
            mOtherCanvas.drawPath(mPath, mPaint);
        }
    }

    private void setSpotlightPaint() {
        // The spotlight drawable is decoded once and reused for both local and remote spotlights.
        if (mSpotLightImage == null) {
            mSpotLightImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.spot_light);
        }
    }

    private void touch_move(float x, float y) {
        // Moves below the tolerance are ignored. The path and point list grow only after the
        // finger travels at least 4 px on an axis.
        touchUp = false;
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            // Each quadratic segment uses the previous point as control and the midpoint as end,
            // which smooths the stroke.
            mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
            mX = x;
            mY = y;
            pointList.add(new CoordinateData(x / density, y / density));
            // Eraser and spotlight gestures are streamed in chunks. Once the list holds more than
            // 10 entries (the size entry plus points), touch_up sends it and touch_start begins a
            // new list at the current point. Receivers therefore see progress before finger-up.
            if (annotationEvent == AnnotateEvents.ANNOTATE_ERASE ||
                    annotationEvent == AnnotateEvents.ANNOTATE_SPOT) {
                if (pointList.size() > 10) {
                    touch_up();
                    touch_start(mX, mY);
                }
            }
        }
        // Runs even when the move was below tolerance, reapplying CLEAR along the current path.
        if (annotationEvent == AnnotateEvents.ANNOTATE_ERASE) {
            mOtherCanvas.drawPath(mPath, mPaint);
        }
    }

    private void touch_up() {
        // Commits the finished path to the overlay and sends its points. Spotlight gestures are
        // sent but never drawn into the overlay.
        touchUp = true;
        mPath.lineTo(mX, mY);

        if (annotationEvent != AnnotateEvents.ANNOTATE_SPOT)
            mOtherCanvas.drawPath(mPath, mPaint);
        if (annotationEvent == AnnotateEvents.ANNOTATE_ERASE) {
            mOtherCanvas.drawPath(mPath, mPaint);
        }
        sendPointList();
    }

    void sendPointList() {
        // Passes a copy so that clearing pointList for the next gesture does not empty the
        // listener's list. The width is reverse-scaled and truncated to int. setmPathListener must
        // have been called first.
        List<CoordinateData> newPath = new ArrayList<>();
        newPath.addAll(pointList);
        uiListener.sendDrawAnnotationDetails(newPath, annotationEvent.getAnnotateEvent(), false, myColor, (int) (getStrokeSize(this.myStrokeWidth, true)));
        pointList.clear();
    }


    private void makePathPermanent(DrawPath dp, Canvas c) {
        // Applies a DrawPath's color, width, alpha and eraser mode to mPaint, then draws its path
        // onto the given canvas. mPaint keeps these settings until the next touch_start.
        mPaint.setColor(dp.getColor());
        mPaint.setStrokeWidth(dp.getWidth());
        mPaint.setAlpha(dp.getOpacity());
        if (dp.isEraser()) {
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            mPaint.setXfermode(null);
        }
        c.drawPath(dp.getPath(), mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false when annotation is stopped or drawing is disallowed. Under the View
        // contract, once a down event is refused, the rest of that gesture is not delivered here.
        if (annotationEvent != AnnotateEvents.ANNOTATE_STOP && isAllowedToDraw) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touch_start(x, y);
                    invalidate();
                    break;
                case MotionEvent.ACTION_MOVE:
                    touch_move(x, y);
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    touch_up();
                    // After a spotlight gesture, an extra event with no path tells receivers to
                    // remove the spotlight.
                    if (annotationEvent == AnnotateEvents.ANNOTATE_SPOT) {
                        uiListener.sendDrawAnnotationDetails(null, AnnotateEvents.ANNOTATE_SPOT_CANVAS_CLR.getAnnotateEvent(), false, myColor, (int) (getStrokeSize(this.myStrokeWidth, true)));
                    }
                    invalidate();
                    break;
                default:
                    break;
            }
            return true;
        } else {
            return false;
        }
    }

    public void clearCanvas(String undoId, boolean originalShare) {
        // With originalShare set, wipes the overlay and every stored annotation list. Otherwise it
        // removes only the lists for undoId and its "_undo" redo list, then rebuilds the overlay
        // from what remains.
        if (originalShare) {
            if (mOtherCanvas != null)
                mOtherCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            RemoteCandidatesInfo.getInstance().getmAnnotateDrawHashMap().clear();
        } else {
            RemoteCandidatesInfo.getInstance().getmAnnotateDrawHashMap().remove(undoId);
            RemoteCandidatesInfo.getInstance().getmAnnotateDrawHashMap().remove(undoId + "_undo");
            reDraw();
        }

        invalidate();
    }

    public void setmPathListener(UIListener mUIListener) {
        this.uiListener = mUIListener;
    }


    public void drawUserAnnotation(IAnnotationData annotateDrawModel) {
        // Renders one stored or received annotation into the overlay. A zero width means the view
        // has not been measured, so there is nothing to scale to.
        if (width == 0) {
            LogUtil.errorLog("DrawView", "setPathList: w: " + width + ",h: " + height);
            return;
        }
        Log.d(TAG, "setPathList: w: " + width + ",h: " + height);
        if (mOtherCanvas == null) {
            createBitmaps(width, height);
        }
        try {
            // The event string is uppercased and matched to an AnnotateEvents constant. Names that
            // match nothing are dropped.
            otherUserCurrentEvent = AnnotateEvents.valueOf(annotateDrawModel.getEvent().toUpperCase());
        } catch (Exception e) {
            Log.e(TAG, "drawUserAnnotation:event does not exists: " + annotateDrawModel.getEvent());
            return;
        }
        List<CoordinateData> ptList = annotateDrawModel.getPath();
        // Only the spotlight canvas-clear event means anything without points. It just triggers a
        // redraw, and because otherUserCurrentEvent has changed, onDraw stops showing the remote
        // spotlight.
        if (ptList == null || ptList.size() <= 0) {
            if (!annotateDrawModel.getEvent().equals(AnnotateEvents.ANNOTATE_SPOT_CANVAS_CLR.getAnnotateEvent())) {
                return;
            }
            invalidate();
            return;
        }
        Log.d(TAG, "touch_start: w:" + width + ", h: " + height);
        float mX, mY;
        // Point 0 is the sender's canvas size, which getX and getY use as the reference for
        // rescaling.
        mX = ptList.get(0).getX();
        mY = ptList.get(0).getY();
        if (otherUserPaint == null) {
            otherUserPaint = new Paint();
            otherUserPaint.setAntiAlias(true);
            otherUserPaint.setDither(true);
            otherUserPaint.setStrokeJoin(Paint.Join.ROUND);
            otherUserPaint.setStrokeCap(Paint.Cap.ROUND);
        }
        otherUserPaint.setStyle(Paint.Style.STROKE);
        int color;
        try {
            color = Color.parseColor(annotateDrawModel.getColor());
        } catch (Exception e) {
            e.printStackTrace();
            color = Color.parseColor("#00D504");
        }
        otherUserPaint.setColor(color);
        otherUserPaint.setStrokeWidth(getStrokeSize(annotateDrawModel.getStrokeWidth(), false));
        // Highlighter strokes are drawn at alpha 50 so the content below shows through.
        if (annotateDrawModel.getEvent().equals(AnnotateEvents.ANNOTATE_HIGHLIGHTER.getAnnotateEvent()))
            otherUserPaint.setAlpha(50);
        else otherUserPaint.setAlpha(255);
        if (annotateDrawModel.getEvent().equals(AnnotateEvents.ANNOTATE_ERASE.getAnnotateEvent())) {
            otherUserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            otherUserPaint.setXfermode(null);
        }
        if (annotateDrawModel.getPath() != null && annotateDrawModel.getPath().size() > 0) {
            int pathCount = annotateDrawModel.getPath().size();
            float startX = 1, startY = 1;
            float endX = 1, endY = 1;
            if (annotateDrawModel.getPath().size() > 0) {
                mX = annotateDrawModel.getPath().get(0).getX();
                mY = annotateDrawModel.getPath().get(0).getY();
            }
            // Shapes use point 1 and the last point as opposite corners. With only the size entry
            // present, both corners stay at 1, 1.
            if (annotateDrawModel.getPath().size() > 1) {
                startX = getX(annotateDrawModel.getPath().get(1).getX(), mX);
                startY = getY(annotateDrawModel.getPath().get(1).getY(), mY);
                endX = getX(annotateDrawModel.getPath().get(pathCount - 1).getX(), mX);
                endY = getY(annotateDrawModel.getPath().get(pathCount - 1).getY(), mY);
            }

            if (annotateDrawModel.getEvent().equals(AnnotateEvents.ANNOTATE_CIRCLE.getAnnotateEvent())) {
                RectF oval = new RectF(startX, startY, endX, endY);
                mOtherCanvas.drawOval(oval, otherUserPaint);// Draw the oval on the canvas.
            } else if (annotateDrawModel.getEvent().equals(AnnotateEvents.ANNOTATE_RECTANGLE.getAnnotateEvent())) {
                RectF rect = new RectF(startX, startY, endX, endY);
                mOtherCanvas.drawRect(rect, otherUserPaint);// Draw the rectangle on the canvas.
            } else if (annotateDrawModel.getEvent().equals(AnnotateEvents.ANNOTATE_LINE.getAnnotateEvent())) {
                mOtherCanvas.drawLine(startX, startY, endX, endY, otherUserPaint);
            } else if (annotateDrawModel.getEvent().equals(AnnotateEvents.ANNOTATE_SPOT.getAnnotateEvent())) {
                setSpotlightPaint();
                // invalidate only requests a later redraw rather than drawing at once, so the
                // spotlight appears at the position left after the loop.
                for (int i = 1; i < ptList.size() - 1; i++) {
                    float x = getX(ptList.get(i).getX(), mX);
                    float y = getY(ptList.get(i).getY(), mY);
                    spotlightX = x;
                    spotlightY = y;
                    invalidate();
                }
            } else if (annotateDrawModel.getEvent().equals(AnnotateEvents.ANNOTATE_TEXT.getAnnotateEvent())) {
                // Font size is scaled by sf, and the text's baseline starts at the first point.
                otherUserPaint.setTextSize(annotateDrawModel.getFontSize() * sf);
                otherUserPaint.setStyle(Paint.Style.FILL);
                otherUserPaint.setTypeface(Typeface.create("Georgia", Typeface.NORMAL));
                mOtherCanvas.drawText(annotateDrawModel.getText(), startX, startY, otherUserPaint);// Draw the text on the canvas.
            } else {
                // Freehand path: starts at point 1, adds a segment to each middle point, and ends
                // with a line to the last point. Control and end points are equal, so each segment
                // is straight.
                Path otherUserPath = new Path();
                otherUserPath.reset();
                if (ptList.size() > 1) {
                    otherUserPath.moveTo(getX(ptList.get(1).getX(), mX), getY(ptList.get(1).getY(), mY));

                    for (int i = 2; i < ptList.size() - 1; i++) {
                        float x = getX(ptList.get(i).getX(), mX);
                        float y = getY(ptList.get(i).getY(), mY);
                        otherUserPath.quadTo(x, y, x, y);
                    }
                    otherUserPath.lineTo(getX(ptList.get(ptList.size() - 1).getX(), mX), getY(ptList.get(ptList.size() - 1).getY(), mY));
                }
                mOtherCanvas.drawPath(otherUserPath, otherUserPaint);// Draw the path on the canvas.
            }

        }
        invalidate();
    }

    float getX(float xAxis, float startX) {
        // Maps a sender coordinate into this view. Density cancels, so the result is xAxis * width
        // / startX, where startX is the sender's width from point 0. Example: sender width 500,
        // point 100, local width 1000 gives 200.
        return xAxis * density * (width * 1f / (startX * density));
    }

    float getY(float yAxis, float startY) {
        // Same mapping vertically, against the sender's height.
        return yAxis * density * (height * 1f / (startY * density));
    }

    public void setScreenSharedUser(boolean screenSharedUser) {
        isScreenSharedUser = screenSharedUser;
    }

    public int getStatusBarHeight() {
        // Looks up the platform's status bar dimension by name and returns 0 when the resource is
        // absent.
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public void setScaleFactor(float scaleFactor) {
        // Also resets the local stroke width to the pen size under the new scale, replacing any
        // highlighter or eraser width.
        this.sf = scaleFactor;
        setStrokeSize(PEN_SIZE);
        if (screenSharedUserId == null) {
            return;
        }
        scaleFactorCoordinate = new CoordinateData(width, height);
    }

    public void enableHighLighter(boolean enable) {
        // Switching on sets the wider highlighter width at alpha 50. Switching off returns to pen
        // width, full opacity and the draw event.
        if (enable) {
            myStrokeWidth = getStrokeSize(HIGHTLIGHTER_SIZE, false);
            myOpacity = 50;

        } else {
            myStrokeWidth = getStrokeSize(PEN_SIZE, false);
            myOpacity = 255;
        }
        mPaint.setAlpha(myOpacity);
        mPaint.setStrokeWidth(myStrokeWidth);
        annotationEvent = enable ? AnnotateEvents.ANNOTATE_HIGHLIGHTER : AnnotateEvents.ANNOTATE_DRAW;
    }

    public void changeColor(int color) {
        myColor = color;
        mPaint.setColor(color);
    }

    public void undo(String localUserId) {
        // Moves the user's newest annotation from their list to their "_undo" list and rebuilds
        // the overlay without it. Nothing happens when the list is missing or empty.
        HashMap<String, List<IAnnotationData>> map = RemoteCandidatesInfo.getInstance().getmAnnotateDrawHashMap();
        List annotationDataList = map.get(localUserId);
        if (annotationDataList != null && annotationDataList.size() > 0) {
            IAnnotationData remoteData = (IAnnotationData) annotationDataList.get(annotationDataList.size() - 1);
            annotationDataList.remove(remoteData);
            map.put(localUserId, annotationDataList);
            // reDraw skips "_undo" keys, so the item stays out of the overlay even though it is
            // relabelled only afterwards.
            reDraw();
            addForRedo(remoteData, localUserId);
        }
    }

    private void addForRedo(IAnnotationData remoteData, String localUserId) {
        // Relabels the item with the "_undo" key before storing it, and that key is how reDraw
        // knows to skip it.
        remoteData.updateUserId(localUserId + "_undo");
        RemoteCandidatesInfo.getInstance().addAnnotateDrawData(remoteData);
    }

    public void redo(String localUserId) {
        // Reverses undo. It pops the newest entry from the "_undo" list, relabels it with the
        // user's own id, stores it back and replays, so the annotation reappears on the overlay.
        HashMap<String, List<IAnnotationData>> map = RemoteCandidatesInfo.getInstance().getmAnnotateDrawHashMap();
        List annotationDataList = map.get(localUserId + "_undo");
        if (annotationDataList != null && annotationDataList.size() > 0) {
            IAnnotationData remoteData = (IAnnotationData) annotationDataList.get(annotationDataList.size() - 1);
            annotationDataList.remove(remoteData);
            map.put(localUserId + "_undo", annotationDataList);
            remoteData.updateUserId(localUserId);
            RemoteCandidatesInfo.getInstance().addAnnotateDrawData(remoteData);
            reDraw();
        }
    }

    private void reDraw() {
        // Clears the overlay and replays every stored annotation except redo lists. It does
        // nothing before the overlay exists.
        if (mOtherCanvas == null) return;
        mOtherCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        for (Map.Entry<String, List<IAnnotationData>> entry : RemoteCandidatesInfo.getInstance().getmAnnotateDrawHashMap().entrySet()) {
            if (entry.getKey().toString().contains("_undo")) continue;
            for (IAnnotationData annotateDrawModel : entry.getValue()) {
                drawUserAnnotation(annotateDrawModel);
            }
        }
        invalidate();
    }

    public void clearPreviousData() {
        Log.d(TAG, "create: createBitmaps: w: " + width + ", height: " + height);
        if (mOtherBitmap != null) {
            // Setting the bitmap and canvas to null lets the next onMeasure, onSizeChanged or
            // remote annotation build a fresh overlay.
            mOtherBitmap.recycle();
            mOtherBitmap = null;
            mOtherCanvas = null;
        }
    }

    void createBitmaps(int w, int h) {
        // Allocates a new transparent overlay, replacing any previous one along with its strokes.
        // Sizes of zero or less are ignored.
        Log.d(TAG, "create: createBitmaps: w: " + w + ", height: " + h);
        if (w <= 0 || h <= 0)
            return;
        mOtherBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mOtherBitmap.eraseColor(Color.TRANSPARENT);
        mOtherCanvas = new Canvas(mOtherBitmap);
        invalidate();
    }

    public void enablePen(boolean enable) {
        // Passing false keeps the current width and stored opacity, but still sets the paint to
        // full alpha and switches to the draw event.
        if (enable) {
            myOpacity = 255;
            myStrokeWidth = getStrokeSize(PEN_SIZE, false);
        }
        mPaint.setAlpha(255);
        mPaint.setStrokeWidth(myStrokeWidth);
        annotationEvent = AnnotateEvents.ANNOTATE_DRAW;
    }

    public void setSharedScreenUserId(String mSharedScreenUserId) {
        // A null id means nobody else is sharing, so this device is treated as the sharer.
        isScreenSharedUser = mSharedScreenUserId == null;
        screenSharedUserId = mSharedScreenUserId;
    }

    public void setAnnotationEvent(AnnotateEvents annotationEvent) {
        this.annotationEvent = annotationEvent;
    }

    public void setRealSize(Point point) {
    }

    public void enableEraser(boolean enable) {
        // Switches to the eraser at the scaled eraser width. touch_start applies the CLEAR mode at
        // the next gesture.
        annotationEvent = AnnotateEvents.ANNOTATE_ERASE;
        myStrokeWidth = getStrokeSize(ERASER_SIZE, false);
    }

    public void enableSpotlight(boolean enable) {
        annotationEvent = AnnotateEvents.ANNOTATE_SPOT;
    }

    public Bitmap getBackGroungImage() {
        return mMyBitmap;
    }

    public void setBackgroundImage(Bitmap bitmap) {
        // Adopts the bitmap's size as the drawing size and keeps a mutable copy as the background.
        // It then creates a matching empty overlay and replays stored annotations onto it. A null
        // bitmap only removes the background.
        Log.d(TAG, "setBackgroundImage: width: " + width + "height: " + height);
        if (bitmap == null) {
            mMyBitmap = null;
            return;
        }
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        mMyBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        mMyCanvas = new Canvas(mMyBitmap);
        createBitmaps(bitmap.getWidth(), bitmap.getHeight());
        reDraw();
        invalidate();
    }

    public void annotateAllData() {
        // Rebuilds the overlay from all stored annotations.
        reDraw();
    }
}
