/*
 * Converts an AWT Shape into two parallel arrays holding one PointF and one type byte per stored
 * point. The constructor walks the shape's path iterator through a PathGeometry. It stores move
 * and line endpoints once, and quadratic and cubic points with one type byte each. A close sets
 * the high bit of the previous type byte, and the indices that the PathGeometry reports as flagged
 * get 0x20 ORed in. Both buffers grow in chunks during the walk and are trimmed to the used length
 * at the end. deepClone rebuilds both arrays element by element.
 */
package com.belvovio.signature.internal.c.a.s.i.gradient;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.geom.PathGeometry;
import com.belvovio.signature.internal.core.engine.shared.ms.System.DeepCloneable;
import com.belvovio.signature.internal.core.engine.shared.ms.System.SystemArray;

import java.awt.Shape;
import java.awt.geom.PathIterator;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;

public final class ShapePath implements DeepCloneable {
    /**
     * points[i] and types[i] describe the same vertex, and the constructor keeps the two arrays
     * the same length.
     */
    private PointF[] points;
    private byte[] types;

    /**
     * Leaves both arrays null.
     */
    public ShapePath() {
    }

    public ShapePath(Shape path) {
        PathIterator pathIterator;
        HashSet flaggedIndices;

        PathGeometry pathGeometry;
        if (path instanceof PathGeometry) {
            pathGeometry = (PathGeometry) path;
            flaggedIndices = pathGeometry.getFlaggedIndices();
        } else {
            // Any other Shape is wrapped in a new PathGeometry and has no flagged indices.
            pathGeometry = new PathGeometry(path);
            flaggedIndices = new HashSet();
        }

        int ptCount = 0;
        int typeCount = 0;
        int chunkSize = 20;
        int cpids = 500;
        byte[] _types = new byte[chunkSize];
        float[] currentSegment = new float[6];
        PointF[] _pts = new PointF[chunkSize];
        // A null transform means coordinates arrive untransformed, and curves arrive as control
        // points, not flattened.
        for (pathIterator = pathGeometry.getPathIterator(null); !pathIterator
                .isDone(); pathIterator.next()) {
            byte currentType = (byte) pathIterator.currentSegment(currentSegment);

            // Keeps headroom of at least three types and six points before each segment, more than
            // the largest segment needs. Each growth adds the current length capped at 500, so
            // capacity goes 20, 40, 80, 160, 320, 640, 1140, 1640 and so on.
            if (typeCount + 3 >= _types.length) {
                int growLen = _types.length;
                if (growLen > cpids)
                    growLen = cpids;

                _types = Arrays.copyOf(_types, _types.length + growLen);
            }
            if (ptCount + 6 >= _pts.length) {
                int growLen = _pts.length;
                if (growLen > cpids)
                    growLen = cpids;

                _pts = Arrays.copyOf(_pts, _pts.length + growLen);
            }

            // Segment codes are the PathIterator constants: SEG_MOVETO 0, SEG_LINETO 1, SEG_QUADTO
            // 2, SEG_CUBICTO 3 and SEG_CLOSE 4.
            switch (currentType) {
                case 0:
                    _types[typeCount++] = currentType;
                    _pts[ptCount++] = new PointF(currentSegment[0], currentSegment[1]);
                    break;
                case 1:
                    _types[typeCount++] = currentType;
                    _pts[ptCount++] = new PointF(currentSegment[0], currentSegment[1]);
                    break;
                // A quadratic stores its control point and its end point, each tagged 2.
                case 2:
                    _types[typeCount++] = currentType;
                    _types[typeCount++] = currentType;
                    _pts[ptCount++] = new PointF(currentSegment[0], currentSegment[1]);
                    _pts[ptCount++] = new PointF(currentSegment[2], currentSegment[3]);
                    break;
                // A cubic stores two control points and its end point, each tagged 3.
                case 3:
                    _types[typeCount++] = currentType;
                    _types[typeCount++] = currentType;
                    _types[typeCount++] = currentType;
                    _pts[ptCount++] = new PointF(currentSegment[0], currentSegment[1]);
                    _pts[ptCount++] = new PointF(currentSegment[2], currentSegment[3]);
                    _pts[ptCount++] = new PointF(currentSegment[4], currentSegment[5]);
                    break;
                // Close adds no point and needs a type already stored, which an iterator that
                // starts with a move provides.
                case 4:
                    // closing segment: set the high bit on the last stored type
                    _types[typeCount - 1] = (byte) (_types[typeCount - 1] | (byte) -128);
                    break;
                default:
                    break;
            }
        }

        // Applied after the walk, so the flag combines with any close bit. For example, type 1
        // closed and flagged becomes 0x81|0x20 = 0xA1. An index at or past typeCount lands in
        // slack space that the trim drops.
        Iterator iterator = flaggedIndices.iterator();
        while (iterator.hasNext()) {
            int index = ((Integer) iterator.next()).intValue();
            _types[index] = (byte) (_types[index] | 0x20);
        }

        // Both counts always match, because every case adds as many types as points.
        setTypes(Arrays.copyOf(_types, typeCount));
        setPoints(Arrays.copyOf(_pts, ptCount));
    }

    public PointF[] getPoints() {
        return points;
    }

    public void setPoints(PointF[] value) {
        points = value;
    }

    public byte[] getTypes() {
        return types;
    }

    public void setTypes(byte[] value) {
        types = value;
    }

    @Override
    public Object deepClone() {
        // If either array is null, the clone keeps both null. If either is empty, both become
        // empty. Otherwise the types are copied and each point is rebuilt from its coordinates.
        ShapePath newClone = new ShapePath();
        if (types != null && points != null) {
            if (types.length != 0 && points.length != 0) {
                byte[] localTypes = new byte[types.length];
                SystemArray.copy(SystemArray.wrap(types), 0, SystemArray.wrap(localTypes), 0, types.length);
                PointF[] localPoints = new PointF[points.length];
                for (int i = 0; i < points.length; ++i) {
                    localPoints[i] = new PointF(points[i].getX(), points[i].getY());
                }

                newClone.setPoints(localPoints);
                newClone.setTypes(localTypes);
            } else {
                newClone.setPoints(new PointF[0]);
                newClone.setTypes(new byte[0]);
            }
        }

        return newClone;
    }
}
