/*
 * Serializes an entry-list record as its packed kind, then its count as an unsigned int, then each
 * entry through NodeWriter in array order.
 */
package com.belvovio.signature.internal.c.a.s.i.serialization;

import com.belvovio.signature.internal.c.a.s.i.drawing.CodePair;
import com.belvovio.signature.internal.c.a.s.i.drawing.EntryListRecord;
import com.belvovio.signature.internal.c.a.s.i.drawing.ReferenceRecord;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class ContainerWriter {
    public static void writeContainer(EntryListRecord Container, BinaryWriter Writer) {
        writeElementKind(Container.getCode(), Writer);
        Writer.writeUInt(Container.getCount());

        ReferenceRecord[] items = Container.getEntries();
        for (ReferenceRecord item : items) {
            NodeWriter.writeNode(item, Writer);
        }
    }

    // Packs both parts of the kind into a single int, the first one shifted left by 12 bits
    static void writeElementKind(CodePair Kind, BinaryWriter Writer) {
        // E.g. magic 3 and low 5 give 0x3005; low must fit in 12 bits, or its higher bits are ORed
        // into the magic part.
        Writer.writeInt((Kind.getMagic() << 12) | (Kind.getLow()));
    }
}
