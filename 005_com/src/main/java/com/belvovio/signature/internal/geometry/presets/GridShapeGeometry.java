/*
 * Builds three closed figures: an outer loop of four quadTo calls around the centre, then two
 * figures that start at points mirrored through the centre and share the sweep g28. Their start
 * angles g27 and g24 differ by 10800000. The text Bounds is a box around the centre whose half
 * sides are half the width and half the height, passed through the cosine and sine helpers at
 * 2.7E6.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.ms.System.MathUtils;

public class GridShapeGeometry extends GeometryBuilderBase
{

	public GridShapeGeometry(ShapeContext context)
	{
		super(context);
	}

	@Override
	public GraphicsPath2 buildPath()
	{
		// With adj at most 50000, a never exceeds half the shorter side, so g17 and g18 stay
		// non-negative; the default 18750 on a 160 by 160 box gives a = 30 and g17 = g18 = 50.
		double adj = clamp(0.0, getAdjustValues().getValue("adj"), 50000.0);
		double a = mulDiv(MathUtils.minDouble(getContext().getSize().top(), getContext().getSize().left()), adj, 100000.0);

		double g17 = addSubtract(getContext().getSize().left() / 2.0, 0.0, a);
		double g18 = addSubtract(getContext().getSize().top() / 2.0, 0.0, a);
		double g19 = angleFromAtan2(getContext().getSize().left(), getContext().getSize().top());
		double g21 = angleFromAtan2(mulDiv(g17, g18, magnitude3(scaleByCosAngle(g18, g19), scaleBySinAngle(g17, g19), 0.0)),
				mulDiv(a, 1.0, 2.0));
		double g28 = addSubtract(-1.08E7, mulDiv(g21, 2, 1), 0.0);
		double g27 = addSubtract(angleFromAtan2(getContext().getSize().left(), getContext().getSize().top()), 0.0, g21);
		double g24 = addSubtract(g27, 0.0, 1.08E7);
		// g26 is g17 times g18 over magnitude3 of the cos- and sin-scaled axes at angle g27, and
		// g34 and g33 split it into horizontal and vertical offsets that place the two start
		// points symmetrically about the centre.
		double g26 = mulDiv(g17, g18, magnitude3(scaleByCosAngle(g18, g27), scaleBySinAngle(g17, g27), 0.0));
		double g34 = scaleByCosAngle(g26, g27);
		double g33 = scaleBySinAngle(g26, g27);

		double g49 = addSubtract(getContext().getSize().left() / 2.0, g34, 0.0);
		double g50 = addSubtract(getContext().getSize().top() / 2.0, g33, 0.0);
		double g51 = addSubtract(getContext().getSize().left() / 2.0, 0.0, g34);
		double g52 = addSubtract(getContext().getSize().top() / 2.0, 0.0, g33);

		double xg8 = scaleByCosAngle(getContext().getSize().left() / 2.0, 2.7E6);
		double yg8 = scaleBySinAngle(getContext().getSize().top() / 2.0, 2.7E6);

		double xg17 = addSubtract(getContext().getSize().left() / 2.0, 0.0, xg8);
		double xg19 = addSubtract(getContext().getSize().left() / 2.0, xg8, 0.0);
		double yg17 = addSubtract(getContext().getSize().top() / 2.0, 0.0, yg8);
		double yg19 = addSubtract(getContext().getSize().top() / 2.0, yg8, 0.0);

		GraphicsPath2 path = new GraphicsPath2(getContext());
		path.addSegment(getContext().getSize().left(), getContext().getSize().top(), 0, false, true);

		path.moveTo(0, getContext().getSize().top() / 2.0);
		path.quadTo(getContext().getSize().top() / 2.0, getContext().getSize().left() / 2.0, 10800000.0, 5400000.0);
		path.quadTo(getContext().getSize().top() / 2.0, getContext().getSize().left() / 2.0, 16200000.0, 5400000.0);

		path.quadTo(getContext().getSize().top() / 2.0, getContext().getSize().left() / 2.0, 0.0, 5400000.0);
		path.quadTo(getContext().getSize().top() / 2.0, getContext().getSize().left() / 2.0, 5400000.0, 5400000.0);

		path.closeFigure();

		path.moveTo(g49, g50);
		path.quadTo(g18, g17, g27, g28);
		path.closeFigure();

		path.moveTo(g51, g52);
		path.quadTo(g18, g17, g24, g28);
		path.closeFigure();


		path.setTransform(new Bounds(xg17, yg17, xg19, yg19));

		return path;
	}

	@Override
	protected void defineAdjustDefaults(AdjustmentSet.AdjustmentMap adjustments)
	{
		adjustments.defineAdjustValue("adj", 18750.0);
	}
}
