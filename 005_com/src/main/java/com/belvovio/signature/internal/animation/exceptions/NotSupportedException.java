/*
 * Unchecked exception on UnsupportedOperationException; the collections here throw it when a write
 * hits a read-only collection.
 */
package com.belvovio.signature.internal.animation.exceptions;

public class NotSupportedException extends UnsupportedOperationException {

    public NotSupportedException() {
        super("Specified method is not supported.");
    }

    public NotSupportedException(String message) {
        super(message);
    }
}
