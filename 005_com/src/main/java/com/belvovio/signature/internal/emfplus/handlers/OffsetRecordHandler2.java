/*
 * Reads an EMF+ offset record as two 32-bit integers, X then Y, and stores them on an Offset
 * record that replaces ref[0].
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;
import com.belvovio.signature.internal.core.api.imaging.fileformats.emf.emfplus.records.Offset;
import com.belvovio.signature.internal.core.api.imaging.internal.binaryio.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;

public class OffsetRecordHandler2 extends RecordReader {
    @Override
    public boolean readRecord(EmfPlusRecord[] ref, BinaryReader reader, ObjectTable objectTable) {
        Offset record = new Offset(ref[0]);
        // X must be read before Y, because swapping these calls swaps the coordinates; together
        // the two reads advance the stream by 8 bytes.
        record.setX(reader.readInt32());
        record.setY(reader.readInt32());

        ref[0] = record;
        return true;
    }
}
