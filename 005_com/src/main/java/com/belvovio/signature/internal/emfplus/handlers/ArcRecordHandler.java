/*
 * Turns the generic record in slot 0 into a DrawArc by reading the arc's start angle, sweep angle
 * and bounding rectangle from the payload in stream order. The typed record then goes back into
 * the same slot, so the one-element array works as an out-parameter for the caller.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.components.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.IntRectangleReader;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.ShortRectangleReader;
import com.belvovio.signature.internal.drawing.RectangleF;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.DrawArc;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;

public class ArcRecordHandler extends RecordReader {
    @Override
    public boolean readRecord(EmfPlusRecord[] emfPlusRecord, BinaryReader binaryReader, ObjectTable objectTable)
    {
        DrawArc drawArc = new DrawArc(emfPlusRecord[0]);

        // Both angles are single-precision floats, start first, because the reader only moves
        // forward. Swapping these two reads would silently exchange the values and shift nothing
        // else.
        drawArc.setStartAngle(binaryReader.readSingle());
        drawArc.setSweepAngle(binaryReader.readSingle());

        RectangleF rectangleF = new RectangleF();

        // The header flag returned by getRectFloat picks the rectangle encoding. When it is true
        // the short-rectangle reader runs, otherwise the integer one, and either result is copied
        // into the fresh RectangleF built just above.
        if (drawArc.getRectFloat())
            ShortRectangleReader.readShortRectangle(binaryReader).copyTo(rectangleF);
        else
            IntRectangleReader.readIntRectangle(binaryReader).copyTo(rectangleF);

        // A copy of the filled rectangle is stored, so the local RectangleF is not what the record
        // keeps.
        drawArc.setRect(rectangleF.copy());

        emfPlusRecord[0] = drawArc;

        return true;
    }
}
