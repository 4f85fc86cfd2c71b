/*
 * Imaging error built on SystemException that is created only with a message and no inner cause.
 */
package com.belvovio.signature.internal.core.api.cad.internal.imaging.exceptions;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.SystemException;

public class ImageException extends SystemException {
    public ImageException(String message) {
        super(message);
    }
}
