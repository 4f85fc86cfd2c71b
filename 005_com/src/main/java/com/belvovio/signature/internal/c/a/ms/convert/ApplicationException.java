/*
 * Exception for application errors; each constructor forwards its message, and the cause where one
 * is given, to SystemException.
 */
package com.belvovio.signature.internal.c.a.ms.convert;

/**
 * Represents errors that occur during application execution.
 */
public class ApplicationException extends SystemException {


    public ApplicationException() {
        // Without a message, the class name is used as the message text.
        super("ApplicationException");
    }

    public ApplicationException(String message) {
        super(message);
    }

    public ApplicationException(String message, Throwable innerException) {
        super(message, innerException);
    }

}
