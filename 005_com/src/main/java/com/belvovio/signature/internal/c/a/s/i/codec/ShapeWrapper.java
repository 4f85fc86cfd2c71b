/*
 * Abstract Shape that forwards every Shape query, bounds, containment, intersection and path
 * iteration, to a delegate Shape held in one field. Subclasses pass the delegate to the
 * constructor and may replace it with setShape, and each query reads the field anew, so answers
 * always come from whichever delegate is current at the call.
 */
package com.belvovio.signature.internal.c.a.s.i.codec;

import com.belvovio.signature.internal.animation.dotnet.System.Disposable;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public abstract class ShapeWrapper implements Disposable, Shape
{
	private Shape shape;

	/**
	 * The shape is stored as given; a null delegate makes each forwarded query throw
	 * NullPointerException when called.
	 */
	protected ShapeWrapper(Shape shape)
	{
		this.shape = shape;
	}

	protected Shape getShape()
	{
		return shape;
	}

	/**
	 * Queries made after this call, including new path iterators, use the new shape; iterators
	 * already obtained still walk the old one.
	 */
	protected void setShape(Shape shape)
	{
		this.shape = shape;
	}

	@Override
	public void dispose()
	{
		onDispose(true);
	}

	private void onDispose(boolean disposing)
	{
	}

	@Override
	public Rectangle getBounds()
	{
		return getShape().getBounds();
	}

	@Override
	public boolean contains(double x, double y)
	{
		return getShape().contains(x, y);
	}

	@Override
	public boolean contains(Point2D p)
	{
		return getShape().contains(p);
	}

	@Override
	public boolean contains(double x, double y, double w, double h)
	{
		return getShape().contains(x, y, w, h);
	}

	@Override
	public boolean contains(Rectangle2D r)
	{
		return getShape().contains(r);
	}

	@Override
	public PathIterator getPathIterator(AffineTransform at)
	{
		return getShape().getPathIterator(at);
	}

	@Override
	public PathIterator getPathIterator(AffineTransform at, double flatness)
	{
		return getShape().getPathIterator(at, flatness);
	}

	@Override
	public Rectangle2D getBounds2D()
	{
		return getShape().getBounds2D();
	}

	@Override
	public boolean intersects(double x, double y, double w, double h)
	{
		return getShape().intersects(x, y, w, h);
	}

	@Override
	public boolean intersects(Rectangle2D r)
	{
		return getShape().intersects(r);
	}
}
