/*
 * Checked exception in the SecureFrameworkException hierarchy that adds no behaviour and forwards
 * all arguments unchanged.
 */
package de.pelvodor.pronext.secureframework.client.exception;

public class WrongDecryptKeyException extends SecureFrameworkException {

    private static final long serialVersionUID = 2065456893427693407L;

    public WrongDecryptKeyException() {
        super();
    }

    public WrongDecryptKeyException(String message) {
        super(message);
    }

    /**
     * A non-null cause supplies the message via cause.toString().
     */
    public WrongDecryptKeyException(Throwable cause) {
        super(cause);
    }

    public WrongDecryptKeyException(String message, Throwable cause) {
        super(message, cause);
    }

}
