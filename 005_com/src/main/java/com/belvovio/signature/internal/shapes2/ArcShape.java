package com.belvovio.signature.internal.shapes2;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Arc2D;

/**
 * META_ARC: Draws an elliptical arc
 */
public final class ArcShape extends ArcBaseShape
{

	/**
	 * Initializes a new instance of the {@link ArcShape} class.
	 * 
	 * @param boundary
	 *            The Rectangle
	 * @param start
	 *            The Start point
	 * @param end
	 *            The End point
	 */
	public ArcShape(Rectangle boundary, Point start, Point end)
	{
		super(boundary, start, end);
	}

	/**
	 * Initializes a new instance of the {@link ArcShape} class.
	 */
	public ArcShape()
	{
	}

	@Override
	public int getRecordNumber()
	{
		return 2071;
	}

	@Override
	public void process(GraphicsRenderer g, Metafile objMetaFile, int currentPosition) throws MetafileException
	{
		// OPEN leaves the arc ends unjoined. The arc is only stroked and never filled.
		Arc2D.Float arc = this.createArc(g.getState().getDirection(), Arc2D.OPEN);
		g.drawShape(arc);
		super.process(g, objMetaFile, currentPosition);
	}
}
