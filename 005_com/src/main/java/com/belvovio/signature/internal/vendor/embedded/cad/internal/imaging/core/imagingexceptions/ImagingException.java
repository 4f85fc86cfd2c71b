/*
 * Exception on SystemException with three constructors: message only, or a message with an inner
 * cause given as a SystemException or as any Throwable, which is passed on to the superclass.
 */
package com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.imagingexceptions;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.SystemException;

public class ImagingException extends SystemException {

    public ImagingException(String message) {
        super(message);
    }

    public ImagingException(String message, SystemException innerException) {
        super(message, innerException);
    }

    public ImagingException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
