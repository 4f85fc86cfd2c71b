package de.pelvodor.pronext.secureframework.client.exception;

/**
 * The signature request is not possible in the current status of the user's
 * card.
 */
public class NotificationNotPossibleException extends SecureFrameworkException {

    /**
     * Has no no-arg constructor, so every instance carries either a message or a cause.
     */
    private static final long serialVersionUID = -8801749876309736010L;

    public NotificationNotPossibleException(String message) {
        super(message);
    }

    public NotificationNotPossibleException(Throwable cause) {
        super(cause);
    }

}
