/*
 * Format exception for TIFF value errors, taking only a message.
 */
package com.belvovio.signature.internal.c.a.i.internal.tiff.errors;

public class TiffValueException extends TiffFormatException {
    public TiffValueException(String message) {
        super(message);
    }
}
