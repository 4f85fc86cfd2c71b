package com.belvovio.signature.internal.c.a.ms.convert;

/**
 * The exception that is thrown when a requested method or operation is not supported.
 */
public class NotSupportedException extends UnsupportedOperationException {
    /**
     * Extends UnsupportedOperationException, so Java handlers for that type also catch it.
     */
    public NotSupportedException() {
        super("Specified method is not supported.");
    }

    public NotSupportedException(String message) {
        super(message);
    }
}
