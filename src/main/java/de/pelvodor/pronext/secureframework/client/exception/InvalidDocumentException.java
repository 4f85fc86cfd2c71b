package de.pelvodor.pronext.secureframework.client.exception;

public class InvalidDocumentException extends SecureFrameworkException {

    private static final long serialVersionUID = 4L;

    public InvalidDocumentException() {
        super();
    }

    public InvalidDocumentException(String message) {
        super(message);
    }

    public InvalidDocumentException(Throwable cause) {
        super(cause);
    }

    public InvalidDocumentException(String message, Throwable cause) {
        super(message, cause);
    }

}
