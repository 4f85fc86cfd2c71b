package com.aspose.tasks.private_.errors;

/**
 * StateError subtype whose constructor only forwards the message upward.
 */
public class RangeError extends StateError {

    public RangeError(String message) {
        super(message);
    }
}
