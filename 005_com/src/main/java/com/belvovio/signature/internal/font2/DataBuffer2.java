/*
 * Holds one byte array; the setter stores the given reference directly.
 */
package com.belvovio.signature.internal.font2;

public class DataBuffer2 {
    private byte[] data;

    public final byte[] getData() {
        return data;
    }

    public final void setData(byte[] value) {
        data = value;
    }
}
