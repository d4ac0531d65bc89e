package com.elnelio.android.network.models.response;

/**
 * Only the server's message is read; it stays null when the key is absent.
 */
public class TrialuserResponse {

    private String message;

    public String getMessage() {
        return message;
    }
}
