package com.belvovio.signature.internal.c.a.s.i.exceptions2;

import com.belvovio.signature.internal.animation.exceptions.BaseException;

/**
 * The constructor always throws, so no instance ever exists. Callers get a BaseException.
 */
public class ValidationException extends BaseException {

    // Construction always fails with a base exception carrying the message
    public ValidationException(String message) {
        throw new BaseException(message);
    }
}
