package com.aspose.tasks.private_.reflection;

import com.aspose.tasks.private_.errors2.ApplicationException;

/**
 * The exception that is thrown by an invoked method or constructor.
 */
public class TargetInvocationException extends ApplicationException {
    /**
     * Uses the fixed message when the underlying failure is not available.
     */
    public TargetInvocationException() {
        super("Exception has been thrown by the target of an invocation.");
    }

    /**
     * Keeps the target's own throwable as the cause, under the same fixed message.
     */
    public TargetInvocationException(Throwable cause) {
        super("Exception has been thrown by the target of an invocation.", cause);
    }
}
