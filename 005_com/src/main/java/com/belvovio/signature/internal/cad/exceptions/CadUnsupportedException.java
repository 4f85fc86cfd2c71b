package com.belvovio.signature.internal.cad.exceptions;

/// <summary>
/// An exception that is thrown when file format is not supported
/// </summary>
public class CadUnsupportedException extends CadBaseException
{
    /**
     * Thrown when a file format is not supported.
     */
    public CadUnsupportedException(String message) {
        super(message);
    }
}
