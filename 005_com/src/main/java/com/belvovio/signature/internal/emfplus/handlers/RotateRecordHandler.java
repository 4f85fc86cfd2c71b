/*
 * Reads one float angle into a RotateTransform record, which takes the place of the generic record
 * in the caller's slot.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.ext.lib.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.RotateTransform;

public class RotateRecordHandler extends RecordReader {

    @Override
    public boolean readRecord(EmfPlusRecord[] emfPlusRecord, BinaryReader reader, ObjectTable objectTable) {

        RotateTransform record = new RotateTransform(emfPlusRecord[0]);
        // The angle is stored as read, with no unit conversion or normalisation, so a value of 450
        // stays 450.
        record.setAngle(reader.readFloat());
        emfPlusRecord[0] = record;
        // One float is the whole payload, so the record is complete.
        return true;
    }
}
