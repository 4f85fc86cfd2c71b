/*
 * Message-only TIFF I/O error that extends InvalidFormatException directly, so catching
 * TiffFormatException does not catch it.
 */
package com.belvovio.signature.internal.c.a.i.internal.tiff.errors.detail;

import com.belvovio.signature.internal.common.ported.imaging.internal.Exceptions.InvalidFormatException;

public class TiffIoException extends InvalidFormatException {
    public TiffIoException(String message) {
        super(message);
    }
}
