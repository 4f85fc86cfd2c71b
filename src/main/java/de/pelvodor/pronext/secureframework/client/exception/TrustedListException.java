/*
 * Checked SecureFrameworkException subtype with no fields, whose constructors delegate straight to
 * the superclass.
 */
package de.pelvodor.pronext.secureframework.client.exception;

public class TrustedListException extends SecureFrameworkException {

    private static final long serialVersionUID = -8703483102276940935L;

    public TrustedListException() {
        super();
    }

    public TrustedListException(String message) {
        super(message);
    }

    public TrustedListException(Throwable cause) {
        super(cause);
    }

    /**
     * Message and cause are stored as given, including null.
     */
    public TrustedListException(String message, Throwable cause) {
        super(message, cause);
    }

}
