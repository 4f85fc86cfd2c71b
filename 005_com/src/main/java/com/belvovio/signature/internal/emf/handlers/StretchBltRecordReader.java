/*
 * Reads a bounds rectangle, a region-data size and a brush index, then region data of the given
 * size, into an ExtSelectClipRgnRecord that replaces r[0].
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.RectangleReader;
import com.belvovio.signature.internal.emf.readers.RegionDataReader;
import com.belvovio.signature.internal.fileformats.emf.records.ExtSelectClipRgnRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;

public class StretchBltRecordReader extends EmfRecordParser {

    @Override
    public boolean read(RecordBase[] r, BinaryReader reader, ObjectTable objectTable) {
        ExtSelectClipRgnRecord record = new ExtSelectClipRgnRecord(r[0]);
        record.setBounds(RectangleReader.readRectangle(reader).toRectangle());
        record.setRgnDataSize(reader.readInt32());
        record.setIhBrush(reader.readInt32());
        // The size stored two reads earlier sets how much RegionDataReader reads. The brush index
        // lies between them in the stream, so the read order cannot change.
        record.setRegionData(RegionDataReader.readRegionData(reader, record.getRgnDataSize()));
        r[0] = record;
        return true;
    }
}
