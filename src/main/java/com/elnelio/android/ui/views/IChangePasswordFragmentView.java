/*
 * Change-password view that receives the server message as text, or a network error signal.
 */
package com.elnelio.android.ui.views;

import basic.framework.ui.IView;

public interface IChangePasswordFragmentView  extends IView {

	void sendChangePasswordMessage(String message);

    void networkError();
}
