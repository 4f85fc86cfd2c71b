package com.belvovio.signature.internal.c.a.ms.convert;

/**
 * The exception that is thrown when a security error is detected.
 */
public class SecurityException extends SystemException2 {


    /**
     * Initializes a new instance of the <see cref="SecurityException"/> class
     */
    public SecurityException() {
        // Distinct from java.lang.SecurityException despite the shared simple name. The inherited
        // constructor also sets SystemException2's error code.
        super("Security error.");
    }

    /**
     * Initializes a new instance of the <see cref="SecurityException"/> class
     * with a specified error message.
     * @param message
     *            The message that describes the error.
     */
    public SecurityException(String message) {
        super(message);
    }

}
