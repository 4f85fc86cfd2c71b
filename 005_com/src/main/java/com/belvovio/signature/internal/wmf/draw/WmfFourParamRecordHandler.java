/*
 * Decodes a record of four consecutive 16-bit values into a FourShortRecord.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.core.external.graphics.imaging.records.FourShortRecord;
import com.belvovio.signature.internal.records.RecordBase;

public class WmfFourParamRecordHandler extends RecordHandler {
    
    /**
     * Fields are filled in stream order: value, offset, length, count; reordering the setters
     * would shift every field. Nothing is validated, so the result is always true and refResult[0]
     * is always replaced.
     */
    @Override
    public boolean read(RecordBase[] refResult, RandomAccessStream refStream) {
        FourShortRecord result = new FourShortRecord(refResult[0]);
        BinaryReader reader = new BinaryReader(refStream);
        result.setValue(reader.readInt16());
        result.setOffset(reader.readInt16());
        result.setLength(reader.readInt16());
        result.setCount(reader.readInt16());
        refResult[0] = result;
        return true;
    }
}
