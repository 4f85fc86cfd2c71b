package com.belvovio.signature.internal.c.a.s.i.curves;

import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.c.a.s.i.common.UnitConverter;
import com.belvovio.signature.internal.c.a.s.i.errors2.ParseException2;

/**
 A point of the shape geometry.
 */
public class PointShape extends GraphicsGroup  
{
	/**
	 The position of the point.
	 */
	private SizeF position;

	/**
	 The order of the point in the context.
	 */
	private int order;

	private boolean closed;

	/**
	 Initializes a new point from its coordinates.
	 @param x The horizontal coordinate.
	 @param y The vertical coordinate.
	 */
	public PointShape(float x, float y)
	{
		// Points built from coordinates get order 0.
		this(new SizeF(x, y), 0);
	}

	/**
	 Initializes a new instance of the <b>PointShape</b>
	 class.
	 */
	public PointShape(SizeF position, int order)
	{
		// Defaults are set first; position then holds its own SizeF, written by copyTo rather than
		// shared with the argument.
		this.position = SizeF.Empty.copy();
		this.order = 0;
		this.closed = false;
		position.copyTo(this.position);
		this.order = order;
	}

	/**
	 Gets the position of the point.
	 */
	public final SizeF getPosition()
	{
		return this.position;
	}

	/**
	 Gets the horizontal corrdinate of the point.
	 */
	public final float getX()
	{
		// Width holds x and height holds y.
		return this.getPosition().getWidth();
	}

	/**
	 Gets the vertical corrdinate of the point.
	 */
	public final float getY()
	{
		return this.getPosition().getHeight();
	}

	/**
	 Gets the x-coordinate of the point as a rounded integer.
	 */
	public final int getRoundedX()
	{
		return UnitConverter.toPixelsRounded(this.getX());
	}

	/**
	 Gets the y-coordinate of the point as a rounded integer.
	 */
	public final int getRoundedY()
	{
		return UnitConverter.toPixelsRounded(this.getY());
	}

	/**
	 The 2D point visitation accepted hoock.
	 @param visit A shape gemetry visitor.
	 */
	@Override
	public void accept(GeometryVisitor visit)
	{
		visit.enterPoint(this);
		try
		{
			super.accept(visit);
		}
		catch (ParseException2 ex)
		{
			// leavePoint still runs when a ParseException2 escapes, keeping enter and leave
			// paired. Other exceptions skip it.
			visit.leavePoint(this);
			throw ex;
		}
		visit.leavePoint(this);
	}
}
