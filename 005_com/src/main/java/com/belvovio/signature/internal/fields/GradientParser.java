/*
 * Turns an SVG linearGradient or radialGradient element into a brush and registers it with the
 * context under the element's id. The static build method fills a fresh private instance with the
 * parsed coordinates, units, spread method, transform and stops. It then makes one of three
 * brushes: a solid brush when the stops cannot vary, a LinearGradientBrush whose matrix rotates
 * and stretches a 100x100 box, or a PathGradientBrush over an ellipse with a focal point.
 * hasUniformStops and isUserSpace read that instance state, so they are only meaningful after
 * build has filled it.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.common.EllipseArc;
import com.belvovio.signature.internal.common.GradientBrush;
import com.belvovio.signature.internal.common.GradientStop;
import com.belvovio.signature.internal.common.GraphicsPath;
import com.belvovio.signature.internal.common.LinearGradientBrush;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.common.PathFigure;
import com.belvovio.signature.internal.common.PathGradientBrush;
import com.belvovio.signature.internal.common.Region;
import com.belvovio.signature.internal.common.SolidColorBrush;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.fields.util.BooleanHolder;

import java.util.ArrayList;

final class GradientParser
{
	private GradientParser()
	{
	}

	/**
	 * Any element name other than exactly "linearGradient" is treated as radial. Linear defaults
	 * run from (0,0) to (1,0), a horizontal vector, while radial defaults put both centre and
	 * focus at (0.5,0.5).
	 */
	static void build(SvgContext context, SvgElement element)
	{
		GradientParser gradient = new GradientParser();

		gradient.linear = "linearGradient".equals(element.getElementName());
		gradient.x1 = gradient.linear ? 0F : 0.5F;
		gradient.y1 = gradient.linear ? 0F : 0.5F;
		gradient.x2 = gradient.linear ? 1F : 0.5F;
		gradient.y2 = gradient.linear ? 0F : 0.5F;

		// Each coordinate's holder starts from the current usedPercent and its final value
		// replaces the field, so the flag carries across all coordinates.
		String x1Attr = element.getPrefix("x1");
		if (StringHelper2.hasValue(x1Attr))
		{
			BooleanHolder holder = new BooleanHolder(gradient.usedPercent);
			gradient.x1 = SvgValueParser.parsePercentage(x1Attr, context, holder);
			gradient.usedPercent = holder.get();
		}

		// cx shares the x1 field, and being read second it wins when both are present; fx/x2,
		// cy/y1 and fy/y2 pair up the same way.
		String cxAttr = element.getPrefix("cx");
		if (StringHelper2.hasValue(cxAttr))
		{
			BooleanHolder holder = new BooleanHolder(gradient.usedPercent);
			gradient.x1 = SvgValueParser.parsePercentage(cxAttr, context, holder);
			gradient.usedPercent = holder.get();
		}

		String y1Attr = element.getPrefix("y1");
		if (StringHelper2.hasValue(y1Attr))
		{
			BooleanHolder holder = new BooleanHolder(gradient.usedPercent);
			gradient.y1 = SvgValueParser.parsePercentage(y1Attr, context, holder);
			gradient.usedPercent = holder.get();
		}

		String cyAttr = element.getPrefix("cy");
		if (StringHelper2.hasValue(cyAttr))
		{
			BooleanHolder holder = new BooleanHolder(gradient.usedPercent);
			gradient.y1 = SvgValueParser.parsePercentage(cyAttr, context, holder);
			gradient.usedPercent = holder.get();
		}

		String x2Attr = element.getPrefix("x2");
		if (StringHelper2.hasValue(x2Attr))
		{
			BooleanHolder holder = new BooleanHolder(gradient.usedPercent);
			gradient.x2 = SvgValueParser.parsePercentage(x2Attr, context, holder);
			gradient.usedPercent = holder.get();
		}

		String fxAttr = element.getPrefix("fx");
		if (StringHelper2.hasValue(fxAttr))
		{
			BooleanHolder holder = new BooleanHolder(gradient.usedPercent);
			gradient.x2 = SvgValueParser.parsePercentage(fxAttr, context, holder);
			gradient.usedPercent = holder.get();
		}

		String y2Attr = element.getPrefix("y2");
		if (StringHelper2.hasValue(y2Attr))
		{
			BooleanHolder holder = new BooleanHolder(gradient.usedPercent);
			gradient.y2 = SvgValueParser.parsePercentage(y2Attr, context, holder);
			gradient.usedPercent = holder.get();
		}

		String fyAttr = element.getPrefix("fy");
		if (StringHelper2.hasValue(fyAttr))
		{
			BooleanHolder holder = new BooleanHolder(gradient.usedPercent);
			gradient.y2 = SvgValueParser.parsePercentage(fyAttr, context, holder);
			gradient.usedPercent = holder.get();
		}

		String rAttr = element.getPrefix("r");
		if (StringHelper2.hasValue(rAttr))
		{
			BooleanHolder holder = new BooleanHolder(gradient.usedPercent);
			gradient.radius = SvgValueParser.parsePercentage(rAttr, context, holder);
			gradient.usedPercent = holder.get();
		}

		// Only the exact value "userSpaceOnUse" counts; a missing attribute yields "" and so
		// false.
		gradient.userSpaceUnits = "userSpaceOnUse".equals(SvgValueParser.getStringAttribute(element, "gradientUnits", ""));

		String spreadMethodName = SvgValueParser.getStringAttribute(element, "spreadMethod", "");
		int spreadIndex;
		// The table lists "stop", "reflect", "repeat", "pad", so only "reflect" (index 1) gives
		// wrap mode 3, and every other value, including a missing one, gives 0.
		switch (spreadMethodNames.indexOf(spreadMethodName))
		{
			case 1:
				spreadIndex = 3;
				break;
			case 2:
				spreadIndex = 0;
				break;
			default:
				spreadIndex = 0;
				break;
		}
		gradient.spreadMethod = spreadIndex;

		gradient.gradientTransform = SvgValueParser.parseTransform(context, element, "gradientTransform", gradient.gradientTransform);

		ArrayList list = new ArrayList();

		for (SvgElement child : (ArrayList<SvgElement>)element.getChildNodes())
		{
			// The same name table is reused here: only children named "stop" (index 0) become
			// stops, and any other child only raises a warning.
			switch (spreadMethodNames.indexOf(child.getElementName()))
			{
				case 0:
					float offset = 0F;
					// The style must be computed before stop-color and stop-opacity are read from
					// it, and finishLayout is called only after those reads.
					context.computeStyle(child);

					String offsetAttr = child.getPrefix("offset");
					if (StringHelper2.hasValue(offsetAttr))
					{
						BooleanHolder holder = new BooleanHolder(false);
						offset = SvgValueParser.parsePercentage(offsetAttr, context, holder);
						holder.get();
					}

					Brush2 stopColor = child.getStyle().getColor("stop-color");
					if (stopColor == null)
					{
						stopColor = Brush2.DEFAULT_COLOR;
					}
					double opacity = child.getStyle().getNumeric("stop-opacity");

					context.finishLayout(child);
					// Unless opacity is the value isNegativeMax tests for, the colour gets alpha
					// opacity*255 truncated, so 0.5 gives 127.
					if (!MathHelper.isNegativeMax(opacity))
					{
						stopColor = new Brush2((int)(opacity * 255D), stopColor);
					}
					Adapters.addItem(list, new GradientStop(stopColor, offset));
					break;
				default:
					context.reportWarning(16777216, StringHelper.format("Element '{0}' is unexpected at this location and will be ignored", child.getElementName()));
			}
		}

		GradientStop[] stops = new GradientStop[list.size()];
		Adapters.copyTo(list, stops, 0);

		// Pins the ends to 0 and 1: stops at 0.2 and 0.7 become 0 and 1. A single stop at 0.5 is
		// first set to 0 and then, as the last stop too, to 1.
		if (stops.length != 0)
		{
			if (stops[0].getPosition() > 0F)
			{
				stops[0] = new GradientStop(stops[0].getColor(), 0F);
			}
			if (stops[stops.length - 1].getPosition() < 1F)
			{
				stops[stops.length - 1] = new GradientStop(stops[stops.length - 1].getColor(), 1F);
			}
		}
		gradient.stops = stops;

		// Uniform stops register a solid brush with the last stop's colour and skip all matrix
		// work.
		if (gradient.hasUniformStops())
		{
			context.registerBrush(new SolidColorBrush(gradient.stops[gradient.stops.length - 1].getColor()), element.getId());
			return;
		}

		if (!gradient.linear)
		{
			gradient.stops = ContentUtils.toRadialStops(gradient.stops);
		}

		if (gradient.userSpaceUnits)
		{
			context.reportWarning(256, "'userSpaceOnUse' gradientUnits are not currently supported, linear gradient might be rendered improperly.");
		}

		GradientBrush brush;
		if (gradient.linear)
		{
			LinearGradientBrush grad = new LinearGradientBrush(defaultBounds);

			// Copies the parsed transform so the stored matrix is not changed by the multiply and
			// scale below.
			Matrix t = gradient.gradientTransform == null ? new Matrix() : gradient.gradientTransform.copy();

			// For the vector (0,0)→(1,1) this gives 45 degrees, with width 1 and height 1.
			float angle = (float)MathHelper.toDegrees(Math.atan2(gradient.y2 - gradient.y1, gradient.x2 - gradient.x1));
			float width = Math.abs(gradient.x2 - gradient.x1);
			float height = Math.abs(gradient.y2 - gradient.y1);

			// A horizontal or vertical vector has a zero extent on one axis, and scaling by 0
			// would collapse the matrix, so 1 is used instead.
			if (MathHelper.isZeroFloat(width))
			{
				width = 1.0F;
			}
			if (MathHelper.isZeroFloat(height))
			{
				height = 1.0F;
			}

			// Start point in the 100x100 box: x1 = 0.25 gives 25.
			float translateX = gradient.x1 * defaultBounds.getWidth();
			float translateY = gradient.y1 * defaultBounds.getHeight();

			Region rotatedBounds = Adapters.rotateBounds(defaultBounds, angle);
			float rotateScale = rotatedBounds.getWidth() / defaultBounds.getWidth();

			// Rotates about the box centre (50,50): the matrix shifts the centre to the origin,
			// rotates, scales by the rotated box's width ratio, then shifts back.
			Matrix rotation = new Matrix();
			rotation.translate(-defaultBounds.getWidth() / 2F, -defaultBounds.getHeight() / 2F, 1);
			rotation.rotate(angle, 1);
			rotation.scale(rotateScale, rotateScale, 1);
			rotation.translate(defaultBounds.getWidth() / 2F, defaultBounds.getHeight() / 2F, 1);
			t.multiply(rotation, 1);

			if (!gradient.userSpaceUnits)
			{
				t.scale(width, height, 1);
				t.translate(translateX, translateY, 1);
			}

			Matrix transform = t;
			// An identity matrix is left unset on the brush.
			if (!t.isIdentity())
			{
				grad.setTransform(transform);
			}
			brush = grad;
		}
		else
		{
			// Points are packed into a long: the low 32 bits hold the x coordinate.
			long focal, center;
			// In user space the bounds are a square of side 2r around (x1,y1); otherwise they are
			// the shared 100x100 box, and fractions are scaled by its size.
			Region bounds = gradient.isUserSpace() ? Region.fromLTRB(gradient.x1 - gradient.radius, gradient.y1 - gradient.radius, gradient.x1 + gradient.radius, gradient.y1 + gradient.radius) : defaultBounds;
			center = Adapters.getCenter(bounds);
			focal = gradient.isUserSpace() ? Metrics.toPoint(gradient.x2, gradient.y2) : Metrics.toPoint(bounds.getWidth() * gradient.x2, bounds.getHeight() * gradient.y2);

			long startPoint = gradient.isUserSpace() ? Metrics.toPoint(gradient.x1, gradient.y1) : Metrics.toPoint(bounds.getWidth() * gradient.x1, bounds.getHeight() * gradient.y1);
			long extent;
			// When start and focus coincide, extent is focal minus centre and the focus snaps to
			// the centre. With the defaults, start, focus and centre are all (50,50), so extent is
			// (0,0).
			if (Metrics.areEqual(startPoint, focal))
			{
				extent = Metrics.toPoint(Float.intBitsToFloat((int)focal) - Float.intBitsToFloat((int)center), Metrics.getY(focal) - Metrics.getY(center));
				focal = center;
			}
			else
			{
				// Otherwise extent is start minus centre and the focus is shifted back by that
				// extent.
				extent = Metrics.toPoint(Float.intBitsToFloat((int)startPoint) - Float.intBitsToFloat((int)center), Metrics.getY(startPoint) - Metrics.getY(center));
				focal = Metrics.toPoint(Float.intBitsToFloat((int)focal) - Float.intBitsToFloat((int)extent), Metrics.getY(focal) - Metrics.getY(extent));
			}

			long adjustedFocal = focal;
			// Outside user space r is a fraction of the box width: 0.5 gives 50.
			float radius = gradient.isUserSpace() ? gradient.radius : bounds.getWidth() * gradient.radius;

			// A focal point outside the circle is moved onto its edge.
			if (!(Adapters.distance(center, adjustedFocal) <= radius))
			{
				// The angle from centre to focus, in degrees, is the sweep of an arc on the
				// circle, and the arc's end point becomes the new focus.
				float angle = (float)MathHelper.toDegrees(Math.atan2(Metrics.getY(adjustedFocal) - Metrics.getY(center), Float.intBitsToFloat((int)adjustedFocal) - Float.intBitsToFloat((int)center)));

				Region innerRegion = Region.fromLTRB(Float.intBitsToFloat((int)center) - radius, Metrics.getY(center) - radius, Float.intBitsToFloat((int)center) + radius, Metrics.getY(center) + radius);
				EllipseArc path = new EllipseArc(innerRegion, 0.0, angle);
				adjustedFocal = path.getEndPoint();
			}

			// Scale is r/0.5 about the centre, so r = 0.25 halves the ellipse and the default 0.5
			// leaves it unchanged; user-space units use 1.
			float scale = gradient.userSpaceUnits ? 1F : gradient.radius / 0.5F;
			GraphicsPath gradientPath = new GraphicsPath();

			PathFigure section = new PathFigure();
			section.addShape(new EllipseArc(bounds));
			gradientPath.addFigure(section);

			PathGradientBrush radialGradient = new PathGradientBrush(gradientPath, adjustedFocal);
			radialGradient.setSurroundColor(Brush2.DEFAULT_COLOR);

			Matrix radialTransform = gradient.gradientTransform == null ? new Matrix() : gradient.gradientTransform.copy();

			// The matrix shifts the centre to the origin, scales, shifts back, then moves by the
			// extent.
			radialTransform.translate(-Float.intBitsToFloat((int)center), -Metrics.getY(center), 1);
			radialTransform.scale(scale, scale, 1);
			radialTransform.translate(Float.intBitsToFloat((int)center), Metrics.getY(center), 1);
			radialTransform.translate(Float.intBitsToFloat((int)extent), Metrics.getY(extent), 1);

			if (!radialTransform.isIdentity())
			{
				radialGradient.setTransform(radialTransform);
			}
			brush = radialGradient;
		}
		// Both brush kinds share wrap mode and stops; radial stops were converted earlier.
		brush.setWrapMode(gradient.spreadMethod);
		brush.setStops(gradient.stops);

		context.registerBrush(brush, element.getId());
	}

	/**
	 * Returns false for no stops. It returns true when every stop matches the first colour, or
	 * when a linear gradient's start and end coincide, whatever the colours.
	 */
	private boolean hasUniformStops()
	{
		if (this.stops.length == 0)
		{
			return false;
		}

		Brush2 firstColor = this.stops[0].getColor();
		boolean same = true;
		for (GradientStop stop : stops)
		{
			same &= Brush2.areEqual(firstColor, stop.getColor());
		}

		if (linear && MathHelper.equals(x1, x2) && MathHelper.equals(y1, y2))
		{
			same = true;
		}

		return same;
	}

	/**
	 * True only for userSpaceOnUse units with no percentage coordinate.
	 */
	private boolean isUserSpace()
	{
		if (userSpaceUnits && !usedPercent)
		{
			return true;
		}
		return false;
	}

	/**
	 * Wrap mode passed to the brush, either 0 or 3.
	 */
	private int spreadMethod = 0;
	private boolean linear;
	private float x1;
	private float y1;
	private float x2;
	private float y2;
	/**
	 * Radial radius as a fraction of the bounds width unless in user space.
	 */
	private float radius = 0.5F;
	private boolean usedPercent;
	private GradientStop[] stops;
	private boolean userSpaceUnits;
	private Matrix gradientTransform;
	/**
	 * Static reference box shared by every build call.
	 */
	private static Region defaultBounds = new Region(0F, 0F, 100F, 100F);
	private static final ElementNameTable spreadMethodNames = new ElementNameTable(new String[]{"stop", "reflect", "repeat", "pad"});
}
