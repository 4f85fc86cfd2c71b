package com.belvovio.signature.internal.binary.records2;

/**
 * Thrown when dir or project data fails a format check.
 */
public class DirException extends DirBaseException {
    public DirException() {
        super();
    }

    public DirException(String message) {
        super(message);
    }

    public DirException(String message, RuntimeException innerException) {
        super(message, innerException);
    }
}
