/*
 * Draws a custom cap that has its own stroke path by running that path through a full stroke
 * outliner. drawPath builds a pen from the anchor and maps the anchor's stroke path into place at
 * the line end. It stores both in a separate ShapeState, then appends the fill, outline and clip
 * of every bundle the ShapeOutliner yields to the output sink. That ShapeState is made once per
 * decorator, and its shape, scaled path, transform and closed flag are reset on every call.
 */
package com.belvovio.signature.internal.c.a.s.i.decorator.impl;

import com.belvovio.signature.internal.c.a.s.i.codec.Pen;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;
import com.belvovio.signature.internal.c.a.s.i.gradient.PathPair;
import com.belvovio.signature.internal.c.a.s.i.scaling.FontSizeResolver;
import com.belvovio.signature.internal.shapes3.ShapeBundle;
import com.belvovio.signature.internal.stroke.PathBuilder;
import com.belvovio.signature.internal.stroke.PathEmitter;
import com.belvovio.signature.internal.stroke.PathSink;
import com.belvovio.signature.internal.stroke.ShapeOutliner;
import com.belvovio.signature.internal.stroke.ShapeState;
import com.belvovio.signature.internal.stroke.SizedPath;

import java.awt.Shape;
import java.awt.geom.AffineTransform;

/**
 * Decorator that uses fill and stroke patterns
 */
public class PatternDecorator extends AbstractDecorator
{
	private final ShapeState sourceContext;
	private final FontSizeResolver scaler;

	/**
	 * Creates pattern decorator
	 * 
	 * @param context
	 *            the shape context
	 */
	public PatternDecorator(ShapeState context)
	{
		super(context.getScaledPath());

		// Built once here. Each drawPath call overwrites its shape, scaled path, transform and
		// closed flag before outlining.
		sourceContext = new ShapeState(context);
		scaler = new FontSizeResolver(context.getTransform(), context.getScaledPath());
	}

	@Override
	protected void drawPath(PathSink output, PathPair anchor, float offsetX, float offsetY, float dx, float dy)
	{
		Pen params = createParams(anchor);
		// Returns without drawing anything when twice the derived pen width is below the target
		// length of the held sized path.
		if (2 * params.getWidth() < context.getTargetLength())
		{
			return;
		}

		// The scale multiplies both direction components, so the cap's stroke path is uniformly
		// scaled and turned to the line direction, then placed at the margin origin.
		float scale = scaler.resolveSize(anchor);
		DrawingPath path = DrawingPath.fromShape(toShape(anchor.getStrokePath(), offsetX, offsetY, scale * dx, scale * dy));
		sourceContext.setShape(path);
		// Keeps the target length already held by sourceContext while swapping in the derived pen.
		sourceContext.setScaledPath(new SizedPath(params, sourceContext.getScaledPath().getTargetLength()));

		// create shape outliner on the fly and obtain outline bundles
		// having only anchor as input context for shape outliner
		sourceContext.setTransform(Matrix.IDENTITY.toAffineTransform());
		sourceContext.setClosed(false);

		// append the paths of each bundle directly to the given sink
		for (ShapeBundle bundle : new ShapeOutliner(sourceContext).getOutlines().getBundles())
		{
			PathEmitter.emitPath(bundle.fill, output);
			PathEmitter.emitPath(bundle.outline, output);
			PathEmitter.emitPath(bundle.clip, output);
		}
	}

	/**
	 * The derived pen starts from the brush of the incoming pen and takes its line join and cap
	 * codes from the anchor.
	 */
	private Pen createParams(PathPair anchor)
	{
		// copy stroke from incoming context
		Pen params = new Pen(context.getPath().getBrush());

		// normalize incoming transform
		AffineTransform transform = context.getPath().getTransform().toAffineTransform();
		double sx = Math.abs(transform.getScaleX());
		double sy = Math.abs(transform.getScaleY());
		Math.abs(transform.getShearX());
		Math.abs(transform.getShearY());
		// Builds a diagonal-only transform in which each absolute scale below 1 is inverted. For
		// example, scale X 0.5 becomes 2 and -3 becomes 3, so both entries are at least 1. Shear
		// and translation are dropped.
		params.setTransform(Matrix.wrap(new AffineTransform(sx < 1.0 ? 1.0f / sx : sx, 0, 0, sy < 1.0 ? 1.0f / sy : sy, 0, 0)));

		// compute anchor size and scale dependently on anchor size
		// desired anchor size
		if (sx >= 1.0f && sy >= 1.0f)
		{
			params.setWidth(context.getLength() * anchor.getWeight());
		}

		params.setLineJoin(anchor.getKind());

		// One-element arrays act as out-parameters that getSamples fills with the begin and end
		// cap codes.
		int[] beginCap = new int[1], endCap = new int[1];
		anchor.getSamples(beginCap, endCap);
		params.setStartCap(beginCap[0]);
		params.setEndCap(endCap[0]);
		return params;
	}

	/**
	 * Replays the path through a sink that maps every point with transformX and transformY and
	 * collects the result in a PathBuilder, then returns the finished shape.
	 */
	private Shape toShape(final DrawingPath path, final float offsetX, final float offsetY, final float dx, final float dy)
	{
		final PathBuilder builder = new PathBuilder();
		PathSink sink = new PathSink()
		{
			@Override
			public void moveTo(float x, float y)
			{
				builder.moveTo(transformX(offsetX, dx, dy, x, y), transformY(offsetY, dx, dy, x, y));
			}

			@Override
			public void lineTo2(float x, float y)
			{
				builder.lineTo2(transformX(offsetX, dx, dy, x, y), transformY(offsetY, dx, dy, x, y));
			}

			@Override
			public void quadTo2(float sx, float sy, float ex, float ey)
			{
				builder.quadTo2(transformX(offsetX, dx, dy, sx, sy), transformY(offsetY, dx, dy, sx, sy), transformX(offsetX, dx, dy, ex, ey),
						transformY(offsetY, dx, dy, ex, ey));
			}

			@Override
			public void curveTo2(float fx, float fy, float sx, float sy, float ex, float ey)
			{
				builder.curveTo2(transformX(offsetX, dx, dy, fx, fy), transformY(offsetY, dx, dy, fx, fy), transformX(offsetX, dx, dy, sx, sy),
						transformY(offsetY, dx, dy, sx, sy), transformX(offsetX, dx, dy, ex, ey), transformY(offsetY, dx, dy, ex, ey));
			}

			@Override
			public void closePath2()
			{
				builder.closePath2();
			}

			@Override
			public void finish()
			{
			}
		};

		PathEmitter.emitPath(path, sink);
		return builder.getShape();
	}
}
