/*
 * Specialisation of ArgumentException2 for a null argument, defaulting to a fixed "cannot be null"
 * text.
 */
package com.belvovio.signature.internal.animation.exceptions;

public class ArgumentNullException2 extends ArgumentException2 {

    public ArgumentNullException2() {
        super("Value cannot be null.");
    }

    public ArgumentNullException2(String paramName) {
        super("Value cannot be null.", paramName);
    }

    /**
     * The arguments arrive as name then message and are handed to the parent in its own
     * message-then-name order.
     */
    public ArgumentNullException2(String paramName, String message) {
        super(message, paramName);
    }
}
