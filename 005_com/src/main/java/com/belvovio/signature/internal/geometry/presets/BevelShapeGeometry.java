/*
 * Builds one closed eight-sided outline inside the frame. The top corners are cut by v2, which
 * comes from the clamped adj1, and the bottom corners by v4, which comes from the clamped adj2.
 * Both are scaled against the smaller of width and height. After tracing from the top edge round
 * to the left side, the path's transform is replaced by a Bounds built from v7 to v10.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.common.engine.drawing.ms.System.MathUtils;

public class BevelShapeGeometry extends PresetGeometry {
	public BevelShapeGeometry(ShapeFrame frame)
	{
		super(frame);
	}

	@Override
	public GraphicsPath2 buildPath()
	{
		double v0 = clamp(0.0, this.getAdjustValues().getValue("adj1"), 50000.0);
		double v1 = clamp(0.0, this.getAdjustValues().getValue("adj2"), 50000.0);
		// v2 sets both legs of each top cut: the x inset of the top edge's ends and the y of the
		// side vertices next to them. v3 mirrors that inset from the right edge.
		double v2 = mulDiv(MathUtils.minDouble(this.getTransform().getSize().getHeight(), this.getTransform().getSize().getWidth()), v0, 100000.0);
		double v3 = addSubtract(this.getTransform().getSize().getWidth(), 0.0, v2);
        double v4 = mulDiv(MathUtils.minDouble(this.getTransform().getSize().getHeight(), this.getTransform().getSize().getWidth()), v1, 100000.0);
		double v5 = addSubtract(this.getTransform().getSize().getWidth(), 0.0, v4);
		double v6 = addSubtract(this.getTransform().getSize().getHeight(), 0.0, v4);
		double v7 = mulDiv(selectBySign(addSubtract(v2, 0.0, v4), v2, v4), 1.0, 2.0);
		double v8 = addSubtract(this.getTransform().getSize().getWidth(), 0.0, v7);
		double v9 = mulDiv(v2, 1.0, 2.0);
		double v10 = addDivide(v6, this.getTransform().getSize().getHeight(), 2.0);
		GraphicsPath2 p = new GraphicsPath2(this.getTransform());
		p.addSegment(this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight(), 0, false, true);
		p.moveTo(v2, 0.0);
		p.lineTo(v3, 0.0);
		p.lineTo(this.getTransform().getSize().getWidth(), v2);
		p.lineTo(this.getTransform().getSize().getWidth(), v6);
		p.lineTo(v5, this.getTransform().getSize().getHeight());
		p.lineTo(v4, this.getTransform().getSize().getHeight());
		p.lineTo(0.0, v6);
		p.lineTo(0.0, v2);
		p.closeFigure();
		Bounds rect1 = new Bounds(v7, v9, v8, v10);
		p.setTransform(rect1);
		return p;
	}

	@Override
	protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter setter) {
		setter.defineAdjustValue("adj1", 16667.0);
		setter.defineAdjustValue("adj2", 0.0);
	}
}
