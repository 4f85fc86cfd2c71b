/*
 * Decodes a RecordRef as an int32 index, then a path record read by EmfPlusPathReader.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.RecordRef;
import com.belvovio.signature.internal.io.file.BinaryReader;

class RecordRefReader {
    public static RecordRef read(BinaryReader reader) {
        RecordRef recordRef = new RecordRef();

        recordRef.setIndex(reader.readInt32());
        // Parses from just past the index, so swapping these calls misreads both fields.
        recordRef.setRecord(EmfPlusPathReader.readPathRecord(reader));

        return recordRef;
    }
}
