/*
 * Holds an RSA modulus and exponent built from big-endian magnitude bytes, so both are
 * non-negative even when the top bit is set.
 */
package com.belvovio.signature.internal.pdf;

import java.math.BigInteger;

public final class RsaKey {
    BigInteger modulus;
    BigInteger exponent;

    public RsaKey(byte[] modulusBytes, byte[] exponentBytes) {
        modulus = new BigInteger(1, modulusBytes);
        exponent = new BigInteger(1, exponentBytes);
    }

    public final BigInteger getModulus() {
        return modulus;
    }

}
