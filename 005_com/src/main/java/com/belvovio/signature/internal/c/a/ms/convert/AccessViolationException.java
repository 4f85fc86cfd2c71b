package com.belvovio.signature.internal.c.a.ms.convert;

/**
 * The exception that is thrown when there is an attempt to read or write protected memory.
 * This exception is typically an indication that other memory is corrupted.
 */
public class AccessViolationException extends SystemException2 {

    /**
     * Always carries this fixed message; no constructor takes a message or a cause.
     */
    public AccessViolationException() {
        super("Attempted to read or write protected memory. This is often an indication that other memory is corrupt.");
    }
}
