/*
 * Builds a preset path from four adjust values: a closed figure tracing the frame rectangle, a
 * vertical line at x adj2 across the full height, and a line from (adj2, adj1) to (adj4, adj3),
 * each in its own segment.
 */
package com.belvovio.signature.internal.geometry.presets;

public class FourAdjustGeometry3 extends PresetGeometry {

	public FourAdjustGeometry3(ShapeFrame frame) {
		super(frame);
	}

	/**
	 * @see PresetGeometry#buildPath()
	 */
	@Override
	public GraphicsPath2 buildPath() {
		// Odd-numbered adjusts are scaled against the frame height and even-numbered ones against
		// the width, all with the divisor 100000, so each pair supplies a y and an x coordinate.
		double adj1 = mulDiv(getFrame().getSize().posY(), getAdjustValues()
				.getAdjustValue("adj1"), 100000.0);
		double adj2 = mulDiv(getFrame().getSize().posX(), getAdjustValues()
				.getAdjustValue("adj2"), 100000.0);
		double adj3 = mulDiv(getFrame().getSize().posY(), getAdjustValues()
				.getAdjustValue("adj3"), 100000.0);
		double adj4 = mulDiv(getFrame().getSize().posX(), getAdjustValues()
				.getAdjustValue("adj4"), 100000.0);

		GraphicsPath2 path = new GraphicsPath2(getFrame());
		path
				.addSegment(getFrame().getSize().posX(), getFrame().getSize()
						.posY(), 0, false, false);

		path.moveTo(0, 0);
		path.lineTo(getFrame().getSize().posX(), 0);
		path.lineTo(getFrame().getSize().posX(), getFrame().getSize().posY());
		path.lineTo(0, getFrame().getSize().posY());
		path.closeFigure();

		path
				.addSegment(getFrame().getSize().posX(), getFrame().getSize()
						.posY(), 5, false, true);

		// The vertical line reuses adj2, the same x as the start of the next line, so both begin
		// on one vertical.
		path.moveTo(adj2, 0);
		path.lineTo(adj2, getFrame().getSize().posY());

		path
				.addSegment(getFrame().getSize().posX(), getFrame().getSize()
						.posY(), 5, false, true);

		path.moveTo(adj2, adj1);
		path.lineTo(adj4, adj3);

		// The view box uses the same width and height that every coordinate above was scaled from.
		Bounds newViewBox = new Bounds(0, 0, getFrame().getSize().posX(),
				getFrame().getSize().posY());
		path.setTransform(newViewBox);

		return path;
	}

	/**
	 * @see PresetGeometry#defineAdjustDefaults(AdjustValues.AdjustValueSetter)
	 */
	@Override
	protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter setter) {
		setter.defineAdjustValue("adj1", 18750.0);
		setter.defineAdjustValue("adj2", -8333.0);
		setter.defineAdjustValue("adj3", 112500.0);
		setter.defineAdjustValue("adj4", -38333.0);
	}
}
