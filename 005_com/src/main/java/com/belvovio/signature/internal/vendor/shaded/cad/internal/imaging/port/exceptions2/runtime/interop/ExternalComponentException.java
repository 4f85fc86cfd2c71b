package com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.exceptions2.runtime.interop;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.GenericException;

/**
 * The exception that is thrown when an external component fails.
 */
public class ExternalComponentException extends GenericException {

    /**
     * Every constructor sets the same error code, so callers see it whatever the message.
     */
    public ExternalComponentException() {
        super("External component has thrown an exception.");
        super.setErrorCode(-2147467259);
    }

    /**
     * Initializes a new instance of the "ExternalComponentException" class with a specified error message.
     *
     * @param message The error message that explains the reason for the exception.
     */
    public ExternalComponentException(String message) {
        super(message);
        super.setErrorCode(-2147467259);
    }
}
