package com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.imagingexceptions;

/**
 * An exception indicating that the operation is not supported by the image set.
 */
public class UnsupportedImageException extends ImagingOperationException {
    public UnsupportedImageException(String message) {
        super(message);
    }
}
