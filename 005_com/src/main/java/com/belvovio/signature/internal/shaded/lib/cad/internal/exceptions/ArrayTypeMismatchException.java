/*
 * RuntimeFailureException subtype for element access with an incompatible type; both constructors
 * inherit the fixed error code set by RuntimeFailureException.
 */
package com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions;

public class ArrayTypeMismatchException extends RuntimeFailureException {
    public ArrayTypeMismatchException() {
        super("Attempted to access an element as a type incompatible with the array.");
    }

    public ArrayTypeMismatchException(String message) {
        super(message);
    }

}
