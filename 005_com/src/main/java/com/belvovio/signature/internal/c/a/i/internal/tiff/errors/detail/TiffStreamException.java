/*
 * Message-only TIFF stream error, a subclass of TiffFormatException so handlers of that type catch
 * it too.
 */
package com.belvovio.signature.internal.c.a.i.internal.tiff.errors.detail;

import com.belvovio.signature.internal.c.a.i.internal.tiff.errors.TiffFormatException;

public class TiffStreamException extends TiffFormatException {
    public TiffStreamException(String message) {
        super(message);
    }
}
