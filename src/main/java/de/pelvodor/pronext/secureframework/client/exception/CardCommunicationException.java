/*
 * Checked subclass of SecureFrameworkException with no state of its own; every constructor
 * forwards straight to the superclass.
 */
package de.pelvodor.pronext.secureframework.client.exception;

public class CardCommunicationException extends SecureFrameworkException {

    private static final long serialVersionUID = -7729024973072675762L;

    public CardCommunicationException() {
        super();
    }

    public CardCommunicationException(String message) {
        super(message);
    }

    /**
     * Given only a cause, the message becomes cause.toString(), which is how Throwable handles a
     * non-null cause.
     */
    public CardCommunicationException(Throwable cause) {
        super(cause);
    }

    public CardCommunicationException(String message, Throwable cause) {
        super(message, cause);
    }

}
