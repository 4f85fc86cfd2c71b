/*
 * Format exception for TIFF tag errors, taking only a message.
 */
package com.belvovio.signature.internal.c.a.i.internal.tiff.errors;

public class TiffTagException extends TiffFormatException {
    public TiffTagException(String message) {
        super(message);
    }
}
