package com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.exceptions2.reflection;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ApplicationException;

/**
 * The exception that is thrown when the number of arguments invoke a method does not match the number expected.
 */
public class ParameterCountException extends ApplicationException {
    /**
     * Supplies a fixed default message for an argument count that does not match.
     */
    public ParameterCountException() {
        super("Number of parameters specified does not match the expected number.");
    }

    /**
     * Initializes a new instance of the "ParameterCountException" class with a specified error message.
     *
     * @param message The message that describes the error.
     */
    public ParameterCountException(String message) {
        super(message);
    }
}
