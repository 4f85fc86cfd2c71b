package com.belvovio.signature.internal.c.a.s.i.lineend;

import com.belvovio.signature.internal.arcgeometry.LineSegment.Position;
import com.belvovio.signature.internal.drawing.shapes.FlaredHead;
import com.belvovio.signature.internal.c.a.s.i.path.MarginData;
import com.belvovio.signature.internal.stroke.PathSink;

import java.awt.geom.AffineTransform;

/**
 * The shape end painter implementation
 */
public class ShapeEndPainter implements LineEndPainter
{
	/**
	 * All drawing is handed to this FlaredHead, and the painter keeps no other state.
	 */
	private final FlaredHead delegate;

	/**
	 * Initializes new instance of the {@link ShapeEndPainter} class
	 * 
	 * @param radius
	 *            the initial radius of segment start
	 * @param transform
	 *            the shape transform
	 */
	public ShapeEndPainter(float radius, AffineTransform transform)
	{
		// The radius and transform are passed through as given. Nothing here checks or rescales
		// them.
		delegate = new FlaredHead(radius, transform);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void drawStart(PathSink output, MarginData data, Position position)
	{
		delegate.drawStart(output, data, position);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void drawEnd(PathSink output, MarginData data, Position position)
	{
		delegate.drawEnd(output, data, position);
	}
}
