/*
 * Callbacks reporting connection success, a new participant response, closing with a reason plus
 * two flags, and an update carrying the earlier active speaker Candidate.
 */
package com.elnelio.android.kurento.listener;

import com.elnelio.android.network.models.response.NewParticipantUserResponseModel;
import com.elnelio.android.ui.model.Candidate;

public interface IConnectionListener {

    void onConnectionSuccess(boolean isSucceded);

    void H264User(NewParticipantUserResponseModel response);

    void onConnectionClose(String reason, boolean remoteCall, int mainCall);

    void updateActiveUser(Candidate earlierActiveSpeaker);
}
