package com.elnelio.android.network.exceptions;

/**
 * Base of the app's unchecked network failures.
 */
public class NetworkException extends RuntimeException {
    public NetworkException(String message) {
        super(message);
    }
}
