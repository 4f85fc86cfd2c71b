/*
 * Replaces the generic EMF+ record held in ref[0] with a CompositingMode record built from it, and
 * reads nothing further from the stream.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.CompositingMode;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;
import com.belvovio.signature.internal.core.api.imaging.internal.binaryio.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;

public class CompositingModeRecordHandler extends RecordReader {
    @Override
    public boolean readRecord(EmfPlusRecord[] ref, BinaryReader reader, ObjectTable objectTable) {
        // Neither reader nor objectTable is used here, so the stream position after the call is
        // the same as before it.
        CompositingMode record = new CompositingMode(ref[0]);
        ref[0] = record;
        return true;
    }
}
