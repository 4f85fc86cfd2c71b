/*
 * Turns byte arrays into strings by XORing each byte with a 20-byte key, reused cyclically, and
 * decoding the result as UTF-8. The key is read once at class load from a class resource, starting
 * 65726 bytes in.
 */
package com.aspose.email;

import java.io.InputStream;
import java.nio.charset.Charset;

class StringDecryptor {
    private final static Charset utf8 = Charset.forName("UTF-8");
    private final static byte[] key = loadKey();

    /**
     * Changes the passed array in place; for example, byte 25 is XORed with key[5].
     */
    static String decrypt(byte[] text) {
        xorWithKey(text);
        return new String(text, utf8);
    }

    private static byte[] loadKey() {
        byte[] key = new byte[20];
        String keyPath = new String(new byte[]{}, utf8);
        try {
            InputStream stream = StringDecryptor.class.getResourceAsStream(keyPath);
            try {
                stream.skip(65726);
                stream.read(key);
            } finally {
                stream.close();
            }
        } catch (Exception exc) {
            throw new IllegalAccessError();
        }
        return key;
    }

    private static void xorWithKey(byte[] text) {
        for (int i = 0; i < text.length; i++)
            text[i] = (byte)(text[i] ^ key[i % key.length]);
    }
}
