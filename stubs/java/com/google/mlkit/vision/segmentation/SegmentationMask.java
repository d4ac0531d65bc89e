/*
 * Stand-in for com.google.mlkit (on-device selfie segmentation), which no registry here serves:
 * the members BitmapFrameProcessor calls. There is no model: every pixel is taken as the person,
 * so no background is replaced.
 */
package com.google.mlkit.vision.segmentation;

import java.nio.ByteBuffer;

/** One float a pixel, in row order: how sure the detector is that the pixel is the person. */
public class SegmentationMask {
    private final ByteBuffer buffer;
    private final int width;
    private final int height;

    SegmentationMask(ByteBuffer buffer, int width, int height) {
        this.buffer = buffer;
        this.width = width;
        this.height = height;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
