package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.components.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.CompressedPointReader;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.IntRectangleReader;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.PointRecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.ShortPointReader;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.DrawImagePointsRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;

/// <summary>
/// Class of reading DrawImagePoints record
/// </summary>
public class DrawImageRecordHandler extends RecordReader {
    /**
     * Reads three header fields, then a 32-bit point count and that many points, and replaces the
     * generic record in slot 0 with the resulting DrawImagePointsRecord.
     */
    @Override
    public boolean readRecord(EmfPlusRecord[] emfPlusRecord, BinaryReader binaryReader, ObjectTable objectTable)
    {
        DrawImagePointsRecord drawImagePoints = new DrawImagePointsRecord(emfPlusRecord[0]);

        drawImagePoints.setImageAttributesId(binaryReader.readInt32());
        drawImagePoints.setSrcUnit(binaryReader.readInt32());
        // Unlike the point list below, this rectangle is always read as integers, and a copy is
        // stored as the transform.
        drawImagePoints.setTransform(IntRectangleReader.readIntRectangle(binaryReader).copy());

        // The count must be read after the rectangle, because the payload places it directly
        // before the points it sizes.
        int points = binaryReader.readInt32();

        // The relative flag is tested first and overrides compressed. Relative selects compressed
        // points, compressed alone selects short points, and neither selects full-precision
        // points. Only one branch runs, so exactly one encoding is consumed.
        if (drawImagePoints.getRelative())
        {
            drawImagePoints.setPoints(CompressedPointReader.readCompressedPoints(points, binaryReader));
        }
        else
        {
            if (drawImagePoints.getCompressed())
            {
                drawImagePoints.setPoints(ShortPointReader.readShortPoints(points, binaryReader));
            }
            else
                drawImagePoints.setPoints(PointRecordReader.readPoints(points, binaryReader));
        }

        emfPlusRecord[0] = drawImagePoints;

        return true;
    }

}
