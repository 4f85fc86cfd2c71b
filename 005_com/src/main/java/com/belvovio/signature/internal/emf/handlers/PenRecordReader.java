/*
 * Reads a pen index and then an extended pen structure, via ExtPenReader, into a PenRecord and
 * returns it through r[0].
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.emf.readers.ExtPenReader;
import com.belvovio.signature.internal.fileformats.emf.records.PenRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;

public class PenRecordReader extends EmfRecordParser {

    @Override
    public boolean read(RecordBase[] r, BinaryReader reader, ObjectTable objectTable) {
        PenRecord record = new PenRecord(r[0]);
        record.setIhPen(reader.readInt32());
        // No bound against the record size is applied here, so the extent of the pen data is
        // whatever ExtPenReader reads.
        record.setPen(ExtPenReader.readExtPen(reader));
        r[0] = record;
        return true;
    }
}
