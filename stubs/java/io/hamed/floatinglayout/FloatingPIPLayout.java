/*
 * Stand-in for the FloatingLayout library's picture-in-picture window (io.hamed.floatinglayout),
 * which no registry serves. A real floating window over other apps is a host feature; here the
 * given layout is inflated into a view this object holds, and the listener is called back when it
 * is created and destroyed.
 */
package io.hamed.floatinglayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import io.hamed.floatinglayout.callback.FloatingListener;

public class FloatingPIPLayout {
    private final Context context;
    private final int layoutRes;
    private FloatingListener listener;
    private View view;

    public FloatingPIPLayout(Context context, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
    }

    public void setFloatingListener(FloatingListener listener) {
        this.listener = listener;
    }

    public void createForPIP() {
        view = LayoutInflater.from(context).inflate(layoutRes, null);
        if (listener != null) {
            listener.onCreateListener(view);
        }
    }

    public void destroy() {
        if (view != null && listener != null) {
            listener.onCloseListener();
        }
        view = null;
    }
}
