package de.pelvodor.pronext.secureframework.client.exception;

public class InvalidCertificateException extends SecureFrameworkException {

    private static final long serialVersionUID = 3L;

    public InvalidCertificateException() {
        super();
    }

    public InvalidCertificateException(String message) {
        super(message);
    }

    public InvalidCertificateException(Throwable cause) {
        super(cause);
    }

    public InvalidCertificateException(String message, Throwable cause) {
        super(message, cause);
    }

}
