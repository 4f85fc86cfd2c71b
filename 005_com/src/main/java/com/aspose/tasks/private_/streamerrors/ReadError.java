package com.aspose.tasks.private_.streamerrors;

import com.aspose.tasks.private_.errors.StateError;

/**
 * StateError subtype used for stream read errors, forwarding only a message.
 */
public class ReadError extends StateError {
    public ReadError(String message) {
        super(message);
    }
}
