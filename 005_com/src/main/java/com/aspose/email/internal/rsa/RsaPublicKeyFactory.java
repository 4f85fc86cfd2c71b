/*
 * Builds an RSA public key from two strings that hold the modulus and the public exponent. Each
 * string is turned into bytes by ByteConverter.toBytes, leading zero bytes are dropped, and the
 * rest is read as an unsigned big-endian integer. The two numbers go into an RSAPublicKeySpec,
 * which the platform's "RSA" KeyFactory converts to a PublicKey. Lookup and spec errors propagate
 * as the declared Exception.
 */
package com.aspose.email.internal.rsa;

import com.aspose.email.internal.text2.ByteConverter;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

public class RsaPublicKeyFactory {

    public static PublicKey createRsaPublicKey(String modulus, String exponent) throws Exception {
        byte[] modulusEncoded = ByteConverter.toBytes(modulus);
        byte[] exponentEncoded = ByteConverter.toBytes(exponent);
        byte[] modulusBytes = stripLeadingZeros(modulusEncoded);
        byte[] exponentBytes = stripLeadingZeros(exponentEncoded);

        // Signum 1 makes the bytes an unsigned magnitude, so a first byte at or above 0x80 still
        // gives a positive number.
        BigInteger modulusValue = new BigInteger(1, modulusBytes);
        BigInteger exponentValue = new BigInteger(1, exponentBytes);
        RSAPublicKeySpec spec = new RSAPublicKeySpec(modulusValue, exponentValue);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(spec);
    }

    /**
     * Returns the array itself when it does not start with a zero, and otherwise a copy from the
     * first nonzero byte on. For {0,0,5,7} the loop leaves firstNonZero at 1, the increment makes
     * it 2, and the result is {5,7}.
     */
    private static byte[] stripLeadingZeros(byte[] bytes) {
        int firstNonZero = -1;

        for (int i = 0; i < bytes.length; i++) {

            if (bytes[i] == 0) {
                firstNonZero = i;
            } else {
                break;
            }
        }

        byte[] result;
        if ((++firstNonZero) > 0) {
            result = new byte[bytes.length - firstNonZero];
            System.arraycopy(bytes, firstNonZero, result, 0, result.length);
        } else {
            result = bytes;
        }
        return result;
    }

}
