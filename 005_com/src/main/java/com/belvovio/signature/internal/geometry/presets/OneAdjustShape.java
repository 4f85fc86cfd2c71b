/*
 * Builds one open step line: from the top-left corner right to X1, down the full frame height,
 * then right to the bottom-right corner. X1 takes the frame width through mulDiv with adj1 and
 * 100000.0.
 */
package com.belvovio.signature.internal.geometry.presets;

public class OneAdjustShape extends PresetGeometry {
	/**
	 * Initializes a new instance of the <see cref="OneAdjustShape"/> class.
	 *
	 * @param owner     The owner.
	 */
	public OneAdjustShape(ShapeFrame owner) {
		super(owner);
	}

	@Override
	public GraphicsPath2 buildPath() {

		// Calculated values
		double X1 = mulDiv(getFrame().getSize().getWidth(), getAdjustValues().getAdjustValue("adj1"), 100000.0);

		GraphicsPath2 path2D = new GraphicsPath2(getFrame());

		// Segment type 5 with the last flag true and no closeFigure(), so the three pieces stay
		// open.
		path2D.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 5, false, true);
		path2D.moveTo(0.0, 0.0);
		path2D.lineTo(X1, 0.0);
		path2D.lineTo(X1, getFrame().getSize().getHeight());
		path2D.lineTo(getFrame().getSize().getWidth(), getFrame().getSize().getHeight());
		path2D.setTransform(new Bounds(0.0, 0.0, getFrame().getSize().getWidth(), getFrame().getSize().getHeight()));
		return path2D;
	}

	@Override
	protected void defineAdjustDefaults(PresetShapeBase.AdjustValueSetter valueSetter) {
		// The default is half of the 100000 scale used in buildPath.
		valueSetter.defineAdjustValue("adj1", 50000.0);
	}
}
