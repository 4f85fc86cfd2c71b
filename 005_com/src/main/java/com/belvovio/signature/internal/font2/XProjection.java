/*
 * Projection onto the x axis: project returns x unchanged and accumulate adds delta to a point's x
 * coordinate.
 */
package com.belvovio.signature.internal.font2;

public class XProjection extends Projection
{
    @Override
    public double project ( double x, @SuppressWarnings ( "unused" ) double y )
    {
        return x;
    }

    @Override
    public void accumulate ( GlyphPath path, int index, double delta )
    {
        path.xs[ index ] += delta;
        // Only smooth is set here, whereas YProjection sets closed and VectorProjection sets both.
        path.smooth[ index ] = true;
    }
}
