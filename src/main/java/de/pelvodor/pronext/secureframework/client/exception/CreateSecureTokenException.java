/*
 * Checked SecureFrameworkException subtype carrying only a message and/or cause, both handed to
 * the superclass as given.
 */
package de.pelvodor.pronext.secureframework.client.exception;

public class CreateSecureTokenException extends SecureFrameworkException {

    private static final long serialVersionUID = 3334350847195497308L;

    public CreateSecureTokenException() {
        super();
    }

    public CreateSecureTokenException(String message) {
        super(message);
    }

    /**
     * A null cause is accepted and simply leaves getCause() returning null.
     */
    public CreateSecureTokenException(Throwable cause) {
        super(cause);
    }

    public CreateSecureTokenException(String message, Throwable cause) {
        super(message, cause);
    }

}
