/*
 * ArithmeticOverflowException subtype whose default message names an overflow; both constructors
 * just pass their text up.
 */
package com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions;

public class OverflowException2 extends ArithmeticOverflowException {
    public OverflowException2() {
        super("Arithmetic operation resulted in an overflow.");
    }

    public OverflowException2(String message) {
        super(message);
    }

}
