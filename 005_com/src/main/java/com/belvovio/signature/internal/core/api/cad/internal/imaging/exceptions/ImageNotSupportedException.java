package com.belvovio.signature.internal.core.api.cad.internal.imaging.exceptions;

/**
 *  * The exception that is thrown when the operation is not supported.

 */
public class ImageNotSupportedException extends BaseImageException {
    /**
     * Takes a message only. It is caught by handlers for BaseImageException.
     */
    public ImageNotSupportedException(String message) {
        super(message);
    }
}
