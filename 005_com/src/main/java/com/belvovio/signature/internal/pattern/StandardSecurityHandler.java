/*
 * Builds the standard security handler's encryption dictionary and the per-object keys. The
 * constructor fixes key size and revision from the options mode and adjusts the permission bits.
 * It then computes the owner hash, the file key and the user hash in that order, because the key
 * digest includes the owner hash and the user hash is built with the key. createObjectEncryptor
 * later mixes the key with object and generation numbers to build an ObjectEncryptor per object.
 */
package com.belvovio.signature.internal.pattern;

import com.belvovio.signature.internal.core.engine.drawing.internal.crypto.CipherState;
import com.belvovio.signature.internal.core.engine.drawing.internal.crypto.DigestEngine;
import com.belvovio.signature.internal.core.engine.drawing.internal.Exceptions.ArgumentException3;
import com.belvovio.signature.internal.core.engine.drawing.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.core.engine.drawing.internal.encoding.AsciiEncoding;
import com.belvovio.signature.internal.core.engine.drawing.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.core.engine.drawing.internal.environment.StringHelper;
import com.belvovio.signature.internal.core.engine.drawing.internal.foundation.ByteConstants;
import com.belvovio.signature.internal.support.foundation.StreamUtils;

public class StandardSecurityHandler extends PdfObject {
    
    /**
     * Five-byte scratch buffer, refilled on every createObjectEncryptor call, that holds the low
     * three bytes of the object number and the low two bytes of the generation number.
     */
    private final byte[] objectKeySuffix = new byte[5];
    /**
     * One cipher instance, given a new key before each use in the hash computations.
     */
    private final CipherState cipher = new CipherState();
    
    private int keyBits;
    private int revision;
    private int permissions;
    private byte[] ownerHash;
    private byte[] encryptionKey;
    private byte[] userHash;
    
    // 32-byte string used to pad passwords to a fixed length
    private static final byte[] PADDING = new byte[] { 
        (byte) 0x28, (byte) 0xbf, 0x4e, 0x5e, 0x4e, 0x75, (byte) 0x8a, 0x41, 0x64, 0x00, 0x4e, 
        0x56, (byte) 0xff, (byte) 0xfa, 0x01, 0x08, 0x2e, 0x2e, 0x00, (byte) 0xb6, (byte) 0xd0, 0x68, 0x3e, (byte) 0x80, 0x2f, 
        0x0c, (byte) 0xa9, (byte) 0xfe, 0x64, 0x53, 0x69, 0x7a 
    };
    private static final byte[] AES_SALT = new byte[] {
        0x00, 0x00, 0x00, 0x00 
    };
        
    public StandardSecurityHandler(PdfWriterContext context, byte[] documentId) {
        super(context);
        
        final EncryptionOptions options = context.getSecurity().getOptions();
        setEncryptionMode(options.getMode());
        this.permissions = options.getPermissions();
            
        // The constant chosen depends on the revision, so setEncryptionMode must already have run.
        this.permissions |= (this.revision != 3 && this.revision != 4) 
            ? TypeHelper.truncate(Long.valueOf(4294967232L), 10) : TypeHelper.truncate(Long.valueOf(4294963392L), 10);
        this.permissions &= TypeHelper.truncate(Long.valueOf(4294967292L), 10);

        // A null or empty owner password becomes an empty array, which padPassword turns into the
        // bare padding. An empty user password falls back to the document id bytes.
        final byte[] ownerBytes = StreamUtils.isNonEmpty(options.getOwnerPassword()) 
            ? AsciiEncoding.getInstance().getBytes(options.getOwnerPassword()) : ByteConstants.EMPTY_BYTES;
        final byte[] userBytes = StreamUtils.isNonEmpty(options.getUserPassword()) 
            ? AsciiEncoding.getInstance().getBytes(options.getUserPassword()) : documentId;
            
        computeOwnerHash(ownerBytes, userBytes);
        computeEncryptionKey(documentId, ownerBytes);
        computeUserHash(documentId);
    }
    
    @Override
    public void writeDictionary(PdfStreamWriter writer) {
        writer.beginObject(this);
        writer.beginDictionary();
        
        writer.writeName("/Filter /Standard");
        writer.writeEntry("/O", StringHelper.format("<{0}>", new Object[] { StreamUtils.toHexString(this.ownerHash) }));
        writer.writeEntry("/U", StringHelper.format("<{0}>", new Object[] { StreamUtils.toHexString(this.userHash) }));
        writer.writeIntEntry("/P", this.permissions);
        writer.writeIntEntry("/R", this.revision);
        
        // Only revisions 2 and 3 are written. Any other revision throws here, after the dictionary
        // has already been opened.
        switch (this.revision) {
            case 2:
                writer.writeIntEntry("/V", 1);
                break;
            case 3:
                writer.writeIntEntry("/V", 2);
                writer.writeIntEntry("/Length", 128);
                break;
            default:
                throw new ArgumentException3("Unexpected encryption method.");
        }
        
        writer.endDictionary();
        writer.endObject();
    }
    
    // Derives the key for one object from its object and generation numbers.
    public ObjectEncryptor createObjectEncryptor(int objectNumber, int generationNumber) {
        // Bytes are taken least significant first; for example, object 300 (0x12C) gives 0x2C,
        // 0x01, 0x00.
        objectKeySuffix[0] = (byte) objectNumber;
        objectKeySuffix[1] = (byte) (objectNumber >> 8);
        objectKeySuffix[2] = (byte) (objectNumber >> 16);
        objectKeySuffix[3] = (byte) generationNumber;
        objectKeySuffix[4] = (byte) (generationNumber >> 8);
        
        final DigestEngine md5 = new DigestEngine();
        md5.update(this.encryptionKey, this.encryptionKey.length);
        md5.update(objectKeySuffix, objectKeySuffix.length);
        
        if (this.revision == 4)
            md5.update(AES_SALT, objectKeySuffix.length);
        md5.finish();
        
        byte[] objectKey = md5.digest();
        // Key length is the file key length plus 5, capped at 16. A 5-byte key gives 10 and a
        // 16-byte key gives 16.
        int keyLength = this.encryptionKey.length + 5;
        if (keyLength > 16)
            keyLength = 16;
        
        return new ObjectEncryptor(objectKey, keyLength);
    }
    
    /**
     * keyBits fixes the file key length in bytes used later: 40 gives 5 and 128 gives 16.
     */
    private void setEncryptionMode(int mode) {
        switch (mode) {
            case 0:
                this.keyBits = 40;
                this.revision = 2;
                break;
            case 1:
                this.keyBits = 128;
                this.revision = 3;
                break;
            default:
                throw new InvalidValueException("Invalid encryption mode.");
        }
    }
    
    private void computeOwnerHash(byte[] ownerBytes, byte[] userBytes) {
        ownerHash = new byte[32];
        
        byte[] padded = padPassword(userBytes);
        // The digest input is the padded user bytes, or the owner bytes when the user bytes are
        // empty. The padded owner bytes are always the data that gets encrypted.
        if (userBytes == null || userBytes.length == 0)
            padded = padPassword(ownerBytes);
        
        final DigestEngine digestEngine = new DigestEngine();
        final byte[] digest = digestEngine.computeDigest(padded);
        final byte[] ownPadded = padPassword(ownerBytes);
        
        // Revision 2 keys the cipher with the first 5 digest bytes and encrypts the padded owner
        // bytes once.
        if (this.revision != 3 && this.revision != 4) {
            cipher.setKey(digest, 0, 5);
            cipher.transform(ownPadded, ownerHash);
        } else {
            byte[] data = new byte[this.keyBits / 8];
            DigestEngine md5 = new DigestEngine();
            try {
                // Rehashes the first keyBits/8 digest bytes 50 times, writing each result back
                // over the start of digest. data serves here only for its length.
                for (int k = 0; k < 50; k++) {
                    final byte[] result = md5.computeDigest(digest, 0, data.length);
                    System.arraycopy(result, 0, digest, 0, data.length);
                }
            } finally {
                if (md5 != null) md5.dispose();
            }
            
            System.arraycopy(ownPadded, 0, ownerHash, 0, 32);
            // Runs 20 passes, keyed with each digest byte converted by TypeHelper.truncate and
            // XORed with the pass number 0 to 19. Each pass encrypts ownerHash in place.
            for (int k = 0; k < 20; ++k) {
                for (int m = 0; m < data.length; ++m) {
                    data[m] = (byte) (TypeHelper.truncate(Byte.valueOf(digest[m]), 6) ^ k);
                }
                cipher.setKey(data);
                cipher.transformInPlace(ownerHash);
            }
        }
    }

    private void computeEncryptionKey(byte[] documentId, byte[] ownerBytes) {
        // The digest takes the padded owner bytes, the owner hash, four permission bytes and the
        // document id if present. Its first keyBits/8 bytes form the key, rehashed 50 more times
        // for revisions 3 and 4.
        int length = this.keyBits / 8;
        this.encryptionKey = new byte[length];
        
        DigestEngine md5 = new DigestEngine();
        byte[] padded = padPassword(ownerBytes);
        
        md5.update(padded, padded.length);
        md5.update(this.ownerHash, this.ownerHash.length);
        
        // Permissions are fed low byte first; for example, 0x12345678 gives 78 56 34 12.
        byte[] perms = { (byte) this.permissions, (byte) (this.permissions >> 8), (byte) (this.permissions >> 16), (byte) (this.permissions >> 24) };
        md5.update(perms, 4);
        // A null document id is skipped rather than digested.
        if (documentId != null)
            md5.update(documentId, documentId.length);
        
        md5.finish();
        byte[] digest = md5.digest();
        
        final byte[] data = new byte[this.encryptionKey.length];
        System.arraycopy(digest, 0, data, 0, this.encryptionKey.length);
        
        if (this.revision == 3 || this.revision == 4) {
            final DigestEngine enclosedMd5 = new DigestEngine();
            try {
                for (int j = 0; j < 50; j++) {
                    digest = enclosedMd5.computeDigest(data);
                    System.arraycopy(digest, 0, data, 0, this.encryptionKey.length);
                }
            } finally {
                if (enclosedMd5 != null) enclosedMd5.dispose();
            }
        }
        
        System.arraycopy(data, 0, this.encryptionKey, 0, this.encryptionKey.length);
    }

    private void computeUserHash(byte[] documentId) {
        this.userHash = new byte[32];
        // Revision 2 encrypts the whole 32-byte padding block with the file key.
        if (this.revision != 3 && this.revision != 4) {
            cipher.setKey(this.encryptionKey);
            cipher.transform(PADDING, this.userHash);
        } else {
            // Here documentId must not be null, unlike in computeEncryptionKey. The digest of
            // padding and id fills 16 bytes, and the remaining 16 are zeroed.
            final DigestEngine md5 = new DigestEngine();
            md5.update(PADDING, PADDING.length);
            md5.update(documentId, documentId.length);
            md5.finish();
            
            byte[] array = md5.digest();
            System.arraycopy(array, 0, this.userHash, 0, 16);
            for (int j = 16; j < 32; j++)
                this.userHash[j] = 0;
            
            // Runs 20 passes, each keyed with the file key bytes XORed with the pass number, and
            // each encrypts only the first 16 bytes in place.
            for (int k = 0; k < 20; k++) {
                for (int m = 0; m < this.encryptionKey.length; m++)
                    array[m] = (byte) (TypeHelper.truncate(Byte.valueOf(this.encryptionKey[m]), 6) ^ k);
                
                cipher.setKey(array, 0, this.encryptionKey.length);
                cipher.transformInPlace(this.userHash, 0, 16);
            }
        }
    }
    
    // Truncates or pads the password to exactly 32 bytes.
    private static byte[] padPassword(byte[] password) {
        final byte[] padded = new byte[32];
        // Null or empty input yields the padding alone. A 5-byte password keeps its 5 bytes
        // followed by the first 27 padding bytes, and a 40-byte one is cut to 32.
        if (password == null || password.length == 0)
            System.arraycopy(PADDING, 0, padded, 0, 32);
        else {
            System.arraycopy(password, 0, padded, 0, MathUtils.min(password.length, 32));
            if (password.length < 32) {
                System.arraycopy(PADDING, 0, padded, password.length, 32 - password.length);
            }
        }
        return padded;
    }
}
