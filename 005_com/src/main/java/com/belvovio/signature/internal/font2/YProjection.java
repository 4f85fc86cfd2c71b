/*
 * Projection onto the y axis: project returns y unchanged and accumulate adds delta to a point's y
 * coordinate.
 */
package com.belvovio.signature.internal.font2;

public class YProjection extends Projection
{
    @Override
    public double project ( @SuppressWarnings ( "unused" ) double x, double y )
    {
        return y;
    }

    @Override
    public void accumulate ( GlyphPath path, int index, double delta )
    {
        path.ys[ index ] += delta;
        // Only closed is set here, whereas XProjection sets smooth and VectorProjection sets both.
        path.closed[ index ] = true;
    }
}
