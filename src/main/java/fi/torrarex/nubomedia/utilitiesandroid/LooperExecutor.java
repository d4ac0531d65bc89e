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

    @Override
    public void execute(Runnable task) {
        handler.post(task);
    }
}
