/*
 * Format error that stores the given PsdInfo alongside the message and optional cause, set once at
 * construction.
 */
package com.belvovio.signature.internal.core.api.cad.internal.imaging.exceptions.format;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.fileformats.psd.PsdInfo;

public class PsdFormatException extends ImageDataException {
    private final PsdInfo psdInfo;

    /**
     * Delegates with a null cause, so the PSD info is still recorded.
     */
    public PsdFormatException(String message, PsdInfo psdData) {
        this(message, psdData, null);
    }

    public PsdFormatException(String message, PsdInfo psdData, Throwable innerException) {
        super(message, innerException);

        this.psdInfo = psdData;
    }
}
