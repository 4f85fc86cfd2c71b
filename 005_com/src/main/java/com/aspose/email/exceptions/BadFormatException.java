/*
 * An InvalidFormatException subtype whose no-argument form keeps the parent's default message.
 */
package com.aspose.email.exceptions;

public class BadFormatException extends InvalidFormatException {
    public BadFormatException() {
    }

    public BadFormatException(String message) {
        super(message);
    }
}
