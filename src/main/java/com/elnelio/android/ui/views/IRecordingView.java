/*
 * Recording view that gets a boolean result, an error message, or a network error.
 */
package com.elnelio.android.ui.views;

import basic.framework.ui.IView;

public interface IRecordingView extends IView {

    void onRecordingSuccess(boolean flag);

    void networkError();

    void onError(String message);
}
