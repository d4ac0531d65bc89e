/*
 * Subclass of NetworkException with a fixed message and only a no-argument constructor.
 */
package com.elnelio.android.network.exceptions;

public class NetworkNotAvailableException extends NetworkException {
    public NetworkNotAvailableException() {
        super("Network is not available");
    }
}
