/*
 * Wraps the generic EMF+ record in ref[0] as a SaveGraphics record and leaves the reader at the
 * same position.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.SaveGraphics;
import com.belvovio.signature.internal.core.api.imaging.internal.binaryio.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;

public class SaveGraphicsRecordHandler extends RecordReader {
    @Override
    public boolean readRecord(EmfPlusRecord[] ref, BinaryReader reader, ObjectTable objectTable) {
        // The new record is built from the incoming one and stored back in ref[0], and true is
        // returned with no payload read.
        SaveGraphics record = new SaveGraphics(ref[0]);
        ref[0] = record;
        return true;
    }
}
