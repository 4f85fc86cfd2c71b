/*
 * Exception for an array used with the wrong number of dimensions, carrying GenericException's
 * error code.
 */
package com.belvovio.signature.internal.cad.internal.imaging.exceptions2;

public class RankException extends GenericException {
    public RankException() {
	    super("Attempted to operate on an array with the incorrect number of dimensions.");
    }

    public RankException(String message) {
	    super(message);
    }
}
