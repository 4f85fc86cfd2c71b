/*
 * Builds one closed twenty-point outline: two horizontal bars centred in the box and a slanted
 * stroke crossing both, all from three adjustments. adj1 sets the bar thickness, adj3 the gap
 * between the bars and adj2 the slant. The stroke's edges are found where a slanted line meets
 * each bar edge, and selectBySign on cadj2 picks which end points are used at the top and bottom
 * for each slant direction. The Bounds spans both bars.
 */
package com.belvovio.signature.internal.geometry.presets;

public class ThreeAdjustShapeGeometry2 extends GeometryBuilderBase
{

	public ThreeAdjustShapeGeometry2(ShapeContext context)
	{
		super(context);
	}

	@Override
	public GraphicsPath2 buildPath()
	{
		double adj1 = clamp(0, getAdjustValues().getValue("adj1"), 50000);
		double adj2 = clamp(4200000, getAdjustValues().getValue("adj2"), 6600000);
		// Limiting adj3 to 100000 minus twice adj1 keeps 2*y2 + 2*x1 within the height, so y8 >= 0
		// and y9 <= height; the defaults on a 100 by 100 box give x1 = 23.52, y2 = 5.88, y8 = 20.6
		// and y9 = 79.4.
		double maxAdj3 = addSubtract(100000, 0, mulDiv(adj1, 2, 1));
		double adj3 = clamp(0, getAdjustValues().getValue("adj3"), maxAdj3);
		double x1 = mulDiv(getContext().getSize().top(), adj1, 100000);
		double y2 = mulDiv(getContext().getSize().top(), adj3, 200000);
		double x5 = mulDiv(getContext().getSize().left(), 73490, 200000);
		double x16 = addSubtract(getContext().getSize().left() / 2, 0, x5);
		double x17 = addSubtract(getContext().getSize().left() / 2, x5, 0);
		double y3 = addSubtract(getContext().getSize().top() / 2, 0, y2);
		double y4 = addSubtract(getContext().getSize().top() / 2, y2, 0);
		double y8 = addSubtract(y3, 0, x1);
		double y9 = addSubtract(y4, x1, 0);
		// adj2 is clamped to 4200000..6600000, so cadj2 lies within plus or minus 1200000 and its
		// sign gives the slant direction; y2sc is the horizontal drift over half the height and
		// dist the slanted length over that half.
		double cadj2 = addSubtract(adj2, 0, 5400000);
		double y2sc = scaleByTanAngle(getContext().getSize().top() / 2, cadj2);
		double dist = magnitude3(y2sc, getContext().getSize().top() / 2, 0);
		// y10 widens the thickness x1 by dist over half the height, giving the horizontal width of
		// the slanted stroke.
		double y10 = mulDiv(dist, x1, getContext().getSize().top() / 2);
		double halfY10 = mulDiv(y10, 1, 2);
		double x8 = addSubtract(getContext().getSize().left() / 2, y2sc, halfY10);
		// x7, x11, x15 and x9 are where the stroke's left edge crosses heights y8, y3, y4 and y9,
		// shifting by y2sc per half height from x8; adding y10 gives the right edge.
		double x7 = addSubtract(x8, 0, mulDiv(y2sc, y8, getContext().getSize().top() / 2));
		double x11 = addSubtract(x8, 0, mulDiv(y2sc, y3, getContext().getSize().top() / 2));
		double x15 = addSubtract(x8, 0, mulDiv(y2sc, y4, getContext().getSize().top() / 2));
		double x9 = addSubtract(x8, 0, mulDiv(y2sc, y9, getContext().getSize().top() / 2));
		double x6 = addSubtract(x8, 0, mulDiv(y2sc, 2, 1));
		double x10 = addSubtract(x8, y10, 0);
		double x3 = addSubtract(x7, y10, 0);
		double x12 = addSubtract(x11, y10, 0);
		double x18 = addSubtract(x15, y10, 0);
		double x14 = addSubtract(x9, y10, 0);
		addSubtract(x6, y10, 0);
		double x13 = mulDiv(x1, getContext().getSize().top() / 2, dist);
		double x19 = addSubtract(x8, x13, 0);
		double x2 = addSubtract(x10, 0, x13);
		double x40 = selectBySign(cadj2, x19, x10);
		double x60 = selectBySign(cadj2, x8, x2);
		double y6 = mulDiv(x1, y2sc, dist);
		double y11 = addSubtract(0, 0, y6);
		double y120 = selectBySign(cadj2, y6, 0);
		double y180 = selectBySign(cadj2, 0, y11);
		double x41 = addSubtract(getContext().getSize().left(), 0, x40);
		double x61 = addSubtract(getContext().getSize().left(), 0, x60);
		double y160 = addSubtract(getContext().getSize().top(), 0, y120);
		double y240 = addSubtract(getContext().getSize().top(), 0, y180);
		addDivide(x40, x60, 2);
		addDivide(x61, x41, 2);
		addDivide(y120, y180, 2);
		addDivide(y8, y3, 2);
		addDivide(y4, y9, 2);
		addDivide(y240, y160, 2);

		GraphicsPath2 path = new GraphicsPath2(getContext());
		path.addSegment(getContext().getSize().left(), getContext().getSize().top(), 0, false, true);

		path.moveTo(x16, y8);
		path.lineTo(x7, y8);
		path.lineTo(x60, y180);
		path.lineTo(x40, y120);
		path.lineTo(x3, y8);

		path.lineTo(x17, y8);
		path.lineTo(x17, y3);
		path.lineTo(x12, y3);
		path.lineTo(x18, y4);

		path.lineTo(x17, y4);
		path.lineTo(x17, y9);
		path.lineTo(x14, y9);
		path.lineTo(x61, y240);

		path.lineTo(x41, y160);
		path.lineTo(x9, y9);
		path.lineTo(x16, y9);
		path.lineTo(x16, y4);

		path.lineTo(x15, y4);
		path.lineTo(x11, y3);
		path.lineTo(x16, y3);
		path.closeFigure();

		path.setTransform(new Bounds(x16, y8, x17, y9));
		return path;
	}

	@Override
	protected void defineAdjustDefaults(AdjustmentSet.AdjustmentMap adjustments)
	{
		adjustments.defineAdjustValue("adj1", 23520);
		adjustments.defineAdjustValue("adj2", 6600000);
		adjustments.defineAdjustValue("adj3", 11760);
	}
}
