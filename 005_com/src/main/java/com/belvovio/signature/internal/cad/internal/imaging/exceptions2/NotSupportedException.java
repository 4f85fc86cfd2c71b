/*
 * Unsupported-method exception extending UnsupportedOperationException, so it sits outside the
 * SystemException hierarchy.
 */
package com.belvovio.signature.internal.cad.internal.imaging.exceptions2;

public class NotSupportedException extends UnsupportedOperationException {
    public NotSupportedException() {
	    super("Specified method is not supported.");

    }

    public NotSupportedException(String message) {
	    super(message);
    }

}
