/*
 * Converts the generic EMF+ record in ref[0] into a Flush record and reads no payload from the
 * stream.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.Flush;
import com.belvovio.signature.internal.core.api.imaging.internal.binaryio.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;

public class FlushRecordHandler extends RecordReader {
    @Override
    public boolean readRecord(EmfPlusRecord[] ref, BinaryReader reader, ObjectTable objectTable) {
        // The Flush record is constructed from the incoming record and stored back into ref[0];
        // returning true tells the caller it was handled.
        Flush record = new Flush(ref[0]);
        ref[0] = record;
        return true;
    }
}
