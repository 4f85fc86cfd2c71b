/*
 * Builds one closed outline with square right and bottom corners. The top-right corner is cut by a
 * line from (v4, 0) to (w, v3), and the top-left corner is passed to quadTo. adj1 drives v2 for
 * the top-left and adj2 drives v3 for the top-right, both scaled from the smaller side of the
 * frame. The transform is then replaced by a Bounds from v5, v6 and the frame height.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.common.engine.drawing.ms.System.MathUtils;

public class FrameShapeGeometry extends PresetGeometry {
	public FrameShapeGeometry(ShapeFrame frame)
	{
		super(frame);
	}

	@Override
	public GraphicsPath2 buildPath()
	{
		double v0 = clamp(0.0, this.getAdjustValues().getValue("adj1"), 50000.0);
		double v1 = clamp(0.0, this.getAdjustValues().getValue("adj2"), 50000.0);
        double v2 = mulDiv(MathUtils.minDouble(this.getTransform().getSize().getHeight(), this.getTransform().getSize().getWidth()), v0, 100000.0);
		double v3 = mulDiv(MathUtils.minDouble(this.getTransform().getSize().getHeight(), this.getTransform().getSize().getWidth()), v1, 100000.0);
		double v4 = addSubtract(this.getTransform().getSize().getWidth(), 0.0, v3);
		double v5 = mulDiv(v2, 29289.0, 100000.0);
		double v6 = addDivide(v4, this.getTransform().getSize().getWidth(), 2.0);
		GraphicsPath2 p = new GraphicsPath2(this.getTransform());
		p.addSegment(this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight(), 0, false, true);
		p.moveTo(v2, 0.0);
		p.lineTo(v4, 0.0);
		p.lineTo(this.getTransform().getSize().getWidth(), v3);
		p.lineTo(this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight());
		p.lineTo(0.0, this.getTransform().getSize().getHeight());
		p.lineTo(0.0, v2);
		// The path reaches (0, v2) before quadTo, so quadTo starts from the left edge. closeFigure
		// then joins the figure back to the first vertex (v2, 0).
		p.quadTo(v2, v2, 10800000.0, 5400000.0);
		p.closeFigure();
		Bounds rect1 = new Bounds(v5, v5, v6, this.getTransform().getSize().getHeight());
		p.setTransform(rect1);
		return p;
	}

	@Override
	protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter setter) {
		setter.defineAdjustValue("adj1", 16667.0);
		setter.defineAdjustValue("adj2", 16667.0);
	}
}
