/*
 * Replaces or blurs the background of camera frames using ML Kit selfie segmentation in stream
 * mode. A caller passes a bitmap to addBgToFrame, and the segmenter returns a per-pixel foreground
 * confidence mask. That mask becomes an alpha mask which is punched out of the frame with DST_OUT.
 * The holes are then filled from behind with DST_OVER, using a blurred copy of the frame or the
 * chosen image, depending on the current mode. The result goes to a listener and is kept as
 * lastProcessedBitmap, so other code can fetch a rotated copy of the latest output.
 */
package fi.torrarex.nubomedia.webrtcpeerandroid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.segmentation.Segmentation;
import com.google.mlkit.vision.segmentation.SegmentationMask;
import com.google.mlkit.vision.segmentation.Segmenter;
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;

public class BitmapFrameProcessor {

    /**
     * Held already mirrored left to right by setVirtualBackgroundImage. While it is null, IMAGE
     * mode punches out the background and draws nothing behind it.
     */
    private Bitmap vbImageOriginal;

    interface FrameProcessedListener {
        void onBitmapFrameProcessed(Bitmap bitmap);

        void onBitmapFrameProcessingError();
    }

    private final Context context;
    private final Segmenter segmenter;
    private final Paint maskPaint;
    private final Paint backgroundPaint;
    private final Matrix flipMatrix;
    private final Matrix emptyMatrix;
    private Bitmap lastProcessedBitmap;

    private VirtualBackgroundEnum virtualBackgroundEnum = VirtualBackgroundEnum.NONE;

    public BitmapFrameProcessor(Context context) {
        this.context = context;
        segmenter = Segmentation.getClient(new SelfieSegmenterOptions.Builder().setDetectorMode(SelfieSegmenterOptions.STREAM_MODE).build());
        // DST_OUT: where a mask pixel is opaque, the frame pixel under it is erased. Where the
        // mask pixel is fully transparent, the frame pixel is left as is.
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        // DST_OVER paints only where the frame is transparent, so the background shows through
        // just the holes the mask made.
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));

        flipMatrix = new Matrix();
        // A horizontal scale of -1 mirrors left to right, the same way the frames are mirrored.
        flipMatrix.postScale(-1, 1);

        emptyMatrix = new Matrix();
    }

    public void setVirtualBackgroundEnum(VirtualBackgroundEnum virtualBackgroundEnum) {
        this.virtualBackgroundEnum = virtualBackgroundEnum;
    }

    VirtualBackgroundEnum getVirtualBackgroundEnum() {
        return virtualBackgroundEnum;
    }

    void setVirtualBackgroundImage(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // A null argument is ignored and the previous image stays in use.
        vbImageOriginal = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), flipMatrix, false);
    }

    Bitmap getLastProcessedBitmapWithRotation(int rotation) {
        // Returns a new rotated copy, so the caller can recycle it without touching the stored
        // bitmap. Returns null before any frame has been processed or once the stored bitmap is
        // recycled.
        if (lastProcessedBitmap != null && !lastProcessedBitmap.isRecycled()) {
            return BitmapUtils.rotateBitmap(lastProcessedBitmap, rotation);
        } else {
            return null;
        }
    }

    void addBgToFrame(Bitmap bitmap, FrameProcessedListener frameProcessedListener) {
        // Rotation 0 tells the segmenter to treat the bitmap as already upright.
        InputImage image = InputImage.fromBitmap(bitmap, 0);
        // Both listeners run asynchronously. On failure the listener is told and
        // lastProcessedBitmap keeps its previous value.
        segmenter.process(image)
            .addOnSuccessListener(segmentationMask -> {
                Bitmap maskBitmap = Bitmap.createBitmap(maskColorsFromByteBuffer(segmentationMask), segmentationMask.getWidth(), segmentationMask.getHeight(), Bitmap.Config.ARGB_8888);
                // maskColorsFromByteBuffer reads the mask with relative getFloat calls, which
                // advance the buffer, so the position is reset to the start afterwards.
                segmentationMask.getBuffer().rewind();
                // In every mode the stored result is the same object as the input frame, because
                // each branch draws into the input and returns it.
                lastProcessedBitmap = processBitmap(maskBitmap, bitmap);
                frameProcessedListener.onBitmapFrameProcessed(lastProcessedBitmap);
            })
            .addOnFailureListener(
                e -> frameProcessedListener.onBitmapFrameProcessingError()
            );
    }

    private Bitmap processBitmap(Bitmap maskBitmap, Bitmap bitmap) {
        // Every branch recycles the mask bitmap; an unknown mode is treated like NONE.
        switch (virtualBackgroundEnum) {
            case BLUR:
                return blurBackground(maskBitmap, bitmap);
            case IMAGE:
                return drawBackground(maskBitmap, bitmap);
            case NONE:
            default:
                maskBitmap.recycle();
                return bitmap;
        }
    }

    private Bitmap blurBackground(Bitmap maskBitmap, Bitmap bitmap) {
        // Blurs a separate copy (radius 16, not optimized, input not recycled) so the sharp
        // original stays in place for the foreground.
        Bitmap blurBitmap = BitmapUtils.blur(context, bitmap, 16, false, false);
        Canvas canvas = new Canvas(bitmap);
        Matrix matrix = new Matrix();
        // Erases the confident background pixels first, then paints the blur behind what remains.
        canvas.drawBitmap(maskBitmap, matrix, maskPaint);
        maskBitmap.recycle();
        canvas.drawBitmap(blurBitmap, matrix, backgroundPaint);
        blurBitmap.recycle();
        return bitmap;
    }

    private Bitmap drawBackground(Bitmap maskBitmap, Bitmap bitmap) {
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(maskBitmap, emptyMatrix, maskPaint);
        maskBitmap.recycle();
        if (vbImageOriginal != null) {
            // Source crop of the background image; it is stretched onto the whole frame.
            Rect rect = getFrameToDraw(bitmap);
            Rect bitmapRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            canvas.drawBitmap(vbImageOriginal, rect, bitmapRect, backgroundPaint);
        }
        return bitmap;
    }

    private Rect getFrameToDraw(Bitmap bitmap) {
        // Takes a centre crop of the image at full height with the frame's aspect ratio. For
        // example, a 1920x1080 image and a 720x1280 frame give coef 0.84375, w2 607 and extraWidth
        // 656, so the crop spans x 656 to 1263.
        float coef = (float) vbImageOriginal.getHeight() / bitmap.getHeight();
        int w2 = (int) (bitmap.getWidth() * coef);
        int extraWidth = (vbImageOriginal.getWidth() - w2) / 2;
        return new Rect(extraWidth, 0, w2 + extraWidth, vbImageOriginal.getHeight());
    }

    private int[] maskColorsFromByteBuffer(SegmentationMask mask) {
        // The mask holds foreground confidence per pixel, so 1 minus that value is the background
        // confidence.
        int[] colors = new int[mask.getWidth() * mask.getHeight()];

        for (int i = 0; i < mask.getWidth() * mask.getHeight(); i++) {
            float backgroundConfidence = 1.0f - mask.getBuffer().getFloat();
            // Above 0.9 the pixel becomes opaque green and is erased. Between 0.2 and 0.9 it is
            // fully transparent, and at 0.2 or below it stays 0, also transparent, so both are
            // kept. For example, foreground 0.05 gives background 0.95, so the pixel is erased.
            if (backgroundConfidence > 0.9) {
                colors[i] = Color.GREEN;
            } else if (backgroundConfidence > 0.2) {
                colors[i] = Color.argb(0, 255, 0, 255);
            }
        }

        return colors;
    }

}
