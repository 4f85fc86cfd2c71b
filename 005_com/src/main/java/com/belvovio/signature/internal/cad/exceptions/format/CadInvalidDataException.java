package com.belvovio.signature.internal.cad.exceptions.format;

import com.belvovio.signature.internal.cad.exceptions.CadBaseException;

/// <summary>
/// An exception that is thrown when document contains invalid data
/// </summary>
public class CadInvalidDataException extends CadBaseException
{
    /**
     * Signals invalid document data, and carries no cause.
     */
    public CadInvalidDataException(String message) {
        super(message);
    }
}
