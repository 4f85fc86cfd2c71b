/*
 * Reads one unsigned 32-bit value from the record body and stores its low 32 bits as the map mode
 * of a MapModeRecord, which replaces slot 0. It always returns true.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.core.imaging.shared.metafile.records.MapModeRecord;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class ViewportRecordReader extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] objects, RandomAccessStream stream) {
        MapModeRecord record = new MapModeRecord(objects[0]);
        BinaryReader reader = new BinaryReader(stream);
        long mapMode = reader.readUInt32();
        // Four bytes are consumed, and any value is accepted as read.
        record.setMapMode(mapMode & 0xFFFFFFFFL);
        objects[0] = record;
        return true;
    }
}
