/*
 * Wraps the incoming generic record in a GetDC record and reads no payload, leaving the stream
 * position unchanged.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.ext.lib.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.GetDC;

public class ResetClipRecordHandler extends RecordReader {

    @Override
    public boolean readRecord(EmfPlusRecord[] emfPlusRecord, BinaryReader reader, ObjectTable objectTable) {
        // The typed record is constructed from the incoming one and written back into the same
        // slot at index 0.
        emfPlusRecord[0] = new GetDC(emfPlusRecord[0]);
        // With nothing to read, the record is complete, so true is returned.
        return true;
    }
}
