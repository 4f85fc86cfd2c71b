package de.pelvodor.pronext.secureframework.client.exception;

public class IllegalParameterException extends SecureFrameworkException {

    private static final long serialVersionUID = 2L;

    public IllegalParameterException() {
        super();
    }

    public IllegalParameterException(String message) {
        super(message);
    }

    public IllegalParameterException(Throwable cause) {
        super(cause);
    }

    public IllegalParameterException(String message, Throwable cause) {
        super(message, cause);
    }

}
