/*
 * Null-reference exception extending NullPointerException, so catch blocks for that type also
 * catch it.
 */
package com.belvovio.signature.internal.cad.internal.imaging.exceptions2;

public class NullReferenceException extends NullPointerException {
    public NullReferenceException() {
	    super("Object reference not set to an instance of an object.");
    }

    public NullReferenceException(String message) {
	    super(message);
    }

}
