/*
 * Reads points stored as pairs of 32-bit floats, eight bytes per point. It can read a single
 * point, a run of a given length, or the tail of a run after skipping its first points.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.drawing.PointF;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.types.TypeHelper;

import java.util.ArrayList;
import java.util.List;

public class PointRecordReader {
    public static PointF ReadPoint(BinaryReader reader) {
        return new PointF(reader.readSingle(), reader.readSingle());
    }

    /**
     * Throws on a negative count, and a count of zero returns an empty array.
     */
    public static PointF[] ReadPoints(int pathPointCount, BinaryReader reader) {
        if (pathPointCount < 0) {
            throw new IllegalArgumentException("pathPointCount");
        }
        List<PointF> points = new ArrayList<PointF>();
        for (int i = 0; i < pathPointCount; i++) {
            points.add(new PointF(reader.readSingle(), reader.readSingle()));
        }
        return points.toArray(new PointF[points.size()]);
    }

    /**
     * Reads only the last pathPointCount minus skipPointCount points, and throws when
     * skipPointCount exceeds pathPointCount. Example: skipping 3 of 10 moves 24 bytes forward and
     * returns 7 points.
     */
    public static PointF[] ReadPointsAfterSkip(int skipPointCount, int pathPointCount, BinaryReader reader) {
        int count = pathPointCount - skipPointCount;
        if (count < 0) {
            throw new IllegalArgumentException("pathPointCount");
        }
        List<PointF> points = new ArrayList<PointF>();
        if (skipPointCount > 0) {
            // Shifting by 3 multiplies by the eight bytes per point, and the seek is relative to
            // the current position.
            reader.getStream().seek(skipPointCount << 3, 1);
        }
        for (int i = 0; i < count; i++) {
            points.add(new PointF(reader.readSingle(), reader.readSingle()));
        }
        return points.toArray(new PointF[points.size()]);
    }
}
