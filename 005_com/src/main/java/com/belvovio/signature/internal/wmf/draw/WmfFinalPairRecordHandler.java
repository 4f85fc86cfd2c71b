/*
 * Decodes a record of two consecutive 32-bit integers into a PairIntRecord.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.records.PairIntRecord;
import com.belvovio.signature.internal.records.RecordBase;

/**
 * @hidden
 * Final pair record handler for Int32.
 */
public class WmfFinalPairRecordHandler extends RecordHandler {
    
    /**
     * The first integer read becomes value and the second becomes offset, so the call order must
     * match the stream layout; nothing is validated and the method always returns true.
     */
    @Override
    public boolean read(RecordBase[] refResult, RandomAccessStream refStream) {
        PairIntRecord result = new PairIntRecord(refResult[0]);
        BinaryReader reader = new BinaryReader(refStream);
        result.setValue(reader.readInt32());
        result.setOffset(reader.readInt32());
        refResult[0] = result;
        return true;
    }
}
