package com.belvovio.signature.internal.c.a.ms.convert;

/**
 * The exception that is thrown when there is an attempt to dereference a null object reference.
 */
public class NullReferenceException extends NullPointerException {
    public NullReferenceException() {
        super("Object reference not set to an instance of an object.");
    }

    public NullReferenceException(String s) {
        super(s);
    }

    /**
     * NullPointerException has no cause-taking constructor, so the cause is attached through
     * initCause.
     */
    public NullReferenceException(String s, Throwable t) {
        super(s);
        super.initCause(t);
    }
}
