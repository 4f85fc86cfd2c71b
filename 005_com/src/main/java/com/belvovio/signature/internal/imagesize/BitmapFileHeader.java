/*
 * Holds the fields of a 14-byte bitmap file header and writes them in order through a
 * BinaryWriter, narrowing each to the 16- or 32-bit width it occupies.
 */
package com.belvovio.signature.internal.imagesize;

import com.belvovio.signature.internal.vendor.drawing.engine.internal.binary.BinaryWriter;

public class BitmapFileHeader {
    int signature = 19778;
    long fileSize = 0;
    int reserved1 = 0;
    int reserved2 = 0;
    long dataOffset = 0;

    BitmapFileHeader() {
    }

    void writeTo(BinaryWriter writer) {
        writer.writeInt16((short) signature);
        writer.writeInt32((int) fileSize);
        writer.writeInt16((short) reserved1);
        writer.writeInt16((short) reserved2);
        writer.writeInt32((int) dataOffset);
    }

}
