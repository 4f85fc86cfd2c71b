/*
 * Exception for an index outside array bounds, with an optional message and cause, carrying
 * GenericException's error code.
 */
package com.belvovio.signature.internal.cad.internal.imaging.exceptions2;

public class IndexOutOfRangeException extends GenericException {
    public IndexOutOfRangeException() {
	    super("Index was outside the bounds of the array.");
    }

    public IndexOutOfRangeException(String message) {
	    super(message);
    }

    public IndexOutOfRangeException(String message, Throwable ex) {
	    super(message, ex);
    }
}
