/*
 * Holds a 16-bit key and a 16-bit value; the reader constructor reads them in that order and visit
 * writes them back in the same order.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;

/**
 * Simple key-value pair.
 */
final class  OfficeArtKeyValuePair  implements NodeVisitor2 {
    /**
     * Key.
     */
    int key;
    /**
     * Value. The meaning depends on the key.
     */
    int value;

    /**
     * Constructor.
     */
    OfficeArtKeyValuePair(){
    }

    /**
     * Constructor.
     */
    OfficeArtKeyValuePair(BinaryReader reader) throws Exception {
        key = reader.readUInt16() & 0xFFFF;
        // The value is not masked, unlike the key, so it keeps the sign readInt16 gives.
        value = reader.readInt16();
    }

    @Override
    public final void visit(BinaryWriter writer) throws Exception {
        // The short casts keep the low 16 bits of each field.
        writer.writeUInt16((short) key);
        writer.writeInt16((short) value);
    }
}
