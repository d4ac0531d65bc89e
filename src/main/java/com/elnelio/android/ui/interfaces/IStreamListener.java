package com.elnelio.android.ui.interfaces;

import org.webrtc.MediaStream;

/**
 * Gives the local participant's media stream, which the local candidate does not carry.
 */
public interface IStreamListener {
    MediaStream getLocalMediaStream();
}
