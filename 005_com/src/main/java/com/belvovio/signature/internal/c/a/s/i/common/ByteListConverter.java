/*
 * Copies a GenericList of Byte into a fresh byte array of equal length, reading each element
 * through get_Item in index order.
 */
package com.belvovio.signature.internal.c.a.s.i.common;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;

public class ByteListConverter {

    public static byte[] toByteArray(GenericList<Byte> src) {
        byte[] dst = new byte[src.size()];
        for (int i = 0; i < dst.length; ++i) {
            dst[i] = (byte) src.get_Item((int) i);
        }
        return dst;
    }
}
