/*
 * Parses a record body into a FrameRgn: a bounding rectangle, then a region-data size, a brush
 * index, a width and a height, and finally region data whose length comes from the size field. The
 * new record is built from the incoming r[0] and then replaces it, so the caller gets the result
 * through the array.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.RectangleReader;
import com.belvovio.signature.internal.emf.readers.RegionDataReader;
import com.belvovio.signature.internal.fileformats.emf.records.FrameRgn;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;

public class AlphaBlendRecordReader extends EmfRecordParser {

    @Override
    public boolean read(RecordBase[] r, BinaryReader reader, ObjectTable objectTable) {
        FrameRgn record = new FrameRgn(r[0]);
        record.writeTo(RectangleReader.readRectangle(reader).toRectangle());
        record.setRgnDataSize(reader.readInt32());
        record.setIhBrush(reader.readInt32());
        record.setWidth(reader.readInt32());
        record.setHeight(reader.readInt32());
        // This must come after setRgnDataSize, because the region reader is handed the byte count
        // stored earlier; the brush index, width and height lie between the two in the stream.
        record.setRegion(RegionDataReader.readRegionData(reader, record.getRgnDataSize()));
        r[0] = record;
        return true;
    }
}
