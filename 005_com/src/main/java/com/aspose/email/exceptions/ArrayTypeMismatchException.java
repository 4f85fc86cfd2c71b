/*
 * Signals that an array element was read or written as an incompatible type, with a default or
 * custom message.
 */
package com.aspose.email.exceptions;

public class ArrayTypeMismatchException extends SystemException {

    public ArrayTypeMismatchException() {
        super("Attempted to access an element as a type incompatible with the array.");
    }

    public ArrayTypeMismatchException(String message) {
        super(message);
    }
}
