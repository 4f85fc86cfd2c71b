/*
 * Member-access exception narrowed to fields, defaulting to a permission-denied message, with
 * GenericException's code.
 */
package com.belvovio.signature.internal.cad.internal.imaging.exceptions2;

public class FieldAccessException extends MemberAccessException {
    public FieldAccessException() {
	    super("The caller does not have permission to access this field.");
    }

    public FieldAccessException(String message) {
	    super(message);
    }
}
