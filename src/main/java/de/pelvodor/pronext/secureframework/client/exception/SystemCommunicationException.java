/*
 * Checked SecureFrameworkException subtype with no own state; every constructor passes message and
 * cause through unchanged.
 */
package de.pelvodor.pronext.secureframework.client.exception;

public class SystemCommunicationException extends SecureFrameworkException {

    private static final long serialVersionUID = -2681632210828040814L;

    public SystemCommunicationException() {
        super();
    }

    public SystemCommunicationException(String message, Throwable cause) {
        super(message, cause);
    }

    public SystemCommunicationException(String message) {
        super(message);
    }

    /**
     * With only a cause, getMessage() returns cause.toString() when the cause is non-null.
     */
    public SystemCommunicationException(Throwable cause) {
        super(cause);
    }

}
