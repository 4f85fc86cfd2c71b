package com.aspose.tasks.private_.reflection;

import com.aspose.tasks.private_.errors2.SystemException;

/**
 * Exception thrown when binding to a member results in more than one member matching the binding criteria.
 */
public class AmbiguousMatchException extends SystemException {
    /**
     * Uses a fixed default message for callers that have no detail to add.
     */
    public AmbiguousMatchException() {
        super("Ambiguous match found.");
    }

    public AmbiguousMatchException(String message) {
        super(message);
    }
}
