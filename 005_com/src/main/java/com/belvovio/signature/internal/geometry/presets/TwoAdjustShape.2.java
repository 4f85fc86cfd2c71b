/*
 * Builds one open step line: from the top-left corner right to X1, down to Y1, right to the
 * frame's right edge, then down to the bottom-right corner. X1 takes the frame width and Y1 the
 * frame height through mulDiv with adj1 or adj2 and 100000.0.
 */
package com.belvovio.signature.internal.geometry.presets;

public class TwoAdjustShape extends PresetGeometry {
	/**
	 * Initializes a new instance of the <see cref="TwoAdjustShape"/> class.
	 *
	 * @param owner     The owner.
	 */
	public TwoAdjustShape(ShapeFrame owner) {
		super(owner);
	}

	@Override
	public GraphicsPath2 buildPath() {

		// Calculated values
		double X1 = mulDiv(getFrame().getSize().getWidth(), getAdjustValues().getAdjustValue("adj1"), 100000.0);
		addDivide(X1, getFrame().getSize().getWidth(), 2.0);
		double Y1 = mulDiv(getFrame().getSize().getHeight(), getAdjustValues().getAdjustValue("adj2"), 100000.0);
		addDivide(0.0, Y1, 2.0);

		GraphicsPath2 path2D = new GraphicsPath2(getFrame());

		// Segment type 5 with the last flag true and no closeFigure(), so the four pieces stay
		// open.
		path2D.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 5, false, true);
		path2D.moveTo(0.0, 0.0);
		path2D.lineTo(X1, 0.0);
		path2D.lineTo(X1, Y1);
		path2D.lineTo(getFrame().getSize().getWidth(), Y1);
		path2D.lineTo(getFrame().getSize().getWidth(), getFrame().getSize().getHeight());
		path2D.setTransform(new Bounds(0.0, 0.0, getFrame().getSize().getWidth(), getFrame().getSize().getHeight()));
		return path2D;
	}

	@Override
	protected void defineAdjustDefaults(PresetShapeBase.AdjustValueSetter valueSetter) {
		// Both defaults are half of the 100000 scale, placing the step at the middle of the
		// frame's scale in each direction.
		valueSetter.defineAdjustValue("adj1", 50000.0);
		valueSetter.defineAdjustValue("adj2", 50000.0);
	}
}
