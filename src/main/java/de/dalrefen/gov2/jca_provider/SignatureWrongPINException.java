package de.dalrefen.gov2.jca_provider;

import java.security.SignatureException;

/**
 * Thrown by a card signature when a wrong PIN was entered.
 */
public class SignatureWrongPINException extends SignatureException {

    private static final long serialVersionUID = 1L;

    public SignatureWrongPINException(final String message) {
        super(message);
    }
}
