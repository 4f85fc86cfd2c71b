package com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.codecexceptions;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.SystemException;

/**
 * The general exception of the Stream I/O.
 */
public class StreamException extends SystemException {
    public StreamException(String message) {
        super(message);
    }
}
