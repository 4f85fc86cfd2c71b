/*
 * Upgrades the first record to an ActiveAttributes and fills its index from one 32-bit integer
 * read at the stream's current position.
 */
package com.belvovio.signature.internal.c.a.s.i.filters2;

import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.records4.ActiveAttributes;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class ContentLinkReader extends RecordHandler {
    @Override
    public boolean readRecords(com.belvovio.signature.internal.ported.graphics.common.imaging.records4.RecordHeader[] records, RandomAccessStream stream) {
        final ActiveAttributes activeAttributes = new ActiveAttributes(records[0]);
        final BinaryReader binaryReader = new BinaryReader(stream);
        // Reads four bytes from wherever the stream currently stands, so the stream must already
        // point at this record's data.
        activeAttributes.setIndex(binaryReader.readInt32());
        records[0] = activeAttributes;
        return true;
    }
}
