package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.animation.exceptions.BaseException;

/**
 * Catching this type also catches DirException; the inner exception is passed on to BaseException.
 */
public class DirBaseException extends BaseException {
    public DirBaseException() {
        super();
    }

    public DirBaseException(String message) {
        super(message);
    }

    public DirBaseException(String message, RuntimeException innerException) {
        super(message, innerException);
    }
}
