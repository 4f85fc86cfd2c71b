/*
 * Draws a closed triangular head at a line end from the margin origin and bounds. drawStart
 * negates all four bounds values so the start head points the other way.
 */
package com.belvovio.signature.internal.c.a.s.i.lineend;

import com.belvovio.signature.internal.arcgeometry.LineSegment.Position;
import com.belvovio.signature.internal.c.a.s.i.path.MarginData;
import com.belvovio.signature.internal.stroke.PathSink;

/**
 * Standard arrow head
 */
public class ArrowEndPainter implements LineEndPainter
{
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void drawStart(PathSink output, MarginData data, Position position)
	{
		drawArrow(output, data.origin.getX(), data.origin.getY(), -data.bounds.x, -data.bounds.y, -data.bounds.width, -data.bounds.height);

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void drawEnd(PathSink output, MarginData data, Position position)
	{
		drawArrow(output, data.origin.getX(), data.origin.getY(), data.bounds.x, data.bounds.y, data.bounds.width, data.bounds.height);
	}

	/**
	 * The vertices are origin+(dx, dy), origin plus that vector turned a quarter turn (-dy, dx),
	 * and origin+(w, h). For example, origin (0, 0), (dx, dy) = (1, 0) and (w, h) = (2, 0) give
	 * (1, 0), (0, 1) and (2, 0).
	 */
	private void drawArrow(PathSink output, float x, float y, float dx, float dy, float w, float h)
	{
		output.moveTo(x + dx, y + dy);
		output.lineTo2(x - dy, y + dx);
		output.lineTo2(x + w, y + h);

		output.closePath2();
	}
}
