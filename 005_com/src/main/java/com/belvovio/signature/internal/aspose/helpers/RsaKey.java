/*
 * Holds an RSA public key as BigIntegers and applies it with modPow. Leading zero bytes are
 * dropped from the modulus and exponent before conversion, and transform raises the data to the
 * exponent modulo the modulus.
 */
package com.belvovio.signature.internal.aspose.helpers;

import com.belvovio.signature.internal.core.platform.ms.core.crypto.math.bigint.BigIntegerFactory;
import com.belvovio.signature.utils.common.StreamUtils;

import java.math.BigInteger;

public class RsaKey {

    private BigInteger modulus;
    private BigInteger exponent;
    /// <summary>
    /// Initializes a new instance.
    /// </summary>
    /// <param name="modulus">The key modulus.</param>
    /// <param name="exponent">The key exponent.</param>
    public RsaKey(byte[] modulus, byte[] exponent) {
        this.modulus = BigIntegerFactory.create(stripLeadingZeros(modulus));
        this.exponent = BigIntegerFactory.create(stripLeadingZeros(exponent));
    }

    /// <summary>
    /// Transforms the specified data.
    /// </summary>
    /// <param name="data">The data.</param>
    /// <returns>byte[].</returns>
    byte[] transform(int[] data) {
        // toByteArray gives a minimal two's-complement form, so the result may be shorter than the
        // modulus or carry a leading sign byte; RsaUtils.padTo restores the length.
        return (BigIntegerFactory.create(StreamUtils.toBytes(data))).modPow(exponent, modulus).toByteArray();
    }

    BigInteger getModulus()
    {
        return this.modulus;
    }

    /**
     * offset ends on the last leading zero: {0,0,5} gives offset 1, raised to 2 by the increment,
     * so {5} is copied out; an array without a leading zero is returned as is.
     */
    private static byte[] stripLeadingZeros(byte[] bytes)
    {
        int offset = -1;
        for (int i = 0; i < bytes.length && bytes[i] == 0; i++)
        {
            offset = i;
        }
        if (++offset > 0)
        {
            byte[] stripped = new byte[bytes.length - offset];
            System.arraycopy(bytes, offset, stripped, 0, stripped.length);
            return stripped;
        }
        return bytes;
    }
}
