/*
 * StateError subtype whose constructor only forwards the message upward.
 */
package com.aspose.tasks.private_.errors;

public class LimitError extends StateError {

    public LimitError(String message) {
        super(message);
    }
}
