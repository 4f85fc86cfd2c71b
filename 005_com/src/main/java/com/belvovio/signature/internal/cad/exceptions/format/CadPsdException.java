package com.belvovio.signature.internal.cad.exceptions.format;

import com.belvovio.signature.internal.components.imaging.cad.fileformats.psd.PsdContext;

/// <summary>
/// An exception that is thrown when an error occurred during processing PSD document.
/// </summary>
public class CadPsdException extends com.belvovio.signature.internal.cad.exceptions.format.CadWrappedException
{
    /**
     * The PSD context in effect when the error was raised, kept with the exception.
     */
    private final PsdContext psdContext;

    public CadPsdException(String message, PsdContext context) {
        // No underlying cause: the cause is passed on as null.
        this(message, context, null);
    }

    public CadPsdException(String message, PsdContext psdContext,
                               Throwable innerException) {
        super(message, innerException);

        this.psdContext = psdContext;
    }
}
