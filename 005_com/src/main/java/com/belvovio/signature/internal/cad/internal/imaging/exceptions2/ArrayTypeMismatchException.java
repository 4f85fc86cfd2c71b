/*
 * Unchecked exception for reading or writing an array element as an incompatible type, with
 * GenericException's error code.
 */
package com.belvovio.signature.internal.cad.internal.imaging.exceptions2;

public class ArrayTypeMismatchException extends GenericException {
    public ArrayTypeMismatchException() {
	    super("Attempted to access an element as a type incompatible with the array.");
    }

    public ArrayTypeMismatchException(String message) {
	    super(message);
    }
}
