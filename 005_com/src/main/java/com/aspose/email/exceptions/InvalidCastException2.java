/*
 * A ClassCastException subtype with a fixed default message or a caller's message.
 */
package com.aspose.email.exceptions;

public class InvalidCastException2 extends ClassCastException {
    public InvalidCastException2() {
        super("Specified cast is not valid.");
    }

    public InvalidCastException2(String message) {
        super(message);
    }
}
