/*
 * Exception wrapping a failure raised by an invoked target. The cause-only constructor reuses the
 * default message, so callers can pass just the inner exception or supply their own message.
 */
package com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.exceptions2.reflection;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ApplicationException;

/**
 * The exception that is thrown by methods invoked through reflection.
 */
public class TargetInvocationException extends ApplicationException {
    public TargetInvocationException() {
        super("Exception has been thrown by the target of an invocation.");
    }

    public TargetInvocationException(Throwable innerException) {
        super("Exception has been thrown by the target of an invocation.", innerException);
    }

    public TargetInvocationException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
