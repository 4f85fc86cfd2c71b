/*
 * Helpers for reading int32 values, singly or as a counted array.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.exceptions2.ValidationException;
import com.belvovio.signature.internal.io.file.BinaryReader;

import java.util.Arrays;

public class PrimitiveReader {
    public static int readInt32(BinaryReader reader) {
        return reader.readInt32();
    }

    public static int[] readInt32Array(int count, BinaryReader reader) {
        if (count < 0)
            throw new ValidationException("Number of values is negative.");

        // Starting at no more than 1024 and doubling keeps allocation tied to the values actually
        // read. For count 3000, the array grows from 1024 to 2048, then to 3000, and always ends
        // at exactly count.
        int[] values = new int[Math.min(count, 1024)];

        for (int i = 0; i < count; i++) {
            if (i == values.length) {
                values = Arrays.copyOf(values, (int) Math.min((long) count, 2L * values.length));
            }
            values[i] = reader.readInt32();
        }

        return values;
    }
}
