/*
 * Small helpers over BinaryReader that read a single int, or an array of ints in stream order. A
 * size of zero gives an empty array and reads nothing.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;

public class PrimitiveReader {

    public static int readInt(BinaryReader reader) {
        return reader.readInt();
    }

    public static int[] readIntArray(int size, BinaryReader reader) {
        int[] values = new int[size];
        for (int i = 0; i < values.length; i++) {
            values[i] = reader.readInt();
        }

        return values;
    }
}
