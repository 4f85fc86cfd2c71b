/*
 * Signals that an operation does not fit the object's current state, with a default or custom
 * message.
 */
package com.aspose.email.exceptions;

public class InvalidOperationException2 extends SystemException {
    public InvalidOperationException2() {
        super("Operation is not valid due to the current state of the object.");
    }

    public InvalidOperationException2(String message) {
        super(message);
    }
}
