package com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.exceptions2.io;

import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.annotations.NodeContainer;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.GenericException;

/**
 * The exception that is thrown when an I/O error occurs.
 */
@NodeContainer
public class IoFailureException extends GenericException {

    /**
     * Base type for the I/O exceptions here. The no-argument form supplies a generic default
     * message.
     */
    public IoFailureException() {
        super("I/O error occurred.");
    }

    /**
     * Initializes a new instance of the "IoFailureException" class with an error message.
     *
     * @param message The error message that explains the reason for the exception.
     */
    public IoFailureException(String message) {
        super(message);
    }

    /**
     * Initializes a new instance of the "IoFailureException" class with an error message and the exception that caused it.
     *
     * @param message    The error message that explains the reason for the exception.
     * @param innerException The inner exception.
     */
    public IoFailureException(String message, Throwable innerException) {
        // The inner exception is kept as the cause, so it shows up in toString of subclasses such
        // as MissingFileException.
        super(message, innerException);
    }
}
