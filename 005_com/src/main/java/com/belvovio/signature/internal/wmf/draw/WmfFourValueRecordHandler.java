/*
 * Decodes a record of two 32-bit integers followed by two 16-bit values into a
 * MixedIntShortRecord.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.records.MixedIntShortRecord;
import com.belvovio.signature.internal.records.RecordBase;

public class WmfFourValueRecordHandler extends RecordHandler {
    
    /**
     * Value and offset come from readInt32, and length and count from readInt16, in that order;
     * mixing up the widths would misalign every later read. Always returns true.
     */
    @Override
    public boolean read(RecordBase[] refResult, RandomAccessStream refStream) {
        MixedIntShortRecord result = new MixedIntShortRecord(refResult[0]);
        BinaryReader reader = new BinaryReader(refStream);
        result.setValue(reader.readInt32());
        result.setOffset(reader.readInt32());
        result.setLength(reader.readInt16());
        result.setCount(reader.readInt16());
        refResult[0] = result;
        return true;
    }
}
