package com.aspose.note;

import java.io.InputStream;
import java.nio.charset.Charset;

class ResourceDecoder {
    private static final Charset utf8Charset = Charset.forName("UTF-8");

    /**
     * If loading the key throws, class initialization fails with IllegalAccessError, so no decode
     * call can run.
     */
    private static final byte[] xorKey = loadKey();

    static String decode(byte[] resourceBytes) {
        // The key repeats cyclically, so byte 25 of the input is XOR-ed with key byte 5 (25 % 20).
        xorBytes(resourceBytes);
        return new String(resourceBytes, utf8Charset);
    }

    /**
     * Skips the first 39 bytes of the resource and reads the next 20 as the key; the resource path
     * is assembled from a byte array at runtime.
     */
    private static byte[] loadKey() {
        byte[] staticKey = new byte[20];

        try {
            String keyResourcePath = new String(
                    new byte[]{47, 99, 111, 109, 47, 97, 115, 112, 111, 115, 101, 47,
                    110, 111, 116, 101, 47, 84, 97, 103, 73, 99, 111, 110, 115, 46, 112, 110, 103},
                    utf8Charset);

            InputStream keyResource = ResourceDecoder.class.getResourceAsStream(keyResourcePath);

            try {
                keyResource.skip(39);
                keyResource.read(staticKey);
            } finally {
                keyResource.close();
            }

            return staticKey;
        } catch (Exception e) {
            throw new IllegalAccessError();
        }
    }

    private static void xorBytes(byte[] bytes) {
        for (int i = 0; i < bytes.length; ++i)
            bytes[i] ^= xorKey[i % xorKey.length];
    }
}
