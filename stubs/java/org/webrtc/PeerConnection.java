/*
 * Stand-in for org.webrtc (Google's WebRTC for Android), a native media engine that can't run on a
 * JVM: only the classes and members the app calls, enough for its code to run; no media flows.
 */
package org.webrtc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A connection to one remote peer. Here it writes an SDP offer for its streams and constraints,
 * gathers one local host candidate once its local description is set, shows the peer's stream
 * when the answer says the peer sends media, and turns CONNECTED at the first remote candidate
 * after the answer.
 */
public class PeerConnection {
    private final Observer observer;
    private final List<MediaStream> localStreams = new ArrayList<>();
    private final List<RtpSender> senders = new ArrayList<>();
    private SessionDescription remoteDescription;
    private IceConnectionState state = IceConnectionState.NEW;

    PeerConnection(Observer observer) {
        this.observer = observer;
    }

    /** The states of the connection's ICE transport, in WebRTC's order. */
    public enum IceConnectionState {
        NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED
    }

    /** The states of the offer/answer exchange, in WebRTC's order. */
    public enum SignalingState {
        STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED
    }

    /** The states of local candidate gathering, in WebRTC's order. */
    public enum IceGatheringState {
        NEW, GATHERING, COMPLETE
    }

    /** A STUN or TURN server. */
    public static class IceServer {
    }

    /** What a connection is made with. */
    public static class RTCConfiguration {
        public List<IceServer> iceServers;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    /**
     * Told of the connection's candidates, ICE state and remote streams. Here only onIceCandidate,
     * onIceConnectionChange and onAddStream are ever called.
     */
    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();
    }

    public boolean addStream(MediaStream stream) {
        localStreams.add(stream);
        for (AudioTrack track : stream.audioTracks) {
            senders.add(new RtpSender(track));
        }
        for (VideoTrack track : stream.videoTracks) {
            senders.add(new RtpSender(track));
        }
        return true;
    }

    public List<RtpSender> getSenders() {
        return Collections.unmodifiableList(senders);
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        boolean sendAudio = false;
        boolean sendVideo = false;
        for (MediaStream stream : localStreams) {
            sendAudio |= !stream.audioTracks.isEmpty();
            sendVideo |= !stream.videoTracks.isEmpty();
        }
        String sdp = "v=0\r\no=- " + System.nanoTime() + " 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n"
                + "a=group:BUNDLE 0 1\r\n"
                + "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\nc=IN IP4 0.0.0.0\r\na=mid:0\r\n"
                + direction(sendAudio, wants(constraints, "OfferToReceiveAudio"))
                + "a=rtpmap:111 opus/48000/2\r\n"
                + "m=video 9 UDP/TLS/RTP/SAVPF 96 102\r\nc=IN IP4 0.0.0.0\r\na=mid:1\r\n"
                + direction(sendVideo, wants(constraints, "OfferToReceiveVideo"))
                + "a=rtpmap:96 VP8/90000\r\na=rtpmap:102 H264/90000\r\n";
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp));
    }

    private static boolean wants(MediaConstraints constraints, String key) {
        for (MediaConstraints.KeyValuePair pair : constraints.mandatory) {
            if (pair.getKey().equals(key)) {
                return "true".equals(pair.getValue());
            }
        }
        return true;
    }

    private static String direction(boolean send, boolean receive) {
        return "a=" + (send ? (receive ? "sendrecv" : "sendonly") : (receive ? "recvonly" : "inactive"))
                + "\r\n";
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        sdpObserver.onSetSuccess();
        observer.onIceCandidate(new IceCandidate("0", 0,
                "candidate:1 1 udp 2122260223 127.0.0.1 9 typ host"));
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        remoteDescription = sdp;
        sdpObserver.onSetSuccess();
        setState(IceConnectionState.CHECKING);
        MediaStream stream = new MediaStream();
        for (String section : sdp.description.split("m=")) {
            if (section.contains("a=sendrecv") || section.contains("a=sendonly")) {
                if (section.startsWith("audio")) {
                    stream.addTrack(new AudioTrack("audio"));
                } else if (section.startsWith("video")) {
                    stream.addTrack(new VideoTrack("video", null));
                }
            }
        }
        if (!stream.audioTracks.isEmpty() || !stream.videoTracks.isEmpty()) {
            observer.onAddStream(stream);
        }
    }

    public boolean addIceCandidate(IceCandidate candidate) {
        if (remoteDescription == null) {
            return false;
        }
        setState(IceConnectionState.CONNECTED);
        return true;
    }

    private void setState(IceConnectionState newState) {
        if (state != newState && state != IceConnectionState.CLOSED) {
            state = newState;
            observer.onIceConnectionChange(newState);
        }
    }

    public void getStats(RTCStatsCollectorCallback callback) {
        callback.onStatsDelivered(new RTCStatsReport(new java.util.HashMap<>()));
    }

    public void close() {
        setState(IceConnectionState.CLOSED);
    }
}
