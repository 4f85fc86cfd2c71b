package com.belvovio.signature.internal.cad.exceptions;

import com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions.SystemBaseException;

/// <summary>
/// The exception that is thrown when one of the arguments provided to a method is not valid.
/// </summary>
public class CadArgumentException extends SystemBaseException
{
    /**
     * Extends SystemBaseException, not CadBaseException, so a CadBaseException catch misses it.
     */
    public CadArgumentException(String message) {
        super(message);
    }
}
