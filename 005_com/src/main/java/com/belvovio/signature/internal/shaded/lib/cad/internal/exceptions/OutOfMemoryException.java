/*
 * Extends java.lang.OutOfMemoryError, an Error rather than an Exception, so catch blocks for
 * Exception or RuntimeException do not catch it.
 */
package com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions;

public class OutOfMemoryException extends OutOfMemoryError {
    public OutOfMemoryException() {
        super("There was not enough memory to continue the execution of the program");
    }

    public OutOfMemoryException(String message) {
        super(message);
    }

    /**
     * OutOfMemoryError has no constructor that takes a cause, so the cause is attached afterwards
     * with initCause.
     */
    public OutOfMemoryException(String message, Throwable cause) {
        super(message);
        super.initCause(cause);
    }

}
