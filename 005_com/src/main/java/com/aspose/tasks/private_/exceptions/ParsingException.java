/*
 * Signals a parse failure as a ManagedException, with constructors for no details, a message, a
 * cause, or both a message and a cause.
 */
package com.aspose.tasks.private_.exceptions;

import com.aspose.tasks.private_.errors2.ManagedException;

public class ParsingException extends ManagedException {
    public ParsingException() {
    }

    public ParsingException(String message) {
        super(message);
    }

    public ParsingException(String message, Throwable cause) {
        super(message, cause);
    }

    public ParsingException(Throwable cause) {
        super(cause);
    }
}
