/*
 * Transforms bytes one at a time with a 16-bit running key chosen by an index. Each byte is XORed
 * with bits taken from the key's high byte, and the key then advances from the ciphertext byte, so
 * bytes must be processed in stream order.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.thirdparty.vendor.runtime.impl.helpers.TypeHelper;

class StreamCipher {
    /**
     * Indexes 0 and 1 select a starting key; any other index leaves key at its default of 0.
     */
    public StreamCipher(int keyIndex) {
        switch (keyIndex) {
            case 0:
                key = 0xd94f;
                break;
            case 1:
                key = 0x10ea;
                break;
        }
    }

    public final byte decrypt(byte cipher) {
        byte salt = (byte) (key >> 8);
        byte plain =
                (byte) (TypeHelper.extractBits(cipher, 6) ^ TypeHelper.extractBits(salt, 6));
        // The update uses the ciphertext byte in both directions, so decrypt and encrypt step
        // through the same key sequence.
        key = (((TypeHelper.extractBits(cipher, 6) + key) * 0xce6d + 0x58bf) & 0xffff);
        return plain;
    }

    public final byte encrypt(byte plain) {
        byte salt = (byte) (key >> 8);
        byte cipher =
                (byte) (TypeHelper.extractBits(plain, 6) ^ TypeHelper.extractBits(salt, 6));
        key = (((TypeHelper.extractBits(cipher, 6) + key) * 0xce6d + 0x58bf) & 0xffff);
        return cipher;
    }

    private int key;
}
