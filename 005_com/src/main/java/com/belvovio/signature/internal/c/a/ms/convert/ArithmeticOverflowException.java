package com.belvovio.signature.internal.c.a.ms.convert;

/**
 * The exception that is thrown when an arithmetic, casting, or conversion
 * operation in a checked context results in an overflow.
 */
public class ArithmeticOverflowException extends OverflowException2 {

    /**
     * Initializes a new instance of the <see
     * cref="ArithmeticOverflowException"/> class.
     */
    public ArithmeticOverflowException() {
        // Handlers for OverflowException2 or ArithmeticException also catch this, and it is
        // unchecked.
        super("Arithmetic operation resulted in an overflow.");
    }

    /**
     * Initializes a new instance of the <see
     * cref="ArithmeticOverflowException"/> class with a specified error
     * message.
     * 
     * @param message
     *            The error message.
     */
    public ArithmeticOverflowException(String message) {
        super(message);
    }

}
