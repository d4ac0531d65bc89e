/*
 * Stand-in for org.webrtc (Google's WebRTC for Android), a native media engine that can't run on a
 * JVM: only the classes and members the app calls, enough for its code to run; no media flows.
 */
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/** The view a video track is drawn into; here it takes the frames and draws nothing. */
public class SurfaceViewRenderer extends SurfaceView implements VideoSink {

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
    }

    public void release() {
    }

    public void clearImage() {
    }

    public void setMirror(boolean mirror) {
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
    }

    @Override
    public void onFrame(VideoFrame frame) {
    }
}
