/*
 * Division-by-zero error, catchable as ArithmeticOverflowException or as ArithmeticException.
 */
package com.belvovio.signature.internal.cad.internal.imaging.exceptions2;

public class DivideByZeroException extends ArithmeticOverflowException {
    public DivideByZeroException() {
	    super("Attempted to divide by zero.");
    }
}
