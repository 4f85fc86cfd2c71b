package com.belvovio.signature.internal.shapes2;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Arc2D;

/**
 * META_PIE: Draws a pie-shaped wedge bounded by the intersection of an ellipse
 * and two radials. The pie is outlined by using the current pen and filled by
 * using the current brush.
 */
public final class ChordShape extends ArcBaseShape
{
	/**
	 * Initializes a new instance of the {@link ChordShape} class.
	 * 
	 * @param boundary
	 *            The Rectangle
	 * @param start
	 *            The Start point
	 * @param end
	 *            The End point
	 */
	public ChordShape(Rectangle boundary, Point start, Point end)
	{
		super(boundary, start, end);
	}

	/**
	 * Initializes a new instance of the {@link ChordShape} class.
	 */
	public ChordShape()
	{
	}

	@Override
	public int getRecordNumber()
	{
		return 2074;
	}

	@Override
	public void process(GraphicsRenderer g, Metafile metaFile, int currentPosition) throws MetafileException
	{
		// PIE joins both arc ends to the ellipse center, giving the wedge the class description
		// names.
		Arc2D.Float chord = this.createArc(g.getState().getDirection(), Arc2D.PIE);
		// Fill first, then the outline on top when hasFillPaint is true.
		g.fillShape(chord);
		if (g.hasFillPaint())
		{
			g.drawShape(chord);
		}
		super.process(g, metaFile, currentPosition);
	}
}
