/*
 * Exception marking an operation that has no implementation, carrying GenericException's error
 * code.
 */
package com.belvovio.signature.internal.cad.internal.imaging.exceptions2;

public class NotImplementedException extends GenericException {
    public NotImplementedException() {
	    super("The method or operation is not implemented");
    }

    public NotImplementedException(String message) {
	    super(message);
    }

}
