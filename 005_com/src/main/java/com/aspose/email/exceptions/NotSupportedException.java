/*
 * An UnsupportedOperationException subtype with a default message or one supplied by the caller.
 */
package com.aspose.email.exceptions;

public class NotSupportedException extends UnsupportedOperationException {
    public NotSupportedException() {
        super("Specified method is not supported.");
    }

    public NotSupportedException(String message) {
        super(message);
    }
}
