/*
 * Reads a PatternAttribute record with three parts. First comes an unsigned 32-bit mode value that
 * also serves as an item count, then that many LongPairRecord entries built by one shared
 * WindowReader, and last a fixed 8-byte payload.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.core.imaging.metafile.emf.base.HeaderReader;
import com.belvovio.signature.internal.c.a.s.i.readers2.WindowReader;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.LongPairRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.metafile.records.PatternAttribute;

import java.util.ArrayList;
import java.util.List;

public class PolyPolygonRecord extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] records, RandomAccessStream stream) {
        PatternAttribute patternAttribute = new PatternAttribute(records[0]);
        BinaryReader reader = new BinaryReader(stream);

        patternAttribute.setMode(reader.readUInt32());

        // The mode field doubles as the entry count, so a mode of 3 makes the loop build three
        // entries, and a mode of 0 builds none and leaves an empty array.
        long count = patternAttribute.getMode() & 0xFFFFFFFFL;
        List<LongPairRecord> longPairRecords = new ArrayList<LongPairRecord>();
        WindowReader windowReader = new WindowReader();
        for (long i = 0; i < count; i++) {
            longPairRecords.add((LongPairRecord) windowReader.build(reader));
        }
        patternAttribute.setItems(longPairRecords.toArray(new LongPairRecord[0]));

        // The payload is read after the entries, so it always sits right behind the last entry in
        // the stream.
        patternAttribute.setPayload(reader.readBytes(8));

        records[0] = patternAttribute;
        return true;
    }
}
