/*
 * Decodes a record carrying one 32-bit integer into an IntRecordC.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.records.IntRecordC;
import com.belvovio.signature.internal.records.RecordBase;

public class WmfSingleWordRecordHandler extends RecordHandler {
    
    /**
     * Performs a single readInt32 with no range check, stores it as value, and always returns true
     * after putting the typed record in refResult[0].
     */
    @Override
    public boolean read(RecordBase[] refResult, RandomAccessStream refStream) {
        IntRecordC result = new IntRecordC(refResult[0]);
        BinaryReader reader = new BinaryReader(refStream);
        result.setValue(reader.readInt32());
        refResult[0] = result;
        return true;
    }
}
