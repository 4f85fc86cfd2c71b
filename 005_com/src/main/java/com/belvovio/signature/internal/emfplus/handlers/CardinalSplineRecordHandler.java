/*
 * Decodes a cardinal spline payload into a CardinalSplineRecord: a tension value, a point count,
 * then the points in an encoding chosen by the header flags. The record replaces the generic one
 * in slot 0 of the array.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.components.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.CompressedPointReader;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.PointRecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.ShortPointReader;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.CardinalSplineRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;

public class CardinalSplineRecordHandler extends RecordReader {
    @Override
    public boolean readRecord(EmfPlusRecord[] emfPlusRecord, BinaryReader binaryReader, ObjectTable objectTable)
    {
        CardinalSplineRecord cardinalSplineRecord = new CardinalSplineRecord(emfPlusRecord[0]);

        // Tension is a float that comes before the 32-bit point count. The order must match the
        // payload, because the reader is sequential and has no lookahead.
        cardinalSplineRecord.setTension(binaryReader.readSingle());
        int points = binaryReader.readInt32();

        // Relative takes precedence over compressed. For example, a header with both flags set
        // reads compressed points, one with only compressed set reads short points, and one with
        // neither reads full-precision points.
        if (cardinalSplineRecord.getRelative())
            cardinalSplineRecord.setPoints(CompressedPointReader.readCompressedPoints(points, binaryReader));
        else
        {
            if (cardinalSplineRecord.getCompressed())
            {
                cardinalSplineRecord.setPoints(ShortPointReader.readShortPoints(points, binaryReader));
            }
            else
                cardinalSplineRecord.setPoints(PointRecordReader.readPoints(points, binaryReader));
        }

        emfPlusRecord[0] = cardinalSplineRecord;

        return true;
    }
}
