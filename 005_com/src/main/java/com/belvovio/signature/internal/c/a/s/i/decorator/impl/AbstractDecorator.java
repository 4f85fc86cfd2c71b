/*
 * Base for decorators that draw a custom cap path at a stroke end. drawStart and drawEnd take the
 * start or end custom cap from the pen of the held sized path and pass the margin origin and
 * bounds offset to the subclass's drawPath. transformX and transformY then map each cap point into
 * place.
 */
package com.belvovio.signature.internal.c.a.s.i.decorator.impl;

import com.belvovio.signature.internal.arcgeometry.LineSegment.Position;
import com.belvovio.signature.internal.c.a.s.i.decorator.Decorator;
import com.belvovio.signature.internal.c.a.s.i.gradient.PathPair;
import com.belvovio.signature.internal.c.a.s.i.path.MarginData;
import com.belvovio.signature.internal.stroke.PathSink;
import com.belvovio.signature.internal.stroke.SizedPath;

/**
 * Abstract decorator
 */
public abstract class AbstractDecorator implements Decorator
{
	protected final SizedPath context;

	protected AbstractDecorator(SizedPath context)
	{
		this.context = context;
	}

	@Override
	public void drawStart(PathSink output, MarginData data, Position position)
	{
		// Bounds x and y are negated so that the start cap is laid along the opposite direction to
		// the end cap.
		drawPath(output, context.getPath().getCustomStartCap(), data.origin.getX(), data.origin.getY(), -data.bounds.x, -data.bounds.y);
	}

	@Override
	public void drawEnd(PathSink output, MarginData data, Position position)
	{
		drawPath(output, context.getPath().getCustomEndCap(), data.origin.getX(), data.origin.getY(), data.bounds.x, data.bounds.y);
	}

	protected abstract void drawPath(PathSink output, PathPair anchor, float x, float y, float dx, float dy);

	/**
	 * Turns the point (left, top) by the direction (dx, dy), scales it by that vector's length and
	 * adds x. For example, dx=0, dy=1, left=2, top=3 gives x-3, and transformY gives y+2.
	 */
	protected float transformX(float x, float dx, float dy, float left, float top)
	{
		return x + dx * left - dy * top;
	}

	protected float transformY(float y, float dx, float dy, float left, float top)
	{
		return y + dy * left + dx * top;
	}
}
