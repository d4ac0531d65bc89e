/*
 * Unchecked exception whose constructor always sets the same fixed message.
 */
package com.elnelio.android.network.exceptions;

public class CannotMockException extends RuntimeException {
    public CannotMockException() {
        super("Mock function cannot be used. Contact developer");
    }
}
