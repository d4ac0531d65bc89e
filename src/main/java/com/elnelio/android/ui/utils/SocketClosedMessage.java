/*
 * Enumerates reasons a meeting connection closed or is being recovered, each paired with a fixed
 * message text that getErrorMessage returns.
 */
package com.elnelio.android.ui.utils;

public enum SocketClosedMessage {

    /**
     * Some texts embed a newline, so they span two lines wherever they are shown as is. The
     * strings are literals here, not resources.
     */
    SOCKET_CLOSED("Connection lost!\nPlease try again. "),
    NO_INTERNET("No Internet Connection!\nPlease check your connection and try again."),
    MEETING_JOINED_FAILED("Failed to join meeting!\nPlease try again."),
    YOU_LEFT("You left"),
    MEETING_LEAVED_IN_CASE_OF_DEEP_LINK(""),
    MEETING_ENDED("Oops! It seems meeting has been ended."),
    MEETING_ENDED_BY_OWNER("Meeting is ended by the host."),
    RECONNECT_REQUIRED("Reconnecting"),
    WEBRTC_CLOSED("Unable to establish connection"),
    UNABLE_TO_RECONNECT("Unable to reconnect, please try later"),
    RECONNECT_WEBRTC_SESSION("Connectivity lost, trying to reconnect..."),
    CLEAR_SESSION("Server stopped receiving response from you, trying to reconnect..."),
    FORCE_DISCONNECT("You have been disconnected by meeting owner."),
    NO_DATA_RECEIVED("Disconnected due to poor connectivity."),
    LEAVE_MEETING_WITHOUT_JOIN("leave room without join."),
    ;

    private final String errorMessage;

    SocketClosedMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
