/*
 * Receives a screen-share token together with an accompanying Intent, or a network error.
 */
package com.elnelio.android.ui.views;

import android.content.Intent;

import basic.framework.ui.IView;

public interface IScreenShareTokenView extends IView {

	void onRecieveToken(String token, Intent mResultData);

	void networkError();
}
