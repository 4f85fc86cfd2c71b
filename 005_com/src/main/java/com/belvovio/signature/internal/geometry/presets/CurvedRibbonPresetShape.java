/*
 * Builds a closed twelve-point outline: a rectangle of the shape's size with a notch cut into each
 * corner, bounded by g2 and g3 across and by g2 and g4 down. Each edge of the text rectangle is
 * picked by sign from g5, which is derived from the width and height.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.api.shared.dotnet.System.MathUtils;

public class CurvedRibbonPresetShape extends GeometryBuilderBase
{
	public CurvedRibbonPresetShape(ShapeContext context)
	{
		super(context);
	}

	@Override
	public GraphicsPath2 buildPath()
	{
		double g1 = clamp(0, getAdjustValues().get("adj"), 50000);
		// g2 is the bounded adjust value (0..50000, default 25000) scaled by the shorter of height
		// and width. The top-left notch uses this one offset on both axes.
		double g2 = mulDiv(MathUtils.minDouble(getTransform().getSize().posY(), getTransform().getSize().posX()), g1, 100000);
		double g3 = addSubtract(getTransform().getSize().posX(), 0, g2);
		double g4 = addSubtract(getTransform().getSize().posY(), 0, g2);
		double g5 = addSubtract(getTransform().getSize().posX(), 0, getTransform().getSize().posY());
		// selectBySign chooses each text edge on g5, picking between a full-extent value and a
		// notch offset. Which axis gets inset therefore depends on the shape's proportions.
		double t_l = selectBySign(g5, 0, g2);
		double t_r = selectBySign(g5, getTransform().getSize().posX(), g3);
		double t_t = selectBySign(g5, g2, 0);
		double t_b = selectBySign(g5, g4, getTransform().getSize().posY());

		GraphicsPath2 path = new GraphicsPath2(getTransform());
		path.addSegment(getTransform().getSize().posX(), getTransform().getSize().posY(), 0, false, true);
		path.moveTo( 0, g2);
		path.lineTo(g2, g2);
		path.lineTo(g2, 0);
		path.lineTo(g3, 0);
		path.lineTo(g3, g2);
		path.lineTo(getTransform().getSize().posX(), g2);
		path.lineTo(getTransform().getSize().posX(), g4);
		path.lineTo(g3, g4);
		path.lineTo(g3, getTransform().getSize().posY());
		path.lineTo(g2, getTransform().getSize().posY());
		path.lineTo(g2, g4);
		path.lineTo(0, g4);
		path.closeFigure();
		path.setTransform(new Bounds(t_l, t_t, t_r, t_b));
		return path;
	}

	@Override
	protected void defineAdjustDefaults(PropertyHost.AdjustmentMap defaults)
	{
		defaults.defineAdjustValue("adj", 25000);
	}
}
