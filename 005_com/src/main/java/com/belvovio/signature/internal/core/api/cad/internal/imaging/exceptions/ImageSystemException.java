/*
 * General imaging failure built on SystemException; one constructor takes only a message, the
 * other also keeps the underlying exception as its cause.
 */
package com.belvovio.signature.internal.core.api.cad.internal.imaging.exceptions;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.SystemException;

/**
 *  * General Exception Occurred when working with Imaging

 */
public class ImageSystemException extends SystemException {
    public ImageSystemException(String message) {
        super(message);
    }

    public ImageSystemException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
