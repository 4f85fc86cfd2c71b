package com.belvovio.signature.internal.c.a.ms.convert;

/**
 * The exception that is thrown when a requested method or operation is not implemented.
 */
public class NotImplementedException extends SystemException2 {
    /**
     * Extends SystemException2, unlike NotSupportedException, which extends
     * UnsupportedOperationException.
     */
    public NotImplementedException() {
        super("The method or operation is not implemented");
    }

    public NotImplementedException(String message) {
        super(message);
    }
}
