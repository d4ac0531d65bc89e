/*
 * Base contract for screens, holding one display method per failure kind (JSON parse, server down,
 * captive portal, network, missing resource, unauthorized) plus toast helpers and a running check.
 */
package com.elnelio.android.ui.views;

import basic.framework.ui.IView;

public interface IBaseUiView extends IView {
    /**
     * Reason codes 1, 2 and 3 say why data is requested: the initial fetch, a refresh, or a change
     * in user state.
     */
    int REASON_DATA_REQUEST_INITIAL_FETCH = 1;
    int REASON_DATA_REQUEST_REFRESH_DATA = 2;
    int REASON_DATA_REQUEST_USER_STATE_CHANGE = 3;

    void showJsonParseError(String error);

    void showJsonParseError();

    void showFailureCode(String extraInfo);

    void showServerIsDown();

    void showCaptivePortalError();

    void showNetworkConnectionNotAvailable();

    void showNetworkConnectionAvailable();

    void showResourceNotFound();

    void showUnAuthorizedError();


    /**
     * Takes a numeric business code with its message, for codes not handled by a more specific
     * method.
     */
    void handleDefaultBusinessCodes(int code, String message);

    void showUnhandledEventToast(String eventToString);

    boolean isActivityRunning();


    void toastLong(String longMsg);

    void toastShort(String shortMsg);

}
