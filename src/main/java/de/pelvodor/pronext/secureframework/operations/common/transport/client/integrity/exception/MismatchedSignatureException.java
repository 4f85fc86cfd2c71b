/*
 * Signals a response whose content signature does not verify against the rebuilt body, request
 * hash, token, nonce and time; being a SystemCommunicationException subtype, any handler for that
 * parent also catches it.
 */
package de.pelvodor.pronext.secureframework.operations.common.transport.client.integrity.exception;

public class MismatchedSignatureException extends SystemCommunicationException {

    private static final long serialVersionUID = 2854589131232583653L;

    public MismatchedSignatureException() {
        super();
    }

    public MismatchedSignatureException(String message, Throwable cause) {
        super(message, cause);
    }

    public MismatchedSignatureException(String message) {
        super(message);
    }

    public MismatchedSignatureException(Throwable cause) {
        super(cause);
    }

}
