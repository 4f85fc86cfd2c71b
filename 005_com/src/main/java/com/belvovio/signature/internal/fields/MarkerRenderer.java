/*
 * Builds a reusable marker from an SVG marker element and stamps it at path points. load reads the
 * marker attributes, parses its children once into a ClipGroup and keeps that content's bounds.
 * Each renderStart or renderEnd call then wraps the same content in a new transform group with
 * rotation, scale and offset, and hands it to the shared SvgContext. load must run first, since
 * the render methods read the content and bounds it fills in.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BoundsCalculator;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper2;

/*default*/ final class MarkerRenderer
{
	private EmfPlusPoint markerShape;
	private String markerUnits = "strokeWidth";
	private double refX;
	private double refY;
	private double markerWidth = 3;
	private double markerHeight = 3;
	/**
	 * NaN stands for orient="auto": the angle is then computed from the segment direction on every
	 * render.
	 */
	private double orientAngle = Double.NaN;
	private ClipGroup markerContent;
	private SvgContext output;

	private MarkerRenderer(SvgContext output)
	{
		this.output = output;
	}

	/*default*/
	final static MarkerRenderer load(SvgContext output, SvgElement marker) throws Exception
	{
		MarkerRenderer markerRenderer = new MarkerRenderer(output);
		String prefix;
		if (StringHelper2.isNotNullOrEmpty((prefix = marker.getPrefix("markerUnits"))))
		{
			markerRenderer.markerUnits = prefix;
		}
		// The field's initial value (0 for refX/refY, 3 for the sizes) is passed as the last
		// argument, cast to float.
		markerRenderer.refX = SvgValueParser.parseLength(output, marker, "refX", (float)markerRenderer.refX);
		markerRenderer.refY = SvgValueParser.parseLength(output, marker, "refY", (float)markerRenderer.refY);
		markerRenderer.markerWidth = SvgValueParser
				.parseLength(output, marker, "markerWidth", (float)markerRenderer.markerWidth);
		markerRenderer.markerHeight = SvgValueParser
				.parseLength(output, marker, "markerHeight", (float)markerRenderer.markerHeight);
		if (StringHelper2.isNotNullOrEmpty((prefix = marker.getPrefix("orient"))))
		{
			markerRenderer.orientAngle = "auto".equals(prefix) ? Double.NaN : NumberFormatter.parse(prefix);
		}
		// The children are read inside a fresh state and the marker's own style layer, and both
		// are undone in reverse order, so later parsing sees the state from before the marker.
		output.pushState(new ClipGroup());
		output.beginLayer(marker.getStyle());
		markerRenderer.markerContent = SvgElementParser.readGroup(output, marker);
		output.restoreLayer();
		output.popState();
		// These bounds are computed once here and divide markerWidth and markerHeight in
		// renderMarker.
		markerRenderer.markerShape = new BoundsCalculator().computeBounds(markerRenderer.markerContent);
		return markerRenderer;
	}

	/*default*/
	final void renderStart(long pnt, long next, float width)
	{
		renderMarker(pnt, next, width);
	}

	/*default*/
	final void renderEnd(long prev, long pnt, float width)
	{
		renderMarker(pnt, prev, width);
	}

	// Draws the marker at "to", oriented along the direction from "from" to "to" unless a fixed angle is set.
	private void renderMarker(long from, long to, float width)
	{
		long center = Metrics.pack((float) refX, (float) refY);
		double angle = orientAngle;
		if (Double.isNaN(angle))
		{
			// Segment angle in degrees from atan2(dy, dx): from (0,0) to (0,10) gives 90.
			double segmentSlope = Metrics.yOf(to) - Metrics.yOf(from);
			double slope2 = Float.intBitsToFloat((int) to) - Float.intBitsToFloat((int) from);
			angle = MathHelper.toDegrees(Math.atan2(segmentSlope, slope2));
		}
		// Uniform scale that fits the content bounds inside markerWidth by markerHeight: bounds 6
		// by 12 with the default 3 by 3 give min(0.5, 0.25) = 0.25.
		float scale = Math.min((float) markerWidth / markerShape.getWidth(), (float) markerHeight / markerShape.getHeight());
		if ("strokeWidth".equals(markerUnits))
		{
			// With strokeWidth units the marker also grows with the stroke width, converted from
			// points to pixels.
			scale *= (float) UnitConverter.pointToPixel(width);
		}
		// A new group on each call leaves markerContent unchanged, so one renderer can stamp many
		// points. The rotation pivots on the ref point, and the scale and the shift by ref point
		// plus target follow in this order.
		ClipGroup transform = new ClipGroup();
		transform.setMatrix(new Matrix());
		transform.getMatrix().rotate((float)angle, center);
		transform.getMatrix().scale(scale);
		transform.getMatrix().translate(Float.intBitsToFloat((int) center) + Float.intBitsToFloat((int) to), Metrics.yOf(center) + Metrics.yOf(to), 1);
		transform.add(markerContent.convert(true));
		output.drawWith(transform);
	}
}
