/*
 * Converts the generic EMF+ record in ref[0] into a ResetClip record and reads no bytes from the
 * stream.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.ResetClip;
import com.belvovio.signature.internal.core.api.imaging.internal.binaryio.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;

public class ResetClipRecordHandler extends RecordReader {
    @Override
    public boolean readRecord(EmfPlusRecord[] ref, BinaryReader reader, ObjectTable objectTable) {
        // The typed record takes the place of the incoming one in ref[0], and true tells the
        // caller the record was handled; objectTable is not used.
        ResetClip record = new ResetClip(ref[0]);
        ref[0] = record;
        return true;
    }
}
