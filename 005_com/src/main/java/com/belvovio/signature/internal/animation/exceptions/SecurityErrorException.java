/*
 * Exception for a security failure, with a fixed default message or a supplied one.
 */
package com.belvovio.signature.internal.animation.exceptions;

public class SecurityErrorException extends SystemException {
    public SecurityErrorException() {
        super("Security error.");
    }

    public SecurityErrorException(String message) {
        super(message);
    }
}
