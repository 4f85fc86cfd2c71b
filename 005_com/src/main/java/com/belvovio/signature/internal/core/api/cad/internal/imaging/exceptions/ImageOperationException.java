package com.belvovio.signature.internal.core.api.cad.internal.imaging.exceptions;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.SystemException;

/**
 * * Exception which is thrown when operation with image is not suppored.
 */
public class ImageOperationException extends SystemException {
    /**
     * Extends SystemException directly, so catching BaseImageException will not catch it.
     */
    public ImageOperationException(String message) {
        super(message);
    }
}
