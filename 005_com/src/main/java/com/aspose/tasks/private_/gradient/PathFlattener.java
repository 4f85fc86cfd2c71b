/*
 * Converts an AWT Shape into parallel arrays of FloatPoint and type bytes, with one type byte for
 * each stored point. Each type byte holds the PathIterator segment constant, and curves keep their
 * control points, so a quadratic adds two points and a cubic three, all tagged with that curve's
 * constant. A close flag 0x80 is ORed into the last type of a closed subpath, and when the shape
 * is a PathWrapper its marked indices get 0x20. deepClone copies both arrays and rebuilds every
 * point.
 */
package com.aspose.tasks.private_.gradient;

import com.aspose.tasks.private_.decimal.ICloneable;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.drawing2.FloatPoint;
import com.aspose.tasks.private_.y.PathWrapper;

import java.awt.Shape;
import java.awt.geom.PathIterator;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;

public final class PathFlattener implements ICloneable
{
    private FloatPoint[] points;
    private byte[] types;

    public PathFlattener()
    {
    }

    public PathFlattener(Shape path)
    {
        Iterator<Integer> ti = null;
        PathWrapper wrapper = null;

        // Only a PathWrapper supplies marked indices; any other Shape is wrapped first and has
        // nothing to mark.
        if (path instanceof PathWrapper)

        {
            wrapper = (PathWrapper) path;
            HashSet<Integer> pt = ((PathWrapper) path).getMarkedIndices();
            ti = pt.iterator();
        }
        else
        {
            wrapper = new PathWrapper(path);
        }

        // Each capacity grows by its current size, capped at 500 per step: 20, 40, 80, 160, 320,
        // 640, 1140.
        int initialSize = 20;
        int maxexpand = 500;

        byte[] IBTypes = new byte[initialSize];

        float[] points = new float[6];

        FloatPoint[] floatPoints = new FloatPoint[initialSize];

        byte type;
        PathIterator pi = wrapper.getPathIterator(null);
        int tc = 0;
        int pc = 0;

        while (!pi.isDone())
        {
            type = (byte) pi.currentSegment(points);

            // The check keeps room for three more types, the most any one segment adds, so the
            // writes below stay in bounds.
            if (tc + 3 >= IBTypes.length)
            {
                int expandSize = IBTypes.length > maxexpand ? maxexpand : IBTypes.length;
                IBTypes = Arrays.copyOf(IBTypes, IBTypes.length + expandSize);
            }

            if (pc + 6 >= floatPoints.length)
            {
                int expandSize = floatPoints.length > maxexpand ? maxexpand : floatPoints.length;
                floatPoints = Arrays.copyOf(floatPoints, floatPoints.length + expandSize);
            }

            switch (type)
            {
                case PathIterator.SEG_MOVETO :
                    IBTypes[tc++] = type;
                    floatPoints[pc++] = new FloatPoint(points[0], points[1]);

                    break;
                case PathIterator.SEG_LINETO :
                    IBTypes[tc++] = type;
                    floatPoints[pc++] = new FloatPoint(points[0], points[1]);

                    break;
                case PathIterator.SEG_QUADTO :
                    IBTypes[tc++] = type;
                    IBTypes[tc++] = type;
                    floatPoints[pc++] = new FloatPoint(points[0], points[1]);
                    floatPoints[pc++] = new FloatPoint(points[2], points[3]);
                    break;
                case PathIterator.SEG_CUBICTO :
                    IBTypes[tc++] = type;
                    IBTypes[tc++] = type;
                    IBTypes[tc++] = type;
                    floatPoints[pc++] = new FloatPoint(points[0], points[1]);
                    floatPoints[pc++] = new FloatPoint(points[2], points[3]);
                    floatPoints[pc++] = new FloatPoint(points[4], points[5]);
                    break;
                case PathIterator.SEG_CLOSE :
                    // mark the last point as closing the subpath
                    IBTypes[tc - 1] |= 0x80;
                    break;
                default :
                    break;

            }
            pi.next();
        }

        if (ti != null)
        {

            while (ti.hasNext())
            {
                // Marked indices address positions in the type array and are applied after the
                // loop, once every type is written.
                IBTypes[ti.next()] |= 0x20;
            }
        }

        // Trims both arrays to the used counts; tc and pc stay equal because each segment adds one
        // type per point.
        this.setTypes(Arrays.copyOf(IBTypes, tc));
        this.setPoints(Arrays.copyOf(floatPoints, pc));
    }

    /**
     * Returns the live array, not a copy.
     */
    public FloatPoint[] getPoints()
    {
        return this.points;
    }

    public void setPoints(FloatPoint[] points)
    {
        this.points = points;
    }

    public byte[] getTypes()
    {
        return this.types;
    }

    public void setTypes(byte[] types)
    {
        this.types = types;
    }

    @Override
    public Object deepClone()
    {
        PathFlattener flattener = new PathFlattener();

        // If either array is unset, the clone has both unset; if either array is empty, the clone
        // gets two empty arrays.
        if (this.types == null || this.points == null)
        {
            return flattener;
        }

        else if (this.types.length == 0 || this.points.length == 0)
        {
            flattener.setPoints(new FloatPoint[0]);
            flattener.setTypes(new byte[0]);
        }
        else
        {
            byte[] types = new byte[this.types.length];
            SystemArray.copyRange(SystemArray.wrap(this.types), 0,SystemArray.wrap( types), 0, this.types.length);
            // clone the points
            FloatPoint[] points = new FloatPoint[this.points.length];

            // Each point is rebuilt, so the clone shares no FloatPoint with the source.
            for (int i = 0; i < this.points.length; i++)

            {
                points[i] = new FloatPoint(this.points[i].getX(), this.points[i].getY());
            }
            flattener.setPoints(points);
            flattener.setTypes(types);

        }

        return flattener;
    }

}
