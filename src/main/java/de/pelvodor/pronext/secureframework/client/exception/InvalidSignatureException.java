package de.pelvodor.pronext.secureframework.client.exception;

public class InvalidSignatureException extends SecureFrameworkException {

    private static final long serialVersionUID = 5L;

    public InvalidSignatureException() {
        super();
    }

    public InvalidSignatureException(String message) {
        super(message);
    }

    public InvalidSignatureException(Throwable cause) {
        super(cause);
    }

    public InvalidSignatureException(String message, Throwable cause) {
        super(message, cause);
    }

}
