/*
 * Join-meeting view that receives the validation response together with an extra key string, a
 * virtual background file path, or a network error.
 */
package com.elnelio.android.ui.views;

import basic.framework.ui.IView;

import com.elnelio.android.network.models.response.ValidateMeetingResponse;

public interface IJoinMeetingFragmentView extends IView {
    void isValidMeetingId(ValidateMeetingResponse model, String key);

    void networkError();

	void onVirtualBgReceived(String path);

}
