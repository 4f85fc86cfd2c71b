/*
 * Unchecked wrapper that carries a SecureFrameworkException as its cause, so it can travel without
 * a throws clause.
 */
package de.pelvodor.pronext.secureframework.client.exception;

public class SecureFrameworkRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 1454216068726302217L;

    /**
     * @see #getCause()
     * @param cause
     *            never {@code null}
     */
    public SecureFrameworkRuntimeException(SecureFrameworkException cause) {
        super(cause);
        // Java requires super(cause) to run first, so a null cause is rejected afterwards with
        // IllegalStateException.
        if (null == cause)
            throw new IllegalStateException("cause message must not be null");
    }

}
