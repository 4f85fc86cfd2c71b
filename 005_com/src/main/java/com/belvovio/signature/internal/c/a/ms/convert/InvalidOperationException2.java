package com.belvovio.signature.internal.c.a.ms.convert;

/**
 * The exception that is thrown when a method call is invalid for the object's current state.
 */
public class InvalidOperationException2 extends SystemException2 {
    public InvalidOperationException2() {
        super("Operation is not valid due to the current state of the object.");
    }

    public InvalidOperationException2(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause, as binarySearchInternal does for comparer errors.
     */
    public InvalidOperationException2(String message, Throwable cause) {
        super(message, cause);
    }
}
