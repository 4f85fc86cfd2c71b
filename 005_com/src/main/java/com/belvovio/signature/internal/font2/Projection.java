/*
 * Abstract axis for moving glyph points: project reduces a point to one coordinate along the axis,
 * and accumulate shifts a path point along it.
 */
package com.belvovio.signature.internal.font2;

abstract class Projection
{
    public Projection ()
    {
    }

    public abstract double project ( double x, double y );

    public abstract void accumulate ( GlyphPath path, int index, double delta );
}
