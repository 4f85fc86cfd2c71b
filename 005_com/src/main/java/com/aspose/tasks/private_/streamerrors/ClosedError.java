package com.aspose.tasks.private_.streamerrors;

import com.aspose.tasks.private_.errors.StateError;

/**
 * StateError subtype used for closed-stream errors, forwarding only a message.
 */
public class ClosedError extends StateError {
    public ClosedError(String message) {
        super(message);
    }
}
