/*
 * Decodes a record carrying a single 32-bit integer into an IntRecordA.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.core.external.graphics.imaging.records.IntRecordA;
import com.belvovio.signature.internal.records.RecordBase;

public class WmfOneValueRecordHandler extends RecordHandler {

    /**
     * Reads one readInt32 as value with no range check, stores the typed record back into
     * refResult[0] for the caller, and always returns true.
     */
    @Override
    public boolean read(RecordBase[] refResult, RandomAccessStream refStream) {
        IntRecordA result = new IntRecordA(refResult[0]);
        BinaryReader reader = new BinaryReader(refStream);
        result.setValue(reader.readInt32());
        refResult[0] = result;
        return true;
    }
}
