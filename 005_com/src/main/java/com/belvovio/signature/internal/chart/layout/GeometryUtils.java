/*
 * Static helpers that build new geometry values: a float rectangle from a drawing path's bounds,
 * converted through an integer rectangle, and field-by-field copies of a size and of an integer
 * rectangle.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.Size;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;

class GeometryUtils
{
	static FloatRectangle toFloatRectangle(DrawingPath p)
	{
		return FloatRectangle.fromIntRectangle(IntRectangle.fromRectangle(p.getBounds()));
	}

	static Size copySize(Size s)
	{
		return new Size(s.getWidth(), s.getHeight());
	}

	static IntRectangle copyRectangle(IntRectangle r)
	{
		return new IntRectangle(r.getX(), r.getY(), r.getWidth(), r.getHeight());
	}
}
