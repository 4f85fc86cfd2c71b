/*
 * Reads a 32-bit point count and the points themselves into a DrawClosedCurveRecord, which
 * replaces the generic record in slot 0. The header flags choose the point encoding, and no other
 * payload fields are read.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.components.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.CompressedPointReader;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.PointRecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.ShortPointReader;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.DrawClosedCurveRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;

public class DrawPathRecordHandler extends RecordReader {
    @Override
    public boolean readRecord(EmfPlusRecord[] emfPlusRecord, BinaryReader binaryReader, ObjectTable objectTable)
    {
        DrawClosedCurveRecord drawClosedCurveRecord = new DrawClosedCurveRecord(emfPlusRecord[0]);

        int points = binaryReader.readInt32();

        // As in the other point-list handlers, relative beats compressed. For example, a record
        // flagged both relative and compressed goes through CompressedPointReader, while one
        // flagged only compressed goes through ShortPointReader.
        if (drawClosedCurveRecord.getRelative())
            drawClosedCurveRecord.setPoints(CompressedPointReader.readCompressedPoints(points, binaryReader));
        else
        {
            if (drawClosedCurveRecord.getCompressed())
            {
                drawClosedCurveRecord.setPoints(ShortPointReader.readShortPoints(points, binaryReader));
            }
            else
                drawClosedCurveRecord.setPoints(PointRecordReader.readPoints(points, binaryReader));
        }

        // The slot is overwritten only after all points have been read. If a reader throws, the
        // caller's array still holds the original generic record.
        emfPlusRecord[0] = drawClosedCurveRecord;

        return true;
    }

}
