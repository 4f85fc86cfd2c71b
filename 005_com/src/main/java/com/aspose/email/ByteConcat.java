/*
 * Joins byte arrays in iteration order into one new array, skipping null chunks; an IOException
 * from a write is rethrown wrapped in EmailException.
 */
package com.aspose.email;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

class ByteConcat {
    private final static byte[] scratch = new byte[64 * 1024];

    public static byte[] concat(Iterable<byte[]> chunks) {
        ByteArrayOutputStream mem = new ByteArrayOutputStream();
        for (byte[] chunk : chunks)
            if (chunk != null)
                try {
                    mem.write(chunk);
                } catch (IOException e) {
                    throw new EmailException(e);
                }
        return mem.toByteArray();
    }
}
