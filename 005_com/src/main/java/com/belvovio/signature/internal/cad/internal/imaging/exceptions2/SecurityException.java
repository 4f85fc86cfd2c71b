/*
 * Security-error exception with GenericException's error code; it shares its simple name with
 * java.lang.SecurityException.
 */
package com.belvovio.signature.internal.cad.internal.imaging.exceptions2;

public class SecurityException extends GenericException {
    public SecurityException() {
	    super("Security error.");
    }

    public SecurityException(String message) {
	    super(message);
    }
}
