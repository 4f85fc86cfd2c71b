/*
 * Draws a rounded line end as two cubic arcs around the margin origin, closed back to the start
 * point. drawStart negates all bounds values so the round end faces the other way.
 */
package com.belvovio.signature.internal.c.a.s.i.lineend;

import com.belvovio.signature.internal.arcgeometry.LineSegment.Position;
import com.belvovio.signature.internal.c.a.s.i.path.MarginData;
import com.belvovio.signature.internal.stroke.PathSink;

/**
 * Round line end painter
 */
public class RoundEndPainter implements LineEndPainter
{
	// factor to transform 'round' circle into cubic arc curve
	private static final float CIRCLE_FACTOR = 0.5522848f;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void drawStart(PathSink output, MarginData data, Position position)
	{
		drawCurve(output, data.origin.getX(), data.origin.getY(), -data.bounds.x, -data.bounds.y, -data.bounds.width, -data.bounds.height);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void drawEnd(PathSink output, MarginData data, Position position)
	{
		drawCurve(output, data.origin.getX(), data.origin.getY(), data.bounds.x, data.bounds.y, data.bounds.width, data.bounds.height);
	}

	/**
	 * The first arc runs from origin+(dx, dy) to origin+(-dy, dx), with its control points pushed
	 * CIRCLE_FACTOR along the tangents. When (w, h) equals (-dx, -dy), the second arc ends at
	 * origin-(dx, dy), giving a half circle. For example, dx=1, dy=0 passes through (x+1, y), (x,
	 * y+1) and (x-1, y).
	 */
	private void drawCurve(PathSink output, float x, float y, float dx, float dy, float w, float h)
	{
		output.moveTo(x + dx, y + dy);

		output.curveTo2(x + dx - CIRCLE_FACTOR * dy, y + dy + CIRCLE_FACTOR * dx, x - dy + CIRCLE_FACTOR * dx, y + dx + CIRCLE_FACTOR * dy, x - dy, y + dx);
		output.curveTo2(x + h + CIRCLE_FACTOR * w, y - w + CIRCLE_FACTOR * h, x + w + CIRCLE_FACTOR * h, y + h - CIRCLE_FACTOR * w, x + w, y + h);

		output.closePath2();
	}
}
