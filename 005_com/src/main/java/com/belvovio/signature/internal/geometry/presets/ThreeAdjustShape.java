/*
 * Builds a three-part preset from three adjust values and the frame size: a closed outline, a
 * second closed figure between X5 and X7, and a third segment that retraces the outline and adds
 * four separate lines. adj1, adj2 and adj3 are clamped first, and adj3's range depends on the
 * clamped adj1. The clamped values then become the x positions X3 to X9 and a long chain of y
 * values, many of them combining the frame height with another value through addSubtract. The
 * three segments reuse these points, and the third traces the first figure's path in reverse
 * before the extra lines.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.api.support.ms.System.MathUtils;

public class ThreeAdjustShape extends PresetGeometry {
	/**
	 * Initializes a new instance of the <see cref="ThreeAdjustShape"/> class.
	 *
	 * @param owner     The owner.
	 */
	public ThreeAdjustShape(ShapeFrame owner) {
		super(owner);
	}

	@Override
	public GraphicsPath2 buildPath() {

		// Calculated values

		double Y1 = clamp(0.0, getAdjustValues().getAdjustValue("adj1"), 100000.0);
		// adj2 is held between 25000 and 75000; X3 below combines it with the frame width through
		// mulDiv over 200000.0.
		double X1 = clamp(25000.0, getAdjustValues().getAdjustValue("adj2"), 75000.0);
		// adj3's upper bound is the clamped adj1 (Y1) itself. Its lower bound comes from Y1 and
		// 100000 through addSubtract and mulDiv, and maxDouble keeps that bound at 0.0 or above.
		double X2 = clamp(MathUtils.maxDouble(0.0, addSubtract(Y1, 0.0, mulDiv(addSubtract(100000.0, 0, Y1), 1.0, 2.0))), getAdjustValues().getAdjustValue("adj3"), Y1);

		double X3 = mulDiv(getFrame().getSize().getWidth(), X1, 200000.0);
		// X6 and X8 combine the frame centre and width with X3; X5 and X7 shift these by a width/8
		// term. These four are the x positions of the separate vertical lines.
		double X6 = addSubtract(getFrame().getSize().getWidth() / 2.0, 0.0, X3);
		double X5 = addSubtract(X6, getFrame().getSize().getWidth() / 8.0, 0.0);
		double X7 = addSubtract(getFrame().getSize().getWidth(), 0.0, X5);
		double X8 = addSubtract(getFrame().getSize().getWidth(), 0.0, X6);
		double X9 = addSubtract(getFrame().getSize().getWidth(), 0.0, getFrame().getSize().getWidth() / 8.0);
		double Y7 = mulDiv(getFrame().getSize().getHeight(), X2, 100000.0);
		// Y6 combines Y7, the height derived from adj3, with the frame width, and is the common
		// factor in Y10, Y8, Y2 and Y1Y.
		double Y6 = mulDiv(4.0, Y7, getFrame().getSize().getWidth());
		// Y10 and Y2 evaluate the same expression, Y6 times the position less mulDiv(position,
		// position, width), at X5 and at X6.
		double Y10 = mulDiv(Y6, addSubtract(X5, 0, mulDiv(X5, X5, getFrame().getSize().getWidth())), 1.0);
		double Y5 = addSubtract(getFrame().getSize().getHeight(), 0.0, Y10);
		double Y9 = mulDiv(X5, 1.0, 2.0);
		double Y8 = mulDiv(Y6, Y9, 1.0);
		double Y0 = addSubtract(getFrame().getSize().getHeight(), 0.0, Y8);
		double Y4 = addSubtract(getFrame().getSize().getWidth(), 0.0, Y9);
		double Y3 = mulDiv(getFrame().getSize().getHeight(), Y1, 100000.0);
		// X0 combines Y3, the height derived from adj1, with Y7; it shifts X0Y, Y2Y and X4Y.
		double X0 = addSubtract(Y3, 0.0, Y7);
		double Y2 = mulDiv(Y6, addSubtract(X6, 0.0, mulDiv(X6, X6, getFrame().getSize().getWidth())), 1.0);
		double X0Y = addSubtract(Y2, X0, 0.0);
		double X1Y = addSubtract(getFrame().getSize().getHeight(), 0.0, X0Y);
		double Y2Y = addSubtract(addSubtract(addSubtract(Y7, X0, X0Y), Y7, 0), X0, 0);
		double Y3Y = addSubtract(getFrame().getSize().getHeight(), 0.0, Y2Y);
		double Y4Y = addSubtract(getFrame().getSize().getHeight(), 0.0, Y3);
		// Y5Y joins Y7 scaled through mulDiv by 14 over 16 with Y4Y; Y6Y derives from it and is
		// the y of the points at width/8 and X9.
		double Y5Y = addDivide(mulDiv(Y7, 14.0, 16.0), Y4Y, 2.0);
		double Y6Y = addSubtract(getFrame().getSize().getHeight(), 0.0, Y5Y);
		double Y7Y = addSubtract(Y2, Y4Y, 0.0);
		double Y8Y = addSubtract(getFrame().getSize().getHeight(), 0.0, Y7Y);
		double Y9Y = addSubtract(X0Y, Y4Y, 0);
		double Y0Y = addSubtract(getFrame().getSize().getHeight(), 0.0, Y9Y);
		double Y3X = mulDiv(X6, 1.0, 2.0);
		double Y1Y = addSubtract(mulDiv(Y6, Y3X, 1.0), Y4Y, 0.0);
		double Y2X = addSubtract(getFrame().getSize().getHeight(), 0.0, Y1Y);
		double X2X = addSubtract(getFrame().getSize().getWidth(), 0.0, Y3X);
		double Y3Y0 = addSubtract(Y2Y, Y4Y, 0.0);
		double Y4Y0 = addSubtract(getFrame().getSize().getHeight(), 0.0, Y3Y0);
		double X4Y = addSubtract(Y10, X0, 0.0);
		double X5Y = addSubtract(getFrame().getSize().getHeight(), 0.0, X4Y);
		double Y5X = addSubtract(Y3, Y3, X4Y);
		double Y6X = addSubtract(getFrame().getSize().getHeight(), 0.0, Y5X);

		GraphicsPath2 path2D = new GraphicsPath2(getFrame());

		// Segment type 0 with both flags false: a closed outline that starts at the bottom-left
		// corner and returns there through closeFigure().
		path2D.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 0, false, false);
		path2D.moveTo(0.0, getFrame().getSize().getHeight());
		path2D.lineToPoint(new PointD(Y9, Y0), new PointD(X5, Y5));
		path2D.lineTo(X6, X1Y);
		path2D.lineToPoint(new PointD(getFrame().getSize().getWidth() / 2.0, Y3Y), new PointD(X8, X1Y));
		path2D.lineTo(X7, Y5);
		path2D.lineToPoint(new PointD(Y4, Y0), new PointD(getFrame().getSize().getWidth(), getFrame().getSize().getHeight()));
		path2D.lineTo(X9, Y6Y);
		path2D.lineTo(getFrame().getSize().getWidth(), Y3);
		path2D.lineToPoint(new PointD(X2X, Y2X), new PointD(X8, Y8Y));
		path2D.lineTo(X8, Y0Y);
		path2D.lineToPoint(new PointD(getFrame().getSize().getWidth() / 2.0, Y4Y0), new PointD(X6, Y0Y));
		path2D.lineTo(X6, Y8Y);
		path2D.lineToPoint(new PointD(Y3X, Y2X), new PointD(0.0, Y3));
		path2D.lineTo(getFrame().getSize().getWidth() / 8.0, Y6Y);
		path2D.closeFigure();

		// Segment type 2 with both flags false: a closed figure whose sides run along X5, X6, X8
		// and X7, and whose closing run passes the control point (width/2, Y6X).
		path2D.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 2, false, false);
		path2D.moveTo(X5, X5Y);
		path2D.lineTo(X5, Y5);
		path2D.lineTo(X6, X1Y);
		path2D.lineToPoint(new PointD(getFrame().getSize().getWidth() / 2.0, Y3Y), new PointD(X8, X1Y));
		path2D.lineTo(X7, Y5);
		path2D.lineTo(X7, X5Y);
		path2D.lineToPoint(new PointD(getFrame().getSize().getWidth() / 2.0, Y6X), new PointD(X5, X5Y));
		path2D.closeFigure();

		// Segment type 5 with the last flag true: the first outline traced in the opposite order,
		// from (0, height) through (width/8, Y6Y), then closed.
		path2D.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 5, false, true);
		path2D.moveTo(0.0, getFrame().getSize().getHeight());
		path2D.lineTo(getFrame().getSize().getWidth() / 8.0, Y6Y);
		path2D.lineTo(0.0, Y3);
		path2D.lineToPoint(new PointD(Y3X, Y2X), new PointD(X6, Y8Y));
		path2D.lineTo(X6, Y0Y);
		path2D.lineToPoint(new PointD(getFrame().getSize().getWidth() / 2.0, Y4Y0), new PointD(X8, Y0Y));
		path2D.lineTo(X8, Y8Y);
		path2D.lineToPoint(new PointD(X2X, Y2X), new PointD(getFrame().getSize().getWidth(), Y3));
		path2D.lineTo(X9, Y6Y);
		path2D.lineTo(getFrame().getSize().getWidth(), getFrame().getSize().getHeight());
		path2D.lineToPoint(new PointD(Y4, Y0), new PointD(X7, Y5));
		path2D.lineTo(X8, X1Y);
		path2D.lineToPoint(new PointD(getFrame().getSize().getWidth() / 2.0, Y3Y), new PointD(X6, X1Y));
		path2D.lineTo(X5, Y5);
		path2D.lineToPoint(new PointD(Y9, Y0), new PointD(0.0, getFrame().getSize().getHeight()));
		path2D.closeFigure();

		// separate connecting lines
		path2D.moveTo(X6, X1Y);
		// These moveTo/lineTo pairs stay in the type 5 segment and draw four unclosed vertical
		// lines at X6, X8, X5 and X7.
		path2D.lineTo(X6, Y8Y);
		path2D.moveTo(X8, Y8Y);
		path2D.lineTo(X8, X1Y);
		path2D.moveTo(X5, X5Y);
		path2D.lineTo(X5, Y5);
		path2D.moveTo(X7, Y5);
		path2D.lineTo(X7, X5Y);


		// The bounds use the inner x positions X6 and X8, not the full frame width.
		path2D.setTransform(new Bounds(X6, Y0Y, X8, Y4Y));
		return path2D;
	}

	@Override
	protected void defineAdjustDefaults(PresetShapeBase.AdjustValueSetter valueSetter) {
		// The adj2 default lies inside 25000..75000, and the adj3 default stays under the clamped
		// adj1 of 25000, which is its upper bound.
		valueSetter.defineAdjustValue("adj1", 25000.0);
		valueSetter.defineAdjustValue("adj2", 50000.0);
		valueSetter.defineAdjustValue("adj3", 12500.0);
	}
}
