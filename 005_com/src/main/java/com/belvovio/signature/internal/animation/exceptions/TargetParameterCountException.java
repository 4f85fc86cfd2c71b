/*
 * Application exception for a call made with the wrong number of parameters.
 */
package com.belvovio.signature.internal.animation.exceptions;

public class TargetParameterCountException extends ApplicationException {
    public TargetParameterCountException() {
        super("Number of parameters specified does not match the expected number.");
    }

    public TargetParameterCountException(String message) {
        super(message);
    }
}
