package de.dalrefen.gov2.jca_provider;

import java.security.SignatureException;

/**
 * Thrown by a card signature when the PIN retry counter of the card has run out.
 */
public class SignatureRetryCounterExpiredException extends SignatureException {

    private static final long serialVersionUID = 1L;

    public SignatureRetryCounterExpiredException(final String message) {
        super(message);
    }
}
