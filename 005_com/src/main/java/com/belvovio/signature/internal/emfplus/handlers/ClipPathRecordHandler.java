/*
 * Wraps the incoming generic EMF+ record as a ClipPath record and consumes no bytes from the
 * reader.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.ClipPath;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;
import com.belvovio.signature.internal.core.api.imaging.internal.binaryio.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;

public class ClipPathRecordHandler extends RecordReader {
    @Override
    public boolean readRecord(EmfPlusRecord[] ref, BinaryReader reader, ObjectTable objectTable) {
        // Only the incoming record feeds the ClipPath constructor; the result replaces ref[0], and
        // returning true signals that the record was handled.
        ClipPath record = new ClipPath(ref[0]);
        ref[0] = record;
        return true;
    }
}
