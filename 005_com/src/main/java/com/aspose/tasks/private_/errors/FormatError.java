/*
 * Exception for format failures built on ManagedException, taking a message alone or with a
 * ManagedException or any Throwable as cause.
 */
package com.aspose.tasks.private_.errors;

import com.aspose.tasks.private_.errors2.ManagedException;

public class FormatError extends ManagedException {
    public FormatError(String message) {
        super(message);
    }

    public FormatError(String message, ManagedException inner) {
        super(message, inner);
    }

    public FormatError(String message, Throwable inner) {
        super(message, inner);
    }
}
