/*
 * Derives keys from an XML-described agile encryption scheme and decrypts data with them. The
 * constructor reads the keyEncryptor attributes into keyParameters and the fields. It then spins a
 * hash into derivedHash, builds the verifier comparison value and decrypts the secret key, in that
 * order, because each step reads fields the step before it sets. createBlockCipher combines
 * derivedHash with one of the fixed block keys to key the verifier and key-value ciphers, and
 * createCipher keys the data cipher with secretKey. decryptStream walks the encrypted stream in
 * 4096-byte chunks past an 8-byte header and gives each chunk its own IV from the keyData salt and
 * the chunk index.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.crypto.transform.CryptoTransform;
import com.belvovio.signature.internal.c.a.s.i.crypto.HashTransform;
import com.belvovio.signature.internal.crypto.transform.SymmetricAlgorithmBase;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.BitConverter;
import com.belvovio.signature.internal.c.a.s.ms.System.Convert;
import com.belvovio.signature.internal.c.a.s.ms.System.Int32Helper;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlNode;

/**
 * Utility class for decrypting an agile key.
 */
class AgileKeyDecryptor {
    // Block keys used for encryption
    private static final byte[] verifierInputBlockKey = new byte[]{(byte) 0xfe, (byte) 0xa7, (byte) 0xd2,
            0x76, 0x3b, 0x4b, (byte) 0x9e, 0x79};
    /**
     * Used by computeVerifierHash to encrypt the computed hash. Like the other block keys,
     * createBlockCipher hashes it after derivedHash, so each purpose gets its own key from the
     * same derived hash.
     */
    private static final byte[] verifierHashBlockKey = new byte[]{(byte) 0xd7, (byte) 0xaa, 0x0f, 0x6d,
            0x30, 0x61, 0x34, 0x4e};
    /**
     * Used by decryptKeyValue to derive the key that turns encryptedKeyValue into secretKey.
     */
    private static final byte[] keyValueBlockKey = new byte[]{0x14, 0x6e, 0x0b, (byte) 0xe7, (byte) 0xab,
            (byte) 0xac, (byte) 0xd0, (byte) 0xd6};

    /**
     * Root node. Its keyEncryptors child is read once in the constructor, and its keyData child is
     * read again for every chunk decrypted.
     */
    private final XmlNode encryptionDataNode;

    /**
     * Encryptor parameters: data holds the salt, styleName the cipher name, postScriptName the
     * chaining name, index the key size in bits and size the block size in bits. familyName is the
     * name passed to HashTransform.create, and the constructor sets it from the password argument.
     */
    private final FontRecord keyParameters = new FontRecord();

    /**
     * Hashed after the salt by spinPasswordHash. It must not be null, because its length is read
     * there.
     */
    private final byte[] encryptedData;

    /**
     * Result of spinPasswordHash and the starting point of every key that createBlockCipher
     * builds.
     */
    private byte[] derivedHash;
    /**
     * This and the next two fields hold Base64-decoded attribute values from the encrypted key
     * node, filled in by readKeyEncryptor.
     */
    private byte[] encryptedVerifierInput;
    /**
     * Stored value that isVerifierValid compares computedVerifierHash against.
     */
    private byte[] encryptedVerifierHash;
    private byte[] encryptedKeyValue;
    /**
     * Decrypted key value. It keys every data-chunk cipher that createCipher builds.
     */
    private byte[] secretKey;
    /**
     * Number of rehash rounds. It is 100000 when the attribute does not parse.
     */
    private int spinCount;
    private byte[] computedVerifierHash;

    /**
     * Maps a chaining name to index 0 or 1 in createSymmetricAlgorithm. Any name that yields
     * neither index reaches the default branch and throws.
     */
    private static final NameTable chainingModeSelector = new NameTable(new String[]{"ChainingModeCFB",
            "ChainingModeCBC"});

    /**
     * Instantiates a new instance of the <see cref="AgileKeyDecryptor"/> class.
     */
    public AgileKeyDecryptor(String password, XmlNode encryptionDataNode, byte[] encryptedData) {
        // Only the node is checked here. A null encryptedData fails later in spinPasswordHash,
        // where its length is read.
        if (encryptionDataNode == null) {
            throw new ArgumentNullException2("encryptionDataNode");
        }

        this.encryptionDataNode = encryptionDataNode;
        this.keyParameters.setFamilyName(password);
        this.encryptedData = encryptedData;
        // The order matters: readKeyEncryptor fills the salt, sizes and encrypted values;
        // spinPasswordHash needs those and sets derivedHash; the last two calls build their
        // ciphers from derivedHash.
        readKeyEncryptor();
        spinPasswordHash();
        computeVerifierHash();
        decryptKeyValue();
    }

    /**
     * Verifies that the computed verifier hash is equal to the stored encrypted verifier hash.
     * @return true if valid 
     */
    public boolean isVerifierValid() {
        // Reference equality also covers the case where both are null, which counts as valid.
        if (this.computedVerifierHash == this.encryptedVerifierHash) {
            return true;
        }

        if (this.computedVerifierHash == null || this.encryptedVerifierHash == null) {
            return false;
        }

        if (this.computedVerifierHash.length != this.encryptedVerifierHash.length) {
            return false;
        }

        // Compares byte by byte after TypeHelper.toInt32 conversion, and the first differing
        // position fails the check.
        for (int i = 0; i < this.computedVerifierHash.length; i++) {
            if (TypeHelper.toInt32(this.computedVerifierHash[i], 6) != TypeHelper.toInt32(this.encryptedVerifierHash[i],
                    6)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Decrypts the given data stream into a new memory stream.
     *
     * @return MemoryStream in decrypted form
     */
    public MemoryStream decryptStream(MemoryStream encryptedStream) {
        MemoryStream decryptedStream = new MemoryStream();

        // One buffer is reused for every chunk. Its 4096-byte length sets the chunk size and so
        // the chunk index behind each IV.
        byte[] buffer = new byte[4096];

        // The first chunk is always read, and its byte count becomes the plaintext position of the
        // next chunk, which does not include the header.
        int position = decryptChunk(encryptedStream, decryptedStream, buffer, 0);
        // Example: a stream of 8 header bytes plus 5000 bytes reads 4096 bytes first. Since 4104 <
        // 5008, chunk 1 reads 904 more and position becomes 5000, and 5008 is no longer below the
        // length, so the loop ends.
        while (offsetPastHeader(position) < encryptedStream.getLength()) {
            int bytesRead = decryptChunk(encryptedStream, decryptedStream, buffer, position);

            // A zero-byte read ends the loop even when the length test would keep it going.
            if (bytesRead == 0) {
                break;
            }

            position += bytesRead;
        }

        return decryptedStream;
    }

    /**
     * Decrypts the buffer-sized chunk containing the given position and appends it to the output stream.
     *
     * @return the number of bytes read from the encrypted stream.
     */
    private int decryptChunk(MemoryStream encryptedStream, MemoryStream decryptedStream, byte[] buffer,
            long position) {
        // Example: position 8192 gives chunk index 2, so the stream seeks to 8200, past the
        // header. A position inside a chunk is moved back to the start of that chunk.
        long chunkIndex = position / buffer.length;

        encryptedStream.setPosition(offsetPastHeader(chunkIndex * buffer.length));

        int bytesRead = encryptedStream.read(buffer, 0, buffer.length);

        // The keyData parameters are re-read from XML for each chunk. They set the IV salt, the IV
        // length and the cipher.
        FontRecord dataIntegrityParams = readKeyDataParameters();

        // The chunk index, narrowed to an int, is encoded into 4 bytes. createCipher hashes these
        // bytes with the keyData salt to form this chunk's IV.
        byte[] iv = BitConverter.getBytesInt32(TypeHelper.toInt32(chunkIndex, 11));

        CryptoTransform blockCipher = createCipher(dataIntegrityParams, iv, false);
        try {
            // Decrypts in place inside the buffer, then writes only the bytes actually read, so a
            // short final chunk writes none of the stale bytes left from the previous chunk.
            processCipherBlock(blockCipher, buffer, 0, bytesRead);
            decryptedStream.write(buffer, 0, bytesRead);
        } finally {
            if (blockCipher != null) {
                blockCipher.dispose();
            }
        }

        return bytesRead;
    }

    /**
     * Reads the cipher parameters of the "keyData" node.
     */
    private FontRecord readKeyDataParameters() {
        FontRecord result = new FontRecord();

        XmlNode keyDataNode = encryptionDataNode.getChildNode("keyData");

        // Fills the same FontRecord slots that readKeyEncryptor uses, so createCipher and
        // createSymmetricAlgorithm can read either record the same way.
        result.setData(Convert.fromBase64String(keyDataNode.getAttributes().getItem("saltValue").getValue()));
        result.setStyleName(keyDataNode.getAttributes().getItem("cipherAlgorithm").getValue());
        result.setPostScriptName(keyDataNode.getAttributes().getItem("cipherChaining").getValue());
        result.setFamilyName(keyDataNode.getAttributes().getItem("cipherChaining").getValue());
        result.setIndex(readKeyBits(keyDataNode));
        result.setSize(readBlockSize(keyDataNode));

        return result;
    }

    /**
     * Skips the 8-byte header in front of the encrypted data.
     */
    private long offsetPastHeader(long position) {
        return position + 8;
    }

    /**
     * Reads the key encryptor parameters from the encryption data node.
     */
    private void readKeyEncryptor() {
        XmlNode keyEncryptorsNode = encryptionDataNode.getChildNode("keyEncryptors");
        // Both wrapper nodes are required. A missing one throws before any field is set.
        if (keyEncryptorsNode == null) {
            throw new InvalidOperationException2();
        }

        XmlNode keyEncryptorNode = keyEncryptorsNode.getChildNode("keyEncryptor");
        if (keyEncryptorNode == null) {
            throw new InvalidOperationException2();
        }

        XmlNode p_encryptedKey = keyEncryptorNode.getChildNode("p:encryptedKey");

        // The spin count and sizes are parsed with fallbacks, while the salt and the three
        // encrypted values are Base64-decoded as given.
        this.readSpinCount(p_encryptedKey);

        this.keyParameters.setIndex(this.readKeyBits(p_encryptedKey));
        this.keyParameters.setSize(this.readBlockSize(p_encryptedKey));

        this.keyParameters.setData(Convert.fromBase64String(p_encryptedKey.getAttributes().getItem("saltValue").getValue()));
        this.keyParameters.setStyleName(p_encryptedKey.getAttributes().getItem("cipherAlgorithm").getValue());
        this.keyParameters.setPostScriptName(p_encryptedKey.getAttributes().getItem("cipherChaining").getValue());

        this.encryptedVerifierInput = Convert.fromBase64String(p_encryptedKey.getAttributes().getItem("encryptedVerifierHashInput")
                .getValue());
        this.encryptedVerifierHash = Convert.fromBase64String(p_encryptedKey.getAttributes().getItem("encryptedVerifierHashValue")
                .getValue());

        this.encryptedKeyValue = Convert.fromBase64String(p_encryptedKey.getAttributes().getItem("encryptedKeyValue").getValue());
    }

    /**
     * Reads the spin count, falling back to 100000 when it cannot be parsed.
     */
    private void readSpinCount(XmlNode p_encryptedKey) {
        // tryParse writes into the one-element array, and that value is used only when parsing
        // succeeded.
        int[] parsed = {0};
        boolean success = Int32Helper.tryParse(p_encryptedKey.getAttributes().getItem("spinCount").getValue(), parsed);
        int spinCount = parsed[0];

        if (success) {
            this.spinCount = spinCount;
        } else {
            this.spinCount = 100000;
        }
    }

    /**
     * Reads the key size in bits, falling back to 128 when it cannot be parsed.
     */
    private int readKeyBits(XmlNode p_encryptedKey) {
        int[] parsed = {0};
        // Same parse-or-fallback pattern as readSpinCount, with 128 bits as the fallback.
        boolean success = Int32Helper.tryParse(p_encryptedKey.getAttributes().getItem("keyBits").getValue(), parsed);
        int keyBits = parsed[0];

        if (success) {
            return keyBits;
        }

        return 128;
    }

    /**
     * Reads the block size and returns it in bits, falling back to 128 when it cannot be parsed.
     */
    private int readBlockSize(XmlNode p_encryptedKey) {
        int[] parsed = {0};
        boolean success = Int32Helper.tryParse(p_encryptedKey.getAttributes().getItem("blockSize").getValue(), parsed);
        int blockSize = parsed[0];

        if (success) {
            // The attribute is in bytes, so 16 becomes 128 bits. The fallback is already in bits.
            return blockSize * 8;
        }

        return 128;
    }

    /**
     * Hashes the salt and password, then rehashes the result spinCount times.
     */
    private void spinPasswordHash() {
        HashTransform hash = createParamsHashTransform();
        try {
            // The first hash covers the salt followed by encryptedData, using the algorithm named
            // by keyParameters' family name.
            hash.transformBlock(this.keyParameters.getData(), 0, this.keyParameters.getData().length, null, 0);
            hash.transformFinalBlock(this.encryptedData, 0, this.encryptedData.length);
            byte[] currentHash = hash.getHash();

            // Each round hashes the 4-byte encoding of the round number i, then the previous hash.
            // A spin count of 0 or less leaves the first hash as the result.
            for (int i = 0; i < this.spinCount; i++) {
                byte[] iterator = BitConverter.getBytesInt32(i);

                // Resetting the transform before each round makes every round a fresh hash instead
                // of a continuation of the previous state.
                hash.initialize();
                hash.transformBlock(iterator, 0, iterator.length, null, 0);
                hash.transformFinalBlock(currentHash, 0, currentHash.length);
                currentHash = hash.getHash();
            }

            this.derivedHash = currentHash;
        } finally {
            if (hash != null) {
                hash.dispose();
            }
        }
    }

    /**
     * Decrypts the verifier input, hashes it and encrypts the hash for comparison.
     */
    private void computeVerifierHash() {
        // Works on a copy, so the stored encrypted input stays unchanged.
        byte[] inputHashBlock = (byte[]) (this.encryptedVerifierInput).clone();

        CryptoTransform createBlockCipher = this.createBlockCipher(verifierInputBlockKey, false);
        try {
            // Decrypt the verifierInput to generate the vector
            processCipherBlock(createBlockCipher, inputHashBlock, 0, inputHashBlock.length);
        } finally {
            if (createBlockCipher != null) {
                createBlockCipher.dispose();
            }
        }

        byte[] resultingHash;
        HashTransform paramsHash = this.createParamsHashTransform();
        try {
            // Example: a 20-byte hash with a 128-bit block size gives a 32-byte buffer whose last
            // 12 bytes stay zero, so the buffer is a whole number of blocks.
            int hashByteCount = paramsHash.getHashSize() / 8;

            resultingHash =
                    new byte[roundUpToMultiple(hashByteCount, this.keyParameters.getSize() / 8)];

            paramsHash.transformFinalBlock(inputHashBlock, 0, inputHashBlock.length);
            ArrayHelper.copy(SystemArray.wrap(paramsHash.getHash()), 0,
                    SystemArray.wrap(resultingHash), 0, hashByteCount);
        } finally {
            if (paramsHash != null) {
                paramsHash.dispose();
            }
        }

        // Encrypting here, not decrypting, puts the hash in the same form as the stored
        // encryptedVerifierHash, so isVerifierValid can compare the two directly.
        CryptoTransform blockCipher = this.createBlockCipher(verifierHashBlockKey, true);
        try {
            processCipherBlock(blockCipher, resultingHash, 0, resultingHash.length);
        } finally {
            if (blockCipher != null) {
                blockCipher.dispose();
            }
        }

        this.computedVerifierHash = resultingHash;
    }

    /**
     * Decrypts the encrypted key value into the secret key.
     */
    private void decryptKeyValue() {
        // Decrypting a copy leaves encryptedKeyValue as read. The secret key has the same length
        // as the encrypted value.
        byte[] inputKeyValue = (byte[]) (this.encryptedKeyValue).clone();

        CryptoTransform cipher = this.createBlockCipher(keyValueBlockKey, false);
        try {
            processCipherBlock(cipher, inputKeyValue, 0, inputKeyValue.length);
        } finally {
            if (cipher != null) {
                cipher.dispose();
            }
        }

        this.secretKey = inputKeyValue;
    }

    /**
     * Creates a cipher keyed with the hash of the derived hash and the given block key.
     */
    private CryptoTransform createBlockCipher(byte[] blockKey, boolean encrypt) {
        byte[] blockKeyHash;
        HashTransform paramsHash = this.createParamsHashTransform();
        try {
            // The key material is the hash of derivedHash followed by blockKey, cut or filled with
            // 0x36 to keyBits/8 bytes. For example, a 20-byte hash with 256 key bits becomes 32
            // bytes, 12 of them fill bytes.
            paramsHash.transformBlock(this.derivedHash, 0, this.derivedHash.length, null, 0);
            paramsHash.transformFinalBlock(blockKey, 0, blockKey.length);
            blockKeyHash = paramsHash.getHash();

            blockKeyHash = padBytes(blockKeyHash, this.keyParameters.getIndex() / 8, (byte) 0x36);

            // The IV is the encryptor salt resized to the block size in bytes, so all three block
            // keys share it.
            byte[] iv = padBytes(this.keyParameters.getData(), this.keyParameters.getSize() / 8,
                    (byte) 0x36);

            // The algorithm object is disposed once the transform exists. The returned transform
            // belongs to the caller, which disposes it after use.
            SymmetricAlgorithmBase xxcryptoTransform =
                    createSymmetricAlgorithm(this.keyParameters);
            try {
                CryptoTransform xtransform = null;
                if (encrypt) {
                    xtransform = xxcryptoTransform.createEncryptor(blockKeyHash, iv);
                } else {
                    xtransform = xxcryptoTransform.createDecryptor(blockKeyHash, iv);
                }
                return xtransform;
            } finally {
                if (xxcryptoTransform != null) {
                    xxcryptoTransform.dispose();
                }
            }
        } finally {
            if (paramsHash != null) {
                paramsHash.dispose();
            }
        }
    }

    /**
     * Creates a cipher keyed with the secret key and an IV derived from the salt and block index.
     */
    private CryptoTransform createCipher(FontRecord pfd,
            byte[] blockIndex, boolean encrypt) {
        // The IV is the hash of the keyData salt followed by the chunk index bytes, resized to the
        // keyData block size in bytes. The key is secretKey, so decryptKeyValue must have run
        // first.
        HashTransform paramsHash = this.createParamsHashTransform();
        paramsHash.transformBlock(pfd.getData(), 0, pfd.getData().length, null, 0);
        paramsHash.transformFinalBlock(blockIndex, 0, blockIndex.length);

        byte[] rgbIv = paramsHash.getHash();
        rgbIv = padBytes(rgbIv, pfd.getSize() / 8, (byte) 0x36);

        CryptoTransform xtransform = null;
        SymmetricAlgorithmBase xcryptoTransform = createSymmetricAlgorithm(pfd);
        if (encrypt) {
            xtransform = xcryptoTransform.createEncryptor(this.secretKey, rgbIv);
        } else {
            xtransform = xcryptoTransform.createDecryptor(this.secretKey, rgbIv);
        }

        return xtransform;
    }

    /**
     * Copies the input into an array of the final size, filling any remainder with the given byte.
     */
    private static byte[] padBytes(byte[] input, int finalSize, byte bitsToAppend) {
        byte[] newArray = new byte[finalSize];
        // Copies at most finalSize bytes, so longer input is truncated.
        ArrayHelper.copy(SystemArray.wrap(input), 0, SystemArray.wrap(newArray),
                0, MathUtils.minInt(input.length, newArray.length));

        // The fill loop starts at input.length, so it runs only when the input is shorter than
        // finalSize.
        for (int i = input.length; i < newArray.length; i++) {
            newArray[i] = bitsToAppend;
        }

        return newArray;
    }

    /**
     * Applies the given transform and updates the input bytes with the transformed data in place.
     */
    private static void processCipherBlock(CryptoTransform transform, byte[] inputBytes, int offset, int count) {
        // An empty count returns without touching the transform.
        if (count == 0) {
            return;
        }

        // Source and destination are the same array and offset, so the data is replaced in place.
        int bytesTransformed = transform.transformBlock(inputBytes, offset, count, inputBytes, offset);
        // A transform that returns a different byte count than it was given throws, so no partly
        // transformed array is accepted.
        if (count != bytesTransformed) {
            throw new InvalidOperationException2();
        }
    }

    /**
     * Rounds up to the next multiple: 20 with a multiple of 16 gives (20+15)/16*16 = 32, and 32
     * stays 32. A multiple of 0 returns 0.
     */
    private static int roundUpToMultiple(int numToRound, int multiple) {
        if (multiple == 0) {
            return multiple;
        }

        return ((numToRound + multiple - 1) / multiple) * multiple;
    }

    private HashTransform createHashTransform(String name) {
        return HashTransform.create(name);
    }

    /**
     * The algorithm name comes from keyParameters' family name, so every hash in this class uses
     * the same algorithm.
     */
    private HashTransform createParamsHashTransform() {
        return createHashTransform(keyParameters.getFamilyName());
    }

    /**
     * Creates the symmetric algorithm described by the given parameters, without padding.
     */
    private SymmetricAlgorithmBase createSymmetricAlgorithm(FontRecord pfd) {
        SymmetricAlgorithmBase result;

        result = SymmetricAlgorithmBase.create(pfd.getStyleName());
        // If the name does not resolve and equals AES ignoring case, Rijndael is tried instead.
        if ((result == null) && StringUtils.toUpper(pfd.getStyleName()).equals("AES")) {
            result = SymmetricAlgorithmBase.create("Rijndael");
        }

        // Block and key sizes are in bits, taken from size and index.
        result.setBlockSize(pfd.getSize());
        result.setKeySize(pfd.getIndex());
        result.setPadding(1);

        // The chaining name picks the mode: the CFB entry at index 0 sets 4, and the CBC entry at
        // index 1 sets 1.
        switch (chainingModeSelector.indexOf(pfd.getPostScriptName())) {
            case 0: {
                result.setMode(4);
                break;
            }
            case 1: {
                result.setMode(1);
                break;
            }
            default:
                throw new InvalidOperationException2();
        }

        return result;
    }
}
