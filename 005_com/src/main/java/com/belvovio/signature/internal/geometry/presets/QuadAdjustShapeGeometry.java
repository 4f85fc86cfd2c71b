/*
 * Builds an outlined rectangle plus two open lines whose end points come straight from four
 * adjustments. Each adjustment is scaled by the height (adj1, adj3) or the width (adj2, adj4) over
 * 100000 with no clamping, so the lines can leave the box; the defaults put adj2 and adj4 at
 * negative x and adj3 beyond the height.
 */
package com.belvovio.signature.internal.geometry.presets;

public class QuadAdjustShapeGeometry extends GeometryBuilderBase
{

	public QuadAdjustShapeGeometry(ShapeContext context)
	{
		super(context);
	}

	@Override
	public GraphicsPath2 buildPath()
	{
		double adj1 = mulDiv(getContext().getSize().top(), getAdjustValues().getValue("adj1"), 100000);
		double adj2 = mulDiv(getContext().getSize().left(), getAdjustValues().getValue("adj2"), 100000);
		double adj3 = mulDiv(getContext().getSize().top(), getAdjustValues().getValue("adj3"), 100000);
		double adj4 = mulDiv(getContext().getSize().left(), getAdjustValues().getValue("adj4"), 100000);

		GraphicsPath2 path = new GraphicsPath2(getContext());
		path.addSegment(getContext().getSize().left(), getContext().getSize().top(), 0, false, true);

		path.moveTo(0, 0);
		path.lineTo(getContext().getSize().left(), 0);
		path.lineTo(getContext().getSize().left(), getContext().getSize().top());
		path.lineTo(0, getContext().getSize().top());
		path.closeFigure();


		// Each addSegment with 5 instead of 0 begins a further subpath that is never closed: first
		// a full-height line at x = adj2, then a line from (adj2, adj1) to (adj4, adj3).
		path.addSegment(getContext().getSize().left(), getContext().getSize().top(), 5, false, true);
		path.moveTo(adj2, 0);
		path.lineTo(adj2, getContext().getSize().top());
		path.addSegment(getContext().getSize().left(), getContext().getSize().top(), 5, false, true);
		path.moveTo(adj2, adj1);
		path.lineTo(adj4, adj3);

		path.setTransform(new Bounds(0, 0, getContext().getSize().left(), getContext().getSize().top()));
		return path;

	}

	@Override
	protected void defineAdjustDefaults(AdjustmentSet.AdjustmentMap adjustments)
	{
		adjustments.defineAdjustValue("adj1", 18750.0);
		adjustments.defineAdjustValue("adj2", -8333.0);
		adjustments.defineAdjustValue("adj3", 112500.0);
		adjustments.defineAdjustValue("adj4", -38333.0);
	}
}
