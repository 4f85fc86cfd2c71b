/*
 * Holds a 16-bit key and a 16-bit parameter; the reader constructor reads them in that order and
 * visit writes them back in the same order.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;

/**
 * Key-parameter pair.
 */
final class  OfficeArtKeyParamPair implements NodeVisitor2 {
    /**
     * Key.
     */
    int key;

    /**
     * Parameter.
     */
    @SuppressWarnings("unused")
	private int parameter;

    /**
     * Constructor.
     */
    OfficeArtKeyParamPair() {
    }

    /**
     * Constructor.
     */
    OfficeArtKeyParamPair(BinaryReader reader) throws Exception {
        // Both fields are masked with 0xFFFF, so they stay in 0..65535.
        key = reader.readUInt16() & 0xFFFF;
        parameter = reader.readUInt16() & 0xFFFF;
    }

    @Override
    public final void visit(BinaryWriter writer) throws Exception {
        writer.writeUInt16((short) key);
        // The short cast keeps the low 16 bits.
        writer.writeUInt16((short) parameter);
    }
}
