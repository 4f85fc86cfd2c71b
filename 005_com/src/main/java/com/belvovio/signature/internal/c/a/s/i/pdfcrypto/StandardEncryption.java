/*
 * Builds the standard PDF password-encryption dictionary and the keys behind it. The constructor
 * fixes key size and revision, patches the permission word, then derives ownerKey, encryptionKey
 * and userKey in that order, since encryptionKey hashes ownerKey and userKey is encrypted with
 * encryptionKey. writeTo serialises the result, and computeObjectKey turns encryptionKey into a
 * per-object PayloadEncryptor. All derivation rekeys the one shared cipher field before each use.
 */
package com.belvovio.signature.internal.c.a.s.i.pdfcrypto;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.crypto.Digest;
import com.belvovio.signature.internal.c.a.s.i.crypto.StreamCipher;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.pdf.writer.PdfContext;
import com.belvovio.signature.internal.pdf.writer.PdfObject;
import com.belvovio.signature.internal.c.a.s.i.pdfwriter.PdfWriter;
import com.belvovio.signature.internal.c.a.s.i.common.ArrayUtils;
import com.belvovio.signature.internal.c.a.s.i.common.CodecUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public class StandardEncryption extends PdfObject
{
    /**
     * Pad chars.
     */
    private static final byte[] padding = new byte[]
            {
                    (byte) 0x28,
                    (byte) 0xBF,
                    (byte) 0x4E,
                    (byte) 0x5E,
                    (byte) 0x4E,
                    (byte) 0x75,
                    (byte) 0x8A,
                    (byte) 0x41,
                    (byte) 0x64,
                    (byte) 0x00,
                    (byte) 0x4E,
                    (byte) 0x56,
                    (byte) 0xFF,
                    (byte) 0xFA,
                    (byte) 0x01,
                    (byte) 0x08,
                    (byte) 0x2E,
                    (byte) 0x2E,
                    (byte) 0x00,
                    (byte) 0xB6,
                    (byte) 0xD0,
                    (byte) 0x68,
                    (byte) 0x3E,
                    (byte) 0x80,
                    (byte) 0x2F,
                    (byte) 0x0C,
                    (byte) 0xA9,
                    (byte) 0xFE,
                    (byte) 0x64,
                    (byte) 0x53,
                    (byte) 0x69,
                    (byte) 0x7A
            };

    /**
     * The used encryption method.
     */
    private int revision;

    /**
     * The used encryption length in bits.
     */
    private int keyBits;

    /**
     * The access permissions.
     */
    private int permissions;

    /**
     * The owner key.
     */
    private byte[] ownerKey;

    /**
     * The encryption key.
     */
    private byte[] encryptionKey;

    /**
     * The user key.
     */
    private byte[] userKey;

    /**
     * The key buffer.
     */
    private final byte[] keyBuffer = new byte[5];

    /**
     * The current stream cipher.
     */
    private final StreamCipher cipher = new StreamCipher();

    /**
     * The salt.
     */
    private static final byte[] salt = new byte[]{(byte) 0x73, (byte) 0x41, (byte) 0x6C, (byte) 0x54};

    /**
     * The settings must carry EncryptionOptions. setEncryptionMode runs first because revision and
     * keyBits drive the permission mask and every key length.
     */
    public StandardEncryption(PdfContext context, byte[] documentID)
    {
        super(context);

        EncryptionOptions options = context.getSettings().getEncryptionOptions();
        setEncryptionMode(options.getEncryptionMode());
        permissions = options.getPermissions();

        // Patch permissions
        permissions |= (revision == 3 || revision == 4) ? 0xFFFFF0C0 : 0xFFFFFFC0;
        // The OR above sets every bit from bit 6 upward, except bits 8 to 11 under revision 3, and
        // this line clears the two lowest bits. For example, permissions 4 become 0xFFFFFFC4 (-60)
        // under revision 2, or 0xFFFFF0C4 (-3900) under revision 3.
        permissions &= ~0x03;

        // An empty owner password becomes an empty array, which padPassword later turns into the
        // full padding table.
        byte[] ownerPass =
                CodecUtils.isNotNullOrEmpty(options.getOwnerPassword()) ? Encoding.getUTF8().getBytes(options.getOwnerPassword()) : ArrayUtils.emptyBytes;
        byte[] userPass =
                CodecUtils.isNotNullOrEmpty(options.getUserPassword()) ? Encoding.getUTF8().getBytes(options.getUserPassword()) : documentID;

        computeOwnerKey(ownerPass, userPass);
        computeEncryptionKey(documentID, ownerPass);
        computeUserKey(documentID);
    }

    @Override
    public void writeTo(PdfWriter writer)
    {
        // /O and /U are written as hex strings in angle brackets, and /P as the signed permission
        // integer.
        writer.writeObjectHeader(this);
        {
            writer.beginDictionary();
            {
                writer.writeString("/Filter /Standard");
                writer.writeEntry("/O", StringUtils.format("<{0}>", (CodecUtils.toHex(ownerKey))));
                writer.writeEntry("/U", StringUtils.format("<{0}>", (CodecUtils.toHex(userKey))));
                writer.writeIntEntry("/P", permissions);
                writer.writeIntEntry("/R", revision);

                // Revision 2 writes /V 1 with no /Length, and revision 3 writes /V 2 with /Length
                // 128; any other revision throws.
                switch (revision)
                {
                    case 2:
                        writer.writeIntEntry("/V", 1);
                        break;
                    case 3:
                        writer.writeIntEntry("/V", 2);
                        writer.writeIntEntry("/Length", 128);
                        break;
                    default:
                        throw new InvalidOperationException2("Unexpected encryption method.");
                }
            }
            writer.endDictionary();
        }
        writer.writeObjectEnd();
    }

    /**
     * Derives the key for a single object from its object and generation numbers.
     */
    public final PayloadEncryptor computeObjectKey(int objectID, int generationNumber)
    {
        // The low three bytes of objectID and the low two bytes of generationNumber are taken
        // least significant first; object 0x012345 with generation 0 gives 45 23 01 00 00.
        // keyBuffer is an instance field, so one call must finish before the next starts.
        keyBuffer[0] = (byte) objectID;
        keyBuffer[1] = (byte) (objectID >> 8);
        keyBuffer[2] = (byte) (objectID >> 16);
        keyBuffer[3] = (byte) (generationNumber);
        keyBuffer[4] = (byte) (generationNumber >> 8);

        Digest d = new Digest();
        {
            d.update(encryptionKey, encryptionKey.length);
            d.update(keyBuffer, keyBuffer.length);

            if (revision == 4)
            {
                d.update(salt, keyBuffer.length);
            }

            d.finish();
            byte[] data = d.getHash();

            // The key grows by five bytes but is capped at 16: a 5-byte encryption key gives 10,
            // and a 16-byte one gives 21, cut to 16. The returned encryptor uses only that many
            // leading hash bytes.
            int len = encryptionKey.length + 5;
            if (len > 16)
                len = 16;

            return new PayloadEncryptor(data, len);
        }
    }

    /**
     * Sets encryption mode.
     */
    private void setEncryptionMode(int encryptionMode)
    {
        // keyBits / 8 later sets the encryption key length, so mode 0 gives 5 bytes and mode 1
        // gives 16.
        switch (encryptionMode)
        {
            case 0:
                keyBits = 40;
                revision = 2;
                break;
            case 1:
                keyBits = 128;
                revision = 3;
                break;
            default:
                throw new ArgumentException2("Invalid encryption mode.");
        }
    }

    /**
     * Computes owner key.
     */
    private void computeOwnerKey(byte[] ownerPassword, byte[] userPassword)
    {
        ownerKey = new byte[32];
        byte[] ownerPad;

        // Use owner password for paddings iff user password is null
        byte[] userPad = padPassword(userPassword);
        // This is reached with an empty user password only when the document ID was null or empty,
        // because otherwise the constructor substitutes the ID.
        if (userPassword == null || userPassword.length == 0)
        {
            userPad = padPassword(ownerPassword);
        }

        // Compute the digest of the padded password
        byte[] digest = new Digest().computeHash(userPad);
        ownerPad = padPassword(ownerPassword);

        if (revision == 3 || revision == 4)
        {
            byte[] xor = new byte[keyBits / 8];
            Digest d = new Digest();
            try
            {
                // The first keyBits / 8 digest bytes (16) are rehashed 50 times, and each round
                // copies back only those bytes.
                for (int j = 0; j < 50; ++j)
                {
                    SystemArray.copy(SystemArray.wrap(d.computeHash(digest, 0, xor.length)), 0, SystemArray.wrap(digest), 0, xor.length);
                }
            }
            finally
            {
                if (d != null)
                    d.dispose();
            }

            // Copy the padded owner password
            SystemArray.copy(SystemArray.wrap(ownerPad), 0, SystemArray.wrap(ownerKey), 0, 32);

            // Encipher owner key using modified keys resembling given encryption key
            for (int i = 0; i < 20; ++i)
            {
                // Each of the 20 passes keys the cipher with the digest XORed with the pass
                // number. Pass 0 uses the digest itself, and pass 1 flips the lowest bit of every
                // byte. Because & binds tighter than ^, this is (digest[k] & 0xFF) ^ i.
                for (int k = 0; k < xor.length; ++k)
                    xor[k] = (byte) (digest[k] & 0xFF ^ i);

                cipher.setKey(xor);
                cipher.transform(ownerKey);
            }
        }
        else
        {
            // Revision 2 keys the cipher with only the first five digest bytes and encrypts the
            // padded owner password into ownerKey in a single pass.
            cipher.setKey(digest, 0, 5);
            cipher.transform(ownerPad, ownerKey);
        }
    }

    /**
     * Computes encryption key.
     */
    private void computeEncryptionKey(byte[] documentID, byte[] userPassword)
    {
        encryptionKey = new byte[keyBits / 8];

        Digest d = new Digest();

        // This local shadows the static padding table and holds the 32-byte padded form of the
        // password argument.
        byte[] padding = padPassword(userPassword);
        d.update(padding, padding.length);

        d.update(ownerKey, ownerKey.length);

        int access = permissions;
        // Permissions are hashed as four bytes, lowest first; -60 (0xFFFFFFC4) gives C4 FF FF FF.
        byte[] acc = new byte[]{(byte) access, (byte) (access >> 8), (byte) (access >> 16), (byte) (access >> 24)};
        d.update(acc, 4);

        // Document Ids
        if (documentID != null)
        {
            // A null document ID is simply left out of the hash here.
            d.update(documentID, documentID.length);
        }

        d.finish();
        byte[] shortMD5 = d.getHash();
        byte[] str = new byte[encryptionKey.length];
        SystemArray.copy(SystemArray.wrap(shortMD5), 0, SystemArray.wrap(str), 0, encryptionKey.length);

        if (revision == 3 || revision == 4)
        {
            Digest d1 = new Digest();
            try
            {
                // Revision 3 rehashes the whole key 50 more times and keeps the first 16 bytes
                // after each round.
                for (int j = 0; j < 50; ++j)
                {
                    SystemArray.copy(SystemArray.wrap(d1.computeHash(str)), 0, SystemArray.wrap(str), 0, encryptionKey.length);
                }
            }
            finally
            {
                if (d1 != null)
                    d1.dispose();
            }
        }

        SystemArray.copy(SystemArray.wrap(str), 0, SystemArray.wrap(encryptionKey), 0, encryptionKey.length);
    }

    /**
     * Computes user key.
     */
    private void computeUserKey(byte[] documentID)
    {
        userKey = new byte[32];

        if (revision == 3 || revision == 4)
        {

            Digest d = new Digest();
            // Here padding is the static table. Unlike in computeEncryptionKey, documentID is not
            // null-checked, so revision 3 needs a non-null ID.
            d.update(padding, padding.length);
            d.update(documentID, documentID.length);
            d.finish();

            byte[] digest = d.getHash();
            SystemArray.copy(SystemArray.wrap(digest), 0, SystemArray.wrap(userKey), 0, 16);

            for (int i = 16; i < 32; ++i)
            {
                userKey[i] = 0x00;
            }

            // Encrypt the key
            for (int i = 0; i < 20; ++i)
            {
                // Each of the 20 passes overwrites the first encryptionKey.length bytes of digest
                // with encryptionKey XOR the pass number, then re-encrypts the first 16 bytes of
                // userKey with that key.
                for (int j = 0; j < encryptionKey.length; ++j)
                {
                    digest[j] = (byte) (encryptionKey[j] & 0xFF ^ i);
                }

                cipher.setKey(digest, 0, encryptionKey.length);
                cipher.transform(userKey, 0, 16);
            }
        }
        else
        {
            // Revision 2 encrypts the static padding table with the 5-byte encryption key to form
            // userKey.
            cipher.setKey(encryptionKey);
            cipher.transform(padding, userKey);
        }
    }

    /**
     * Pads password.
     *
     * @param password The password to pad
     * @return The padded password
     */
    private static byte[] padPassword(byte[] password)
    {
        byte[] paddedPassword = new byte[32];

        // A null or empty password yields an exact copy of the padding table.
        if (password == null || password.length == 0)
        {
            SystemArray.copy(SystemArray.wrap(padding), 0, SystemArray.wrap(paddedPassword), 0, 32);
            return paddedPassword;
        }

        // Passwords longer than 32 bytes are truncated, and shorter ones are followed by the
        // leading padding bytes. For example, a 5-byte password fills bytes 0 to 4, and
        // padding[0..26] fills bytes 5 to 31.
        SystemArray.copy(SystemArray.wrap(password), 0, SystemArray.wrap(paddedPassword), 0, MathUtils.minInt(password.length, 32));
        if (password.length < 32)
        {
            SystemArray.copy(SystemArray.wrap(padding), 0, SystemArray.wrap(paddedPassword), password.length, 32 - password.length);
        }

        return paddedPassword;
    }
}
