/*
 * Profile view that receives the loaded profile, the profile again after a successful update, and
 * account deletion and update outcomes as a flag with a message. Framework ErrorModels arrive
 * through onError.
 */
package com.elnelio.android.ui.views;

import basic.framework.models.ErrorModel;
import basic.framework.ui.IView;

import com.elnelio.android.network.models.response.ProfileResponse;

public interface IProfileView extends IView {
	void getProfile(ProfileResponse.UserProfile data);
	void networkError();
	void accountDeleteStatus(boolean status, String message);
	void updateViewOnProfileSuccess(ProfileResponse.UserProfile message);
	/**
	 * The arguments come as message then status, the reverse of the order in accountDeleteStatus.
	 */
	void updateMessage(String message, boolean status);
	void onError(ErrorModel errorModel);


}
