/*
 * Builds a DrawImageRecord from an attributes id, a source unit and two rectangles, and stores it
 * back in slot 0. The first rectangle is always integer-encoded; the header's compressed flag
 * picks the encoding of the second.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.components.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.IntRectangleReader;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.ShortRectangleReader;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.DrawImageRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;

public class DrawImagePointsRecordHandler extends RecordReader {
    @Override
    public boolean readRecord(EmfPlusRecord[] emfPlusRecord, BinaryReader binaryReader, ObjectTable objectTable)
    {
        DrawImageRecord drawImageRecord = new DrawImageRecord(emfPlusRecord[0]);

        drawImageRecord.setImageAttributesId(binaryReader.readInt32());
        drawImageRecord.setSrcUnit(binaryReader.readInt32());

        // This rectangle is read as integers whatever the flags say, and a copy of it is passed to
        // copyTransformTo.
        drawImageRecord.copyTransformTo(IntRectangleReader.readIntRectangle(binaryReader).copy());

        // The second rectangle goes to copyPathTo. When compressed it is read as shorts, otherwise
        // as integers. Both branches pass a copy rather than the reader's own result.
        if (drawImageRecord.getCompressed())
            drawImageRecord.copyPathTo(ShortRectangleReader.readShortRectangle(binaryReader).copy());
        else
            drawImageRecord.copyPathTo(IntRectangleReader.readIntRectangle(binaryReader).copy());

        emfPlusRecord[0] = drawImageRecord;

        return true;
    }

}
