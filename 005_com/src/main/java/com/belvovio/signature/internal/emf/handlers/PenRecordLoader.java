/*
 * Wraps the generic record in r[0] as an EmfPathRecord, reads one size value from the stream
 * through SizeReader and passes it to copyPathTo. The typed record is returned through r[0], and
 * the result is always true.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.SizeReader;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.emf.emf.records.EmfPathRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;

public class PenRecordLoader extends EmfRecordParser {
    @Override
    public boolean read(RecordBase[] r, BinaryReader reader, ObjectTable table) {
        EmfPathRecord record = new EmfPathRecord(r[0]);
        record.copyPathTo(SizeReader.readSize(reader).toSize());
        r[0] = record;
        return true;
    }
}
