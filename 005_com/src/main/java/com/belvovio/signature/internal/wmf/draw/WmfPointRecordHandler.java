/*
 * Decodes a record of two consecutive 16-bit values into a PairShortRecordC.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.records.PairShortRecordC;
import com.belvovio.signature.internal.records.RecordBase;

public class WmfPointRecordHandler extends RecordHandler {
    
    /**
     * The first value becomes value and the second offset, with no range check. Nothing is
     * validated, so this always returns true after replacing refResult[0] with the typed record.
     */
    @Override
    public boolean read(RecordBase[] refResult, RandomAccessStream refStream) {
        PairShortRecordC result = new PairShortRecordC(refResult[0]);
        BinaryReader reader = new BinaryReader(refStream);
        result.setValue(reader.readInt16());
        result.setOffset(reader.readInt16());
        refResult[0] = result;
        return true;
    }
}
