/*
 * Decodes a whole byte array as ASCII text; a null array throws on data.length.
 */
package com.belvovio.signature.internal.c.a.s.i.util;

import com.belvovio.signature.internal.encoding.Encoding;

public final class TextConverter {
    public static String bytesToText(byte[] data) {
        return Encoding.getASCII().getString(data, 0, data.length);
    }
}
