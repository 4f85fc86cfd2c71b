/*
 * Builds one closed twelve-point plus-shaped outline centred in the context box, with a fixed arm
 * length and an arm thickness set by 'adj1'. The text Bounds covers the horizontal bar from (x4,
 * y5) to (x7, y6).
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.ms.System.MathUtils;

public class SingleAdjustShapeGeometry extends GeometryBuilderBase
{

	public SingleAdjustShapeGeometry(ShapeContext context)
	{
		super(context);
	}

	@Override
	public GraphicsPath2 buildPath()
	{
		// The 73490 cap matches the fraction used for dx1 and dy1, so x1 never exceeds either and
		// x4 <= x5, y4 <= y5 hold; on a 100 by 100 box the default 23520 gives x1 = 11.76 and dx1
		// = 36.745.
		double adj = clamp(0.0, getAdjustValues().getValue("adj1"), 73490.0);
		double dx1 = mulDiv(getContext().getSize().left(), 73490.0, 200000.0);
		double dy1 = mulDiv(getContext().getSize().top(), 73490.0, 200000.0);

		double x1 = mulDiv(MathUtils.minDouble(getContext().getSize().top(), getContext().getSize().left()), adj, 200000.0);

		double x4 = addSubtract(getContext().getSize().left() / 2.0, 0.0, dx1);
		double x5 = addSubtract(getContext().getSize().left() / 2.0, 0.0, x1);
		double x6 = addSubtract(getContext().getSize().left() / 2.0, x1, 0.0);
		double x7 = addSubtract(getContext().getSize().left() / 2.0, dx1, 0.0);

		double y4 = addSubtract(getContext().getSize().top() / 2.0, 0.0, dy1);
		double y5 = addSubtract(getContext().getSize().top() / 2.0, 0.0, x1);
		double y6 = addSubtract(getContext().getSize().top() / 2.0, x1, 0.0);
		double y7 = addSubtract(getContext().getSize().top() / 2.0, dy1, 0.0);

		GraphicsPath2 path = new GraphicsPath2(getContext());
		path.addSegment(getContext().getSize().left(), getContext().getSize().top(), 0, false, true);

		// The points visit the corners of both bars in order around the outline, each step
		// changing only x or only y.
		path.moveTo(x4, y5);
		path.lineTo(x5, y5);
		path.lineTo(x5, y4);
		path.lineTo(x6, y4);
		path.lineTo(x6, y5);
		path.lineTo(x7, y5);
		path.lineTo(x7, y6);
		path.lineTo(x6, y6);
		path.lineTo(x6, y7);
		path.lineTo(x5, y7);
		path.lineTo(x5, y6);
		path.lineTo(x4, y6);
		path.closeFigure();

		path.setTransform(new Bounds(x4, y5, x7, y6));
		return path;
	}

	@Override
	protected void defineAdjustDefaults(AdjustmentSet.AdjustmentMap adjustments)
	{
		adjustments.defineAdjustValue("adj1", 23520.0);
	}
}
