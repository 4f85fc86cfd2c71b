/*
 * Exception for a lookup that found more than one match, with a fixed default message or a
 * supplied one.
 */
package com.belvovio.signature.internal.animation.exceptions;

public class AmbiguousMatchException extends SystemException {
    public AmbiguousMatchException() {
        super("Ambiguous match found.");
    }

    public AmbiguousMatchException(String message) {
        super(message);
    }
}
