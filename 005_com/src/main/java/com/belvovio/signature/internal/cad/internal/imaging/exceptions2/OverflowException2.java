/*
 * Overflow exception that shares the ArithmeticOverflowException base with DivideByZeroException
 * and has a fixed default message.
 */
package com.belvovio.signature.internal.cad.internal.imaging.exceptions2;

public class OverflowException2 extends ArithmeticOverflowException {
    public OverflowException2() {
	    super("Arithmetic operation resulted in an overflow.");
    }

    public OverflowException2(String message) {
	    super(message);
    }

}
