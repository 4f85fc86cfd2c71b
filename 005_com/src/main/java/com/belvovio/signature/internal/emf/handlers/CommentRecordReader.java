/*
 * Parses a named-blob comment record: flags, name length and data length as 32-bit integers, then
 * one byte block holding name and data together. The block's length is checked against the record
 * size before the block is read.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.EmfAnsiNamedBlobRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.core.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.drawing.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;

public class CommentRecordReader extends EmfRecordParser {
    @Override
    public boolean read(RecordBase[] record, BinaryReader reader, ObjectTable objectTable) {
        EmfAnsiNamedBlobRecord ansiNamedBlobRecord = new EmfAnsiNamedBlobRecord(record[0]);
        ansiNamedBlobRecord.setDwFlags(reader.readInt32());
        ansiNamedBlobRecord.setCbName(reader.readInt32());
        ansiNamedBlobRecord.setCbData(reader.readInt32());
        // Summing as longs keeps two large counts from wrapping to a negative total that would
        // pass the size check.
        long totalLength = (long) ansiNamedBlobRecord.getCbName() + (long) ansiNamedBlobRecord.getCbData();
        // header (8) + dwFlags, cbName, cbData (12)
        long available = (long) ansiNamedBlobRecord.getSize() - 20L;
        if (ansiNamedBlobRecord.getCbName() < 0 || ansiNamedBlobRecord.getCbData() < 0 || totalLength > available) {
            throw new IllegalStateException("Invalid named blob length: " + totalLength);
        }
        // E.g. size 100 leaves 80 bytes; cbName 16 plus cbData 60 gives 76, read as one array. A
        // zero total skips the read and leaves data unset.
        if (totalLength > 0) {
            ansiNamedBlobRecord.setData(reader.readBytes((int) totalLength));
        }
        record[0] = ansiNamedBlobRecord;
        return true;
    }
}
