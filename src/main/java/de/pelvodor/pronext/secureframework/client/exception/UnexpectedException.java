package de.pelvodor.pronext.secureframework.client.exception;

public class UnexpectedException extends SecureFrameworkException {

    private static final long serialVersionUID = 8L;

    public UnexpectedException() {
        super();
    }

    public UnexpectedException(String message) {
        super(message);
    }

    public UnexpectedException(Throwable cause) {
        super(cause);
    }

    public UnexpectedException(String message, Throwable cause) {
        super(message, cause);
    }

}
