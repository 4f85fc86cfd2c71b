/*
 * Wraps the incoming generic record in a ResetWorldTransform record and reads nothing from the
 * stream.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.ext.lib.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.ResetWorldTransform;

public class EndContainerRecordHandler extends RecordReader {

    @Override
    public boolean readRecord(EmfPlusRecord[] emfPlusRecord, BinaryReader reader, ObjectTable rasterOperations) {
        // No payload is read, so the stream position is left as the caller passed it.
        emfPlusRecord[0] = new ResetWorldTransform(emfPlusRecord[0]);
        // The record is complete at once, so true is returned.
        return true;
    }
}
