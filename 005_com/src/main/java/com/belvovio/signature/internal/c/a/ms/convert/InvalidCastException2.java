package com.belvovio.signature.internal.c.a.ms.convert;

/**
 * The exception that is thrown for invalid casting or explicit conversion.
 */
public class InvalidCastException2 extends ClassCastException {
    /**
     * Extends ClassCastException, so Java handlers for that type also catch it.
     */
    public InvalidCastException2() {
        super("Specified cast is not valid.");
    }

    public InvalidCastException2(String message) {
        super(message);
    }
}
