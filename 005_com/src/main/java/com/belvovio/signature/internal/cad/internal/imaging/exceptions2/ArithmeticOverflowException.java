/*
 * Arithmetic exception base for overflow and division by zero; it extends ArithmeticException, so
 * it carries no error code.
 */
package com.belvovio.signature.internal.cad.internal.imaging.exceptions2;

public class ArithmeticOverflowException extends ArithmeticException {
    public ArithmeticOverflowException() {
	    super("Overflow or underflow in the arithmetic operation.");
    }

    public ArithmeticOverflowException(String message) {
	    super(message);
    }

}
