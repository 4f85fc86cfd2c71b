package com.belvovio.signature.internal.crypto.transform;

import com.belvovio.signature.internal.core.port.runtime.impl.helpers.SizeTables;

/**
 * Managed implementation of the Rijndael symmetric algorithm.
 */
public final class RijndaelManaged extends ManagedBlockCipher {
    /**
     * Gets the block size, in bits, of the cryptographic operation.
     *
     * @return The block size(in bits).
     */
    @Override
    public int getBlockSize() {
        return super.getBlockSize();
    }

    /**
     * Creates a decryptor object using the specified key.
     *
     * @param key The secret key to use for the symmetric algorithm.
     * @param iv The initialization vector to use for the symmetric algorithm.
     * @return A symmetric decryptor object.
     */
    @Override
    public CryptoTransform createDecryptor(byte[] key, byte[] iv) {
        // false selects decryption in the transform.
        return new RijndaelCryptoTransform(this, false, key, iv);
    }

    /**
     * Creates an encryptor object using the specified key.
     *
     * @param key The secret key to use for the symmetric algorithm.
     * @param iv The initialization vector to use for the symmetric algorithm.
     * @return A symmetric encryptor object.
     */
    @Override
    public CryptoTransform createEncryptor(byte[] key, byte[] iv) {
        // true selects encryption in the transform.
        return new RijndaelCryptoTransform(this, true, key, iv);
    }

    /**
     * Computes the legal key sizes from the default key size.
     */
    @Override
    public void calculateLegalKeySizes() {
        // Converts bits to bytes, so 128 >> 3 = 16.
        keySizeRanges = SizeTables.createKeySizes(defaultKeySize >> 3);
    }

    /**
     * Computes the legal block sizes from the block size.
     */
    @Override
    public void calculateLegalBlockSizes() {
        // Converts the block size from bits to bytes, so 256 >> 3 = 32.
        blockSizeRanges = SizeTables.createBlockSizes(blockSize >> 3);
    }
    
}
