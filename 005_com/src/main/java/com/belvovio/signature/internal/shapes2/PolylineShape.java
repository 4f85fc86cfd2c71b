package com.belvovio.signature.internal.shapes2;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import java.awt.Point;

/**
 * META_POLYLINE: Draws a series of line segments by connecting the points in
 * the specified array.
 */
public final class PolylineShape extends PolyShape
{
	/**
	 * Initializes a new instance of the {@link PolylineShape} class.
	 */
	public PolylineShape()
	{
	}

	/**
	 * Initializes a new instance of the {@link PolylineShape} class.
	 * 
	 * @param points
	 *            The points.
	 */
	public PolylineShape(Point[] points)
	{
		// The array is stored by reference and is not copied.
		super(points);
	}

	@Override
	public int getRecordNumber()
	{
		return 805;
	}

	@Override
	public void process(GraphicsRenderer g, Metafile objMetaFile, int currentPosition) throws MetafileException
	{
		// draw polyline
		g.drawPolyline(this.points);

		// Base processing runs after the lines are drawn.
		super.process(g, objMetaFile, currentPosition);
	}
}
