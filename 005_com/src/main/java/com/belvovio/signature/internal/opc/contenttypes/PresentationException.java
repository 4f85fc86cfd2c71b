/*
 * Base unchecked exception for presentation package errors, built on BaseException; the
 * two-argument constructor passes a RuntimeException on to BaseException with the message.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.animation.exceptions.BaseException;

public class PresentationException extends BaseException {
    public PresentationException() {
    }

    public PresentationException(String message) {
        super(message);
    }

    public PresentationException(String message, RuntimeException inner_) {
        super(message, inner_);
    }
}
