package com.belvovio.signature.internal.cad.exceptions;

/// <summary>
/// Represents a base for internal document formats specific exceptions.
/// </summary>
public class CadBaseException extends RuntimeException {
    /**
     * Unchecked common base; format, I/O, wrapped and truncation exceptions all extend it.
     */
    public CadBaseException(String message) {
        super(message);
    }

    public CadBaseException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
