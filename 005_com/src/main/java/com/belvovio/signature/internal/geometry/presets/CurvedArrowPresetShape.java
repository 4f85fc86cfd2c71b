/*
 * Builds a closed five-point outline: a rectangle of the shape's size whose top-right corner is
 * cut by a diagonal from (g3, 0) to (width, g2). The text rectangle is set from the same offsets.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.api.shared.dotnet.System.MathUtils;

public class CurvedArrowPresetShape extends GeometryBuilderBase
{

	public CurvedArrowPresetShape(ShapeContext context)
	{
		super(context);
	}

	@Override
	public GraphicsPath2 buildPath()
	{
		double g1 = clamp(0, getAdjustValues().get("adj"), 50000);
		// g2 scales the bounded adjust value (0..50000, default 16667) by the shorter of height
		// and width. A tall, narrow shape therefore gets a cut based on its width.
		double g2 = mulDiv(MathUtils.minDouble(getTransform().getSize().posY(), getTransform().getSize().posX()), g1, 100000);
		double g3 = addSubtract(getTransform().getSize().posX(), 0, g2);
		double g4 = mulDiv(g2, 1, 2);
		double g5 = addDivide(g3, getTransform().getSize().posX(), 2);
		GraphicsPath2 path = new GraphicsPath2(getTransform());
		path.addSegment(getTransform().getSize().posX(), getTransform().getSize().posY(), 0, false, true);
		path.moveTo( 0, 0);
		path.lineTo(g3, 0);
		path.lineTo(getTransform().getSize().posX(), g2);
		path.lineTo(getTransform().getSize().posX(), getTransform().getSize().posY());
		path.lineTo(0, getTransform().getSize().posY());
		path.closeFigure();
		path.setTransform(new Bounds(0, g4, g5, getTransform().getSize().posY()));
		return path;
	}

	@Override
	protected void defineAdjustDefaults(PropertyHost.AdjustmentMap defaults)
	{
		defaults.defineAdjustValue("adj", 16667);
	}
}
