/*
 * Stores a run of path points in compact columns. PathDataBuilder appends each point's x, y, z and
 * marker only where they carry a value, plus one flag byte per point recording which parts were
 * kept. build() freezes the lists into arrays. PathDataReader then rebuilds per-point positions
 * from those flags, so callers can read any point by index and get defaults for the absent parts.
 */
package com.belvovio.signature.internal.c.a.s.i.curves;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public class PathData
{
    /**
     * Collects points in call order. Each addPoint or addX call adds exactly one flag byte, so the
     * flag count is the point count.
     */
    public static class PathDataBuilder
    {
        /**
         * Each column list holds only the values that were stored, so its i-th entry stops lining
         * up with the i-th point as soon as any earlier point skipped that part.
         */
        private GenericList<Float> xs = new GenericList<Float>();
        private GenericList<Float> ys = new GenericList<Float>();
        private GenericList<Float> zs = new GenericList<Float>();
        private GenericList<PathMarker> points = new GenericList<PathMarker>();
        /**
         * One byte per point: bit 1 means an x was stored, 2 a y, 4 a z and 8 a marker.
         */
        private GenericList<Byte> flags = new GenericList<Byte>();

        /**
         * Returns the builder's own list, not a copy, so edits made through it change what build()
         * later captures.
         */
        public final GenericList<PathMarker> getPoints()
        {
            return this.points;
        }

        public final GenericList<Float> getXs()
        {
            return this.xs;
        }

        public final GenericList<Float> getYs()
        {
            return this.ys;
        }

        public final GenericList<Float> getZs()
        {
            return this.zs;
        }

        public final GenericList<Byte> getFlags()
        {
            return this.flags;
        }

        /**
         * Adds a point with only an x. Zero y and z and a null marker are not stored, so the flag
         * is 1 for a positive x and 0 otherwise.
         */
        public final void addX(float x)
        {
            this.addPoint(null, x, 0.0f, 0.0f);
        }

        /**
         * Each part goes into its column, and sets its bit in this point's flag, only when it
         * carries a value. Example: addPoint(null, 2f, 0f, 5f) appends 2 to xs, 5 to zs and a flag
         * of 5 (1 or 4).
         */
        public final void addPoint(PathMarker marker, float x, float y, float z)
        {
            byte b = 0;
            // Only a positive x is stored; a zero or negative x leaves bit 1 clear.
            if (x > 0.0f)
            {
                this.xs.addItem(x);
                b = (byte)((byte)(b & (byte)255) | (byte)1);
            }
            if (y != 0.0f)
            {
                this.ys.addItem(y);
                b = (byte)((byte)(b & (byte)255) | (byte)2);
            }
            if (z != 0.0f)
            {
                this.zs.addItem(z);
                b = (byte)((byte)(b & (byte)255) | (byte)4);
            }
            if (marker != null)
            {
                this.points.addItem(marker);
                b = (byte)((byte)(b & (byte)255) | (byte)8);
            }
            this.flags.addItem(b);
        }

        /**
         * Snapshots the current lists into new arrays, so points added to the builder afterwards
         * do not reach the built PathData.
         */
        public final PathData build()
        {
            return new PathData(this);
        }
    }

    /**
     * Gives access by point index to a PathData whose columns are stored sparsely. All index
     * tables are filled once, in the constructor.
     */
    public static class PathDataReader
    {
        /**
         * For each point, the position of its value in the matching column, or -1 when that point
         * stored no value.
         */
        private int[] xIndex;
        private int[] yIndex;
        private int[] zIndex;
        private int[] pointIndex;
        private PathData data;

        public final int getPointCount()
        {
            return this.data.flags.length;
        }

        /**
         * A point with no stored x reads back as -1, while a missing y or z reads as 0 and a
         * missing marker as null.
         */
        public final float getX(int index)
        {
            if (this.xIndex[index] == -1)
            {
                return -1.0f;
            }
            return this.data.xs[(int)this.xIndex[index]];
        }

        public final float getY(int index)
        {
            if (this.yIndex[index] == -1)
            {
                return 0.0f;
            }
            return this.data.ys[(int)this.yIndex[index]];
        }

        public final float getZ(int index)
        {
            if (this.zIndex[index] == -1)
            {
                return 0.0f;
            }
            return this.data.zs[(int)this.zIndex[index]];
        }

        public final PathMarker getPoint(int index)
        {
            if (this.pointIndex[index] == -1)
            {
                return null;
            }
            return this.data.points[(int)this.pointIndex[index]];
        }

        /**
         * Walks the flags once, keeping a running counter per column, so each point whose bit is
         * set gets the next free slot of that column. Example: flags [1, 3, 2] give xIndex [0, 1,
         * -1] and yIndex [-1, 0, 1].
         */
        public PathDataReader(PathData data)
        {
            int pointIdx = 0;
            int xIdx = 0;
            int yIdx = 0;
            int zIdx = 0;
            this.data = data;
            xIndex = new int[(int)data.flags.length];
            yIndex = new int[(int)data.flags.length];
            zIndex = new int[(int)data.flags.length];
            pointIndex = new int[(int)data.flags.length];
            int i = 0;
            while (i < data.flags.length)
            {
                byte flag = data.flags[(int)i];
                if ((flag & 0xff & 1) == 1)
                {
                    xIndex[(int)i] = xIdx;
                    xIdx++;
                }
                else
                {
                    xIndex[(int)i] = -1;
                }
                if ((flag & 0xff & 2) == 2)
                {
                    yIndex[(int)i] = yIdx;
                    yIdx++;
                }
                else
                {
                    yIndex[(int)i] = -1;
                }
                if ((flag & 0xff & 4) == 4)
                {
                    zIndex[(int)i] = zIdx;
                    zIdx++;
                }
                else
                {
                    zIndex[(int)i] = -1;
                }
                if ((flag & 0xff & 8) == 8)
                {
                    pointIndex[(int)i] = pointIdx;
                    pointIdx++;
                }
                else
                {
                    pointIndex[(int)i] = -1;
                }
                {
                    i++;
                }
            }
        }
    }

    public static class PathMarker
    {
        private int cols = 1;
        private int rows = 1;

    }
    /**
     * Sparse columns and per-point flags as frozen by the builder. The public no-argument
     * constructor leaves them all null.
     */
    private float[] xs;
    private float[] ys;
    private float[] zs;
    private PathMarker[] points;
    private byte[] flags;

    public PathData()
    {
    }

    private PathData(PathDataBuilder builder)
    {
        this.xs = this.toFloatArray(builder.getXs());
        this.ys = this.toFloatArray(builder.getYs());
        this.zs = this.toFloatArray(builder.getZs());
        this.points = builder.getPoints().toArray(new PathMarker[0]);
        this.flags = this.toByteArray(builder.getFlags());
    }

    /**
     * Unboxes the list into a new primitive array of the same length by copying through a boxed
     * array; an empty list gives an empty array.
     */
    private float[] toFloatArray(GenericList<Float> list)
    {
        float[] result = new float[list.size()];
        SystemArray.copy(SystemArray.wrap(list.toArray(new Float[result.length])), SystemArray.wrap(result), result.length);
        return result;
    }

    private byte[] toByteArray(GenericList<Byte> list)
    {
        byte[] result = new byte[list.size()];
        SystemArray.copy(SystemArray.wrap(list.toArray(new Byte[result.length])), SystemArray.wrap(result), result.length);
        return result;
    }
}
