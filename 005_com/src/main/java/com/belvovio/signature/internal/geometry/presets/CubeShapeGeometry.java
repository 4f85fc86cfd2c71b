/*
 * Builds four closed figures, one in each corner of the frame, all sized from a single value v1
 * that magnitude3 derives from width and height. The top-left figure spans (0,0) to (v1,v1). The
 * other three end at the frame edges and take their inner edges from v1, v2 or v3. The transform
 * is then replaced by a Bounds between (v1,v1) and (v3,v2). No adjust value is read, so
 * defineAdjustDefaults defines none.
 */
package com.belvovio.signature.internal.geometry.presets;

public class CubeShapeGeometry extends PresetGeometry {
	public CubeShapeGeometry(ShapeFrame frame)
	{
		super(frame);
	}

	@Override
	public GraphicsPath2 buildPath()
	{
		// No adjust value enters v1, so the corner figures change only with the frame size.
		double v1 = mulDiv(1.0, magnitude3(this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight(), 0.0), 20.0);
		double v2 = addSubtract(0.0, this.getTransform().getSize().getHeight(), v1);
		double v3 = addSubtract(0.0, this.getTransform().getSize().getWidth(), v1);
		GraphicsPath2 p = new GraphicsPath2(this.getTransform());
		// Each of the four figures opens with its own addSegment call before its moveTo.
		p.addSegment(this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight(), 0, false, true);
		p.moveTo(0.0, 0.0);
		p.lineTo(v1, 0.0);
		p.lineTo(v1, v1);
		p.lineTo(0.0, v1);
		p.closeFigure();
		p.addSegment(this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight(), 0, false, true);
		p.moveTo(0.0, v2);
		p.lineTo(v1, v2);
		p.lineTo(v1, this.getTransform().getSize().getHeight());
		p.lineTo(0.0, this.getTransform().getSize().getHeight());
		p.closeFigure();
		p.addSegment(this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight(), 0, false, true);
		p.moveTo(v3, 0.0);
		p.lineTo(this.getTransform().getSize().getWidth(), 0.0);
		p.lineTo(this.getTransform().getSize().getWidth(), v1);
		p.lineTo(v3, v1);
		p.closeFigure();
		p.addSegment(this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight(), 0, false, true);
		p.moveTo(v3, v2);
		p.lineTo(this.getTransform().getSize().getWidth(), v2);
		p.lineTo(this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight());
		p.lineTo(v3, this.getTransform().getSize().getHeight());
		p.closeFigure();
		Bounds rect1 = new Bounds(v1, v1, v3, v2);
		p.setTransform(rect1);
		return p;
	}

	@Override
	protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter setter) {
	}
}
