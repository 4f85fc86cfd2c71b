/*
 * Builds a SetWorldTransform record whose matrix comes from IntRectangleReader reading the stream,
 * then places that record in ref[0].
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.SetWorldTransform;
import com.belvovio.signature.internal.core.api.imaging.internal.binaryio.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.IntRectangleReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;

public class UpdateRecordHandler extends RecordReader {
    @Override
    public boolean readRecord(EmfPlusRecord[] ref, BinaryReader reader, ObjectTable objectTable) {
        SetWorldTransform record = new SetWorldTransform(ref[0]);
        // Only the matrix of the value returned by IntRectangleReader.readIntRectangle is kept.
        // Everything else that call read is dropped, though its bytes have still been consumed
        // from the stream.
        record.setMatrix(IntRectangleReader.readIntRectangle(reader).getMatrix());

        ref[0] = record;
        return true;
    }
}
