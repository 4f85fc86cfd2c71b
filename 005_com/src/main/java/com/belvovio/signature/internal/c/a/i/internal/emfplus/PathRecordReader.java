/*
 * Reads one path object: a header, a point count, a flags word, the coordinate block and then one
 * type byte per point, leaving the stream on a 4-byte boundary. The flags choose the coordinate
 * encoding among compressed deltas, 16-bit integers and 32-bit floats. They also choose,
 * separately, which point-type class wraps the per-point bytes. The same count drives both the
 * coordinate block and the type block, so the two arrays always have equal length.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.drawing.PointF;
import com.belvovio.signature.internal.vendor.graphics.imaging.fileformats.emf.emfplus.consts.PathFlags;
import com.belvovio.signature.internal.vendor.graphics.imaging.fileformats.emf.emfplus.objects.BytePathPoint;
import com.belvovio.signature.internal.vendor.graphics.imaging.fileformats.emf.emfplus.objects.EmfPlusPath;
import com.belvovio.signature.internal.vendor.graphics.imaging.fileformats.emf.emfplus.objects.FloatPathPoint;
import com.belvovio.signature.internal.vendor.graphics.imaging.fileformats.emf.emfplus.objects.PathPoint;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.io.BinaryReader;

public class PathRecordReader {
    public static EmfPlusPath ReadPath(BinaryReader reader) {
        EmfPlusPath path = new EmfPlusPath();
        path.setHeader(MetafileHeaderParser.ReadMetafileHeader(reader));
        int pathPointCount = reader.readInt32();
        short flags = reader.readInt16();
        path.setPathPointFlags(flags);
        // The 16-bit word after the flags is read only to advance the stream.
        reader.readInt16();

        // Bits outside the mask 0x1a only produce a trace report naming the flags, and parsing
        // goes on with them as they are.
        if ((flags & ~0x1a) > 0) {
            com.belvovio.signature.internal.vendor.graphics.imaging.internal.diagnostics.Trace.report(com.belvovio.signature.internal.environment.StringHelper.concat(new String[]{"Damage EmfPlusPath flags = ", com.belvovio.signature.internal.runtime.system.EnumBase.getName(PathFlags.class, flags)}));
        }

        PointF[] trashPoints = null;
        // The flags are checked in order, so 0x800 wins over 0x4000 when both are set, and with
        // neither set each point is two 32-bit floats. A negative count throws in any of the three
        // readers.
        if ((flags & 0x800) > 0)
            trashPoints = CompressedPointReader.readCompressedPoints(pathPointCount, reader);
        else if ((flags & 0x4000) > 0)
            trashPoints = ShortPointReader.ReadShortPoints(pathPointCount, reader);
        else
            trashPoints = PointRecordReader.ReadPoints(pathPointCount, reader);
        path.setPoints(trashPoints);

        PathPoint[] points;
        // Both branches consume exactly one byte per point, and 0x1000 changes only the class that
        // stores the byte.
        if ((flags & 0x1000) > 0) {
            points = new BytePathPoint[pathPointCount];
            for (int i = 0; i < points.length; i++) {
                BytePathPoint point = new BytePathPoint();
                point.setData(TypeHelper.decodeUnsigned(reader.readByte(), 6));
                points[i] = point;
            }
        } else {
            points = new FloatPathPoint[pathPointCount];
            for (int i = 0; i < points.length; i++) {
                FloatPathPoint point = new FloatPathPoint();
                point.setData(TypeHelper.decodeUnsigned(reader.readByte(), 6));
                points[i] = point;
            }
        }
        path.setPathPoints(points);

        // skip the padding up to the next 4-byte boundary
        int align = (int) (4 - reader.getStream().getPosition()) & 3;
        // The padding is measured from the absolute stream position, not from the record start. At
        // position 13, (4 - 13) & 3 is 3 and the seek lands on 16, while at position 16 the result
        // is 0 and no seek happens.
        if (align > 0) {
            reader.getStream().seek(align, 1);
        }
        return path;
    }
}
