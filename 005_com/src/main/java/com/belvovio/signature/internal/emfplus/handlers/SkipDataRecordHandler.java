/*
 * Passes over a record's payload without decoding it, leaving slot 0 holding the generic record.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.components.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;

public final class SkipDataRecordHandler extends RecordReader {
    @Override
    public boolean readRecord(EmfPlusRecord[] emfPlusRecord, BinaryReader binaryReader, ObjectTable objectTable)
    {

        // Seeks by the header's data size from origin 1, the same origin StringRecordHandler uses
        // to pass the bytes left in a record, so the payload is stepped over.
        binaryReader.getBaseStream().seek(emfPlusRecord[0].getDataSize(), 1);

        return true;
    }
}
