/*
 * Keeps a level and two parallel int arrays of equal length, either allocated zero-filled or read
 * from a binary stream.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;

final class IndexTable
{
    int level;
    int[] firstValues;
    int[] secondValues;
    
    IndexTable(final int level, final int n) {
        this.level = level;
        this.firstValues = new int[n];
        this.secondValues = new int[n];
    }
    
    IndexTable(final BinaryReader reader) throws Exception {
        // Both 16-bit header fields are masked to unsigned, so a raw 0xFFFF count gives 65535
        // entries rather than -1.
        this.level = (reader.readInt16() & 0xFFFF);
        final int n = reader.readInt16() & 0xFFFF;
        this.firstValues = new int[n];
        this.secondValues = new int[n];
        // skipped value
        reader.readInt16();
        // Entries are stored interleaved, the first then the second value for each index.
        for (int i = 0; i < n; ++i) {
            this.firstValues[i] = reader.readInt32();
            this.secondValues[i] = reader.readInt32();
        }
    }
}
