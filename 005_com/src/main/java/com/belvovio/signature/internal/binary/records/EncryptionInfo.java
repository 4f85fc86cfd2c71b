package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.chart.layout.DocumentOperationException;
import com.belvovio.signature.internal.chart.layout.OperationException;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.LittleEndianConverter;
import com.belvovio.signature.internal.common.formats.shared.internals.crypto.HashTransform;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

/// The encryption information entry: a version header, the encryption header
/// and the password verifier data.
public class EncryptionInfo {
    public IndexPair header = new IndexPair();
    public long headerSize;
    public EncryptionHeader encryptionHeader;
    public VerifierData verifier;
    
    //region Properties
    public long getSize() {
        // The size written by writeTo comes from the encryption header's verifier, not from
        // computeSize.
        return encryptionHeader.verifier.size;
    }

    //endregion
    //region Ctors
    EncryptionInfo() {
    }

    EncryptionInfo(String password) {
        header = new IndexPair();
        header.first = 2;
        header.second = 2;
    
        encryptionHeader = new EncryptionHeader();
        // The stored header size is taken from the encryption header's extraValue, not from its
        // headerSize.
        headerSize = encryptionHeader.extraValue;
        verifier = new VerifierData(password, encryptionHeader.headerSize);
    }

    //endregion
    //region Methods
    int computeSize() {
        return 12 + encryptionHeader.getDataSize() + verifier.getSize();
    }

    /// Writes the record to the given writer. This includes all computed data
    /// for this entry.
    public void writeTo(BinaryWriter writer) {
        header.write(writer);
        // Only the low 32 bits are written, so values above 0xFFFFFFFF are truncated.
        writer.writeInt((int) (getSize() & (long) 0xffffffffL));
        writer.writeInt((int) (headerSize & (long) 0xffffffffL));
        encryptionHeader.writeTo(writer);
        verifier.writeTo(writer);
    }

    static EncryptionInfo read(RandomAccessStream stream) {
        EncryptionInfo info = new EncryptionInfo();
        IndexPair.read(stream).copyTo(info.header);
        long version = LittleEndianConverter.readInt(stream);
        info.headerSize = LittleEndianConverter.readInt(stream);
        info.encryptionHeader = EncryptionHeader.readFrom(stream, info.headerSize);
        info.verifier = VerifierData.read(stream, 20);
        return info;
    }

    /// Derives the key block for the given password.
    public CryptoStreamBlock deriveKey(String password) {
        // Passwords longer than 255 characters are rejected before the provider is checked or any
        // key is derived.
        if (password.length() > 255) throw new OperationException("The password is too long.");
        if (!encryptionHeader.isValidProvider())
            throw new DocumentOperationException("Unsupported cryptographic hash algorytm.");

        return new CryptoStreamBlock(password, verifier.keySalt, encryptionHeader.headerSize);
    }

    /// Verifies the given crypto stream block against the VerifierData structure.
    public boolean verifyKey(CryptoStreamBlock block) {
        CryptoTransformer transformer = block.getStreamSlice(0L);
        // Salt and encrypted verifier are decrypted together in one pass from stream offset 0, so
        // the second part's decryption depends on the first part.
        byte[] lDecData = new byte[verifier.salt.length + verifier.encryptedVerifier.length];

        System.arraycopy(verifier.salt, 0, lDecData, 0, verifier.salt.length);
        System.arraycopy(verifier.encryptedVerifier, 0, lDecData, verifier.salt.length, verifier.encryptedVerifier.length);

        byte[] decData = transformer.decrypt(lDecData);

        // The first salt.length bytes of the decrypted data are the verifier; its hash must follow
        // directly after.
        byte[] decVerifier = new byte[verifier.salt.length];
        System.arraycopy(decData, 0, decVerifier, 0, decVerifier.length);

        // The hash of the decrypted verifier must match the decrypted bytes that follow it
        HashTransform ht = new HashTransform();
        try {
            byte[] vVerifierHash = ht.transform(decVerifier);
            for (int i = 0; i < vVerifierHash.length; i++) {
                // decData must hold at least the verifier plus the full hash length, or this index
                // goes out of bounds.
                if (vVerifierHash[i] != decData[decVerifier.length + i]) return false;
            }
            return true;
        } finally {
            // Disposed in finally so the hash object is released on the early false return and on
            // exceptions.
            ht.dispose();
        }
    }

    //endregion
}
