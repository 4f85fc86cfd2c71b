package com.aspose.tasks.private_.streamerrors;

import com.aspose.tasks.private_.errors2.ManagedException;

/**
 * Stream write error extending ManagedException directly rather than StateError, with an optional
 * ManagedException cause.
 */
public class WriteError extends ManagedException {
    public WriteError(String message) {
        super(message);
    }

    public WriteError(String message, ManagedException inner) {
        super(message, inner);
    }
}
