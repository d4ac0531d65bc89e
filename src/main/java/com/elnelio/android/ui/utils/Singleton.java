/*
 * Holds one process-wide set of shared meeting objects: a media stream list, the room API, the
 * WebRTC peer and the remote user details. The instance is created lazily on first access, and
 * callers read and replace these references through plain getters and setters.
 */
package com.elnelio.android.ui.utils;

import com.elnelio.android.ui.model.RemoteUserDetail;

import fi.torrarex.nubomedia.kurentoroomclientandroid.KurentoRoomAPI;
import fi.torrarex.nubomedia.webrtcpeerandroid.NBMWebRTCPeer;

import java.util.ArrayList;
import java.util.List;

import org.webrtc.MediaStream;

public class Singleton {
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile Singleton single_instance = null;

    private List<MediaStream> mediaStreamList = new ArrayList<>();
    private KurentoRoomAPI kurentoRoomAPI;
    private NBMWebRTCPeer nbmWebRTCPeer;
    private List<RemoteUserDetail> remoteUserDetailList = new ArrayList<>();

    private Singleton() {
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by every
     * holder. A later setter call swaps the reference and leaves earlier holders on the old list.
     */
    public List<RemoteUserDetail> getRemoteUserDetailList() {
        return remoteUserDetailList;
    }

    public void setRemoteUserDetailList(List<RemoteUserDetail> remoteUserDetailList) {
        this.remoteUserDetailList = remoteUserDetailList;
    }

    public KurentoRoomAPI getKurentoRoomAPI() {
        return kurentoRoomAPI;
    }

    public void setKurentoRoomAPI( KurentoRoomAPI kurentoRoomAPI) {
        this.kurentoRoomAPI = kurentoRoomAPI;
    }

    public List<MediaStream> getMediaStreamList() {
        return mediaStreamList;
    }

    public void setMediaStreamList(List<MediaStream> mediaStreamList) {
        this.mediaStreamList = mediaStreamList;
    }

    public NBMWebRTCPeer getNbmWebRTCPeer() {
        return nbmWebRTCPeer;
    }

    public void setNbmWebRTCPeer(NBMWebRTCPeer nbmWebRTCPeer) {
        this.nbmWebRTCPeer = nbmWebRTCPeer;
    }

    public static Singleton getInstance()
    {
        // The outer null check skips locking once the instance exists. The second check inside the
        // lock stops two threads that both saw null from each creating an instance.
        if (single_instance == null) {
            synchronized (Singleton.class) {
                if (single_instance == null) {
                    single_instance = new Singleton();
                }
            }
        }
        return single_instance;
    }
}
