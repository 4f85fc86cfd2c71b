/*
 * Draws a custom cap by copying its fill path straight into the output sink. Each point is turned
 * to the line direction, scaled by the factor from FontSizeResolver and moved to the margin
 * origin. Unlike the pattern decorator, nothing is outlined, so only the transform and the sized
 * path are needed.
 */
package com.belvovio.signature.internal.c.a.s.i.decorator.impl;

import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.gradient.PathPair;
import com.belvovio.signature.internal.c.a.s.i.scaling.FontSizeResolver;
import com.belvovio.signature.internal.stroke.PathEmitter;
import com.belvovio.signature.internal.stroke.PathSink;
import com.belvovio.signature.internal.stroke.SizedPath;

import java.awt.geom.AffineTransform;

/**
 * Decorator that preserves ratio of shape path to line width
 */
public class ScaledDecorator extends AbstractDecorator
{
	private final FontSizeResolver scaler;

	/**
	 * Creates scaled decorator
	 * 
	 * @param transform
	 *            the shape transform
	 * @param context
	 *            the shape context
	 */
	public ScaledDecorator(AffineTransform transform, SizedPath context)
	{
		super(context);
		scaler = new FontSizeResolver(transform, context);
	}

	@Override
	protected void drawPath(final PathSink output, PathPair anchor, final float offsetX, final float offsetY, final float dx, final float dy)
	{
		// The scale multiplies both direction components, so the cap grows uniformly. For example,
		// scale 2 with (dx, dy) = (3, 0) maps cap point (1, 1) to offsetX+6, offsetY+6.
		final float scale = scaler.resolveSize(anchor);
		drawTransformed(anchor.getFillPath(), output, offsetX, offsetY, scale * dx, scale * dy);
	}

	/**
	 * The adapter sink forwards each segment type to the output with mapped coordinates and passes
	 * closePath2 through. Its finish is empty, so output.finish is not called here.
	 */
	private void drawTransformed(DrawingPath path, final PathSink output, final float offsetX, final float offsetY, final float dx, final float dy)
	{
		PathSink sink = new PathSink()
		{
			@Override
			public void moveTo(float x, float y)
			{
				output.moveTo(transformX(offsetX, dx, dy, x, y), transformY(offsetY, dx, dy, x, y));
			}

			@Override
			public void lineTo2(float x, float y)
			{
				output.lineTo2(transformX(offsetX, dx, dy, x, y), transformY(offsetY, dx, dy, x, y));
			}

			@Override
			public void quadTo2(float sx, float sy, float ex, float ey)
			{
				output.quadTo2(transformX(offsetX, dx, dy, sx, sy), transformY(offsetY, dx, dy, sx, sy), transformX(offsetX, dx, dy, ex, ey),
						transformY(offsetY, dx, dy, ex, ey));
			}

			@Override
			public void curveTo2(float fx, float fy, float sx, float sy, float ex, float ey)
			{
				output.curveTo2(transformX(offsetX, dx, dy, fx, fy), transformY(offsetY, dx, dy, fx, fy), transformX(offsetX, dx, dy, sx, sy),
						transformY(offsetY, dx, dy, sx, sy), transformX(offsetX, dx, dy, ex, ey), transformY(offsetY, dx, dy, ex, ey));
			}

			@Override
			public void closePath2()
			{
				output.closePath2();
			}

			@Override
			public void finish()
			{
			}
		};

		PathEmitter.emitPath(path, sink);
	}
}
