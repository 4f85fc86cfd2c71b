package com.aspose.email.exceptions;

/**
 * Serves as the base class for system exceptions namespace.
 *
 */
public class SystemException extends ExceptionBase {

    /**
     * Initializes a new instance of the SystemException class.
     */
    public SystemException() {
        super("System error.");
        // Every constructor sets the same error code. All subclasses therefore carry it unless
        // they set another.
        super.setErrorCode(-2146233087);
    }

    /**
     * Initializes a new instance of the SystemException class with a specified
     * error message.
     *
     * @param message
     */
    public SystemException(String message) {
        super(message);
        super.setErrorCode(-2146233087);
    }

    /**
     * Initializes a new instance of the SystemException class with a specified
     * error message and a reference to the inner exception that is the cause
     * of this exception.
     *
     * @param message
     * @param cause
     */
    public SystemException(String message, Throwable cause) {
        // The cause is later returned by getInnerException as well as getCause.
        super(message, cause);
        super.setErrorCode(-2146233087);
    }
}
