package com.belvovio.signature.internal.c.a.ms.convert;

/**
 * The exception that is thrown when an attempt is made to store an element of
 * the wrong type within an array.
 */
public class ArrayTypeMismatchException extends SystemException2 {

    /**
     * Initializes a new instance of the
     * <see cref="ArrayTypeMismatchException"/> class.
     */
    public ArrayTypeMismatchException() {
        // The JVM throws ArrayStoreException for bad array stores, never this; it appears only
        // where code throws it explicitly.
        super("Attempted to access an element as a type incompatible with the array.");
    }

    /**
     * Initializes a new instance of the
     * <see cref="ArrayTypeMismatchException"/> class
     * with a specified error message.
     *
     * @param message
     *            The error message.
     */
    public ArrayTypeMismatchException(String message) {
        super(message);
    }
}
