/*
 * Stores a vertex as two MarkedValue coordinates. They are given directly or unpacked from a long
 * whose low 32 bits give x and high 32 bits give y, and unpacked coordinates are unmarked.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper;

/**
 * Structure, representing a vertex of a geometry.
 */
final class Point2
{
    private MarkedValue x;
    private MarkedValue y;

    Point2()
    {
        this((long) 0);
    }

    Point2(int x, int y)
    {
        this(Adapters.packInts(x, y));
    }

    Point2(MarkedValue x, MarkedValue y)
    {
        this.x = x;
        this.y = y;
    }

    Point2(long value)
    {
        // Example: 0x0000000500000003L gives x 3 and y 5.
        this(new MarkedValue((int) value, false), new MarkedValue((int) (value >> 32), false));
    }

    final MarkedValue getX()
    {
        return x;
    }

    final MarkedValue getY()
    {
        return y;
    }


    @Override
    public final String toString()
    {
        return StringHelper.format("X:{0}, Y:{1}", x.toString(), y.toString());
    }
}
