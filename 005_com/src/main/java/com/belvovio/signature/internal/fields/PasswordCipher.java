/*
 * Encrypts or decrypts bytes with a password according to the entry's encryption data. The
 * password bytes are hashed with the start-key algorithm, and a key is derived from that hash
 * using the salt, iteration count and size. The algorithm name then selects the cipher: Blowfish
 * in CFB mode runs block by block without padding, and AES in CBC mode runs through a padded
 * buffered cipher. Both directions share one path and differ only by a flag. The result is a
 * ByteSource whose length is trimmed to the real output.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.AesCipherEngine;
import com.belvovio.signature.internal.pdf.BlockCipherEngine;
import com.belvovio.signature.internal.pdf.BlockPadding;
import com.belvovio.signature.internal.pdf.BlowfishCipherEngine;
import com.belvovio.signature.internal.pdf.BufferedCipher;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.CbcBlockCipher;
import com.belvovio.signature.internal.pdf.CertificateSigner;
import com.belvovio.signature.internal.pdf.CfbBlockCipher;
import com.belvovio.signature.internal.pdf.CipherKey;
import com.belvovio.signature.internal.pdf.CipherKeyWithIv;
import com.belvovio.signature.internal.pdf.CipherTextException;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.PaddedBufferedCipher;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.TextEncoding;

final class PasswordCipher
{
    /**
     * The index order must match the switch in crypt: 0 is Blowfish CFB and 1 is the AES-256-CBC
     * identifier, and any other name throws.
     */
    private static final ElementNameTable CIPHER_NAMES = new ElementNameTable(
            "Blowfish CFB",
            "http://www.w3.org/2001/04/xmlenc#aes256-cbc"
    );

    static ByteSource encrypt(byte[] data, String password, EncryptionData cipherData) throws Exception
    {
        return crypt(data, password, cipherData, false);
    }

    static ByteSource decrypt(byte[] data, String password, EncryptionData cipherData) throws Exception
    {
        return crypt(data, password, cipherData, true);
    }

    private static ByteSource crypt(byte[] data, String password, EncryptionData cipherData, boolean forDecryption) throws Exception
    {
        String startKeyAlgorithm = cipherData.getStartKeyGeneration().getName();

        byte[] passwordBytes = TextEncoding.getDefault().getBytes(password);
        // The start-key algorithm name is mapped to a hash id, and the hash replaces the raw
        // password as input to key derivation.
        byte[] hashedPassword = Adapters.hash(CertificateSigner.hashAlgorithmId(startKeyAlgorithm), passwordBytes);

        // Derive the key
        KeyDerivation keyDerivation = (cipherData.getKeyDerivation());
        // The salt, iteration count and key size all come from the encryption data, so encrypting
        // and decrypting with the same data give the same key.
        byte[] derivedKey = Adapters.deriveKey(hashedPassword, keyDerivation.getSalt(), keyDerivation.getIterationCount(), keyDerivation.getSize());

        // Both cipher modes use the same key and initialisation vector from the algorithm entry.
        CipherKeyWithIv cipherParameters = new CipherKeyWithIv(new CipherKey(derivedKey), cipherData.getAlgorithm().getInitVector());

        EncryptionAlgorithm algorithm = cipherData.getAlgorithm();

        BlockCipherEngine cipherEngine;
        switch (CIPHER_NAMES.indexOf(algorithm.getName()))
        {
            case 0:
                // The CFB segment size in bits is the vector length times 8, so an 8-byte vector
                // gives 64. The name check below expects "Blowfish/CFB64".
                cipherEngine = new CfbBlockCipher(new BlowfishCipherEngine(), algorithm.getInitVector().length << 3);
                break;
            case 1:
                cipherEngine = new CbcBlockCipher(new AesCipherEngine());
                break;
            default:
                throw new IllegalStateException(StringHelper.format("Unexpected cipher algorithm name: {0}", algorithm.getName()));
        }

        // The stream mode is processed block by block without padding.
        if ("Blowfish/CFB64".equals(cipherEngine.getAlgorithmName()))
        {
            // The bare engine is used without a padding wrapper, so the output length follows the
            // input.
            cipherEngine.init(forDecryption, cipherParameters);
            return processBlocks(data, cipherEngine);
        }
        else
        {
            // Only the CBC path adds padding, which is removed again on decryption.
            PaddedBufferedCipher engine = new PaddedBufferedCipher(cipherEngine, new BlockPadding());
            engine.init(forDecryption, cipherParameters);
            return finish(data, engine);
        }
    }

    private static ByteSource finish(byte[] data, BufferedCipher engine) throws Exception
    {
        // The buffer is sized to the engine's upper bound. The real length can be smaller after
        // padding is removed, so the stream length is set from the count returned.
        byte[] result = new byte[engine.getOutputSize(data.length)];
        int length;

        try
        {
            int partialLength = engine.processBytes(data, 0, data.length, result, 0);
            // doFinal writes right after the bytes processBytes produced, and its count is added
            // to get the total.
            length = partialLength + engine.doFinal(result, partialLength);
        }
        catch (CipherTextException ex)
        {
            // A ciphertext or padding failure is reported as a wrong password, and the original
            // exception is not kept.
            throw new PasswordException("The document password is incorrect.");
        }

        ByteSource stream = new ByteSource(result);
        stream.setLength(length);
        return stream;
    }

    private static ByteSource processBlocks(byte[] data, BlockCipherEngine cipherEngine) throws Exception
    {
        int blockSize = cipherEngine.getBlockSize();
        // For example, 20 bytes with 8-byte blocks give 3 blocks: a 24-byte result and a last
        // block at 16. Blocks at 0 and 8 are processed in the loop. Because 20 is not 24, the last
        // 4 bytes are copied into a zero-filled block and processed at 16.
        int totalBlocks = (int) Math.ceil((double) data.length / blockSize);

        byte[] result = new byte[totalBlocks * blockSize];

        int lastBlockPosition = result.length - blockSize;
        // Every block except the last is processed in place; the last block is handled below,
        // depending on whether it is full.
        for (int blockStart = 0; blockStart < lastBlockPosition; blockStart += blockSize)
        {
            cipherEngine.processBlock(data, blockStart, result, blockStart);
        }

        if (data.length == result.length)
        {
            cipherEngine.processBlock(data, lastBlockPosition, result, lastBlockPosition);
        }
        else
        {
            // Pad the incomplete last block with zeros.
            byte[] lastBlock = new byte[blockSize];
            System.arraycopy(data, lastBlockPosition, lastBlock, 0, data.length - lastBlockPosition);
            cipherEngine.processBlock(lastBlock, 0, result, lastBlockPosition);
        }

        ByteSource stream2 = new ByteSource(result);
        // Trimming to the input length hides the bytes that came from the zero padding of the last
        // block.
        stream2.setLength(data.length);
        return stream2;
    }
}
