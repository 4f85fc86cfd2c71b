package com.aspose.email.exceptions;

/**
 * The base class for exceptions thrown for errors occurring during arithmetic
 * operations.
 *
 */
public class ArithmeticFailureException extends ArithmeticException {

    /**
     * Initializes a new instance of ArithmeticException with default
     * properties.
     */
    public ArithmeticFailureException() {
        // Extends ArithmeticException, not ExceptionBase, so it has no error code or
        // getInnerException and is not a SystemException.
        super("Overflow or underflow in the arithmetic operation.");
    }

    /**
     * Initializes a new instance of ArithmeticException with a specified error
     * message.
     *
     * @param message
     */
    public ArithmeticFailureException(String message) {
        super(message);
    }
}
