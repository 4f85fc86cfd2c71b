/*
 * Shared base for the TIFF tag, value, data, layout and stream exceptions; it carries only a
 * message.
 */
package com.belvovio.signature.internal.c.a.i.internal.tiff.errors;

import com.belvovio.signature.internal.common.ported.imaging.internal.Exceptions.InvalidFormatException;

public class TiffFormatException extends InvalidFormatException {
    public TiffFormatException(String message) {
        super(message);
    }
}
