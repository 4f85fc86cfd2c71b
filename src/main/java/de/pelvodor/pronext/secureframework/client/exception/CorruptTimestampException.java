/*
 * Checked exception derived from SecureFrameworkException that keeps no extra data beyond message
 * and cause.
 */
package de.pelvodor.pronext.secureframework.client.exception;

public class CorruptTimestampException extends SecureFrameworkException {

    private static final long serialVersionUID = 8221334793402429553L;

    public CorruptTimestampException() {
        super();
    }

    public CorruptTimestampException(String message) {
        super(message);
    }

    public CorruptTimestampException(Throwable cause) {
        super(cause);
    }

    /**
     * Message and cause are stored as given; neither is checked for null here.
     */
    public CorruptTimestampException(String message, Throwable cause) {
        super(message, cause);
    }

}
