/*
 * Reads a bounds rectangle, then a 32-bit byte count, then exactly that many raw region bytes,
 * storing them on a ClipRgnRecord that replaces the generic record in result[0].
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.ClipRgnRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.api.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.api.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.core.api.imaging.internal.readers.RectangleReader;

public class RegionDataHandler extends EmfRecordParser {
    @Override
    public boolean read(RecordBase[] result, BinaryReader reader, ObjectTable objectTable) {
        ClipRgnRecord record = new ClipRgnRecord(result[0]);
        record.writeTo(RectangleReader.readRectangle(reader).copy());

        record.setRgnDataSize(reader.readInt32());
        // The region bytes are kept as read, undecoded, and their length is whatever rgnDataSize
        // holds.
        record.setRgnData(reader.readBytes(record.getRgnDataSize()));

        result[0] = record;
        return true;
    }
}
