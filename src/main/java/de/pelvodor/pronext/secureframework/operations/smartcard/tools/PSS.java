package de.pelvodor.pronext.secureframework.operations.smartcard.tools;

import de.pelvodor.pronext.secureframework.common.digest.DigestType;

import java.security.SecureRandom;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

import org.bouncycastle.crypto.Digest;

/**
 * Implements the EMSA-PSS encoding operation of the RSA-PSS signature scheme
 * specified in PKCS#1.
 */
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class PSS {
    private static final SecureRandom RNG = new SecureRandom();

    /**
     * Encodes a message using EMSA-PSS.
     *
     * @param mHash            the hash of the message in bytes
     * @param digestAlgorithm  the digest algorithm to use
     * @param modulusSize      the RSA keys modulus size
     * @return the encoded message
     */
    public static byte[] encode(byte[] mHash, DigestType digestAlgorithm, int modulusSize) {
        // For a 2048-bit modulus emBits is 2047 and emLen is 256, so EM as an integer stays below
        // the modulus.
        final int emBits = modulusSize - 1; // the maximum length of the integer OS2IP (EM)
        final int emLen = (int)Math.ceil(emBits/8.0); // octet length of EM

        final int hLen = mHash.length; // the hash length
        // The salt is as long as the hash, so with SHA-256 both sLen and hLen are 32.
        final int sLen = hLen; // use a salt length of the hash length
        final byte[] salt = new byte[sLen];
        RNG.nextBytes(salt);
        // New arrays are zero-filled, so the 8 leading bytes of M' are zero without being set.
        final byte[] mDash = new byte[8 + hLen + sLen]; // concatenate the following:
        // 8 zero bytes
        // mHash
        // a salt (of length sLen)
        System.arraycopy(mHash, 0, mDash, 8, mHash.length);
        System.arraycopy(salt, 0, mDash, 8 + hLen, salt.length);
        final byte[] H = hash(mDash, digestAlgorithm);

        // For emLen 256 and hLen 32, PS holds 190 zero bytes, DB is 223 bytes and EM is 223 + 32 +
        // 1 = 256 bytes.
        final byte[] PS = new byte[Math.max(0, emLen - sLen - hLen - 2)];
        final byte[] DB = new byte[PS.length + 1 + sLen];
        DB[PS.length] = 0x01;
        System.arraycopy(salt, 0, DB, PS.length + 1, sLen);

        final byte[] dbMask = MGF1.derive(H, DB.length, digestAlgorithm.createDigest());
        final byte[] maskedDB = new byte[DB.length];
        for (int i = 0; i < DB.length; i++) {
            maskedDB[i] = (byte)(DB[i] ^ dbMask[i]);
        }

        // clear the first (8 * emLen - emBits) bits from the left-most byte
        final int mask = 0xFF >> (8 * emLen - emBits);
        // For emBits 2047 the mask is 0xFF >> 1 = 0x7F, which clears the top bit of EM.
        maskedDB[0] &= mask;

        final byte[] EM = new byte[maskedDB.length + H.length + 1];
        System.arraycopy(maskedDB, 0, EM, 0, maskedDB.length);
        System.arraycopy(H, 0, EM, maskedDB.length, H.length);
        // 0xBC is the fixed EMSA-PSS trailer and must be the last byte.
        EM[EM.length - 1] = (byte)0xBC;

        return EM;
    }

    private static byte[] hash(byte[] data, DigestType algorithm) {
        final Digest digest = algorithm.createDigest();
        final byte[] hash = new byte[digest.getDigestSize()];
        digest.update(data, 0, data.length);
        digest.doFinal(hash, 0);
        return hash;
    }
}
