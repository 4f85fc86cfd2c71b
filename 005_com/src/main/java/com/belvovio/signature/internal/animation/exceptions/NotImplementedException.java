/*
 * Exception for an operation with no body, with a fixed default message or a supplied one.
 */
package com.belvovio.signature.internal.animation.exceptions;

public class NotImplementedException extends SystemException {

    public NotImplementedException() {
        super("The method or operation is not implemented");
    }

    public NotImplementedException(String message) {
        super(message);
    }
}
