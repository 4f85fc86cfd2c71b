/*
 * Builds an AWT paint for a linear gradient between two points. The constructors copy the
 * endpoints and pass the stops, colors, cycle mode, color space and gradient transform to the base
 * class. createContext combines the device transform with the gradient transform, converts each
 * Color to an ArgbColor through its packed RGB int, and hands everything to
 * LinearGradientPaintContext, which fills the pixels.
 */
package com.belvovio.signature.internal.c.a.s.i.gradient2;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;

import java.awt.Color;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

public final class LinearGradientPaint extends GradientPaintBase {
	/**
	 * Kept as Point2D.Double copies, so later changes to the caller's points do not move this
	 * gradient.
	 */
	private final Point2D startPoint;
	private final Point2D endPoint;
	private float scale = 1.f;
	private float offset = 0;
	/**
	 * Passed on to the context, which gives it to the palette lookup together with the stop list.
	 */
	private boolean cyclic = false;

	public LinearGradientPaint(float startX, float startY, float endX, float endY, float[] fractions, Color[] colors,
			GradientTypes.CycleMethod cycleMethod, float offset, float scale, boolean cyclic,
			AffineTransform gradientTransform) {
		// This path always uses the SRGB color space. The extra values are assigned after
		// delegation because this(...) must be the first statement.
		this(new Point2D.Float(startX, startY), new Point2D.Float(endX, endY), fractions, colors, cycleMethod,
				GradientTypes.ColorSpace2.SRGB, gradientTransform);
		this.scale = scale;
		this.offset = offset;
		this.cyclic = cyclic;
	}

	public LinearGradientPaint(Point2D startPoint, Point2D endPoint, float[] fractions, Color[] colors,
			GradientTypes.CycleMethod cycleMethod, GradientTypes.ColorSpace2 colorSpace,
			AffineTransform gradientTransform) {
		super(fractions, colors, cycleMethod, colorSpace, gradientTransform);
		if ((startPoint == null) || (endPoint == null)) {
			throw new NullPointerException("Start and end points must be non-null");
		}
		this.startPoint = new Point2D.Double(startPoint.getX(), startPoint.getY());
		this.endPoint = new Point2D.Double(endPoint.getX(), endPoint.getY());
	}

	@Override
	public PaintContext createContext(ColorModel colorModel, Rectangle deviceBounds, Rectangle2D userBounds,
			AffineTransform transform, RenderingHints hints) {
		// The device transform is copied before concatenating, so the caller's transform is left
		// unchanged. The result applies the gradient transform first and then the device
		// transform.
		AffineTransform combinedTransform = new AffineTransform(transform);
		combinedTransform.concatenate(gradientTransform);

		ArgbColor[] converted = new ArgbColor[colors.length];
		for (int i = 0; i < colors.length; i++) {
			converted[i] = ArgbColor.fromInt(colors[i].getRGB());
		}
		return new LinearGradientPaintContext(colorModel, deviceBounds, userBounds, combinedTransform, hints,
				startPoint, endPoint, fractions, converted, cycleMethod, cyclic);
	}
}
