/*
 * Reports an encoding failure as an ImagingOperationException that carries only a message, so
 * handlers for that base type catch it.
 */
package com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.codecexceptions;

import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.imagingexceptions.ImagingOperationException;

public class EncodingException extends ImagingOperationException {
    public EncodingException(String message) {
        super(message);
    }
}
