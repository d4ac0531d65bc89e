/*
 * Attaches and detaches WebRTC video tracks to view sinks on a fixed pool of three worker threads.
 * submitTask finds a candidate's media stream and queues a RenderTask, and removeRender queues a
 * RemoveRenderTask. Off-screen sinks are added straight to a track and recorded in
 * mRemoteVideoTracks. The single active-screen view is fed through one ProxyVideoSink whose target
 * is swapped. Tasks, removeTrack and removeRemoteRenderer all change this shared state under the
 * lock on the pool instance, and after shutDownNow the executor is null so later submissions are
 * ignored.
 */
package com.elnelio.android.ui.uitask;

import android.util.Log;

import com.elnelio.android.ui.UIConstants;
import com.elnelio.android.ui.interfaces.IStreamListener;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.webrtc.MediaStream;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;
import org.webrtc.VideoTrack;

/**
 * Resposibility is to handle to list of videos accoring to videoSinks.
 */

public class RenderThreadPool {

    ExecutorService mThreadPoolExecutor;
    /**
     * Holds futures of off-screen gallery tasks only, so cancelPreviousTask can cancel those still
     * pending or running.
     */
    List<Future<RenderTask>> mFutureList;
    /**
     * Track currently feeding mActiveProxyVideoSink; null while no active view is bound.
     */
    private VideoTrack mActiveVideoTrack;
    private ProxyVideoSink mActiveProxyVideoSink;
    /**
     * Maps each off-screen sink to the track it was added to, so the sink can later be removed
     * from that exact track.
     */
    private HashMap<VideoSink, VideoTrack> mRemoteVideoTracks;
    String TAG = "RenderThreadPool";
    /**
     * Latest active-screen task; a newer active submission cancels it if it has not finished.
     */
    private Future<RenderTask> mCurrentActiveTask;
    private final IStreamListener mIstreamListener;
    int mLayout = UIConstants.DEFAULT_VIEW;

    public RenderThreadPool(int layout, IStreamListener iStreamListener) {
        LogUtil.debugLog(TAG, "RenderThreadPool: ");
        int corePoolSize = 3;
        mThreadPoolExecutor = Executors.newFixedThreadPool(corePoolSize);
        mLayout = layout;
        mFutureList = new ArrayList<>();
        mIstreamListener = iStreamListener;
        mRemoteVideoTracks = new HashMap<>();
        mActiveProxyVideoSink = new ProxyVideoSink();
    }

    public void submitTask(VideoSink sink, Candidate candidate, boolean onActiveScreen) {
        LogUtil.debugLog(TAG, "submitTask: "  + " with sink: " + sink);

        // A null candidate, or one no longer registered under its user id in RemoteCandidatesInfo,
        // queues nothing.
        Candidate copyCandidateOnUser = candidate == null ? null
                : RemoteCandidatesInfo.getInstance().getCandidateForUserId(candidate.getmUserId());

        if (copyCandidateOnUser == null) {
            return;
        }

        try {
            if (mThreadPoolExecutor != null && !mThreadPoolExecutor.isShutdown()) {
                MediaStream localMediaStream = null;
                if(candidate != null) {
                    // Local candidates take their stream from the listener and remote ones from
                    // the candidate passed in; a null stream queues nothing.
                    if (candidate.getmCandidateType() == Candidate.CandidateType.LOCAL) {
                        localMediaStream = mIstreamListener.getLocalMediaStream();
                    } else {
                        localMediaStream = candidate.getmMediaStream();
                    }
                }

                if (localMediaStream != null) {
                    RenderTask renderTask = new RenderTask(sink, localMediaStream, onActiveScreen);
                    Future<RenderTask> submit = mThreadPoolExecutor.submit(renderTask);

                    // Off-screen tasks are tracked only in gallery layout; in other layouts they
                    // run untracked and cancelPreviousTask cannot reach them.
                    if (mLayout == UIConstants.GALLERY_VIEW && !onActiveScreen) {
                        mFutureList.add(submit);
                    }else if(onActiveScreen){
                        if (mCurrentActiveTask != null && !mCurrentActiveTask.isDone()){
                            // cancel(true) interrupts a running task, and RenderTask checks the
                            // interrupt flag just before it swaps the active sink.
                            mCurrentActiveTask.cancel(true);
                        }
                        mCurrentActiveTask = submit;
                    }
                }
            }
        }catch (Exception e){
            LogUtil.errorLog(TAG, "submitTask: " + ExceptionUtils.getStackTrace(e));
        }
    }

    public void cancelPreviousTask() {
        LogUtil.debugLog(TAG, "cancelPreviousTask: ");
        for (Future<RenderTask> sinkFuture: mFutureList) {
            if (!sinkFuture.isDone()) {
                LogUtil.debugLog(TAG, "cancelled: ");
                sinkFuture.cancel(true);
            }
        }

        // Finished futures are dropped too, so the list does not grow across refreshes.
        mFutureList.clear();
    }

    public void shutDownNow() {
        LogUtil.debugLog(TAG, "shutDownNow: ");
        if (mThreadPoolExecutor != null) {
            // shutdownNow interrupts running tasks and discards queued ones; bindings already made
            // are then undone by removeRemoteRenderer.
            mThreadPoolExecutor.shutdownNow();
            mFutureList.clear();
            removeRemoteRenderer();
            // With the field null, submitTask and removeRender do nothing, and a second
            // shutDownNow skips teardown.
            mThreadPoolExecutor = null;
        }
    }

    //Task Removes the remote renderer
    private void removeRemoteRenderer() {
        // Uses the same lock as the tasks, so teardown cannot interleave with an attach or detach
        // in progress.
        synchronized (this) {
            for (Map.Entry<VideoSink, VideoTrack> entry : mRemoteVideoTracks.entrySet()) {
                entry.getValue().removeSink(entry.getKey());
            }
            if (mActiveVideoTrack != null) {
                mActiveVideoTrack.removeSink(mActiveProxyVideoSink);
                mActiveVideoTrack = null;
            }
            // With no target, any frame still delivered to the proxy is dropped instead of drawn.
            mActiveProxyVideoSink.setTarget(null);
            mRemoteVideoTracks.clear();
            mRemoteVideoTracks = null;
        }
    }

    //Task removes the given renderers
    public void removeRender(VideoSink[] sinkArrayList, boolean onActiveScreen) {
        // Read once into a local so the null check and the submit use the same reference even if
        // shutDownNow nulls the field meanwhile.
        ExecutorService executor = mThreadPoolExecutor;
        if (executor != null && !executor.isShutdown()) {
            executor.submit(new RemoveRenderTask(sinkArrayList, onActiveScreen));
        }
    }

    public void refreshRenderes() {
        cancelPreviousTask();
    }

    public void removeTrack(VideoTrack mVideoTrack) {
        try {
            LogUtil.debugLog(TAG, "removeTrack: " + mVideoTrack);
            synchronized (this) {
            // Only the first sink mapped to this track is removed from the map, and the method
            // returns at once so iteration never continues after the map changes.
            if (mRemoteVideoTracks.containsValue(mVideoTrack)){
                for (Map.Entry<VideoSink, VideoTrack> videoSinkVideoTrackEntry: mRemoteVideoTracks.entrySet()) {
                    if (Objects.equals(mVideoTrack, videoSinkVideoTrackEntry.getValue())){
                        mRemoteVideoTracks.remove(videoSinkVideoTrackEntry.getKey());
                        return;
                    }
                }
            }
            }
        } catch (Exception e){
            LogUtil.errorLog(TAG, "removeTrack: " + ExceptionUtils.getStackTrace(e));
        }
    }

    /**
     * Sits between the active track and the active view: the track keeps one fixed sink while
     * setTarget changes which view gets the frames. Both methods are synchronized so a frame is
     * never passed to a target that is being replaced.
     */
    private class ProxyVideoSink implements VideoSink {
        private VideoSink target;

        @Override
        synchronized public void onFrame(VideoFrame frame) {
            if (target == null) {
                Log.d(TAG, "Dropping frame in proxy because target is null.");
                return;
            }

            target.onFrame(frame);
        }

        synchronized void setTarget(VideoSink target) {
            this.target = target;
        }
    }

    public class RemoveRenderTask implements Callable {
        VideoSink[] videoSinks;
        boolean onActiveScreen;
        public RemoveRenderTask(VideoSink[] sinks, boolean onActiveScreen) {
            this.videoSinks = sinks;
            this.onActiveScreen = onActiveScreen;

        }

        @Override
        public Object call() throws Exception {
            try{
                Log.d(TAG, "Removing stream (" + videoSinks +" )to render " + videoSinks);
                synchronized (RenderThreadPool.this) {

                for (VideoSink sink: videoSinks) {
                    // Active-screen removals change nothing; only sinks recorded in
                    // mRemoteVideoTracks are detached, and unknown or null sinks are skipped.
                    if (sink != null && !onActiveScreen) {
                        VideoTrack track = mRemoteVideoTracks.get(sink);
                        if (track != null) {
                            track.removeSink(sink);
                            mRemoteVideoTracks.remove(sink);
                            Log.d(TAG, "Removed remote. ");
                        }
                    }
                }
                }
            }catch (Exception e){
                LogUtil.errorLog(TAG, "during remove render:  " + ExceptionUtils.getStackTrace(e));
            }
            return null;
        }
    }

    public class RenderTask implements Callable {

        VideoSink videoSink;
        MediaStream mediaStream;
        boolean onActiveScreen;

        public RenderTask(VideoSink sink, MediaStream mediaStream, boolean onActiveScreen) {
            LogUtil.debugLog(TAG, "RenderTask: videoSink: " + sink + ", mediaStream: " + mediaStream + ", onActiveScreen: " + onActiveScreen);
            this.videoSink = sink;
            this.mediaStream = mediaStream;
            this.onActiveScreen = onActiveScreen;
        }

        @Override
        public Object call() throws Exception {
            try{
                Log.d(TAG, "Attaching stream (" + mediaStream +" )to render " + videoSink);

                // A missing stream or one without video tracks leaves every binding unchanged.
                if (mediaStream == null) return null;
                if (mediaStream.videoTracks == null) return null;
                if (mediaStream.videoTracks.size() <= 0) return null;

                // Only the first video track of the stream is rendered.
                VideoTrack videoTrack = mediaStream.videoTracks.get(0);
                synchronized (RenderThreadPool.this) {
                if (videoSink != null) {
                    if (!onActiveScreen){

                        // A sink reused for another stream is first detached from its previous
                        // track, so it never receives frames from two tracks.
                        VideoTrack existingTrack = mRemoteVideoTracks.get(videoSink);
                        if(existingTrack != null) {
                            existingTrack.removeSink(videoSink);
                            mRemoteVideoTracks.remove(videoSink);
                        }
                        videoTrack.addSink(videoSink);
                        Log.d(TAG, "onRemote addSink " + videoSink);
                        mRemoteVideoTracks.put(videoSink, videoTrack);
                        Log.d(TAG, "Attached. ");
                    } else {

                        // Stops here if a newer active submission cancelled this task.
                        if (Thread.currentThread().isInterrupted()) return null;
                        // Moves the proxy from the old active track to the new one and points it
                        // at this view; switching from track A to track B removes the proxy from A
                        // before adding it to B.
                        if (mActiveVideoTrack != null) {
                            mActiveVideoTrack.removeSink(mActiveProxyVideoSink);
                        }
                        if (videoTrack != null) {
                            mActiveProxyVideoSink.setTarget(videoSink);
                            videoTrack.addSink(mActiveProxyVideoSink);
                            Log.d(TAG, "Attached. active");
                            mActiveVideoTrack = videoTrack;
                        }
                    }
                }
                }
            }catch (Exception e){
                LogUtil.errorLog(TAG, "during render:  " + ExceptionUtils.getStackTrace(e));
            }
            return null;
        }
    }

}
