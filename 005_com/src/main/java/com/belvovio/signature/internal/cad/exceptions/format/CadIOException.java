package com.belvovio.signature.internal.cad.exceptions.format;

import com.belvovio.signature.internal.cad.exceptions.CadBaseException;

/// <summary>
/// An exception that is thrown when an I/O error occurred during processing document.
/// </summary>
public class CadIOException extends CadBaseException
{
    public CadIOException(String message) {
        super(message);
    }

    /**
     * Use this form to keep the underlying cause attached.
     */
    public CadIOException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
