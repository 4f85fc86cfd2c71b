/*
 * Traces a single closed 24-vertex outline that alternates twelve outer points, fixed by the
 * frame, with twelve inner points whose distance from the centre follows the clamped adj value.
 * Four outer points touch the frame at the middle of each edge. The rest sit on the quarter and
 * three-quarter lines, placed with scaleByCosAngle and scaleBySinAngle at two fixed angles. Inner
 * offsets v11 to v16 use three further angles, and v17 to v28 set them on each side of the centre.
 * The transform is then replaced by a Bounds between the inner vertices (v18, v24) and (v21, v27).
 */
package com.belvovio.signature.internal.geometry.presets;

public class HeartShapeGeometry extends PresetGeometry {
	public HeartShapeGeometry(ShapeFrame frame)
	{
		super(frame);
	}

	@Override
	public GraphicsPath2 buildPath()
	{
		double v0 = clamp(0.0, this.getAdjustValues().getValue("adj"), 50000.0);
		double v1 = scaleByCosAngle(this.getTransform().getSize().getWidth()/2.0, 1800000.0);
		double v2 = scaleBySinAngle(this.getTransform().getSize().getHeight()/2.0, 3600000.0);
		double v3 = addSubtract(this.getTransform().getSize().getWidth()/2.0, 0.0, v1);
		double v4 = mulDiv(this.getTransform().getSize().getWidth(), 3.0, 4.0);
		double v5 = addSubtract(this.getTransform().getSize().getWidth()/2.0, v1, 0.0);
		double v6 = addSubtract(this.getTransform().getSize().getHeight()/2.0, 0.0, v2);
		double v7 = mulDiv(this.getTransform().getSize().getHeight(), 3.0, 4.0);
		double v8 = addSubtract(this.getTransform().getSize().getHeight()/2.0, v2, 0.0);
		// v9 and v10 size the inner ring separately on x and y from the same v0. adj therefore
		// moves both axes together, while the frame's aspect ratio still stretches the inner
		// points.
		double v9 = mulDiv(this.getTransform().getSize().getWidth()/2.0, v0, 50000.0);
		double v10 = mulDiv(this.getTransform().getSize().getHeight()/2.0, v0, 50000.0);
		double v11 = scaleByCosAngle(v9, 900000.0);
		double v12 = scaleByCosAngle(v9, 2700000.0);
		double v13 = scaleByCosAngle(v9, 4500000.0);
		double v14 = scaleBySinAngle(v10, 4500000.0);
		double v15 = scaleBySinAngle(v10, 2700000.0);
		double v16 = scaleBySinAngle(v10, 900000.0);
		double v17 = addSubtract(this.getTransform().getSize().getWidth()/2.0, 0.0, v11);
		double v18 = addSubtract(this.getTransform().getSize().getWidth()/2.0, 0.0, v12);
		double v19 = addSubtract(this.getTransform().getSize().getWidth()/2.0, 0.0, v13);
		double v20 = addSubtract(this.getTransform().getSize().getWidth()/2.0, v13, 0.0);
		double v21 = addSubtract(this.getTransform().getSize().getWidth()/2.0, v12, 0.0);
		double v22 = addSubtract(this.getTransform().getSize().getWidth()/2.0, v11, 0.0);
		double v23 = addSubtract(this.getTransform().getSize().getHeight()/2.0, 0.0, v14);
		double v24 = addSubtract(this.getTransform().getSize().getHeight()/2.0, 0.0, v15);
		double v25 = addSubtract(this.getTransform().getSize().getHeight()/2.0, 0.0, v16);
		double v26 = addSubtract(this.getTransform().getSize().getHeight()/2.0, v16, 0.0);
		double v27 = addSubtract(this.getTransform().getSize().getHeight()/2.0, v15, 0.0);
		double v28 = addSubtract(this.getTransform().getSize().getHeight()/2.0, v14, 0.0);
		addSubtract(this.getTransform().getSize().getHeight()/2.0, 0.0, v10);
		GraphicsPath2 p = new GraphicsPath2(this.getTransform());
		p.addSegment(this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight(), 0, false, true);
		// Vertices run from the left edge's midpoint over the top to the right edge, then along
		// the bottom back again, alternating outer and inner. The inner vertices reuse v17 to v22
		// for x and v23 to v28 for y, mirrored about the centre.
		p.moveTo(0.0, this.getTransform().getSize().getHeight()/2.0);
		p.lineTo(v17, v25);
		p.lineTo(v3, this.getTransform().getSize().getHeight()/4.0);
		p.lineTo(v18, v24);
		p.lineTo(this.getTransform().getSize().getWidth()/4.0, v6);
		p.lineTo(v19, v23);
		p.lineTo(this.getTransform().getSize().getWidth()/2.0, 0.0);
		p.lineTo(v20, v23);
		p.lineTo(v4, v6);
		p.lineTo(v21, v24);
		p.lineTo(v5, this.getTransform().getSize().getHeight()/4.0);
		p.lineTo(v22, v25);
		p.lineTo(this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight()/2.0);
		p.lineTo(v22, v26);
		p.lineTo(v5, v7);
		p.lineTo(v21, v27);
		p.lineTo(v4, v8);
		p.lineTo(v20, v28);
		p.lineTo(this.getTransform().getSize().getWidth()/2.0, this.getTransform().getSize().getHeight());
		p.lineTo(v19, v28);
		p.lineTo(this.getTransform().getSize().getWidth()/4.0, v8);
		p.lineTo(v18, v27);
		p.lineTo(v3, v7);
		p.lineTo(v17, v26);
		p.closeFigure();
		Bounds rect1 = new Bounds(v18, v24, v21, v27);
		p.setTransform(rect1);
		return p;
	}

	@Override
	protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter setter) {
		setter.defineAdjustValue("adj", 37500.0);
	}
}
