/*
 * Parses a Unicode named-blob record with the same layout as the ANSI comment reader: flags, name
 * length and data length as 32-bit integers, then one byte block of name and data, checked against
 * the record size before reading.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.EmfUnicodeNamedBlobRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.core.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.drawing.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;

public class PrivateCommentRecordReader extends EmfRecordParser {
    @Override
    public boolean read(RecordBase[] record, BinaryReader reader, ObjectTable objectTable) {
        EmfUnicodeNamedBlobRecord unicodeNamedBlobRecord = new EmfUnicodeNamedBlobRecord(record[0]);
        unicodeNamedBlobRecord.setDwFlags(reader.readInt32());
        unicodeNamedBlobRecord.setCbName(reader.readInt32());
        unicodeNamedBlobRecord.setCbData(reader.readInt32());
        // Adding as longs stops two large counts from wrapping to a negative total that would slip
        // past the size check.
        long totalLength = (long) unicodeNamedBlobRecord.getCbName() + (long) unicodeNamedBlobRecord.getCbData();
        // header (8) + dwFlags, cbName, cbData (12)
        long available = (long) unicodeNamedBlobRecord.getSize() - 20L;
        if (unicodeNamedBlobRecord.getCbName() < 0 || unicodeNamedBlobRecord.getCbData() < 0 || totalLength > available) {
            throw new IllegalStateException("Invalid named blob length: " + totalLength);
        }
        // Name and data are read as one array of cbName + cbData bytes; e.g. cbName 20 and cbData
        // 0 read 20 bytes, and a zero total leaves data unset.
        if (totalLength > 0) {
            unicodeNamedBlobRecord.setData(reader.readBytes((int) totalLength));
        }
        record[0] = unicodeNamedBlobRecord;
        return true;
    }
}
