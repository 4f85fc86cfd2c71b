package com.aspose.email.exceptions;

/**
 * The exception that is thrown when an arithmetic operation results in an
 * overflow.
 *
 */
public class OverflowException2 extends ArithmeticFailureException {

    /**
     * Initializes a new instance of OverflowException with a default message.
     */
    public OverflowException2() {
        // Unchecked, because it extends ArithmeticException, so callers need not declare it.
        super("Arithmetic operation resulted in an overflow.");
    }

    /**
     * Initializes a new instance of OverflowException with a specified error
     * message.
     *
     * @param message Error description.
     */
    public OverflowException2(String message) {
        super(message);
    }
}
