/*
 * Exception for a read or write of protected memory, carrying either a fixed default message or
 * one the caller supplies.
 */
package com.belvovio.signature.internal.animation.exceptions;

public class AccessViolationException extends SystemException {
    public AccessViolationException() {
        super("Attempted to read or write protected memory. This is often an indication that other memory is corrupt.");
    }

    public AccessViolationException(String message) {
        super(message);
    }
}
