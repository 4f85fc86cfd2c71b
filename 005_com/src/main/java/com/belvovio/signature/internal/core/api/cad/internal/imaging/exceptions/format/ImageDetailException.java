package com.belvovio.signature.internal.core.api.cad.internal.imaging.exceptions.format;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.exceptions.BaseImageException;

/**
 * * This exception is thrown when a problem with some the data of an image is occurred (such as image resolution or number of bits per pixel), and the reasonable image data can not be returned.

 */
public class ImageDetailException extends BaseImageException {
    /**
     * Message-only exception. It is a BaseImageException, so handlers for that type catch it.
     */
    public ImageDetailException(String message) {
        super(message);
    }
}
