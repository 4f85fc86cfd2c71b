/*
 * Decodes a RecordLink from a binary reader as an int32 index followed by a path record.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.RecordLink;
import com.belvovio.signature.internal.io.file.BinaryReader;

class RecordLinkReader {
    public static RecordLink read(BinaryReader reader) {
        RecordLink recordLink = new RecordLink();

        // Read order follows the stream layout: index first, then record.
        recordLink.setIndex(reader.readInt32());
        recordLink.setRecord(EmfPlusPathReader.readPathRecord(reader));

        return recordLink;
    }
}
