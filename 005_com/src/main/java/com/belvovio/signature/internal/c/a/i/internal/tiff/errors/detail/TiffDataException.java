/*
 * Message-only TIFF data error, a subclass of TiffFormatException so handlers of that type catch
 * it too.
 */
package com.belvovio.signature.internal.c.a.i.internal.tiff.errors.detail;

import com.belvovio.signature.internal.c.a.i.internal.tiff.errors.TiffFormatException;

public class TiffDataException extends TiffFormatException {
    public TiffDataException(String message) {
        super(message);
    }
}
