/*
 * Decodes a pie payload into a DrawPieRecord: start and sweep angles as floats, then one bounding
 * rectangle whose width is set by the compressed flag. The result replaces the generic record in
 * slot 0.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.components.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.IntRectangleReader;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.ShortRectangleReader;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.DrawPieRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;

public class DrawPieRecordHandler extends RecordReader {
    @Override
    public boolean readRecord(EmfPlusRecord[] emfPlusRecord, BinaryReader binaryReader, ObjectTable objectTable)
    {
        DrawPieRecord drawPieRecord = new DrawPieRecord(emfPlusRecord[0]);

        // The angles come first and in this order, so the rectangle that follows starts eight
        // bytes into the payload.
        drawPieRecord.setStartAngle(binaryReader.readSingle());
        drawPieRecord.setSweepAngle(binaryReader.readSingle());

        // Compressed selects the short-rectangle reader, otherwise the integer one. A copy of the
        // result is handed to copyPathTo.
        if (drawPieRecord.getCompressed())
            drawPieRecord.copyPathTo(ShortRectangleReader.readShortRectangle(binaryReader).copy());
        else
            drawPieRecord.copyPathTo(IntRectangleReader.readIntRectangle(binaryReader).copy());

        emfPlusRecord[0] = drawPieRecord;

        return true;
    }
}
