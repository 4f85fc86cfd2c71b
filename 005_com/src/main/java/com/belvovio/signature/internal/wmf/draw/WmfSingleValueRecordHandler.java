/*
 * Decodes a record carrying one 32-bit integer into an IntRecordD.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.records.IntRecordD;
import com.belvovio.signature.internal.records.RecordBase;

public class WmfSingleValueRecordHandler extends RecordHandler {
    
    /**
     * Any 32-bit value is accepted as it is, so the method never fails; the new record replaces
     * refResult[0] before returning true.
     */
    @Override
    public boolean read(RecordBase[] refResult, RandomAccessStream refStream) {
        IntRecordD result = new IntRecordD(refResult[0]);
        BinaryReader reader = new BinaryReader(refStream);
        result.setValue(reader.readInt32());
        refResult[0] = result;
        return true;
    }
}
