/*
 * Null-argument variant of ArgumentException2; its two-string constructor takes the parameter name
 * first and swaps it into ArgumentException2's (message, paramName) order.
 */
package com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions;

public class ArgumentNullException2 extends ArgumentException2 {
    public ArgumentNullException2() {
        super("Value cannot be null.");
    }

    public ArgumentNullException2(String paramName) {
        super("Value cannot be null.", paramName);
    }

    public ArgumentNullException2(String paramName, String message) {
        super(message, paramName);
    }

}
