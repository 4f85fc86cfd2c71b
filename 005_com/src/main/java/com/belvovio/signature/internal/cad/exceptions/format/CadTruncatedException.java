package com.belvovio.signature.internal.cad.exceptions.format;

/// <summary>
/// An exception that is thrown when document appears to be truncated.
/// </summary>
public class CadTruncatedException extends com.belvovio.signature.internal.cad.exceptions.CadBaseException
{
    public CadTruncatedException(String message) {
        super(message);
    }
}
