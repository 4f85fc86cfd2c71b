/*
 * Arithmetic overflow exception with a fixed default message or a supplied one.
 */
package com.belvovio.signature.internal.animation.exceptions;

public class OverflowException2 extends ArithmeticOverflowException {
    public OverflowException2() {
        super("Arithmetic operation resulted in an overflow.");
    }

    public OverflowException2(String message) {
        super(message);
    }
}
