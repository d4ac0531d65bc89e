/*
 * Login view whose success flag says whether to navigate to the poll screen; failures come as a
 * message or a network error.
 */
package com.elnelio.android.ui.views;

import basic.framework.ui.IView;

public interface LoginView extends IView {

    void updateViewOnLoginSuccess(boolean navigatePollScreen);

    void onLoginError(String message);

    void networkError();
}
