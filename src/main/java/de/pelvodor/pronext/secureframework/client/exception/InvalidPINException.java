/*
 * Checked exception derived from SecureFrameworkException whose constructors simply forward
 * message and cause.
 */
package de.pelvodor.pronext.secureframework.client.exception;

public class InvalidPINException extends SecureFrameworkException {

    private static final long serialVersionUID = 3717090722858996262L;

    /**
     * The no-argument form yields null for both message and cause.
     */
    public InvalidPINException() {
        super();
    }

    public InvalidPINException(String message) {
        super(message);
    }

    public InvalidPINException(Throwable cause) {
        super(cause);
    }

    public InvalidPINException(String message, Throwable cause) {
        super(message, cause);
    }

}
