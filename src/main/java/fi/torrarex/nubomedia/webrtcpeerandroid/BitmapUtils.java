/*
 * Bitmap helpers: a RenderScript Gaussian blur that shares one lazily created RenderScript context
 * across all calls, and a rotation that returns a new bitmap.
 */
package fi.torrarex.nubomedia.webrtcpeerandroid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import java.util.concurrent.atomic.AtomicReference;

public class BitmapUtils {

    /**
     * Shared context, created on the first blur and reused by every later call.
     */
    private static final AtomicReference<RenderScript> sRenderscript = new AtomicReference<>();

    /**
     * Returns null for a null or recycled input. With optimized true the result is written back
     * into the input bitmap. Otherwise a new ARGB_8888 bitmap is returned, and the input is
     * recycled only when shouldRecycle is set.
     */
    public static Bitmap blur(final Context context, final Bitmap bitmap, final float radius, boolean optimized, boolean shouldRecycle) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }

        RenderScript rs = sRenderscript.get();

        if (rs == null) {
            rs = RenderScript.create(context);
            // If another thread stored a context first, this one is destroyed and the stored one
            // is used, so only one context is kept.
            if (!sRenderscript.compareAndSet(null, rs) && rs != null) {
                rs.destroy();
            }
            rs = sRenderscript.get();
        }
        // The blur works on U8_4 elements, so other configs are converted to a mutable ARGB_8888
        // copy, which is recycled before returning.
        Bitmap src = bitmap.getConfig() == Bitmap.Config.ARGB_8888 ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap dst = null;
        if (!optimized) {
            dst = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        } else {
            dst = bitmap;
        }

        final Allocation input = Allocation.createFromBitmap(rs, src);
        final Allocation output = Allocation.createTyped(rs, input.getType());

        if (Build.VERSION.SDK_INT >= 17) {
            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blur.setRadius(radius);
            blur.setInput(input);
            blur.forEach(output);
            blur.destroy();
        }

        // The input is recycled only after the blur has read it through the allocation, and never
        // when it is also the destination.
        if (shouldRecycle && !optimized) {
            bitmap.recycle();
        }

        output.copyTo(dst);
        input.destroy();
        output.destroy();
        if (src != bitmap) {
            src.recycle();
        }

        return dst;
    }

    /**
     * createBitmap sizes the result to the rotated bounds; for example, 90 degrees turns a
     * 720x1280 bitmap into 1280x720.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

}
