/*
 * Format error under BaseImageException, raised either with a message alone or with the
 * lower-level exception that caused it passed on as the cause.
 */
package com.belvovio.signature.internal.core.api.cad.internal.imaging.exceptions.format;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.exceptions.BaseImageException;

public class ImageFormatException extends BaseImageException {
    public ImageFormatException(String message) {
        super(message);
    }

    public ImageFormatException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
