/*
 * Subclass of FormatException2 with constructors for no message, a message, or a message with an
 * inner cause.
 */
package com.belvovio.signature.internal.animation.exceptions;

public class CoreException extends FormatException2 {

    public CoreException() {
    }

    public CoreException(String message) {
        super(message);
    }

    public CoreException(String message, Throwable inner) {
        super(message, inner);
    }
}
