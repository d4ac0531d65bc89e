/*
 * Set-password view that receives the server message as text, or a network error.
 */
package com.elnelio.android.ui.views;

import basic.framework.ui.IView;

public interface ISetPasswordView  extends IView {

	void sendSetPasswordMessage(String message);

    void networkError();
}
