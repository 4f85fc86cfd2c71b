/*
 * Checks a password against an expected key value. When it matches, the code XORs three streams of
 * a compound file, in place, with a 16-byte key derived from the password: WordDocument, the
 * stream named by prefix, and Data. The password is cut to at most 15 single bytes, hashed by
 * calculateHash and a rolling checksum, and compared with n. On a match, the key is built from the
 * password bytes, the padding table and the hash, and xorStream walks each stream. The static
 * tables are loaded when the class initializes.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.CompoundFile;
import com.belvovio.signature.internal.pdf.TextEncoding;

final class WordBinaryEncryptor
{
    private static short[] hashSeed;
    private static short[] xorTable;
    private static byte[] padding;
    
    /**
     * Each character is encoded alone with the default encoding, keeping the first byte, or the
     * last one when the first is zero, so every character maps to exactly one byte. The password
     * needs at least one character, because calculateHash reads hashSeed at length minus one.
     */
    static void encryptDocument(final CompoundFile compoundFile, final int n, final String prefix, final String s) throws Exception {
        final int min;
        final byte[] array = new byte[min = Math.min(s.length(), 15)];
        final char[] array2 = s.toCharArray();
        int i = 0;
        while (i < min) {
            final byte[] array3;
            final byte[] bytes = array3 = TextEncoding.getDefault().getBytes(array2, i, 1);
            final int n2 = 0;
            array[i] = ((array3[n2] != 0) ? array3[n2] : array3[bytes.length - 1]);
            ++i;
        }
        final byte[] array4;
        final short calculateHash = calculateHash(array4 = array);
        final byte[] array5 = new byte[array4.length + 1];
        array5[0] = (byte)array4.length;
        System.arraycopy(array4, 0, array5, 1, array4.length);
        short n3 = 0;
        // Folds the length-prefixed bytes from last to first. Each step rotates a 15-bit value
        // left by one, with bit 14 returning as bit 0, and XORs in the next byte.
        for (int j = array5.length - 1; j >= 0; --j) {
            n3 = (short)(((((n3 & 0xFFFF & 0x4000) == 0x0) ? 0 : 1) | (short)((n3 & 0xFFFF) << 1) & 0x7FFF) ^ (array5[j] & 0xFF));
        }
        // The expected value packs the hash into the high 16 bits and the checksum, XORed with a
        // constant, into the low 16. A mismatch throws PasswordException before any stream is
        // touched.
        if (((calculateHash & 0xFFFF) << 16) + ((short)((n3 & 0xFFFF) ^ 0xCE4B) & 0xFFFF) != n) {
            throw new PasswordException("The document password is incorrect.");
        }
        final short calculateHash2 = calculateHash(array4);
        final byte[] array6 = new byte[16];
        int k = array4.length;
        // Key slots under the password come in pairs: the higher slot of each pair uses the hash's
        // high byte and the lower slot its low byte. For a 5-byte password, slot 5 takes
        // padding[0] with the high byte and slot 4 takes the last password byte with the low byte;
        // the pairs (3,2) and (1,0) follow.
        if (k % 2 == 1) {
            array6[k] = rotateXorByte(WordBinaryEncryptor.padding[0], (byte)((calculateHash2 & 0xFFFF) >>> 8));
            --k;
            array6[k] = rotateXorByte(array4[array4.length - 1], (byte)(calculateHash2 & 0xFFFF));
        }
        while (k > 0) {
            --k;
            array6[k] = rotateXorByte(array4[k], (byte)((calculateHash2 & 0xFFFF) >>> 8));
            --k;
            array6[k] = rotateXorByte(array4[k], (byte)(calculateHash2 & 0xFFFF));
        }
        int n5 = 15;
        // The tail is filled from slot 15 downward, pairing padding[l] and padding[l-1]. With a
        // 5-byte password, l starts at 10 and fills slots 15 to 6.
        for (int l = 15 - array4.length; l > 0; --l) {
            array6[n5] = rotateXorByte(WordBinaryEncryptor.padding[l], (byte)((calculateHash2 & 0xFFFF) >>> 8));
            --n5;
            --l;
            array6[n5] = rotateXorByte(WordBinaryEncryptor.padding[l], (byte)(calculateHash2 & 0xFFFF));
            --n5;
        }
        // Only WordDocument keeps its first 68 bytes unchanged; the other two streams are
        // processed from byte 0, and xorStream returns at once for a null stream.
        xorStream(array6, compoundFile.getRootStorage().openStream("WordDocument"), 68);
        xorStream(array6, compoundFile.getRootStorage().openStream(prefix), 0);
        xorStream(array6, compoundFile.getRootStorage().openStream("Data"), 0);
    }
    
    /**
     * Saves the first n bytes and writes them back at the end, so the XOR pass can cover the whole
     * stream while the key index stays at the absolute offset mod 16. A byte is rewritten only
     * when both it and its XOR result are non-zero, so zero bytes and bytes equal to their key
     * byte stay as they are.
     */
    private static void xorStream(final byte[] array, final ByteSource sourceByteStream, final int n) throws Exception {
        if (sourceByteStream == null) {
            return;
        }
        final byte[] buffer = new byte[n];
        sourceByteStream.seek(0L);
        sourceByteStream.read(buffer, 0, n);
        sourceByteStream.seek(0L);
        for (int i = 0; sourceByteStream.getPosition() < sourceByteStream.getLength(); i = ++i % 16) {
            final byte b = (byte)sourceByteStream.readByte();
            final byte b2 = (byte)((b & 0xFF) ^ (array[i] & 0xFF));
            if (b != 0 && b2 != 0) {
                sourceByteStream.seek(sourceByteStream.getPosition() - 1L);
                sourceByteStream.writeByte((byte)((b & 0xFF) ^ (array[i] & 0xFF)));
            }
        }
        sourceByteStream.seek(0L);
        sourceByteStream.write(buffer, 0, n);
    }
    
    /**
     * Starts from the seed for this length and walks the bytes from last to first. For each byte
     * it tests 7 bits, from bit 6 downward, and on a set bit XORs in the table entry whose index
     * falls by one per bit from 104. A 15-byte password uses 105 entries, indices 104 down to 0.
     */
    private static short calculateHash(final byte[] array) {
        short n = WordBinaryEncryptor.hashSeed[array.length - 1];
        int n2 = 104;
        for (int i = array.length - 1; i >= 0; --i) {
            byte b = array[i];
            for (int j = 0; j < 7; ++j) {
                if ((b & 0x40) != 0x0) {
                    n ^= WordBinaryEncryptor.xorTable[n2];
                }
                b = (byte)((b & 0xFF) << 1);
                --n2;
            }
        }
        return n;
    }
    
    /**
     * XORs the two bytes and rotates the result right by one bit within 8 bits; the final % 256 on
     * a byte value leaves it unchanged.
     */
    private static byte rotateXorByte(final byte b, final byte b2) {
        final byte b3;
        final byte b4 = (byte)(((b3 = (byte)(b ^ b2)) & 0xFF) >>> 1 | (b3 & 0xFF) << 7);
        return (byte)(b4 % 256);
    }
    
    static {
        WordBinaryEncryptor.hashSeed = new short[] { -7696, 7439, -13156, -31552, 4364, 3600, -3634, 12606, 6258, -7879, -11249, -31495, 10252, -22166, 20163 };
        WordBinaryEncryptor.xorTable = new short[] { -20740, 19929, -25678, 10053, 20106, -25324, 10761, 31585, -2366, -603, -5269, -14601, -25137, 11199, 17763, -30010, 1453, 2906, 5812, 11624, 23248, 885, 1770, 3540, 7080, 14160, 28320, -8896, -10167, -24397, 20807, -23922, 21821, -21894, 17621, 28485, -8566, -21195, 19019, -27498, 14605, 29210, -5341, -14745, -25361, 10751, 21502, -22532, 24537, 18387, -28762, 3949, 7898, 15796, 31592, -2352, -18335, 24803, -15930, -27731, 14203, 28406, -8724, 17824, -29888, 1697, 3394, 6788, 13576, 27152, -21935, 17539, -30458, 557, 1114, 2228, 4456, 30388, -4760, -13583, -31293, 7079, 14158, 28316, 14128, 28256, -9024, -22111, 17251, -31034, 7597, 13105, 26210, -13116, -30295, 883, 1766, 3532, 4129, 8258, 16516, -32504, 4657, 9314, 18628 };
        WordBinaryEncryptor.padding = new byte[] { -69, -1, -1, -70, -1, -1, -71, -128, 0, -66, 15, 0, -65, 15, 0 };
    }
}
