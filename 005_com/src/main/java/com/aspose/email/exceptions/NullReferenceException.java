/*
 * A NullPointerException subtype that takes a default message, a custom one, or a message with its
 * cause.
 */
package com.aspose.email.exceptions;

public class NullReferenceException extends NullPointerException {
    public NullReferenceException() {
        super("Object reference not set to an instance of an object.");
    }

    public NullReferenceException(String message) {
        super(message);
    }

    public NullReferenceException(String message, Throwable cause) {
        super(message);
        // NullPointerException has no message-and-cause constructor, so the cause is attached
        // afterwards through initCause.
        super.initCause(cause);
    }
}
