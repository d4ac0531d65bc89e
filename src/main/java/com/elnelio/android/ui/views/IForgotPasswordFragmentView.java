/*
 * Forgot-password view that redeclares the base onSuccess and adds a network error callback.
 */
package com.elnelio.android.ui.views;

import basic.framework.ui.IView;

public interface IForgotPasswordFragmentView extends IView {

	void networkError();

    @Override
    void onSuccess();
}
