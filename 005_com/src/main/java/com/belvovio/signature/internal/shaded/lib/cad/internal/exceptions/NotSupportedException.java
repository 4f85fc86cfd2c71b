/*
 * Extends java.lang.UnsupportedOperationException, so it is outside the SystemBaseException
 * hierarchy and standard handlers for that type catch it.
 */
package com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions;

public class NotSupportedException extends UnsupportedOperationException {
    public NotSupportedException() {
        super("Specified method is not supported.");
    }

    public NotSupportedException(String message) {
        super(message);
    }

}
