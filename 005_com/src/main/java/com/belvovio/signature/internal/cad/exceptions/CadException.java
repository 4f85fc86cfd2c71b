package com.belvovio.signature.internal.cad.exceptions;

/// <summary>
/// Represents errors that occur during CAD document application.
/// </summary>
public class CadException extends RuntimeException
{
    /**
     * Unchecked, because it extends RuntimeException, so callers need not declare it.
     */
    public CadException(String message) {
        super(message);
    }

    public CadException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
