/*
 * Signals a response that arrived with no Content-Signature header or an empty one; the filter
 * catches it to log the status before rethrowing it.
 */
package de.pelvodor.pronext.secureframework.operations.common.transport.client.integrity.exception;

public class MissingSignatureException extends SystemCommunicationException {

    private static final long serialVersionUID = 2663178429619017541L;

    public MissingSignatureException() {
        super();
    }

    public MissingSignatureException(String message, Throwable cause) {
        super(message, cause);
    }

    public MissingSignatureException(String message) {
        super(message);
    }

    public MissingSignatureException(Throwable cause) {
        super(cause);
    }

}
