/*
 * Reads one 32-bit identifier into a SetPenIdRecord and puts that record in slot 0 in place of the
 * generic one.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.components.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.SetPenIdRecord;

public class PenRecordHandler extends RecordReader {
    @Override
    public boolean readRecord(EmfPlusRecord[] emfPlusRecord, BinaryReader binaryReader, ObjectTable objectTable)
    {
        SetPenIdRecord setPenIdRecord = new SetPenIdRecord(emfPlusRecord[0]);
        // Exactly one integer is consumed, so the stream ends up four bytes further on for the
        // next record.
        setPenIdRecord.setPenId(binaryReader.readInt32());
        emfPlusRecord[0] = setPenIdRecord;

        return true;
    }

}
