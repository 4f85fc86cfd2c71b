/*
 * Application exception wrapping a failure thrown by an invoked target, with the cause kept as the
 * inner exception.
 */
package com.belvovio.signature.internal.animation.exceptions;

public class TargetInvocationException extends ApplicationException {
    public TargetInvocationException() {
        super("Exception has been thrown by the target of an invocation.");
    }

    public TargetInvocationException(Throwable inner) {
        super("Exception has been thrown by the target of an invocation.", inner);
    }
}
