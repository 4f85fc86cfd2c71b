/*
 * Writes a kinded record as its kind int, followed by its header, which ElementWriter serializes
 * in full.
 */
package com.belvovio.signature.internal.c.a.s.i.serialization;

import com.belvovio.signature.internal.c.a.s.i.drawing.KindedRecord;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class GroupWriter {
    public static void writeGroup(KindedRecord Group, BinaryWriter Writer) {
        Writer.writeInt(Group.getKind());
        ElementWriter.writeElement(Group.getHeader(), Writer);
    }
}
