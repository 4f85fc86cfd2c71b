/*
 * Stroke whose outline is always an empty path, so anything stroked with it draws nothing.
 */
package com.belvovio.signature.internal.c.a.s.i.emfrecords;

import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;

final class EmptyStroke implements Stroke
{
    @Override
    public Shape createStrokedShape(Shape p)
    {
        return new GeneralPath(GeneralPath.WIND_NON_ZERO);
    }
}
