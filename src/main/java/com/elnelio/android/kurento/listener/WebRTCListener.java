/*
 * Callback surface through which the WebRTC side hands work to its owner: outbound signalling
 * (publish, screen-share, media-change and auto-resend offers, raw resend offers, ICE candidates),
 * connection-health notices, per-Candidate broadcast or reconnect requests, and ending the call.
 * Two methods instead return values, the required bitrate and the active speaker id, so the
 * implementer must answer them on the calling thread.
 */
package com.elnelio.android.kurento.listener;

import com.elnelio.android.network.models.request.AutoResendOfferRequest;
import com.elnelio.android.network.models.request.IceCandidateRequest;
import com.elnelio.android.network.models.request.MediaChangeOfferRequest;
import com.elnelio.android.network.models.request.PublishVideoRequest;
import com.elnelio.android.network.models.request.SendScreenSharingRequest;
import com.elnelio.android.ui.model.Candidate;

public interface WebRTCListener {

    void sendOfferRequest(PublishVideoRequest request);

    void sendScreenShareOfferRequest(SendScreenSharingRequest request);

    void screenSharingMediaChangeOffer(MediaChangeOfferRequest request);

    void sendAutoSendOfferRequest(AutoResendOfferRequest request);

    void resendOfferRequest(String connectionId, String sdpReconnectOffer);

    void sendIceCandidate(IceCandidateRequest request);

    void onPoorConnection();

    void onWebRtcConnectionInitialised();

    void onWebRtcConnectionFailed();

    void onConnectionLost();

    void bandWidthCheck();

    void reqToBroadcastConnectionState(Candidate candidate);

    void reqToReconnectRemoteStream(Candidate candidate);

    void reqToUpdateVideoStream(int streamType);

    int getRequiredBitrate();

    void endCall(boolean autoReconnect, String title, String body);

    void leaveWithNotification(Candidate candidate);

    void shareVoiceLevel(double normalizeValue);

    String getActiveSpeakerId();

    /**
     * Returns void despite its get prefix, so it acts as a request and yields nothing to the
     * caller.
     */
    void getActiveUsr();

}
