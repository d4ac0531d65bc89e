/*
 * Socket callbacks for screen sharing: the list of existing users, ICE candidates, session
 * clearing and connection errors. It extends no framework view, so any class can implement it.
 */
package com.elnelio.android.ui.views;

import com.elnelio.android.network.models.response.ExistingUserResponseModel;
import com.elnelio.android.network.models.response.ICECandidateResponseModel;

public interface IScreenShareSocketView {
    void onScreenReceiveExistingUsers(ExistingUserResponseModel response);

    void onScreenConnectionError();

    void onScreenClearSession();

    void onScreenICECandidate(ICECandidateResponseModel response);
}
