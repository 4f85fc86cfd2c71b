/*
 * Wraps a SymmetricCipher that is set up once in the constructor, and keeps one encryptor and one
 * decryptor for the key that encrypt and decrypt reuse on every call. Each call streams a whole
 * byte array through a CryptoStream over a MemoryStream that wraps a caller-supplied array.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.support.cryptography.CryptoStream;
import com.belvovio.signature.internal.crypto.transform.CryptoTransform;
import com.belvovio.signature.internal.chart.layout.support.cryptography.SymmetricCipher;
import com.belvovio.signature.internal.io.file.MemoryStream;

/// <summary>
/// Symmetric block cipher that encrypts and decrypts byte arrays
/// </summary>
class ShadowCipher
{
    private SymmetricCipher cipher = new SymmetricCipher();
	private CryptoTransform decryptor;
	private CryptoTransform encryptor;

    /**
     Initializes a new instance of the {@link ShadowCipher} class.
     
     @param keyLength Length of the key expressed as 0->128 bit, 1->192 bit, 2->256 bit.
     @param key The key.
     @param numberOfBits Number of bits to consider blocks of.
     */
    public ShadowCipher(int keyLength, byte[] key, int numberOfBits)
    {
        cipher.setMode(1);
        cipher.setBlockSize(numberOfBits);
        int bitLength;

        // the initialization vector is all zeros, its byte length follows the key length
        switch (keyLength)
        {
            // For example, keyLength 1 leads to new byte[24] below.
            case 0:
                bitLength = 16;
                break;

            case 1:
                bitLength = 24;
                break;

            case 2:
                bitLength = 32;
                break;

            // Any other keyLength leaves a vector of length 0.
            default:
                bitLength = 0;
                break;
        }

        // Each transform gets its own vector array of the same length.
        decryptor = cipher.createDecryptor(key, new byte[bitLength]);
        encryptor = cipher.createEncryptor(key, new byte[bitLength]);
    }

    /**
     Encrypts the data.
     
     @param data The data.
     @param encrypted The encrypted.
     */
    public final void encrypt(byte[] data, byte[] encrypted)
    {
        // The output goes into the caller's encrypted array through the MemoryStream, so the
        // caller must allocate that array first. The stream flag 1 is paired with write here and 0
        // with read in decrypt.
        MemoryStream ms = new MemoryStream(encrypted);
        CryptoStream cs = new CryptoStream(ms, encryptor, 1);

        cs.write(data, 0, data.length);
        // The stream is closed right after the single write and is not reused.
        cs.close();
    }

    /**
     Decrypts the data.
     
     @param data The data.
     @param decrypted The decrypted.
     */
    public final void decrypt(byte[] data, byte[] decrypted)
    {
        MemoryStream ms = new MemoryStream(data);
        CryptoStream cs = new CryptoStream(ms, decryptor, 0);
        // Reads data.length bytes starting at index 0, so decrypted must be at least as long as
        // data.
        cs.read(decrypted, 0, data.length);
        cs.close();
    }
}
