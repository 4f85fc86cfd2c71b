package de.dalrefen.gov2.jca_provider;

import java.security.SignatureException;

/**
 * Thrown by a card signature when the card has not been initialised (no PIN set).
 */
public class SignatureNotYetInitializedException extends SignatureException {

    private static final long serialVersionUID = 1L;

    public SignatureNotYetInitializedException(final String message) {
        super(message);
    }
}
