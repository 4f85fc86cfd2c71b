package com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.exceptions2.reflection;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ApplicationException;

/**
 * The exception that is thrown on an attempt to invoke an invalid target.
 */
public class InvalidTargetException extends ApplicationException {
    /**
     * The default message is lower case, unlike the other defaults in these files.
     */
    public InvalidTargetException() {
        super("attempt to invoke an invalid target");
    }

    /**
     * Initializes a new instance of the "InvalidTargetException" class with a specified error message
     *
     * @param message The message that describes the error.
     */
    public InvalidTargetException(String message) {
        super(message);
    }
}
