/*
 * Reads one 32-bit object handle into an ObjectHandleRecord and replaces r[0] with it. The object
 * table passed in is not used, so no object is looked up or removed here.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.fileformats.emf.records.ObjectHandleRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;

public class ObjectDeleteReader extends EmfRecordParser {

    @Override
    public boolean read(RecordBase[] r, BinaryReader reader, ObjectTable objectTable) {
        ObjectHandleRecord record = new ObjectHandleRecord(r[0]);
        // Any value, including zero or a negative number, is stored unchanged.
        record.setObjectHandle(reader.readInt32());
        r[0] = record;
        return true;
    }
}
