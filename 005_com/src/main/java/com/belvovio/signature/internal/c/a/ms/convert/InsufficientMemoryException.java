package com.belvovio.signature.internal.c.a.ms.convert;

/**
 * The exception that is thrown when there is not enough memory to continue the
 * execution of a program.
 */
public class InsufficientMemoryException extends OutOfMemoryError {
    /**
     * Initializes a new instance of the <see cref=
     * "InsufficientMemoryException"/> class.
     */
    public InsufficientMemoryException() {
        // This is an Error, so catch (Exception) blocks never catch it.
        super("There was not enough memory to continue the execution of the program");
    }

    /**
     * Initializes a new instance of the <see cref=
     * "InsufficientMemoryException"/> class with a specified error message.
     *
     * @param message
     *            The message that describes the error.
     */
    public InsufficientMemoryException(String message) {
        super(message);
    }

    /**
     * Initializes a new instance of the <see cref=
     * "InsufficientMemoryException"/> class with a specified error message.
     *
     * @param message
     *            The message that describes the error.
     * @param innerException
     *            The inner exception.
     */
    public InsufficientMemoryException(String message, Throwable innerException) {
        // OutOfMemoryError offers no constructor taking a cause, so the cause is attached
        // afterwards; initCause works once, and super(message) leaves it unset.
        super(message);
        super.initCause(innerException);
    }
}
