/*
 * Wraps one PeerConnection and is its observer for both connection events and SDP results, passing
 * what matters on to the NBMWebRTCPeer.Observer. setPc must be called before anything else, since
 * every other call goes through pc. createOffer stores its flags and asks for an offer.
 * onCreateSuccess rewrites the SDP to prefer the chosen codec and sets it as the local
 * description, and the following onSetSuccess reports it. setRemoteDescription later triggers a
 * second onSetSuccess, which releases the queued remote candidates. The two onSetSuccess cases are
 * told apart only by whether localSdp is still held.
 */
package fi.torrarex.nubomedia.webrtcpeerandroid;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpParameters;
import org.webrtc.RtpSender;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoTrack;

/**
 * The peer connection of one connection id. It makes the offer, takes the answer, holds back
 * remote candidates until the answer is set, and reports its events to the peer's observer.
 */
public class NBMPeerConnection implements PeerConnection.Observer, SdpObserver {
    private final String connectionId;
    private final NBMWebRTCPeer.Observer observer;
    private PeerConnection pc;
    /**
     * Filled by addRemoteIceCandidate until the remote description is set, then emptied into pc in
     * arrival order.
     */
    private final List<IceCandidate> queuedRemoteCandidates = new ArrayList<>();
    private boolean remoteDescriptionSet;
    /**
     * Kept from createOffer so that the asynchronous onSetSuccess can report them with the offer.
     */
    private boolean forGrandUpdate;
    private boolean isH264;
    /**
     * Non-null only between onCreateSuccess and the onSetSuccess of that local description; this
     * is how onSetSuccess knows which description succeeded.
     */
    private SessionDescription localSdp;

    NBMPeerConnection(String connectionId, NBMWebRTCPeer.Observer observer) {
        this.connectionId = connectionId;
        this.observer = observer;
    }

    void setPc(PeerConnection pc) {
        this.pc = pc;
    }

    public String getConnectionId() {
        return connectionId;
    }

    public PeerConnection getPc() {
        return pc;
    }

    /**
     * Caps each video sender of the connection at the given kbps.
     */
    public void setVideoMaxBitrate(int maxBitrateKbps, PeerConnection pc) {
        for (RtpSender sender : pc.getSenders()) {
            if (sender.track() instanceof VideoTrack) {
                RtpParameters parameters = sender.getParameters();
                for (RtpParameters.Encoding encoding : parameters.encodings) {
                    // The settings take kbps and the encodings take bps, e.g. 500 becomes 500000.
                    encoding.maxBitrateBps = maxBitrateKbps * 1000;
                }
                // The edited parameters take effect only once they are handed back to the sender.
                sender.setParameters(parameters);
            }
        }
    }

    /**
     * Sends video on this connection or stops it, leaving the track as it is for other connections.
     */
    void setVideoActive(boolean active) {
        for (RtpSender sender : pc.getSenders()) {
            if (sender.track() instanceof VideoTrack) {
                RtpParameters parameters = sender.getParameters();
                for (RtpParameters.Encoding encoding : parameters.encodings) {
                    // Turns off only this connection's encodings; the shared track keeps feeding
                    // other connections' senders.
                    encoding.active = active;
                }
                sender.setParameters(parameters);
            }
        }
    }

    /**
     * The offer prefers H264 or VP8; it is reported once it is the local description.
     */
    void createOffer(MediaConstraints constraints, boolean forGrandUpdate, boolean isH264) {
        this.forGrandUpdate = forGrandUpdate;
        this.isH264 = isH264;
        pc.createOffer(this, constraints);
    }

    void setRemoteDescription(SessionDescription sdp) {
        pc.setRemoteDescription(this, sdp);
    }

    void addRemoteIceCandidate(IceCandidate candidate) {
        // Candidates that arrive before the answer are held back, because pc can take them only
        // once a remote description is set.
        if (remoteDescriptionSet) {
            pc.addIceCandidate(candidate);
        } else {
            queuedRemoteCandidates.add(candidate);
        }
    }

    void close() {
        pc.close();
    }

    @Override
    public void onCreateSuccess(SessionDescription sdp) {
        // The codec name is picked from the isH264 flag given to createOffer.
        localSdp = new SessionDescription(sdp.type, preferCodec(sdp.description, isH264 ? "H264" : "VP8"));
        pc.setLocalDescription(this, localSdp);
    }

    @Override
    public void onSetSuccess() {
        if (localSdp != null) {
            SessionDescription offer = localSdp;
            // Cleared before reporting, so the next onSetSuccess, the one for the remote answer,
            // takes the other branch.
            localSdp = null;
            observer.onLocalSdpOfferGenerated(offer, this, forGrandUpdate, isH264);
        } else if (!remoteDescriptionSet) {
            remoteDescriptionSet = true;
            for (IceCandidate candidate : queuedRemoteCandidates) {
                pc.addIceCandidate(candidate);
            }
            queuedRemoteCandidates.clear();
        }
    }

    @Override
    public void onCreateFailure(String error) {
        observer.onPeerConnectionError(error);
    }

    @Override
    public void onSetFailure(String error) {
        observer.onPeerConnectionError(error);
    }

    @Override
    public void onIceCandidate(IceCandidate candidate) {
        observer.onIceCandidate(candidate, this);
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState newState) {
        observer.onIceStatusChanged(newState, this);
    }

    @Override
    public void onAddStream(MediaStream stream) {
        observer.onRemoteStreamAdded(stream, this);
    }

    @Override
    public void onSignalingChange(PeerConnection.SignalingState newState) {
    }

    @Override
    public void onIceConnectionReceivingChange(boolean receiving) {
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] candidates) {
    }

    @Override
    public void onRemoveStream(MediaStream stream) {
    }

    @Override
    public void onDataChannel(DataChannel dataChannel) {
    }

    @Override
    public void onRenegotiationNeeded() {
    }

    /**
     * Puts the codec's payload types first on the video line, e.g. "m=video 9 ... 96 102" with H264
     * as 102 becomes "... 102 96".
     */
    private static String preferCodec(String sdp, String codec) {
        // Only the first rtpmap line naming the codec counts, so only that payload type is moved.
        Matcher rtpmap = Pattern.compile("a=rtpmap:(\\d+) " + codec + "/").matcher(sdp);
        // Group 1 is "m=video", the port and the protocol; group 2 is the list of payload types,
        // each one preceded by a space.
        Matcher video = Pattern.compile("(m=video \\S+ \\S+)((?: \\d+)+)").matcher(sdp);
        // With no such codec or no video line, the SDP is returned unchanged.
        if (!rtpmap.find() || !video.find()) {
            return sdp;
        }
        List<String> types = new ArrayList<>(Arrays.asList(video.group(2).trim().split(" ")));
        // Removing the type first keeps it from appearing twice, e.g. "96 97 102" with 102 becomes
        // "102 96 97".
        types.remove(rtpmap.group(1));
        types.add(0, rtpmap.group(1));
        return sdp.substring(0, video.start()) + video.group(1) + " " + String.join(" ", types)
                + sdp.substring(video.end());
    }
}
