/*
 * Reports a decoding failure as an ImagingOperationException that carries only a message, so
 * handlers catching that base type catch it too.
 */
package com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.codecexceptions;

import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.imagingexceptions.ImagingOperationException;

/**
 * An exception signaling the decoding failure.
 */
public class DecodingException extends ImagingOperationException {
    public DecodingException(String message) {
        super(message);
    }
}
