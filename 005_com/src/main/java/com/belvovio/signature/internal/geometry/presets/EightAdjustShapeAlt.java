/*
 * Builds a preset geometry from the owning frame's size and eight adjust values: a closed
 * rectangle over the whole frame, then an open polyline through four points. Each y comes from the
 * frame height and each x from the frame width, each passed through mulDiv with one adjust value
 * and 100000.0. The rectangle segment is added with its last flag false and the polyline segment
 * with it true.
 */
package com.belvovio.signature.internal.geometry.presets;

public class EightAdjustShapeAlt extends PresetGeometry {
	/**
	 * Initializes a new instance of the <see cref="EightAdjustShapeAlt"/> class.
	 *
	 * @param owner     The owner.
	 */
	public EightAdjustShapeAlt(ShapeFrame owner) {
		super(owner);
	}

	@Override
	public GraphicsPath2 buildPath() {

		// Calculated values
		double Y1 = mulDiv(getFrame().getSize().getHeight(), getAdjustValues().getAdjustValue("adj1"), 100000.0);
		double X1 = mulDiv(getFrame().getSize().getWidth(), getAdjustValues().getAdjustValue("adj2"), 100000.0);
		double Y2 = mulDiv(getFrame().getSize().getHeight(), getAdjustValues().getAdjustValue("adj3"), 100000.0);
		double X2 = mulDiv(getFrame().getSize().getWidth(), getAdjustValues().getAdjustValue("adj4"), 100000.0);
		double Y3 = mulDiv(getFrame().getSize().getHeight(), getAdjustValues().getAdjustValue("adj5"), 100000.0);
		double X3 = mulDiv(getFrame().getSize().getWidth(), getAdjustValues().getAdjustValue("adj6"), 100000.0);
		double Y4 = mulDiv(getFrame().getSize().getHeight(), getAdjustValues().getAdjustValue("adj7"), 100000.0);
		double X4 = mulDiv(getFrame().getSize().getWidth(), getAdjustValues().getAdjustValue("adj8"), 100000.0);

		GraphicsPath2 path2D = new GraphicsPath2(getFrame());

		// Segment type 0 with both flags false; the four lineTo/closeFigure steps trace the frame
		// edges starting at the origin.
		path2D.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 0, false, false);
		path2D.moveTo(0.0, 0.0);
		path2D.lineTo(getFrame().getSize().getWidth(), 0.0);
		path2D.lineTo(getFrame().getSize().getWidth(), getFrame().getSize().getHeight());
		path2D.lineTo(0.0, getFrame().getSize().getHeight());
		path2D.closeFigure();

		// Segment type 5 with the last flag true holds the polyline (X1, Y1) to (X4, Y4), which
		// has no closeFigure().
		path2D.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 5, false, true);
		path2D.moveTo(X1, Y1);
		path2D.lineTo(X2, Y2);
		path2D.lineTo(X3, Y3);
		path2D.lineTo(X4, Y4);
		path2D.setTransform(new Bounds(0.0, 0.0, getFrame().getSize().getWidth(), getFrame().getSize().getHeight()));
		return path2D;
	}

	@Override
	protected void defineAdjustDefaults(PresetShapeBase.AdjustValueSetter valueSetter) {
		// Defaults are on the 100000 scale that buildPath divides by; the x adjusts adj2, adj4,
		// adj6 and adj8 are all negative.
		valueSetter.defineAdjustValue("adj1", 18750.0);
		valueSetter.defineAdjustValue("adj2", -8333.0);
		valueSetter.defineAdjustValue("adj3", 18750.0);
		valueSetter.defineAdjustValue("adj4", -16667.0);
		valueSetter.defineAdjustValue("adj5", 100000.0);
		valueSetter.defineAdjustValue("adj6", -16667.0);
		valueSetter.defineAdjustValue("adj7", 112963.0);
		valueSetter.defineAdjustValue("adj8", -8333.0);
	}
}
