package de.pelvodor.pronext.secureframework.client.exception;

public class TransformException extends SecureFrameworkException {

    private static final long serialVersionUID = 7L;

    public TransformException() {
        super();
    }

    public TransformException(String message) {
        super(message);
    }

    public TransformException(Throwable cause) {
        super(cause);
    }

    public TransformException(String message, Throwable cause) {
        super(message, cause);
    }

}
