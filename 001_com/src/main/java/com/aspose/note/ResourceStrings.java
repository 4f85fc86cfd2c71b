/*
 * Decodes byte arrays into UTF-8 strings by XOR with a 20-byte key. The key is read once, at class
 * initialisation, from a bundled resource. Any failure while loading becomes an
 * IllegalAccessError, which fails class initialisation, so every later decode call fails too.
 */
package com.aspose.note;

import java.io.InputStream;
import java.nio.charset.Charset;

class ResourceStrings {
    private static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
    private static final byte[] xorKey;
    
    static {
        xorKey = loadKey();
    }
    
    private static byte[] loadKey() {
        byte[] key = new byte[20];
        try {
            InputStream data = ResourceStrings.class.getResourceAsStream(new String(new byte[] {}, UTF8_CHARSET));
            try {
                // The key is the 20 bytes that follow the first 11600 bytes of the resource.
                data.skip(11600);
                data.read(key);
            } finally {
                data.close();
            }
            return key;
        } catch (Exception e) {
            throw new IllegalAccessError();
        }
    }
    
    private static void xorDecrypt(byte[] data) {
        // The key repeats every 20 bytes, so byte 20 uses key[0]. The caller's array is changed in
        // place.
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte)(data[i] ^ xorKey[i % xorKey.length]);
        }
    }
    
    static String decode(byte[] data) {
        xorDecrypt(data);
        return new String(data, UTF8_CHARSET);
    }
}
