/*
 * Checked exception extending SecureFrameworkException. It adds nothing beyond the inherited
 * message and cause, which all four constructors forward unchanged.
 */
package de.pelvodor.pronext.secureframework.client.exception;

public class CreateSignatureContainerException extends SecureFrameworkException {

    private static final long serialVersionUID = -111453092356114338L;

    public CreateSignatureContainerException() {
        super();
    }

    public CreateSignatureContainerException(String message) {
        super(message);
    }

    public CreateSignatureContainerException(Throwable cause) {
        super(cause);
    }

    /**
     * Both arguments may be null, since no checks are made before delegating.
     */
    public CreateSignatureContainerException(String message, Throwable cause) {
        super(message, cause);
    }

}
