/*
 * Builds a fixed preset path with no adjust values: a triangle with its tip at x5 on half the
 * height and its base on the vertical at pointUr, plus a rectangle from x6 to pointUn, both
 * spanning pointGr to pointGn. Sizes come from the shorter frame side and positions from the frame
 * centre. The two figures are written in three segments, the first also holding the frame outline,
 * and the outline is repeated in a final segment.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.common.adapted.shared.ms.System.MathUtils;

public class NoAdjustGeometry extends PresetGeometry
{
	public NoAdjustGeometry(ShapeFrame frame)
	{
		super(frame);
	}

	/**
	 * @see PresetGeometry#buildPath()
	 */
	@Override
	public GraphicsPath2 buildPath()
	{
		// hf and x3 both start from the smaller of height and width, with arguments 3, 8 and 3, 4,
		// so a wide or tall frame does not stretch the figure.
		double hf = mulDiv(MathUtils.minDouble(getFrame().getSize().posY(), getFrame().getSize()
				.posX()), 3, 8);
		// pointGr and pointGn pass hf in swapped positions around half the height, and pointUr and
		// pointUn do the same around half the width, placing each pair symmetrically about the
		// centre.
		double pointGr =
				addSubtract(getFrame().getSize().posY() / 2, 0, hf);
		double pointGn =
				addSubtract(getFrame().getSize().posY() / 2, hf, 0);
		double pointUr =
				addSubtract(getFrame().getSize().posX() / 2, 0, hf);
		double pointUn =
				addSubtract(getFrame().getSize().posX() / 2, hf, 0);
		double x3 = mulDiv(
				MathUtils.minDouble(getFrame().getSize().posY(), getFrame().getSize().posX()), 3, 4);
		double x2 = mulDiv(x3, 3, 4);
		double x4 = mulDiv(x3, 7, 8);
		// x5 and x6 both start from pointUr and add x2 and x4, which are taken from x3 with
		// arguments 3, 4 and 7, 8.
		double x5 = addSubtract(pointUr, x2, 0);
		double x6 = addSubtract(pointUr, x4, 0);
		// Creating the shape
		GraphicsPath2 path = new GraphicsPath2(getFrame());
		// Whole shape
		path
				.addSegment(getFrame().getSize().posX(), getFrame().getSize()
						.posY(), 0, false, false);

		path.moveTo(0, 0);
		path.lineTo(getFrame().getSize().posX(), 0);
		path.lineTo(getFrame().getSize().posX(), getFrame().getSize().posY());
		path.lineTo(0, getFrame().getSize().posY());
		path.closeFigure();
		path.moveTo(x5, getFrame().getSize().posY() / 2);
		path.lineTo(pointUr, pointGr);
		path.lineTo(pointUr, pointGn);
		path.closeFigure();
		path.moveTo(x6, pointGr);
		path.lineTo(pointUn, pointGr);
		path.lineTo(pointUn, pointGn);
		path.lineTo(x6, pointGn);
		path.closeFigure();
		path
				.addSegment(getFrame().getSize().posX(), getFrame().getSize()
						.posY(), 1, false, false);
		path.moveTo(x5, getFrame().getSize().posY() / 2);
		path.lineTo(pointUr, pointGr);
		path.lineTo(pointUr, pointGn);
		path.closeFigure();
		path.moveTo(x6, pointGr);
		path.lineTo(pointUn, pointGr);
		path.lineTo(pointUn, pointGn);
		path.lineTo(x6, pointGn);
		path.closeFigure();
		path
				.addSegment(getFrame().getSize().posX(), getFrame().getSize()
						.posY(), 5, false, true);
		// This pass lists the triangle's base points in the reverse order of the earlier passes,
		// so its winding is opposite.
		path.moveTo(x5, getFrame().getSize().posY() / 2);
		path.lineTo(pointUr, pointGn);
		path.lineTo(pointUr, pointGr);
		path.closeFigure();
		path.moveTo(x6, pointGr);
		path.lineTo(pointUn, pointGr);
		path.lineTo(pointUn, pointGn);
		path.lineTo(x6, pointGn);
		path.closeFigure();
		path
				.addSegment(getFrame().getSize().posX(), getFrame().getSize()
						.posY(), 5, false, true);

		// The last segment repeats the frame rectangle after the figures.
		path.moveTo(0, 0);
		path.lineTo(getFrame().getSize().posX(), 0);
		path.lineTo(getFrame().getSize().posX(), getFrame().getSize().posY());
		path.lineTo(0, getFrame().getSize().posY());
		path.closeFigure();

		Bounds newViewBox =
				new Bounds(0, 0, getFrame().getSize().posX(), getFrame()
						.getSize().posY());
		path.setTransform(newViewBox);

		return path;

	}

	/**
	 * @see PresetGeometry#defineAdjustDefaults(AdjustValues.AdjustValueSetter)
	 */
	@Override
	protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter setter)
	{
	}
}
