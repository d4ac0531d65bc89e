/*
 * Stand-in for com.google.mlkit (on-device selfie segmentation), which no registry here serves:
 * the members BitmapFrameProcessor calls. There is no model: every pixel is taken as the person,
 * so no background is replaced.
 */
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

/** An image to run a detector on. */
public class InputImage {
    private final Bitmap bitmap;

    private InputImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap);
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }
}
