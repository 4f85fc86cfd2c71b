/*
 * Decodes a record of two consecutive 16-bit values into a PairShortRecordD, storing the first as
 * value and the second as offset.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.records.PairShortRecordD;
import com.belvovio.signature.internal.records.RecordBase;

public class WmfPairValueRecordHandler extends RecordHandler {
    
    /**
     * No checks are made, so this always returns true; replacing refResult[0] is how the typed
     * record reaches the caller.
     */
    @Override
    public boolean read(RecordBase[] refResult, RandomAccessStream refStream) {
        PairShortRecordD result = new PairShortRecordD(refResult[0]);
        BinaryReader reader = new BinaryReader(refStream);
        result.setValue(reader.readInt16());
        result.setOffset(reader.readInt16());
        refResult[0] = result;
        return true;
    }
}
