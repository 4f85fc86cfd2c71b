/*
 * Converts the generic EMF+ record in ref[0] into a ClearRecord and leaves both the stream and the
 * object table untouched.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.ClearRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;
import com.belvovio.signature.internal.core.api.imaging.internal.binaryio.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;

public class ClearRecordHandler extends RecordReader {
    @Override
    public boolean readRecord(EmfPlusRecord[] ref, BinaryReader reader, ObjectTable objectTable) {
        // The ClearRecord is built from the incoming record and written back into the same slot,
        // so the caller picks it up from ref[0].
        ClearRecord record = new ClearRecord(ref[0]);
        ref[0] = record;
        return true;
    }
}
