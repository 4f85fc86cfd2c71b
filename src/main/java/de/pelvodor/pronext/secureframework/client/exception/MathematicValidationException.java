/*
 * Checked SecureFrameworkException subtype with no own state. Its constructors map one-to-one onto
 * the superclass constructors.
 */
package de.pelvodor.pronext.secureframework.client.exception;

public class MathematicValidationException extends SecureFrameworkException {

    private static final long serialVersionUID = -5964435681075843517L;

    public MathematicValidationException() {
        super();
    }

    public MathematicValidationException(String message) {
        super(message);
    }

    /**
     * Given only a cause, the message is taken from cause.toString() when the cause is non-null.
     */
    public MathematicValidationException(Throwable cause) {
        super(cause);
    }

    public MathematicValidationException(String message, Throwable cause) {
        super(message, cause);
    }

}
