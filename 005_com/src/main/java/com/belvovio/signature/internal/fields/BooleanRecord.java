package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;

/**
 * Stores a single boolean value.
 */
final class BooleanRecord implements NodeVisitor2 {
    boolean enabled;

    BooleanRecord() {
    }

    //  Reads the boolean value.
    BooleanRecord(BinaryReader reader) throws Exception {
        // Any non-zero value reads as true. Writing produces 1, so a stored 2 becomes 1 after a
        // round trip.
        enabled = reader.readUShort() != 0;
    }

    //  Write the boolean to stream.
    @Override
    public final void visit(BinaryWriter e) throws Exception {
        e.writeUShort((short) (enabled ? 1 : 0));
    }
}
