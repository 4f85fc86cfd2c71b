/*
 * Turns byte arrays into strings by XOR-ing them with a 20-byte key and reading the result as
 * UTF-8. The key is loaded once, when the class is initialised, from a resource stream of this
 * class.
 */
package com.aspose.email;

import java.io.InputStream;
import java.nio.charset.Charset;

class StringDecoder {
    final private static Charset utf8 = Charset.forName("UTF-8");
    final private static byte[] xorKey = StringDecoder.readKey();

    /**
     * Changes the passed array in place, so a caller must not reuse it expecting the original
     * bytes.
     */
    static String decode(byte[] encoded)
    {
        StringDecoder.xorBytes(encoded);
        return new String(encoded, StringDecoder.utf8);
    }

    private static byte[] readKey()
    {
        // Reads 20 bytes after skipping a fixed count of bytes in the resource; any failure here
        // becomes an IllegalAccessError.
        byte[] key = new byte[20];
        try {
            InputStream is = StringDecoder.class.getResourceAsStream("");
            try {
                is.skip(272575);
                is.read(key);
            }
            finally {
                is.close();
            }
        }
        catch (Exception ex)
        {
            throw new IllegalAccessError();
        }
        return key;
    }

    private static void xorBytes(byte[] encoded)
    {
        for (int i = 0; i < encoded.length; ++i){
            // Key bytes repeat every 20 positions, so byte 21 uses key byte 1 again.
            encoded[i] ^= StringDecoder.xorKey[i % StringDecoder.xorKey.length];
        }
    }

}
