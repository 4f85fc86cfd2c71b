/*
 * Checked exception in the SecureFrameworkException hierarchy. Each constructor hands message and
 * cause straight to the superclass.
 */
package de.pelvodor.pronext.secureframework.client.exception;

public class InternalSigningException extends SecureFrameworkException {

    private static final long serialVersionUID = -1558759329446140149L;

    public InternalSigningException() {
        super();
    }

    public InternalSigningException(String message) {
        super(message);
    }

    /**
     * With only a cause, getMessage() reports cause.toString() when the cause is non-null.
     */
    public InternalSigningException(Throwable cause) {
        super(cause);
    }

    public InternalSigningException(String message, Throwable cause) {
        super(message, cause);
    }

}
