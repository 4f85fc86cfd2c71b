package com.belvovio.signature.internal.cad.exceptions;

import com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions.SystemBaseException;

/// <summary>
/// The exception that is thrown when a method call is invalid for the object's current state.
/// </summary>
public class CadStateException extends SystemBaseException
{
    /**
     * Extends SystemBaseException, so a CadBaseException catch does not catch it.
     */
    public CadStateException(String message) {
        super(message);
    }
}
