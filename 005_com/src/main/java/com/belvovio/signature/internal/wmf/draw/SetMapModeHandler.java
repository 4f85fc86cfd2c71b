/*
 * Reads one unsigned 32-bit value into a LongValueRecord built from args[0] and stores the record
 * back in args[0]. The value gets no range check, and the method always returns true.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.Stream;
import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.records.LongValueRecord;
import com.belvovio.signature.internal.records.RecordBase;

public class SetMapModeHandler extends RecordHandler {
    @Override
    public boolean read(RecordBase[] args, Stream stream) {
        LongValueRecord record = new LongValueRecord(args[0]);

        BinaryReader reader = new BinaryReader(stream);
        record.setValue(reader.readUInt32());

        args[0] = record;

        return true;
    }
}
