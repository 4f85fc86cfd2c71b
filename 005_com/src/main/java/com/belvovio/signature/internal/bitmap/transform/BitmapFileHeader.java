/*
 * Holds the fields of a bitmap file header and writes them through a BinaryWriter in field order,
 * using 16-bit fields for the signature and reserved values.
 */
package com.belvovio.signature.internal.bitmap.transform;

import com.belvovio.signature.internal.io.file.BinaryWriter;

public class BitmapFileHeader {
    // "BM" file signature
    public int signature = 19778;
    public long fileSize = 0;
    public int reserved1 = 0;
    public int reserved2 = 0;
    public long dataOffset = 0;

    public final void writeTo(BinaryWriter writer) {
        writer.writeInt16((short) this.signature);
        // The size and offset are held as longs but are cast to int and written as 32 bits.
        writer.writeInt32((int) this.fileSize);
        writer.writeInt16((short) this.reserved1);
        writer.writeInt16((short) this.reserved2);
        writer.writeInt32((int) this.dataOffset);
    }
}
