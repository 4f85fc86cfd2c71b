/*
 * Reads a single unsigned 32-bit object handle from the record body into an ObjectHandleRecord,
 * which replaces the generic record in slot 0. It always reports success.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.metafile.records.ObjectHandleRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class FontRecordReader extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] objects, RandomAccessStream stream) {
        ObjectHandleRecord record = new ObjectHandleRecord(objects[0]);
        BinaryReader reader = new BinaryReader(stream);
        // Exactly four bytes are consumed.
        record.setObjectHandle(reader.readUInt32());
        objects[0] = record;
        return true;
    }
}
