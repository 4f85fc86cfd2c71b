package com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.imagingexceptions;

/**
 * An exception indicating that the image is invalid.
 */
public class InvalidImageException extends ImagingOperationException {
    public InvalidImageException(String message) {
        super(message);
    }
}
