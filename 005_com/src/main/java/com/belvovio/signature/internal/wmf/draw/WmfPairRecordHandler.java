/*
 * Decodes a record of two consecutive 16-bit values into a PairShortRecordB.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.core.external.graphics.imaging.records.PairShortRecordB;
import com.belvovio.signature.internal.records.RecordBase;

/**
 * @hidden
 * Pair record handler for Int16.
 */
public class WmfPairRecordHandler extends RecordHandler {
    
    /**
     * The first value read is stored as value and the second as offset. Nothing is validated, so
     * refResult[0] is always replaced with the new record before returning true.
     */
    @Override
    public boolean read(RecordBase[] refResult, RandomAccessStream refStream) {
        PairShortRecordB result = new PairShortRecordB(refResult[0]);
        BinaryReader reader = new BinaryReader(refStream);
        result.setValue(reader.readInt16());
        result.setOffset(reader.readInt16());
        refResult[0] = result;
        return true;
    }
}
