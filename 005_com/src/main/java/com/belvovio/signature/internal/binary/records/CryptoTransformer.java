/*
 * Runs one StreamCipher, keyed once in the constructor, over each input; decrypt and transform do
 * the same thing and return a new array as long as the input.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.c.a.s.i.crypto.StreamCipher;

public class CryptoTransformer {
    private StreamCipher cipher = new StreamCipher();

    public CryptoTransformer(byte[] key) {
        cipher.setKey(key);
    }

    public byte[] decrypt(byte[] value) {
        return transform(value);
    }

    public byte[] transform(byte[] value) {
        byte[] result = new byte[value.length];
        cipher.process(value, result);
        return result;
    }
}
