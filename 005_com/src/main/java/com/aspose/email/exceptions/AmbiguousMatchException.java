package com.aspose.email.exceptions;

/**
 * Thrown when a match is ambiguous.
 *
 */
public class AmbiguousMatchException extends SystemException {

    /**
     * Initializes a new instance of the AmbiguousMatchException class with
     * default properties.
     */
    public AmbiguousMatchException() {
        super("Ambiguous match found.");
    }

    /**
     * Custom message; the shared SystemException error code still applies.
     */
    public AmbiguousMatchException(String message) {
        super(message);
    }

}
