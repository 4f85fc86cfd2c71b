/*
 * Application-level exception that passes each constructor straight to SystemException; it skips
 * GenericException, so no error code is set and the code field stays zero.
 */
package com.belvovio.signature.internal.cad.internal.imaging.exceptions2;

public class ApplicationException extends SystemException {
    public ApplicationException() {
	    super("ApplicationException");
    }

    public ApplicationException(String message) {
	    super(message);
    }

    public ApplicationException(String message, Throwable ex) {
	    super(message, ex);
    }
}
