/*
 * Exception for calls that the object's current state does not allow; ObjectDisposedException
 * builds on it, and it carries GenericException's error code.
 */
package com.belvovio.signature.internal.cad.internal.imaging.exceptions2;

public class InvalidOperationException2 extends GenericException {
    public InvalidOperationException2() {
	    super("Operation is not valid due to the current state of the object.");
    }

    public InvalidOperationException2(String message) {
	    super(message);
    }

    public InvalidOperationException2(String message, Throwable ex) {
	    super(message, ex);
    }
}
