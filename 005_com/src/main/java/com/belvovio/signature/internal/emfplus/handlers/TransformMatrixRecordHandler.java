/*
 * Reads two integer rectangles and a 32-bit stack index, in that order, into a BeginContainer that
 * replaces the generic record in slot 0.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.components.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.IntRectangleReader;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.BeginContainer;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;

public class TransformMatrixRecordHandler extends RecordReader {


    @Override
    public boolean readRecord(EmfPlusRecord[] emfPlusRecord, BinaryReader binaryReader, ObjectTable objectTable) {
        BeginContainer beginContainer = new BeginContainer(emfPlusRecord[0]);

        // The destination rectangle precedes the source rectangle in the payload. Swapping these
        // reads would exchange them without any error.
        beginContainer.setDestRect(IntRectangleReader.readIntRectangle(binaryReader).copy());
        beginContainer.setSrcRect(IntRectangleReader.readIntRectangle(binaryReader).copy());
        // The stack index is the last field, read only after both rectangles have been consumed.
        beginContainer.setStackIndex(binaryReader.readInt32());

        emfPlusRecord[0] = beginContainer;

        return true;
    }
}
