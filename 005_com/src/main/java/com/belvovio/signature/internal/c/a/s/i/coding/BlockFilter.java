/*
 * Declares a contract to write and flush byte blocks, filter arrays, and return an int code array.
 */
package com.belvovio.signature.internal.c.a.s.i.coding;

public interface BlockFilter {
    void flush();

    void writeBlock(byte[] source, int offset, int length, int flag);

    byte[] filter(final byte[] state, final int[] index);

    int[] getCodes();
}
