/*
 * Stand-in for org.webrtc (Google's WebRTC for Android), a native media engine that can't run on a
 * JVM: only the classes and members the app calls, enough for its code to run; no media flows.
 */
package org.webrtc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Takes a capturer's frames, passes them through its processor if it has one and hands them to its
 * tracks.
 */
public class VideoSource {
    final List<VideoTrack> tracks = new CopyOnWriteArrayList<>();
    private VideoProcessor processor;
    private final VideoSink toTracks = frame -> {
        for (VideoTrack track : tracks) {
            track.onFrame(frame);
        }
    };
    private final CapturerObserver observer = new CapturerObserver() {
        @Override
        public void onCapturerStarted(boolean success) {
            if (processor != null) {
                processor.onCapturerStarted(success);
            }
        }

        @Override
        public void onCapturerStopped() {
            if (processor != null) {
                processor.onCapturerStopped();
            }
        }

        @Override
        public void onFrameCaptured(VideoFrame frame) {
            if (processor != null) {
                processor.onFrameCaptured(frame);
            } else {
                toTracks.onFrame(frame);
            }
        }
    };

    public CapturerObserver getCapturerObserver() {
        return observer;
    }

    public void setVideoProcessor(VideoProcessor videoProcessor) {
        processor = videoProcessor;
        if (processor != null) {
            processor.setSink(toTracks);
        }
    }

    public void adaptOutputFormat(int width, int height, int fps) {
    }

    public void dispose() {
        tracks.clear();
    }
}
