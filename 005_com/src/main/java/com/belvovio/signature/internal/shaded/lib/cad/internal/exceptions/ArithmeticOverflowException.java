/*
 * Extends java.lang.ArithmeticException rather than SystemBaseException, so it sits outside that
 * hierarchy and has no error code; the overflow and divide-by-zero types derive from it.
 */
package com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions;

public class ArithmeticOverflowException extends ArithmeticException {
    public ArithmeticOverflowException() {
        super("Overflow or underflow in the arithmetic operation.");
    }

    public ArithmeticOverflowException(String message) {
        super(message);
    }

}
