/*
 * Reads one int and stores it as the stack index of a Save record. That record replaces the
 * generic record in the caller's slot.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.ext.lib.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.Save;

public class RestoreStateRecordHandler extends RecordReader {
    @Override
    public boolean readRecord(EmfPlusRecord[] emfPlusRecord, BinaryReader reader, ObjectTable objectTable) {
        Save saveRecord = new Save(emfPlusRecord[0]);
        // The stream advances by exactly this one int, and the value is passed to the record as
        // read.
        saveRecord.setStackIndex(reader.readInt());
        emfPlusRecord[0] = saveRecord;
        // The record is complete after one read.
        return true;
    }
}
