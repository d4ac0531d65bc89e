/*
 * Trial registration view: success brings a message, API failures bring a framework ErrorModel,
 * and network errors have their own callback.
 */
package com.elnelio.android.ui.views;

import basic.framework.models.ErrorModel;
import basic.framework.ui.IView;

public interface ITrialUserView extends IView {

    void onTrialUserRegisteredSuccess(String message);

    void networkError();

    void onApiError(ErrorModel error);

}
