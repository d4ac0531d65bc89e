/*
 * Stand-in for org.webrtc (Google's WebRTC for Android), a native media engine that can't run on a
 * JVM: only the classes and members the app calls, enough for its code to run; no media flows.
 */
package org.webrtc;

import android.os.Handler;

import java.util.concurrent.CountDownLatch;

/** Runs work on another thread and waits for it. */
public class ThreadUtils {

    /** Runs the work first on the handler's thread and waits, uninterrupted, until it is done. */
    public static void invokeAtFrontUninterruptibly(Handler handler, Runnable work) {
        if (handler.getLooper().getThread() == Thread.currentThread()) {
            work.run();
            return;
        }
        CountDownLatch done = new CountDownLatch(1);
        handler.postAtFrontOfQueue(() -> {
            try {
                work.run();
            } finally {
                done.countDown();
            }
        });
        boolean interrupted = false;
        while (true) {
            try {
                done.await();
                break;
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
