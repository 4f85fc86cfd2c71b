/*
 * Error built on OutOfMemoryError for reporting that there is not enough memory to continue.
 */
package com.belvovio.signature.internal.animation.exceptions;

public class InsufficientMemoryException extends OutOfMemoryError {
    public InsufficientMemoryException() {
        super("There was not enough memory to continue the execution of the program");
    }

    public InsufficientMemoryException(String message) {
        super(message);
    }

    /**
     * OutOfMemoryError has no constructor taking a cause, so the cause is attached afterwards with
     * initCause.
     */
    public InsufficientMemoryException(String message, Throwable inner) {
        super(message);
        super.initCause(inner);
    }
}
