/*
 * Builds four closed corner figures, one in each corner of the shape, each bounded by an arc of
 * size adj, and uses the area between them as the text rectangle. Adj depends only on the shape's
 * size, so the shape defines no adjust values.
 */
package com.belvovio.signature.internal.geometry.presets;

public class BlockArcPresetShape extends GeometryBuilderBase
{

	public BlockArcPresetShape(ShapeContext context) {
		super(context);
	}

	@Override
	public GraphicsPath2 buildPath()
	{
		double t1 = 1;
		double t2 = magnitude3(getTransform().getSize().posX(), getTransform().getSize().posY(), 0);
		// Because t1 is fixed at 1, adj is computed from magnitude3 of the width and height and
		// the constant 20 alone.
		double adj = mulDiv(t1, t2, 20);
		double g2 = addSubtract(0, getTransform().getSize().posY(), adj);
		double g3 = addSubtract(0, getTransform().getSize().posX(), adj);

		GraphicsPath2 path = new GraphicsPath2(getTransform());
		path.addSegment(getTransform().getSize().posX(), getTransform().getSize().posY(), 0, false, true);
		path.moveTo( 0, 0);
		path.lineTo(adj, 0);
		path.quadTo(adj, adj, 0, 5400000); // ArcTo
		path.closeFigure();
		path.addSegment(getTransform().getSize().posX(), getTransform().getSize().posY(), 0, false, true);
		path.moveTo( 0, g2);
		path.quadTo(adj, adj, 16200000, 5400000); // ArcTo
		path.lineTo(0, getTransform().getSize().posY());
		path.closeFigure();
		path.addSegment(getTransform().getSize().posX(), getTransform().getSize().posY(), 0, false, true);
		path.moveTo( getTransform().getSize().posX(), 0);
		path.lineTo(getTransform().getSize().posX(), adj);
		path.quadTo(adj, adj, 5400000, 5400000); // ArcTo
		path.closeFigure();
		path.addSegment(getTransform().getSize().posX(), getTransform().getSize().posY(), 0, false, true);
		path.moveTo( g3, getTransform().getSize().posY());
		path.quadTo(adj, adj, 10800000, 5400000); // ArcTo
		path.lineTo(getTransform().getSize().posX(), getTransform().getSize().posY());
		path.closeFigure();
		// The text rectangle runs from adj to g3 across and from adj to g2 down, using the same
		// offsets that start the two lower corner figures.
		path.setTransform(new Bounds(adj, adj, g3, g2));
		return path;
	}

	@Override
	protected void defineAdjustDefaults(PropertyHost.AdjustmentMap defaults)
	{
	}
}
