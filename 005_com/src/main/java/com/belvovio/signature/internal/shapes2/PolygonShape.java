package com.belvovio.signature.internal.shapes2;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import java.awt.Point;

/**
 * META_POLYGON: Represents a WMF polygon graphics descriptor.
 */
public final class PolygonShape extends PolyShape
{
	/**
	 * Initializes a new instance of the {@link PolygonShape} class.
	 */
	public PolygonShape()
	{
	}

	/**
	 * Initializes a new instance of the {@link PolygonShape} class.
	 * 
	 * @param points
	 *            The points.
	 */
	public PolygonShape(Point[] points)
	{
		// The array is stored by reference, so later changes to it change what is drawn and
		// written.
		super(points);
	}

	@Override
	public int getRecordNumber()
	{
		// Record number that identifies this record type; it pairs with the point list handled by
		// PolyShape.
		return 804;
	}

	@Override
	public void process(GraphicsRenderer g, Metafile metafile,
			int currentPosition) throws MetafileException
	{
		// draw and fill polygon
		g.fillPolygon(this.points);
		// Base processing runs only after the polygon has been filled.
		super.process(g, metafile, currentPosition);
	}
}
