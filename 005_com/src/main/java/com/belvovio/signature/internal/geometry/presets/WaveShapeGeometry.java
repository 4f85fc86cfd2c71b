/*
 * Traces one closed 20-vertex outline that alternates ten outer points with ten inner points
 * around the frame centre. Outer x offsets v2 and v3 derive from hf, which is read without the
 * clamp applied to adj. Outer y offsets v8 and v9 derive only from the height. Inner offsets v14
 * to v19 scale the same construction by v0, and v20 to v29 place them around the centre. The
 * transform is then replaced by a Bounds between the inner vertices (v21, v27) and (v24, v28).
 */
package com.belvovio.signature.internal.geometry.presets;

public class WaveShapeGeometry extends PresetGeometry {
	public WaveShapeGeometry(ShapeFrame frame)
	{
		super(frame);
	}

	@Override
	public GraphicsPath2 buildPath()
	{
		double v0 = clamp(0.0, this.getAdjustValues().getValue("adj"), 50000.0);
		// hf reaches v1 with no clamp, so any stored value flows into the outer x positions and,
		// through v14, the inner ones.
		double v1 = mulDiv(this.getTransform().getSize().getWidth()/2.0, this.getAdjustValues().getValue("hf"), 100000.0);
		double v2 = mulDiv(v1, 95106.0, 100000.0);
		double v3 = mulDiv(v1, 58779.0, 100000.0);
		double v4 = addSubtract(this.getTransform().getSize().getWidth()/2.0, 0.0, v2);
		double v5 = addSubtract(this.getTransform().getSize().getWidth()/2.0, 0.0, v3);
		double v6 = addSubtract(this.getTransform().getSize().getWidth()/2.0, v3, 0.0);
		double v7 = addSubtract(this.getTransform().getSize().getWidth()/2.0, v2, 0.0);
		double v8 = mulDiv(this.getTransform().getSize().getHeight()/2.0, 80902.0, 100000.0);
		double v9 = mulDiv(this.getTransform().getSize().getHeight()/2.0, 30902.0, 100000.0);
		double v10 = addSubtract(this.getTransform().getSize().getHeight()/2.0, 0.0, v8);
		double v11 = addSubtract(this.getTransform().getSize().getHeight()/2.0, 0.0, v9);
		double v12 = addSubtract(this.getTransform().getSize().getHeight()/2.0, v9, 0.0);
		double v13 = addSubtract(this.getTransform().getSize().getHeight()/2.0, v8, 0.0);
		double v14 = mulDiv(v1, v0, 50000.0);
		double v15 = mulDiv(this.getTransform().getSize().getHeight()/2.0, v0, 50000.0);
		double v16 = mulDiv(v14, 80902.0, 100000.0);
		double v17 = mulDiv(v14, 30902.0, 100000.0);
		double v18 = mulDiv(v15, 95106.0, 100000.0);
		double v19 = mulDiv(v15, 58779.0, 100000.0);
		double v20 = addSubtract(this.getTransform().getSize().getWidth()/2.0, 0.0, v14);
		double v21 = addSubtract(this.getTransform().getSize().getWidth()/2.0, 0.0, v16);
		double v22 = addSubtract(this.getTransform().getSize().getWidth()/2.0, 0.0, v17);
		double v23 = addSubtract(this.getTransform().getSize().getWidth()/2.0, v17, 0.0);
		double v24 = addSubtract(this.getTransform().getSize().getWidth()/2.0, v16, 0.0);
		double v25 = addSubtract(this.getTransform().getSize().getWidth()/2.0, v14, 0.0);
		double v26 = addSubtract(this.getTransform().getSize().getHeight()/2.0, 0.0, v18);
		double v27 = addSubtract(this.getTransform().getSize().getHeight()/2.0, 0.0, v19);
		double v28 = addSubtract(this.getTransform().getSize().getHeight()/2.0, v19, 0.0);
		double v29 = addSubtract(this.getTransform().getSize().getHeight()/2.0, v18, 0.0);
		addSubtract(this.getTransform().getSize().getHeight()/2.0, 0.0, v15);
		GraphicsPath2 p = new GraphicsPath2(this.getTransform());
		p.addSegment(this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight(), 0, false, true);
		// The outline starts at outer point (v4, v11) and reaches the top midpoint (w/2, 0). It
		// then descends the right side through the inner point (v25, h/2), touches (w/2, h), and
		// returns up the left side through (v20, h/2).
		p.moveTo(v4, v11);
		p.lineTo(v21, v27);
		p.lineTo(v5, v10);
		p.lineTo(v22, v26);
		p.lineTo(this.getTransform().getSize().getWidth()/2.0, 0.0);
		p.lineTo(v23, v26);
		p.lineTo(v6, v10);
		p.lineTo(v24, v27);
		p.lineTo(v7, v11);
		p.lineTo(v25, this.getTransform().getSize().getHeight()/2.0);
		p.lineTo(v7, v12);
		p.lineTo(v24, v28);
		p.lineTo(v6, v13);
		p.lineTo(v23, v29);
		p.lineTo(this.getTransform().getSize().getWidth()/2.0, this.getTransform().getSize().getHeight());
		p.lineTo(v22, v29);
		p.lineTo(v5, v13);
		p.lineTo(v21, v28);
		p.lineTo(v4, v12);
		p.lineTo(v20, this.getTransform().getSize().getHeight()/2.0);
		p.closeFigure();
		Bounds rect1 = new Bounds(v21, v27, v24, v28);
		p.setTransform(rect1);
		return p;
	}

	@Override
	protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter setter) {
		setter.defineAdjustValue("adj", 42533.0);
		setter.defineAdjustValue("hf", 105146.0);
	}
}
