/*
 * Library exception that can carry a message and a cause, each passed unchanged to
 * LibraryException.
 */
package com.belvovio.signature.internal.c.a.s.i.exceptions3;

public class DetailedException extends LibraryException {
    public DetailedException() {
    }

    public DetailedException(String message) {
        super(message);
    }

    public DetailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
