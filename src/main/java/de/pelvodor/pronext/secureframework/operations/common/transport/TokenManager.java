/*
 * Holds the current session token and a nonce counter that starts at zero each time a token is
 * stored. Both stay null until putToken and after reset.
 */
package de.pelvodor.pronext.secureframework.operations.common.transport;

import java.math.BigInteger;

public class TokenManager {

    private BigInteger nonce;
    private byte[] token;

    public byte[] getToken() {
        return token;
    }

    public BigInteger getNonce() {
        return nonce;
    }

    public void reset() {
        token = null;
        nonce = null;
    }

    public void putToken(byte[] token) {
        this.token = token;
        this.nonce = BigInteger.ZERO;
    }

    public void incrementNonce() {
        // Without a token the nonce is null, so incrementing it is a no-op.
        if (null != nonce) {
            nonce = nonce.add(BigInteger.ONE);
        }
    }
}
