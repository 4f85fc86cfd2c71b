/*
 * Decodes a record of two consecutive 16-bit values into a PairShortRecord.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.records.PairShortRecord;
import com.belvovio.signature.internal.records.RecordBase;

/**
 * @hidden
 * Single pair record handler
 */
public class WmfRectRecordHandler extends RecordHandler {

    /**
     * Reads value then offset with readInt16 and no checks, always returning true; the caller gets
     * the typed record only through refResult[0], which is overwritten.
     */
    @Override
    public boolean read(RecordBase[] refResult, RandomAccessStream refStream) {
        PairShortRecord result = new PairShortRecord(refResult[0]);
        BinaryReader reader = new BinaryReader(refStream);
        result.setValue(reader.readInt16());
        result.setOffset(reader.readInt16());
        refResult[0] = result;
        return true;
    }
}
