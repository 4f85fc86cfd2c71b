package de.dalrefen.gov2.jca_provider;

import java.security.SignatureException;

/**
 * Thrown by a card signature when the PIN input was cancelled.
 */
public class SignaturePINInputCancelledException extends SignatureException {

    private static final long serialVersionUID = 1L;

    public SignaturePINInputCancelledException(final String message) {
        super(message);
    }
}
