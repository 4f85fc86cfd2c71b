/*
 * Decrypts a buffer whose first four bytes give the plain length and whose data starts at byte 8,
 * using a fresh decryptor for each 4096-byte segment. Setup parses XML held in the key data into
 * FrameSettings: its inner border feeds the KeyDeriver for the master key, and its outer border
 * supplies the cipher, the hash and the salt. Each segment's block key is the salted hash of its
 * segment number.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.crypto.CryptoTransform;
import com.aspose.tasks.private_.crypto.HashAlgorithm;
import com.aspose.tasks.private_.crypto.SymmetricAlgorithm;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.ms.system.xml.XmlDocument;
import com.aspose.tasks.private_.runtime.TypeConverter;

/// <summary>
/// Decrypts data in 4096-byte segments, each segment with its own block key.
/// </summary>

class SegmentedCipher extends SimpleCipher {
    private final KeyDeriver digest;
    private int blockSize;
    private SymmetricAlgorithm cipher;
    private HashAlgorithm keyedHasher;
    private FrameSettings encryptionInfo;

    @Override
    public boolean isReversible() {
        return digest.verify();
    }

    public SegmentedCipher(String name, byte headerBits, byte[] keyDataBytes) {
        super(name, headerBits, keyDataBytes);
        // Must run first, because it sets encryptionInfo, which the next lines read.
        initCipherState();
        digest = new KeyDeriver(name, encryptionInfo.getInnerBorder());

        cipher = encryptionInfo.getOuterBorder().createParams();
        keyedHasher = encryptionInfo.getOuterBorder().createDigest();
        // Block size in bytes, so a 128-bit block gives 16; deriveKey fits every key to this
        // length.
        blockSize = cipher.getBlockSize() / 8;
    }

    /// <summary>
    /// Removes the 8-byte header from the key data
    /// </summary>
    private byte[] stripHeader() {
        byte[] withoutHeader = new byte[getKeyData().length - 8];
        SystemArray.copyRange(SystemArray.wrap(getKeyData()), 8, SystemArray.wrap(withoutHeader),
                0, withoutHeader.length);
        return withoutHeader;
    }


    /// <summary>
    /// Decrypts the passed byte array
    /// </summary>
    /// <param name="bytes">Byte array to decrypt</param>
    /// <returns>Decrypted byte array</returns>
    public byte[] decrypt(byte[] bytes) {
        long blockKeyValue = 0;
        byte[] masterKey = digest.getEncryptionKey();
        byte[] keySalt = encryptionInfo.getOuterBorder().getSalt();
        byte[] blockKey = deriveKey(keySalt, com.aspose.tasks.private_.decimal.ByteConverter.uint32ToBytes(blockKeyValue));
        CryptoTransform cipherState = null;

        // Rounds the data length down to a multiple of 16 and adds one block, so 40 input bytes
        // leave 32 of data and give a 48-byte buffer whose tail stays zero.
        byte[] encrypted = new byte[(((int) bytes.length - 8) / 16 + 1) * 16];
        int size = ByteReader.readInt32At(bytes, 0);
        // The stated plain length must fit in the buffer, since it becomes the output length.
        if (size < 0 || size > encrypted.length) {
            throw new IllegalArgumentException("Invalid encrypted data size.");
        }
        SystemArray.copyRange(SystemArray.wrap(bytes), 8, SystemArray.wrap(encrypted), 0,
                (int) bytes.length - 8);

        for (int position = 0; position < encrypted.length; ) {
            // Segment n uses the block key for counter n: segment 0 uses the key made before the
            // loop, and each new decryptor bumps the counter for the next one. A boundary is seen
            // only if each step divides 4096, as 16-byte blocks do.
            if (position % 4096 == 0) {

                cipherState = cipher.createDecryptor(masterKey, blockKey);
                blockKey = deriveKey(keySalt, com.aspose.tasks.private_.decimal.ByteConverter.uint32ToBytes(++blockKeyValue));
            }


            position += cipherState.transformBlock(encrypted, position, blockSize, encrypted, position);
        }

        // Only the first size bytes are kept, dropping the padding.
        byte[] cutOff = new byte[size];
        SystemArray.copy(SystemArray.wrap(encrypted), SystemArray.wrap(cutOff), size);
        fillBlocks(cutOff);
        return cutOff;
    }

    @Override
    public byte[] encode(byte[] message) {
        return decrypt(message);
    }

    @Override
    public byte[] decode(byte[] stream) {
        // The decrypted bytes then go through the base class's process step.
        return process(decrypt(stream));
    }

    /// <summary>
    /// Derive new key from given key and blockKey
    /// </summary>
    /// <param name="key">Base to derive from</param>
    /// <param name="blockKey">Block key used in derivation</param>
    /// <returns>New key</returns>
    public byte[] deriveKey(byte[] key, byte[] blockKey) {
        if (blockKey == null) {
            return KeyPadder.padKey(key, TypeConverter.convertInt(blockSize, 9));
        }

        // The hasher is a shared field, so it is reset before hashing the key followed by the
        // block key.
        keyedHasher.initialize();
        byte[] dig = keyedHasher.computeHash(ByteArrays.concat(key, blockKey));
        return KeyPadder.padKey(dig, TypeConverter.convertInt(blockSize, 9));
    }

    private void fillBlocks(byte[] encrypted) {
        if (encrypted.length < 16) {
            byte[] empty = new byte[encrypted.length];
            ByteReader.writeBytesAt(empty, encrypted, 0);
            return;
        }

        byte[] whole = new byte[16];
        for (int i = 0; i < encrypted.length; i += 4096) {
            ByteReader.writeBytesAt(whole, encrypted, i);
        }
    }

    private void initCipherState() {
        String rawString = com.aspose.tasks.private_.encoding.EncodingProvider.getDefault().getString(stripHeader());

        XmlDocument builder = new XmlDocument();
        builder.loadXml(rawString);

        // The two 16-bit values at offsets 0 and 2 of the key data build the settings; the XML
        // then supplies the header and extended header from children of its root element.
        encryptionInfo = new FrameSettings(ByteReader.readUInt16At(getKeyData(), 0), ByteReader.readUInt16At(getKeyData(), 2));

        encryptionInfo.setHeader(new CryptoHeader(ValueParser.getChild(builder.getDocumentElement(), StringDecoder.fromBytes(new byte[]{}))));
        encryptionInfo.setExtendedHeader(new ExtendedCryptoHeader(ValueParser.getChild(builder.getDocumentElement(), StringDecoder.fromBytes(new byte[]{}))));
    }
}
