/*
 * ArithmeticOverflowException subtype offering only a no-argument constructor with a fixed
 * divide-by-zero message.
 */
package com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions;

public class DivideByZeroException extends ArithmeticOverflowException {
    public DivideByZeroException() {
        super("Attempted to divide by zero.");
    }

}
