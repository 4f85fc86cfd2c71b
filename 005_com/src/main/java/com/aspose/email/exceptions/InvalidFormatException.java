/*
 * Signals an item in an invalid format, taking a default message, a custom message, or a message
 * with its cause.
 */
package com.aspose.email.exceptions;

public class InvalidFormatException extends SystemException {
    public InvalidFormatException() {
        super("One of the identified items was in an invalid format.");
    }

    public InvalidFormatException(String message) {
        super(message);
    }

    public InvalidFormatException(String message, Throwable cause) {
        super(message, cause);
    }
}
