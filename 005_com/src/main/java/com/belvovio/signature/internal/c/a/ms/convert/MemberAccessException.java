package com.belvovio.signature.internal.c.a.ms.convert;

/**
 * The exception that is thrown when an attempt to access a class member fails.
 */
public class MemberAccessException extends ReflectiveOperationException {
    /**
     * Catchable as this package's ReflectiveOperationException.
     */
    public MemberAccessException() {
        super("Cannot access method.");
    }

    public MemberAccessException(String message) {
        super(message);
    }
}
