/*
 * Format exception for TIFF errors, built from a message alone or with an inner format exception
 * or any other cause.
 */
package com.belvovio.signature.internal.c.a.i.internal.tiff.errors;

import com.belvovio.signature.internal.common.ported.imaging.internal.Exceptions.InvalidFormatException;

public class TiffException extends InvalidFormatException {
    public TiffException(String message) {
        super(message);
    }

    public TiffException(String message, InvalidFormatException innerException) {
        super(message, innerException);
    }

    public TiffException(String message, Throwable cause) {
        super(message, cause);
    }
}
