/*
 * Extends java.lang.NullPointerException, so catch blocks for NullPointerException also catch it;
 * the default constructor supplies a stock message.
 */
package com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions;

public class NullReferenceException extends NullPointerException {
    public NullReferenceException() {
        super("Object reference not set to an instance of an object.");
    }

    public NullReferenceException(String message) {
        super(message);
    }

}
