/*
 * Builds a ClosedCardinalSplineRecord from a tension float, three 32-bit integers and a list of
 * points, and stores it back in slot 0. Unlike the open spline handler, it checks only the
 * compressed flag, never the relative one.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.components.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.PointRecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.ShortPointReader;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.ClosedCardinalSplineRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;

public class ClosedCardinalSplineRecordHandler extends RecordReader {
    @Override
    public boolean readRecord(EmfPlusRecord[] emfPlusRecord, BinaryReader binaryReader, ObjectTable objectTable)
    {
        ClosedCardinalSplineRecord closedCardinalSplineRecord = new ClosedCardinalSplineRecord(emfPlusRecord[0]);

        closedCardinalSplineRecord.setTension(binaryReader.readSingle());

        // The value read into branch is not stored on the record. It is handed to the AfterSkip
        // point readers together with the point count.
        int branch = binaryReader.readInt32();

        // The segment count sits between the branch value and the point count, so reading it out
        // of order would misalign every later field.
        closedCardinalSplineRecord.setNumSegments(binaryReader.readInt32());

        int points = binaryReader.readInt32();

        // When the compressed flag is set, the short-point AfterSkip variant runs; otherwise the
        // full-precision one does. Both receive the same branch and count arguments.
        if (closedCardinalSplineRecord.getCompressed())
        {
            closedCardinalSplineRecord.setPoints(ShortPointReader.readShortPointsAfterSkip(branch, points, binaryReader));
        }
        else
            closedCardinalSplineRecord.setPoints(PointRecordReader.readPointsAfterSkip(branch, points, binaryReader));

        emfPlusRecord[0] = closedCardinalSplineRecord;

        return true;
    }
}
