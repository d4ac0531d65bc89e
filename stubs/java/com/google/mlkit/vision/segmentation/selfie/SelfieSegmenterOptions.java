/*
 * Stand-in for com.google.mlkit (on-device selfie segmentation), which no registry here serves:
 * the members BitmapFrameProcessor calls. There is no model: every pixel is taken as the person,
 * so no background is replaced.
 */
package com.google.mlkit.vision.segmentation.selfie;

/** How a selfie segmenter runs: on a stream of frames or on single images. */
public class SelfieSegmenterOptions {
    public static final int STREAM_MODE = 1;

    private SelfieSegmenterOptions() {
    }

    /** Makes the options. */
    public static class Builder {

        public Builder setDetectorMode(int detectorMode) {
            return this;
        }

        public SelfieSegmenterOptions build() {
            return new SelfieSegmenterOptions();
        }
    }
}
