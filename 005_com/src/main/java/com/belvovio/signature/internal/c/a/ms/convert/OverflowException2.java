package com.belvovio.signature.internal.c.a.ms.convert;

/**
 * The exception that is thrown when an arithmetic operation in a checked
 * context overflows.
 */
public class OverflowException2 extends ArithmeticException {

    /**
     * Initializes a new instance of the <see cref="OverflowException2"/> class.
     */
    public OverflowException2() {
        // Extends java.lang.ArithmeticException, so it is unchecked and caught by its handlers.
        super("Overflow or underflow in the arithmetic operation.");
    }

    /**
     * Initializes a new instance of the <see cref="OverflowException2"/> class
     * with a specified error message.
     *
     * @param message
     *            The error message that explains the reason for the exception.
     */
    public OverflowException2(String message) {
        super(message);
    }
}
