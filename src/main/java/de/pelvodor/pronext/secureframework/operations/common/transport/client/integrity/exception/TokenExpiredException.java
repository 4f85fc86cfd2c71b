package de.pelvodor.pronext.secureframework.operations.common.transport.client.integrity.exception;

public class TokenExpiredException extends SystemCommunicationException {

    private static final long serialVersionUID = 1L;

    public TokenExpiredException(String message) {
        super(message);
    }

}
