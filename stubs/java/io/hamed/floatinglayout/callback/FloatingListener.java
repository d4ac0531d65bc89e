/*
 * Stand-in for the FloatingLayout library's callback (io.hamed.floatinglayout), which no registry
 * serves: the two calls the app implements.
 */
package io.hamed.floatinglayout.callback;

import android.view.View;

public interface FloatingListener {
    void onCreateListener(View contentView);

    void onCloseListener();
}
