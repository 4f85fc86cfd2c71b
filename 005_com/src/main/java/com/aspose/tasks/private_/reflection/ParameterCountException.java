package com.aspose.tasks.private_.reflection;

import com.aspose.tasks.private_.errors2.ApplicationException;

/**
 * The exception that is thrown when the number of arguments for an invocation does not match the number expected.
 */
public class ParameterCountException extends ApplicationException {
    /**
     * Uses the fixed message when no count detail is given.
     */
    public ParameterCountException() {
        super("Number of parameters specified does not match the expected number.");
    }

    public ParameterCountException(String message) {
        super(message);
    }
}
