/*
 * Converts a java.awt Shape into two parallel arrays: one point per entry, and a type byte for
 * each point. The constructor walks the shape's path iterator and appends one type byte per point.
 * It then marks closing points and marked points by OR-ing flag bits into their type bytes, and
 * trims both arrays to the counts actually filled. deepClone copies both arrays and creates new
 * point objects. The getters and setters hand out and store the arrays themselves, so callers
 * share them with this path.
 */
package com.belvovio.signature.internal.c.a.ms.a.d.geometry;

import com.belvovio.signature.internal.c.a.ms.convert.Array;
import com.belvovio.signature.internal.c.a.ms.convert.DeepCloneable;
import com.belvovio.signature.internal.c.a.ms.a.drawing.FloatPoint;
import com.belvovio.signature.internal.ms.core.geometry.path.MarkedPath;

import java.awt.geom.PathIterator;
import java.util.Arrays;

/**
 * Represents a series of connected lines and curves.<br>
 * This class cannot be inherited.
 */
public final class GraphicsPath implements DeepCloneable {
    /**
     * Parallel to types: types[i] describes points[i], and the Shape constructor leaves both
     * arrays with the same length.
     */
    private FloatPoint[] points;

    /**
     * Gets the array of points that define the lines and curves that make up this path.
     */
    public FloatPoint[] getPoints() {
        return points;
    }

    public void setPoints(FloatPoint[] value) {
        points = value;
    }

    /**
     * Gets the array of values that define the types of lines and curves that make up this path.
     */
    private byte[] types;

    public byte[] getTypes() {
        return types;
    }

    public void setTypes(byte[] value) {
        types = value;
    }

    /**
     * Initializes a new instance of this class.
     */
    public GraphicsPath() {
    }

    /**
     * A shape that is not a MarkedPath is wrapped in one, so both branches iterate the same way.
     * Only a MarkedPath supplies markers; otherwise the marker set stays empty.
     */
    public GraphicsPath(java.awt.Shape nativePath) {
        java.util.HashSet<Integer> markers = new java.util.HashSet<Integer>();
        PathIterator pathIterator;
        if (nativePath instanceof MarkedPath) {
            MarkedPath bpath = (MarkedPath) nativePath;
            markers = bpath.getMarkers();
            pathIterator = bpath.getPathIterator(null);
        } else {
            pathIterator = new MarkedPath(nativePath).getPathIterator(null);
        }

        // Both arrays start with 20 slots and grow by their current length until they pass 500,
        // then by 500 at a time, for example 20, 40, 80, 160, 320, 640, 1140.
        int n = 20;
        int typesCount = 0;
        int pointsCount = 0;
        byte[] types = new byte[n];
        float[] coords = new float[6];
        FloatPoint[] points = new FloatPoint[n];

        while (!pathIterator.isDone()) {
            byte type = (byte) pathIterator.currentSegment(coords);

            // Growing before the write keeps room for the three entries a cubic segment can add.
            if (typesCount + 3 >= types.length) {
                int v = types.length > 500 ? 500 : types.length;
                types = Arrays.copyOf(types, types.length + v);
            }
            // The margin of 6 exceeds the three points any single segment adds.
            if (pointsCount + 6 >= points.length) {
                int v = points.length > 500 ? 500 : points.length;
                points = Arrays.copyOf(points, points.length + v);
            }

            switch (type) {
                case PathIterator.SEG_LINETO:
                    types[typesCount++] = type;
                    points[pointsCount++] = new FloatPoint(coords[0], coords[1]);
                    break;
                case PathIterator.SEG_MOVETO:
                    types[typesCount++] = type;
                    points[pointsCount++] = new FloatPoint(coords[0], coords[1]);
                    break;
                // A quadratic adds its control point and its end point, and both get the same type
                // byte so types stay index-aligned with points.
                case PathIterator.SEG_QUADTO:
                    types[typesCount++] = type;
                    types[typesCount++] = type;
                    points[pointsCount++] = new FloatPoint(coords[0], coords[1]);
                    points[pointsCount++] = new FloatPoint(coords[2], coords[3]);
                    break;
                // A cubic adds two control points and an end point, each tagged with the cubic
                // type.
                case PathIterator.SEG_CUBICTO:
                    types[typesCount++] = type;
                    types[typesCount++] = type;
                    types[typesCount++] = type;
                    points[pointsCount++] = new FloatPoint(coords[0], coords[1]);
                    points[pointsCount++] = new FloatPoint(coords[2], coords[3]);
                    points[pointsCount++] = new FloatPoint(coords[4], coords[5]);
                    break;
                // A close adds no point; it only sets bit 0x80 on the type of the most recently
                // added point.
                case PathIterator.SEG_CLOSE:
                    // flag the last point as closing the subpath
                    types[typesCount - 1] |= 0x80;
                    break;
            }
            pathIterator.next();
        }

        // flag the points that carry a marker
        for (int marker : markers) {
            // Each marker is used as an index into types and sets bit 0x20 on that point's type,
            // so it must be below typesCount to land on a written entry.
            types[marker] |= 0x20;
        }
        // Trimming to the counts makes each array's length equal to the number of points read.
        setTypes(Arrays.copyOf(types, typesCount));
        setPoints(Arrays.copyOf(points, pointsCount));
    }

    /**
     * Creates a new path that is identical to this path.
     *
     * @return A copy of this path that you can cast to a GraphicsPath.
     */
    @Override
    public Object deepClone() {
        GraphicsPath thisClone = new GraphicsPath();
        // If either array is null, the clone keeps both arrays null. If either array is empty, the
        // clone gets two empty arrays.
        if (types != null && points != null) {
            if (types.length == 0 || points.length == 0) {
                thisClone.setPoints(new FloatPoint[0]);
                thisClone.setTypes(new byte[0]);
                return thisClone;
            }

            byte[] typesCopy = new byte[types.length];
            Array.copy(Array.wrap(types), 0, Array.wrap(typesCopy), 0, types.length);
            thisClone.setTypes(typesCopy);

            FloatPoint[] pointsCopy = new FloatPoint[points.length];
            // Each point is rebuilt as a new object, so in-place edits to the clone's points leave
            // this path unchanged.
            for (int i = 0; i < points.length; i++) {
                pointsCopy[i] = new FloatPoint(points[i].getX(), points[i].getY());
            }
            thisClone.setPoints(pointsCopy);

        }
        return thisClone;

    }
}
