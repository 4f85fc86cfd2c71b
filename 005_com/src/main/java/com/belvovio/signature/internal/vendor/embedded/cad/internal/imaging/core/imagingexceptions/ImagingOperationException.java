/*
 * Base for the decoding, encoding and image format exceptions here; it extends SystemException and
 * carries only a message.
 */
package com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.imagingexceptions;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.SystemException;

/**
 * The base class of internal exceptions
 */
public class ImagingOperationException extends SystemException {
    public ImagingOperationException(String message) {
        super(message);
    }
}
