/*
 * Builds the closed outline of a sixteen-point star scaled to the shape size, alternating outer
 * vertices placed from the half-width and half-height with inner vertices on a smaller ellipse
 * sized by the "adj" adjust value. buildPath reads "adj" through getAdjustValues, which on first
 * use fills defaults by calling defineAdjustDefaults, so the key must be defined there before any
 * lookup. Coordinates come from the inherited mulDiv, addSubtract and trigonometric scaling
 * helpers and are fed in order to a GraphicsPath2.
 */
package com.belvovio.signature.internal.geometry.presets;

/**
 * Geometry builder for a sixteen-point star with one adjust value ("adj")
 * that controls the radius of the inner points.
 */
public class Star16 extends GeometryBuilderBase
{
	@Override
	protected void defineAdjustDefaults(AdjustValueSetter adjuster)
	{
		// The default 37500 puts the inner points at three quarters of the half-size: for width
		// 200, dxO = 100 * 37500 / 50000 = 75.
		adjuster.defineAdjustValue("adj", 37500.0);
	}
	
	public Star16(ShapeContext shapeContext)
	{
		super(shapeContext);
	}

	@Override
	public GraphicsPath2 buildPath()
	{
		
		// getAdjustment throws GeometryException for a name never defined, so "adj" resolves only
		// because defineAdjustDefaults registers it; the value is then clamped to 0..50000, where
		// 0 collapses every inner point onto the center and 50000 makes dxO equal the full
		// half-width.
		AdjustmentValues adjustValues = this.getAdjustValues();
		
		// Compute adjusted values...
		double adjVal = this.clamp(0.0, adjustValues.getAdjustment("adj"), 50000.0);
		// Outer offsets scale the half-size by fixed fractions; for width 200, dx1 = 100 * 92388 /
		// 100000 = 92.388, so x1 = 100 - 92.388 = 7.612 and x6 = 100 + 92.388 = 192.612.
		double dx1 = this.mulDiv(this.getShapeContext().getSize().posX() / 2.0, 92388, 100000);
		double dx2 = this.mulDiv(this.getShapeContext().getSize().posX() / 2.0, 70711, 100000);
		double dx3 = this.mulDiv(this.getShapeContext().getSize().posX() / 2.0, 38268, 100000);
		double dy1 = this.mulDiv(this.getShapeContext().getSize().posY() / 2.0, 92388, 100000);
		double dy2 = this.mulDiv(this.getShapeContext().getSize().posY() / 2.0, 70711, 100000);
		double dy3 = this.mulDiv(this.getShapeContext().getSize().posY() / 2.0, 38268, 100000);
		// x1..x3 lie left of center by decreasing offset and x4..x6 mirror them to the right;
		// y1..y3 lie above center and y4..y6 below.
		double x1 = this.addSubtract(this.getShapeContext().getSize().posX() / 2.0, 0.0, dx1);
		double x2 = this.addSubtract(this.getShapeContext().getSize().posX() / 2.0, 0.0, dx2);
		double x3 = this.addSubtract(this.getShapeContext().getSize().posX() / 2.0, 0.0, dx3);
		double x4 = this.addSubtract(this.getShapeContext().getSize().posX() / 2.0, dx3, 0.0);
		double x5 = this.addSubtract(this.getShapeContext().getSize().posX() / 2.0, dx2, 0.0);
		double x6 = this.addSubtract(this.getShapeContext().getSize().posX() / 2.0, dx1, 0.0);
		double y1 = this.addSubtract(this.getShapeContext().getSize().posY() / 2.0, 0.0, dy1);
		double y2 = this.addSubtract(this.getShapeContext().getSize().posY() / 2.0, 0.0, dy2);
		double y3 = this.addSubtract(this.getShapeContext().getSize().posY() / 2.0, 0.0, dy3);
		double y4 = this.addSubtract(this.getShapeContext().getSize().posY() / 2.0, dy3, 0.0);
		double y5 = this.addSubtract(this.getShapeContext().getSize().posY() / 2.0, dy2, 0.0);
		double y6 = this.addSubtract(this.getShapeContext().getSize().posY() / 2.0, dy1, 0.0);
		// Inner half-sizes grow linearly with adjVal, and each inner vertex offset is a fixed
		// fraction of them, e.g. dxO90 = 75 * 98079 / 100000 = 73.559 for dxO = 75.
		double dxO = this.mulDiv(this.getShapeContext().getSize().posX() / 2.0, adjVal, 50000.0);
		double dyO = this.mulDiv(this.getShapeContext().getSize().posY() / 2.0, adjVal, 50000.0);
		double dxO90 = this.mulDiv(dxO, 98079, 100000);
		double dxO67 = this.mulDiv(dxO, 83147, 100000);
		double dxO45 = this.mulDiv(dxO, 55557, 100000);
		double dxO180 = this.mulDiv(dxO, 19509, 100000);
		double dyO90 = this.mulDiv(dyO, 98079, 100000);
		double dyO67 = this.mulDiv(dyO, 83147, 100000);
		double dyO45 = this.mulDiv(dyO, 55557, 100000);
		double dyO180 = this.mulDiv(dyO, 19509, 100000);
		// x901..x904 step toward the center from the left and x905..x908 mirror them; the y9xx
		// values follow the same pattern vertically.
		double x901 = this.addSubtract(this.getShapeContext().getSize().posX() / 2.0, 0.0, dxO90);
		double x902 = this.addSubtract(this.getShapeContext().getSize().posX() / 2.0, 0.0, dxO67);
		double x903 = this.addSubtract(this.getShapeContext().getSize().posX() / 2.0, 0.0, dxO45);
		double x904 = this.addSubtract(this.getShapeContext().getSize().posX() / 2.0, 0.0, dxO180);
		double x905 = this.addSubtract(this.getShapeContext().getSize().posX() / 2.0, dxO180, 0.0);
		double x906 = this.addSubtract(this.getShapeContext().getSize().posX() / 2.0, dxO45, 0.0);
		double x907 = this.addSubtract(this.getShapeContext().getSize().posX() / 2.0, dxO67, 0.0);
		double x908 = this.addSubtract(this.getShapeContext().getSize().posX() / 2.0, dxO90, 0.0);
		double y901 = this.addSubtract(this.getShapeContext().getSize().posY() / 2.0, 0.0, dyO90);
		double y902 = this.addSubtract(this.getShapeContext().getSize().posY() / 2.0, 0.0, dyO67);
		double y903 = this.addSubtract(this.getShapeContext().getSize().posY() / 2.0, 0.0, dyO45);
		double y904 = this.addSubtract(this.getShapeContext().getSize().posY() / 2.0, 0.0, dyO180);
		double y905 = this.addSubtract(this.getShapeContext().getSize().posY() / 2.0, dyO180, 0.0);
		double y906 = this.addSubtract(this.getShapeContext().getSize().posY() / 2.0, dyO45, 0.0);
		double y907 = this.addSubtract(this.getShapeContext().getSize().posY() / 2.0, dyO67, 0.0);
		double y908 = this.addSubtract(this.getShapeContext().getSize().posY() / 2.0, dyO90, 0.0);
		// 2700000 sixty-thousandths of a degree is 45 degrees, so with dxO = 75 x0 is about 53.03,
		// giving xOL of about 46.97 and xOR of about 153.03 for width 200.
		double x0 = this.scaleByCosAngle(dxO, 2700000.0);
		double y0 = this.scaleBySinAngle(dyO, 2700000.0);
		double xOL = this.addSubtract(this.getShapeContext().getSize().posX() / 2.0, 0.0, x0);
		double yOT = this.addSubtract(this.getShapeContext().getSize().posY() / 2.0, 0.0, y0);
		double xOR = this.addSubtract(this.getShapeContext().getSize().posX() / 2.0, x0, 0.0);
		double yOB = this.addSubtract(this.getShapeContext().getSize().posY() / 2.0, y0, 0.0);
		this.addSubtract(this.getShapeContext().getSize().posY() / 2.0, 0.0, dyO);
		
		// Create path and append segments...
		GraphicsPath2 path = new GraphicsPath2(this.getShapeContext());
		path.addSegment(this.getShapeContext().getSize().posX(), this.getShapeContext().getSize().posY(), 0, false, true);
		// Starts at the left edge midpoint and passes through the top, right and bottom midpoints,
		// placing one inner vertex between every two outer ones: 16 outer and 16 inner vertices in
		// all.
		path.moveTo(0.0, this.getShapeContext().getSize().posY() / 2.0);
		path.lineTo(x901, y904);
		path.lineTo(x1, y3);
		path.lineTo(x902, y903);
		path.lineTo(x2, y2);
		path.lineTo(x903, y902);
		path.lineTo(x3, y1);
		path.lineTo(x904, y901);
		path.lineTo(this.getShapeContext().getSize().posX() / 2.0, 0.0);
		path.lineTo(x905, y901);
		path.lineTo(x4, y1);
		path.lineTo(x906, y902);
		path.lineTo(x5, y2);
		path.lineTo(x907, y903);
		path.lineTo(x6, y3);
		path.lineTo(x908, y904);
		path.lineTo(this.getShapeContext().getSize().posX(), this.getShapeContext().getSize().posY() / 2.0);
		path.lineTo(x908, y905);
		path.lineTo(x6, y4);
		path.lineTo(x907, y906);
		path.lineTo(x5, y5);
		path.lineTo(x906, y907);
		path.lineTo(x4, y6);
		path.lineTo(x905, y908);
		path.lineTo(this.getShapeContext().getSize().posX() / 2.0, this.getShapeContext().getSize().posY());
		path.lineTo(x904, y908);
		path.lineTo(x3, y6);
		path.lineTo(x903, y907);
		path.lineTo(x2, y5);
		path.lineTo(x902, y906);
		path.lineTo(x1, y4);
		path.lineTo(x901, y905);
		// Closing joins the last inner vertex (x901, y905) back to the starting left midpoint.
		path.closeFigure();
		// The box spans the 45-degree points of the inner ellipse around the center and is handed
		// to setTransform as its Bounds.
		path.setTransform(new Bounds(xOL, yOT, xOR, yOB));
		return path;
	}
}
