/*
 * Extends java.lang.ClassCastException, so existing ClassCastException handlers catch it; it
 * carries no error code.
 */
package com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions;

public class InvalidCastException2 extends ClassCastException {
    public InvalidCastException2() {
        super("Specified cast is not valid.");
    }

    public InvalidCastException2(String message) {
        super(message);
    }

}
