/*
 * Stand-in for com.google.mlkit (on-device selfie segmentation), which no registry here serves:
 * the members BitmapFrameProcessor calls. There is no model: every pixel is taken as the person,
 * so no background is replaced.
 */
package com.google.mlkit.vision.segmentation;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.nio.ByteBuffer;

/** Tells the person from the background. */
public class Segmenter {

    Segmenter() {
    }

    public Task<SegmentationMask> process(InputImage image) {
        ByteBuffer mask = ByteBuffer.allocate(image.getWidth() * image.getHeight() * 4);
        while (mask.hasRemaining()) {
            mask.putFloat(1f);
        }
        mask.rewind();
        return Task.forResult(new SegmentationMask(mask, image.getWidth(), image.getHeight()));
    }

    /** Releases the segmenter; without a model there is nothing to free. */
    public void close() {
    }
}
