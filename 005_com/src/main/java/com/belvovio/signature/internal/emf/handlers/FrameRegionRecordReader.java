/*
 * Reads a region-data size, a region mode and then the region data itself into a RegionRecord,
 * which replaces r[0].
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.emf.readers.RegionDataReader;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.fileformats.emf.records.RegionRecord;

public class FrameRegionRecordReader extends EmfRecordParser {

    @Override
    public boolean read(RecordBase[] r, BinaryReader reader, ObjectTable objectTable) {
        RegionRecord record = new RegionRecord(r[0]);
        record.setRgnDataSize(reader.readInt32());
        record.setRegionMode(reader.readInt32());
        // The size read first tells RegionDataReader how many bytes make up the region. Because
        // the mode sits between them, the size has to be stored before this call.
        record.setRegionData(RegionDataReader.readRegionData(reader, record.getRgnDataSize()));
        r[0] = record;
        return true;
    }
}
