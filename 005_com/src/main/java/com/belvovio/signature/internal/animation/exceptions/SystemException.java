/*
 * Base of many exceptions in this package; each of the three constructors passes its message on to
 * BaseException and then sets the same fixed error code, so every subclass inherits that code.
 */
package com.belvovio.signature.internal.animation.exceptions;

public class SystemException extends BaseException {

    public SystemException() {
        super("System error.");
        super.setErrorCode(-2146233087);
    }

    public SystemException(String message) {
        super(message);
        super.setErrorCode(-2146233087);
    }

    public SystemException(String message, Throwable inner) {
        super(message, inner);
        super.setErrorCode(-2146233087);
    }
}
