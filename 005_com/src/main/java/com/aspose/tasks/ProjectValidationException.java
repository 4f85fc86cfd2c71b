package com.aspose.tasks;

import com.aspose.tasks.private_.errors2.ManagedException;

/**
 * Subtype of ProjectException whose message-only constructor passes null for both the cause and
 * the log, so neither is set.
 */
public class ProjectValidationException extends ProjectException {

    ProjectValidationException() {

    }

    ProjectValidationException(String message) {
        super(message, null, null);
    }

    ProjectValidationException(String message, ManagedException e, IndentedLog info) {
        super(message, e, info);
    }
}
