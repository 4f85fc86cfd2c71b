/*
 * Holds a 16-bit key, 16-bit flags and a 16-bit value; the reader constructor reads them in that
 * order and visit writes them back in the same order.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;

/**
 * Key-value pair with flags.
 */
final class  OfficeArtFlaggedPair implements NodeVisitor2 {
    /**
     * Key.
     */
    int key;
    /**
     * Value. The meaning depends on the Key.
     */
    int value;

    /**
     * Flags.
     */
    private int flags;

    /**
     * Constructor.
     */
    OfficeArtFlaggedPair() {
    }

    /**
     * Constructor.
     */
    OfficeArtFlaggedPair(BinaryReader reader) throws Exception {
        // Masking with 0xFFFF keeps key and flags in 0..65535.
        key = reader.readUInt16() & 0xFFFF;
        flags = reader.readUInt16() & 0xFFFF;
        // The value is not masked, so it keeps the sign readInt16 gives.
        value = reader.readInt16();
    }

    @Override
    public final void visit(BinaryWriter writer) throws Exception {
        // The short cast keeps only the low 16 bits, so a key of 65535 is written with the same
        // bit pattern as -1.
        writer.writeUInt16((short) key);
        writer.writeUInt16((short) flags);
        writer.writeInt16((short) value);
    }
}
