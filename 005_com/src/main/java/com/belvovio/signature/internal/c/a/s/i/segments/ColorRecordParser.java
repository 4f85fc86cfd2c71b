/*
 * Reads four consecutive raw 256-byte sections, 1024 bytes in total, into a BinarySectionsRecord
 * without interpreting them.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.BinarySectionsRecord;
import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class ColorRecordParser extends RecordParser {

    public GraphicsElement parse(BinaryReader reader) {
        BinarySectionsRecord rec = new BinarySectionsRecord();
        // The order of these reads fixes which 256-byte slice lands in which section.
        rec.setSectionOne(reader.readBytes(256));
        rec.setSectionTwo(reader.readBytes(256));
        rec.setSectionThree(reader.readBytes(256));
        rec.setSectionFour(reader.readBytes(256));

        return rec;
    }
}
