package fi.torrarex.nubomedia.utilitiesandroid;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.Executor;

/**
 * Runs tasks one at a time, in order, on its own looper thread. requestStart must come first.
 */
public class LooperExecutor implements Executor {
    private final HandlerThread thread = new HandlerThread("LooperExecutor");
    private Handler handler;

    public void requestStart() {
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    /** Ends the thread once the tasks already queued have run. */
    public void requestStop() {
        thread.quitSafely();
    }

    @Override
    public void execute(Runnable task) {
        handler.post(task);
    }
}
