package de.pelvodor.pronext.secureframework.client.exception;

/**
 * The process was terminated due to a cancellation request.
 */
public class NotificationCanceledException extends SecureFrameworkException {

    /**
     * No constructor is declared, so only the implicit no-arg one exists; it cannot carry a
     * message or cause.
     */
    private static final long serialVersionUID = -687942767059007207L;

}
