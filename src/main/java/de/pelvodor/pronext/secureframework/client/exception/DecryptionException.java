package de.pelvodor.pronext.secureframework.client.exception;

public class DecryptionException extends SecureFrameworkException {

    private static final long serialVersionUID = 1L;

    public DecryptionException() {
        super();
    }

    public DecryptionException(String message) {
        super(message);
    }

    public DecryptionException(Throwable cause) {
        super(cause);
    }

    public DecryptionException(String message, Throwable cause) {
        super(message, cause);
    }

}
