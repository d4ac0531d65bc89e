/*
 * Stand-in for com.google.mlkit (on-device selfie segmentation), which no registry here serves:
 * the members BitmapFrameProcessor calls. There is no model: every pixel is taken as the person,
 * so no background is replaced.
 */
package com.google.mlkit.vision.segmentation;

import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;

/** Makes segmenters. */
public class Segmentation {

    public static Segmenter getClient(SelfieSegmenterOptions options) {
        return new Segmenter();
    }
}
