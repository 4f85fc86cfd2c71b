/*
 * Signals an array with the wrong number of dimensions, with a default or custom message.
 */
package com.aspose.email.exceptions;

public class RankException extends SystemException {
    public RankException() {
        super("Attempted to operate on an array with the incorrect number of dimensions.");
    }

    public RankException(String message) {
        super(message);
    }
}
