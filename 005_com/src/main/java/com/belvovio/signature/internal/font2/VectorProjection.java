/*
 * Projection along an arbitrary direction: project returns the dot product with the direction
 * divided by its length, and accumulate moves a point by delta along that direction.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.dotnet.System.MathUtils;

public class VectorProjection extends Projection
{
    private UnitVector2D direction;
    private double length;

    public VectorProjection ( UnitVector2D direction )
    {
        this.direction = direction;
        // The length is taken once here; a later normalize on the same UnitVector2D does not
        // update it, and project keeps dividing by this value.
        length = MathUtils.sqrt ( this.direction.getUnitX () * this.direction.getUnitX () + this.direction.getUnitY () * this.direction.getUnitY () );
    }

    @Override
    public double project ( double x, double y )
    {
        return ( ( x * direction.getUnitX () + y * direction.getUnitY () )
                        / length );
    }

    @Override
    public void accumulate ( GlyphPath path, int index, double delta )
    {
        // With direction (0.6, 0.8) and delta 5 the point moves by (3, 4); both the smooth and
        // closed flags are then set for that index.
        double diffX = direction.getUnitX () * delta;
        double diffY = direction.getUnitY () * delta;
        path.xs[ index ] += diffX;
        path.ys[ index ] += diffY;
        path.smooth[ index ] = true;
        path.closed[ index ] = true;
    }
}
