/*
 * Builds an RSA public key from a Base64 modulus and exponent. Both values are decoded, stripped
 * of leading zero bytes and read as positive big-endian integers before KeyFactory turns them into
 * a key.
 */
package com.aspose.note.internal;

import com.aspose.note.internal.convert.ComponentEntry;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

class RsaKeyFactory 
{
	public static PublicKey createPublicKey(String modulus, String exponent) throws Exception 
    {
		byte[] modulusBytes = ComponentEntry.fromBase64(modulus);
		byte[] exponentBytes = ComponentEntry.fromBase64(exponent);

		modulusBytes = stripLeadingZeros(modulusBytes);
		exponentBytes = stripLeadingZeros(exponentBytes);

		// Signum 1 forces a positive value even when the top byte has its high bit set.
		BigInteger modulusFixed = new BigInteger(1, modulusBytes);
		BigInteger exponentFixed = new BigInteger(1, exponentBytes);

		RSAPublicKeySpec spec = new RSAPublicKeySpec(modulusFixed, exponentFixed);
		KeyFactory factory = KeyFactory.getInstance("RSA");

		return factory.generatePublic(spec);
	}

	/**
	 * Example: [0, 0, 5, 7] leaves start at 1, which becomes 2 after the loop, giving [5, 7]. An
	 * input with no leading zero is returned as the same array, and an all-zero input yields an
	 * empty array.
	 */
	private static byte[] stripLeadingZeros(byte[] bytes) 
    {
		int start = -1;

		for (int i = 0; i < bytes.length; ++i) 
        {
			if (bytes[i] != 0) break;
			start = i;
		}

		start++;
		byte[] result;
		if (start > 0)
        {
			result = new byte[bytes.length - start];
			System.arraycopy(bytes, start, result, 0, result.length);
		} 
		else 
        {
			result = bytes;
		}

		return result;
	}
}
