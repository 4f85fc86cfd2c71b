package com.aspose.tasks.private_.streamerrors;

import com.aspose.tasks.private_.errors.StateError;

/**
 * StateError subtype used for stream seek errors, forwarding only a message.
 */
public class SeekError extends StateError {
    public SeekError(String message) {
        super(message);
    }
}
