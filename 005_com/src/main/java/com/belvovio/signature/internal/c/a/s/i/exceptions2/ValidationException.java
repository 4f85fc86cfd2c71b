package com.belvovio.signature.internal.c.a.s.i.exceptions2;

import com.belvovio.signature.internal.animation.exceptions.BaseException;

/**
 * Thrown when validation fails; carries a message describing the failure.
 */
public class ValidationException extends BaseException {

    // Creates a validation exception carrying the message
    public ValidationException(String message) {
        super(message);
    }
}
