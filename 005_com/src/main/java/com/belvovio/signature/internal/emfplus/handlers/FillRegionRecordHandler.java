/*
 * Reads one int brush id into a SetBrushRecord, which replaces the generic record in the caller's
 * slot.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.ext.lib.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.SetBrushRecord;

public class FillRegionRecordHandler extends RecordReader {

    @Override
    public boolean readRecord(EmfPlusRecord[] emfPlusRecord, BinaryReader reader, ObjectTable objectTable) {

        SetBrushRecord record = new SetBrushRecord(emfPlusRecord[0]);
        // This is the whole payload read here, so the stream advances by exactly one int.
        record.setBrushId(reader.readInt());
        emfPlusRecord[0] = record;
        // Nothing else is pending for this record, so true is returned.
        return true;
    }

}
