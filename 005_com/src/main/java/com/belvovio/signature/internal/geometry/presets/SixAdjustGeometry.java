/*
 * Builds a preset path from six adjust values: one segment traces the frame rectangle as a closed
 * figure, and a second holds an open two-leg line through (adj2, adj1), (adj4, adj3) and (adj6,
 * adj5).
 */
package com.belvovio.signature.internal.geometry.presets;

public class SixAdjustGeometry extends PresetGeometry {

	public SixAdjustGeometry(ShapeFrame frame) {
		super(frame);
	}

	/**
	 * @see PresetGeometry#buildPath()
	 */
	@Override
	public GraphicsPath2 buildPath() {
		// Odd adjusts are scaled by the frame height and even ones by the width, all with the
		// divisor 100000, giving three y and three x coordinates.
		double adj1 = mulDiv(getFrame().getSize().posY(), getAdjustValues()
				.getAdjustValue("adj1"), 100000.0);
		double adj2 = mulDiv(getFrame().getSize().posX(), getAdjustValues()
				.getAdjustValue("adj2"), 100000.0);
		double adj3 = mulDiv(getFrame().getSize().posY(), getAdjustValues()
				.getAdjustValue("adj3"), 100000.0);
		double adj4 = mulDiv(getFrame().getSize().posX(), getAdjustValues()
				.getAdjustValue("adj4"), 100000.0);
		double adj5 = mulDiv(getFrame().getSize().posY(), getAdjustValues()
				.getAdjustValue("adj5"), 100000.0);
		double adj6 = mulDiv(getFrame().getSize().posX(), getAdjustValues()
				.getAdjustValue("adj6"), 100000.0);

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

		path.moveTo(adj2, adj1);
		path.lineTo(adj4, adj3);
		// No closeFigure follows, so this line stays open, unlike the outline.
		path.lineTo(adj6, adj5);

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
		// adj2, adj4 and adj6 default to negative values and adj5 exceeds the 100000 divisor,
		// while adj1 and adj3 are equal, so the first leg of the line is horizontal.
		setter.defineAdjustValue("adj1", 18750.0);
		setter.defineAdjustValue("adj2", -8333.0);
		setter.defineAdjustValue("adj3", 18750.0);
		setter.defineAdjustValue("adj4", -16667.0);
		setter.defineAdjustValue("adj5", 112500.0);
		setter.defineAdjustValue("adj6", -46667.0);
	}
}
