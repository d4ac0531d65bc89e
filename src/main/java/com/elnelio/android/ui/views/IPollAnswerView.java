/*
 * Poll answer view that signals success or failure, and neither carries any data.
 */
package com.elnelio.android.ui.views;

import basic.framework.ui.IView;

public interface IPollAnswerView extends IView {

    void onSuccess();

    void onError();
}
