package com.belvovio.signature.internal.cad.exceptions.format;

/// <summary>
/// An exception that wraps an underlying error that occurred during processing document.
/// </summary>
public class CadWrappedException extends com.belvovio.signature.internal.cad.exceptions.CadBaseException
{
    /**
     * Always takes a cause; there is no message-only form.
     */
    public CadWrappedException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
