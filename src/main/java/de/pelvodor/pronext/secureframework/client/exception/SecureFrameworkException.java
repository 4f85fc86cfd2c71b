/*
 * Root checked exception of the client exception package. Because it extends Exception rather than
 * RuntimeException, callers must catch or declare it, and its four constructors map directly onto
 * Exception's.
 */
package de.pelvodor.pronext.secureframework.client.exception;

/**
 * Base exception.
 */
public class SecureFrameworkException extends Exception {

    private static final long serialVersionUID = 1L;

    public SecureFrameworkException() {
        super();
    }

    public SecureFrameworkException(String message, Throwable cause) {
        super(message, cause);
    }

    public SecureFrameworkException(String message) {
        super(message);
    }

    public SecureFrameworkException(Throwable cause) {
        super(cause);
    }

}
