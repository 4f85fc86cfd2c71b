/*
 * Signals an index outside an array's bounds, taking a default message, a custom message, or a
 * message with its cause.
 */
package com.aspose.email.exceptions;

public class IndexOutOfRangeException extends SystemException {
    public IndexOutOfRangeException() {
        super("Index was outside the bounds of the array.");
    }

    public IndexOutOfRangeException(String message) {
        super(message);
    }

    public IndexOutOfRangeException(String message, Throwable cause) {
        super(message, cause);
    }
}
