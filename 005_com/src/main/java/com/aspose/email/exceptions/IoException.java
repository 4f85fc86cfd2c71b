/*
 * Base I/O exception for this package, taking a default message, a custom one, or a message plus
 * cause.
 */
package com.aspose.email.exceptions;

public class IoException extends SystemException {
    public IoException() {
        super("I/O error occurred.");
    }

    public IoException(String message) {
        super(message);
    }

    public IoException(String message, Throwable cause) {
        super(message, cause);
    }
}
