/*
 * Decodes a record whose payload is a single 16-bit value into a ShortValueRecord.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.records.RecordBase;
import com.belvovio.signature.internal.core.external.graphics.imaging.records.ShortValueRecord;

public class WmfBrushRecordHandler extends RecordHandler {
    
    /**
     * Performs one readInt16 with no validation, so it always returns true; refResult[0] is
     * overwritten with the typed record, which is how the caller receives it.
     */
    @Override
    public boolean read(RecordBase[] refResult, RandomAccessStream refStream) {
        ShortValueRecord result = new ShortValueRecord(refResult[0]);
        BinaryReader reader = new BinaryReader(refStream);
        result.setValue(reader.readInt16());
        refResult[0] = result;
        return true;
    }
}
