/*
 * Checked SecureFrameworkException subtype with four delegating constructors and no behaviour of
 * its own.
 */
package de.pelvodor.pronext.secureframework.client.exception;

public class NoActivatedCardException extends SecureFrameworkException {

    private static final long serialVersionUID = -1328636805820134846L;

    public NoActivatedCardException() {
        super();
    }

    public NoActivatedCardException(String message) {
        super(message);
    }

    public NoActivatedCardException(Throwable cause) {
        super(cause);
    }

    /**
     * Neither argument is checked for null before it is handed to the superclass.
     */
    public NoActivatedCardException(String message, Throwable cause) {
        super(message, cause);
    }

}
