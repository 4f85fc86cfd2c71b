package com.belvovio.signature.internal.core.api.cad.internal.imaging.exceptions.format;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.exceptions.BaseImageException;

// Serves as a base class for exceptions which contains fields of a specific image format.
public class ImageDataException extends BaseImageException {
    /**
     * Only a message-and-cause constructor exists. Subclasses pass null when there is no cause.
     */
    public ImageDataException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
