/*
 * Decodes bytes from offset up to the first zero byte, or to the array's end, using the platform
 * default charset.
 */
package com.belvovio.signature.internal.c.a.cad.internal.utility;

public class StringReader {
    public static String readCString(byte[] data, int offset) {
        int end = offset;
        while (end < data.length && data[end] != 0) {
            end++;
        }
        return new String(data, offset, end - offset);
    }
}
