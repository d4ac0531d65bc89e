/*
 * Response listener that is also told whether a forced upgrade is required and whether that check
 * succeeded.
 */
package com.elnelio.android.ui.views;

import com.elnelio.android.network.listener.IResponseListener;

public interface ISplashView extends IResponseListener {

	void isForceUpgradeReq(boolean forceUpdate, boolean success);
}
