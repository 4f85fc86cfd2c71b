/*
 * Wraps the generic record in slot 0 as a ResetRecord without reading anything from the stream.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.components.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;
import com.belvovio.signature.internal.components.graphics.imaging.fileformats.emf.emfplus.records.ResetRecord;

public class ResetRecordHandler extends RecordReader {
    @Override
    public boolean readRecord(EmfPlusRecord[] emfPlusRecord, BinaryReader binaryReader, ObjectTable objectTable) {
        // No payload bytes are consumed, so the stream position is the same after this call as
        // before it.
        ResetRecord resetRecord = new ResetRecord(emfPlusRecord[0]);

        emfPlusRecord[0] = resetRecord;

        return true;
    }
}
