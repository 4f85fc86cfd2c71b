/*
 * Turns the generic EMF+ record in ref[0] into a SetInterpolationMode record without reading from
 * the stream or using the object table.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.SetInterpolationMode;
import com.belvovio.signature.internal.core.api.imaging.internal.binaryio.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;

public class InterpolationModeRecordHandler extends RecordReader {
    @Override
    public boolean readRecord(EmfPlusRecord[] ref, BinaryReader reader, ObjectTable objectTable) {
        // Only the incoming record feeds the constructor here; the typed record then replaces it
        // in ref[0], and true is returned.
        SetInterpolationMode record = new SetInterpolationMode(ref[0]);
        ref[0] = record;
        return true;
    }
}
