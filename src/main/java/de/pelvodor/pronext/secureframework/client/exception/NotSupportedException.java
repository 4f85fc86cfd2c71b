package de.pelvodor.pronext.secureframework.client.exception;

public class NotSupportedException extends SecureFrameworkException {

    private static final long serialVersionUID = 6L;

    public NotSupportedException() {
        super();
    }

    public NotSupportedException(String message) {
        super(message);
    }

    public NotSupportedException(Throwable cause) {
        super(cause);
    }

    public NotSupportedException(String message, Throwable cause) {
        super(message, cause);
    }

}
