/*
 * Builds one closed figure from the frame size alone. It starts at the left midpoint, chains four
 * quadTo calls and closes, and its bounds come from the frame centre offset by trigonometric
 * terms.
 */
package com.belvovio.signature.internal.geometry.presets;

public class NoAdjustShape extends PresetGeometry {
	/**
	 * Initializes a new instance of the <see cref="NoAdjustShape"/> class.
	 *
	 * @param owner     The owner.
	 */
	public NoAdjustShape(ShapeFrame owner) {
		super(owner);
	}

	@Override
	public GraphicsPath2 buildPath() {

		// Calculated values
		double X1 = scaleByCosAngle(getFrame().getSize().getWidth() / 2.0, 2.7E06);
		// X1 and Y1 scale half the width and half the height by the trig helpers at the fixed
		// angle 2.7E06. addSubtract then combines them with the centre in both argument orders to
		// give X2/Y2 and X3/Y3 for the Bounds.
		double Y1 = scaleBySinAngle(getFrame().getSize().getHeight() / 2.0, 2.7E06);

		double X2 = addSubtract(getFrame().getSize().getWidth() / 2.0, 0.0, X1);
		double X3 = addSubtract(getFrame().getSize().getWidth() / 2.0, X1, 0.0);
		double Y2 = addSubtract(getFrame().getSize().getHeight() / 2.0, 0.0, Y1);
		double Y3 = addSubtract(getFrame().getSize().getHeight() / 2.0, Y1, 0.0);

		GraphicsPath2 path2D = new GraphicsPath2(getFrame());

		// Segment type 0 with the last flag true; closeFigure() after the fourth quadTo closes the
		// figure.
		path2D.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 0, false, true);
		path2D.moveTo(0.0, getFrame().getSize().getHeight() / 2.0);
		path2D.quadTo(getFrame().getSize().getHeight() / 2.0, getFrame().getSize().getWidth() / 2.0, 1.08E07, 5.4E06);
		path2D.quadTo(getFrame().getSize().getHeight() / 2.0, getFrame().getSize().getWidth() / 2.0, 1.62E07, 5.4E06);
		path2D.quadTo(getFrame().getSize().getHeight() / 2.0, getFrame().getSize().getWidth() / 2.0, 0.0, 5.4E06);
		path2D.quadTo(getFrame().getSize().getHeight() / 2.0, getFrame().getSize().getWidth() / 2.0, 5.4E06, 5.4E06);
		path2D.closeFigure();
		path2D.setTransform(new Bounds(X2, Y2, X3, Y3));
		return path2D;
	}

	/**
	 * Left empty because buildPath reads no adjust values.
	 */
	@Override
	protected void defineAdjustDefaults(PresetShapeBase.AdjustValueSetter valueSetter) {
	}
}
