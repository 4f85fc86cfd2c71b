/*
 * Returns the very array it receives, with no copy or conversion of its bytes.
 */
package com.belvovio.signature.internal.interop.conversion;

public class SByteConverter {
    public static byte[] ToSByteArray(final byte[] bts) {
        return bts;
    }

}
