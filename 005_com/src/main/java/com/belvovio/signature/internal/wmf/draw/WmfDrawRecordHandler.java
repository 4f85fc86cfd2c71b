/*
 * Decodes a record carrying one 32-bit integer into an IntRecordB.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.records.IntRecordB;
import com.belvovio.signature.internal.records.RecordBase;

public class WmfDrawRecordHandler extends RecordHandler {
    
    /**
     * Consumes one readInt32 from the current position and stores it as value. It replaces
     * refResult[0] with the typed record so the caller sees it, and always returns true.
     */
    @Override
    public boolean read(RecordBase[] refResult, RandomAccessStream refStream) {
        IntRecordB result = new IntRecordB(refResult[0]);
        BinaryReader reader = new BinaryReader(refStream);
        result.setValue(reader.readInt32());
        refResult[0] = result;
        return true;
    }
}
