/*
 * Checked SecureFrameworkException subtype adding no fields or logic, only the four usual
 * constructor forms.
 */
package de.pelvodor.pronext.secureframework.client.exception;

public class InvalidHashAlgorithmException extends SecureFrameworkException {

    private static final long serialVersionUID = 4825864787916404450L;

    public InvalidHashAlgorithmException() {
        super();
    }

    public InvalidHashAlgorithmException(String message) {
        super(message);
    }

    public InvalidHashAlgorithmException(Throwable cause) {
        super(cause);
    }

    /**
     * Message and cause are passed through as given, with no validation of either.
     */
    public InvalidHashAlgorithmException(String message, Throwable cause) {
        super(message, cause);
    }

}
