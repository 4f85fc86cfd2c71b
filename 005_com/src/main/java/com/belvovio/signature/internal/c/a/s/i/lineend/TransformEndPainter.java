package com.belvovio.signature.internal.c.a.s.i.lineend;

import com.belvovio.signature.internal.arcgeometry.LineSegment.Position;
import com.belvovio.signature.internal.drawing.shapes.NotchHead;
import com.belvovio.signature.internal.c.a.s.i.path.MarginData;
import com.belvovio.signature.internal.stroke.PathSink;

import java.awt.geom.AffineTransform;

/**
 * Transform end painter
 */
public class TransformEndPainter implements LineEndPainter
{
	/**
	 * Both ends go to this NotchHead, start to drawStart and end to drawEnd. The painter keeps no
	 * other state.
	 */
	private final NotchHead delegate;

	/**
	 * Initializes new instance of the {@link TransformEndPainter} class
	 * 
	 * @param radius
	 *            the initial radius of segment start
	 * @param transform
	 *            the shape head transform
	 */
	public TransformEndPainter(float radius, AffineTransform transform)
	{
		// The radius and transform are passed through as given. Nothing here checks or rescales
		// them.
		delegate = new NotchHead(radius, transform);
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
