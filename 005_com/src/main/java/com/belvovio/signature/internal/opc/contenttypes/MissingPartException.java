/*
 * Presentation exception for a required package part that cannot be found; PresentationPackage
 * throws it when no presentation part was sorted.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class MissingPartException extends PresentationException {
    public MissingPartException() {
    }

    public MissingPartException(String message) {
        super(message);
    }

    public MissingPartException(String message, RuntimeException inner_) {
        super(message, inner_);
    }
}
