/*
 * Signals an image format error as an ImagingOperationException that carries only a message, so
 * handlers for that base type catch it.
 */
package com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.codecexceptions;

import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.imagingexceptions.ImagingOperationException;

/**
 * Used to signalize an image format error
 */
public class ImageFormatException extends ImagingOperationException {
    public ImageFormatException(String message) {
        super(message);
    }
}
