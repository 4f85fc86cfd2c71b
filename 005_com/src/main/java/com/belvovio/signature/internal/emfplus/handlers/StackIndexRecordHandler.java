/*
 * Reads one 32-bit stack index into an EndContainer record, which replaces the generic record in
 * slot 0.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.components.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EndContainer;

public class StackIndexRecordHandler extends RecordReader {
    @Override
    public boolean readRecord(EmfPlusRecord[] emfPlusRecord, BinaryReader binaryReader, ObjectTable objectTable)
    {
        EndContainer endContainer = new EndContainer(emfPlusRecord[0]);

        // A single integer is the whole payload read here, so four bytes are consumed.
        endContainer.setStackIndex(binaryReader.readInt32());

        emfPlusRecord[0] = endContainer;

        return true;
    }
}
