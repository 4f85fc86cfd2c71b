/*
 * Stores a direction scaled to length one; normalize replaces both stored components together.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.dotnet.System.MathUtils;

public class UnitVector2D
{
    private double unitX;
    private double unitY;

    public final double getUnitX ()
    {
        return unitX;
    }

    public final double getUnitY ()
    {
        return unitY;
    }

    public final void normalize ( double x, double y )
    {
        // The current values only seed the one-element holders; normalizeInto overwrites them.
        double[] newX = { unitX };
        double[] newY = { unitY };
        normalizeInto( x, y, newX, newY );
        unitX = newX[0];
        unitY = newY[0];
    }

    private static void normalizeInto ( double x, double y, double[] unitX, double[] unitY )
    {
        // Both parts are divided by the Euclidean length: (3, 4) has length 5 and becomes (0.6,
        // 0.8); a zero vector gives NaN parts, since 0/0 is NaN for doubles.
        double unitRecip = MathUtils.sqrt ( x * x + y * y );
        unitX[0] = x /= unitRecip;
        unitY[0] = y /= unitRecip;
    }

}
