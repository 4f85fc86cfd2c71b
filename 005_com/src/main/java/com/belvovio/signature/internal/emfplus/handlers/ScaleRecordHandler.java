/*
 * Reads two floats, the x then the y scale factor, into a ScaleTransform that replaces the generic
 * record in the caller's slot.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.ext.lib.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.ScaleTransform;

public class ScaleRecordHandler extends RecordReader {
    @Override
    public boolean readRecord(EmfPlusRecord[] emfPlusRecord, BinaryReader reader, ObjectTable objectTable) {

        ScaleTransform record = new ScaleTransform(emfPlusRecord[0]);
        // Order matters: the first float goes to Sx and the second to Sy. For example, 2.0
        // followed by 0.5 gives Sx 2.0 and Sy 0.5.
        record.setSx(reader.readFloat());
        record.setSy(reader.readFloat());
        emfPlusRecord[0] = record;
        // After two floats the record is complete.
        return true;
    }
}
