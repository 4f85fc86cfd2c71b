/*
 * Builds one closed trapezoid whose full-width edge lies along y = height and whose other two
 * corners are inset by the two adjustments, and sets a text Bounds inset by up to a third of the
 * width and height in proportion to them.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.ms.System.MathUtils;

public class TwoAdjustShapeGeometry extends GeometryBuilderBase
{

	public TwoAdjustShapeGeometry(ShapeContext context)
	{
		super(context);
	}

	@Override
	public GraphicsPath2 buildPath()
	{
		// g16 is 50000 times the width over the shorter side, and both adjustments are clamped to
		// it, so g50 and g51 never exceed half the width and g50 stays at or before g52; with a
		// 200 by 100 box and the defaults, g16 = 100000, g50 = g51 = 25 and g52 = 175.
		double g16 = mulDiv(50000, getContext().getSize().left(), MathUtils.minDouble(getContext().getSize().top(), getContext().getSize().left()));
		double adj1 = clamp(0, getAdjustValues().getValue("adj1"), g16);
		double adj2 = clamp(0, getAdjustValues().getValue("adj2"), g16);

		mulDiv(MathUtils.minDouble(getContext().getSize().top(), getContext().getSize().left()), adj1, 200000);
		double g50 = mulDiv(MathUtils.minDouble(getContext().getSize().top(), getContext().getSize().left()), adj1, 100000);
		double g51 = mulDiv(MathUtils.minDouble(getContext().getSize().top(), getContext().getSize().left()), adj2, 100000);
		double g52 = addSubtract(getContext().getSize().left(), 0, g51);
		addDivide(getContext().getSize().left(), g52, 2);
		double g44 = mulDiv(getContext().getSize().left() / 3, adj1, g16);
		double maxAdj = MathUtils.maxDouble(adj1, adj2);
		double g45 = mulDiv(getContext().getSize().top() / 3, maxAdj, g16);
		double g46 = mulDiv(getContext().getSize().left() / 3, adj2, g16);
		double g47 = addSubtract(getContext().getSize().left(), 0, g46);

		GraphicsPath2 path = new GraphicsPath2(getContext());
		path.addSegment(getContext().getSize().left(), getContext().getSize().top(), 0, false, true);

		path.moveTo(0, getContext().getSize().top());
		path.lineTo(g50, 0);
		path.lineTo(g52, 0);
		path.lineTo(getContext().getSize().left(), getContext().getSize().top());
		path.closeFigure();

		path.setTransform(new Bounds(g44, g45, g47, getContext().getSize().top()));

		return path;
	}

	@Override
	protected void defineAdjustDefaults(AdjustmentSet.AdjustmentMap adjustments)
	{
		adjustments.defineAdjustValue("adj1", 25000.0);
		adjustments.defineAdjustValue("adj2", 25000.0);
	}
}
