/*
 * Application-level exception on BaseException; the no-argument form uses the class name as its
 * message, and one form keeps an inner cause.
 */
package com.belvovio.signature.internal.animation.exceptions;

public class ApplicationException extends BaseException {

    public ApplicationException() {
        super("ApplicationException");
    }

    public ApplicationException(String message) {
        super(message);
    }

    public ApplicationException(String message, Throwable inner) {
        super(message, inner);
    }
}
