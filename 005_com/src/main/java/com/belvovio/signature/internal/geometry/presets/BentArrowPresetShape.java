/*
 * Builds a drawn outline from the shape's size and one "adj" value. It draws an outer ellipse, two
 * small ellipses, a three-point polyline whose middle point moves with "adj", and then the outer
 * ellipse again, and finally sets the text rectangle on the path. Each addSegment call opens a new
 * sub-path with its own mode value and flags, so the moveTo and arc calls after it belong to that
 * sub-path.
 */
package com.belvovio.signature.internal.geometry.presets;

public class BentArrowPresetShape extends GeometryBuilderBase
{

	public BentArrowPresetShape(ShapeContext context)
	{
		super(context);
	}

	@Override
	public GraphicsPath2 buildPath()
	{
		// The adjust value is bounded to -4653..4653, so the default of 4653 is the upper end of
		// the range.
		double g5 = clamp(-4653, getAdjustValues().get("adj"), 4653);
		double g1 = mulDiv(getTransform().getSize().posX(), 4969, 21699);
		double g2 = mulDiv(getTransform().getSize().posX(), 6215, 21600);
		double g3 = mulDiv(getTransform().getSize().posX(), 13135, 21600);
		double g4 = mulDiv(getTransform().getSize().posX(), 16640, 21600);
		double g6 = mulDiv(getTransform().getSize().posY(), 7570, 21600);
		double g7 = mulDiv(getTransform().getSize().posY(), 16515, 21600);
		double g8 = mulDiv(getTransform().getSize().posY(), g5, 100000);
		double g9 = addSubtract(g7, 0, g8);
		// g9 and g10 both start from g7 and g8, but g10 also adds a second term scaled by g5. As
		// "adj" changes, the polyline's middle point therefore shifts by a different amount than
		// its two ends.
		double g10 = addSubtract(addSubtract(g7, g8, 0), mulDiv(getTransform().getSize().posY(), g5, 50000), 0);
		// Each text edge combines the half width or half height with t_ch1 or t_ch2, and opposite
		// edges use them in opposite argument positions. This places the left/right and top/bottom
		// edges symmetrically about the centre.
		double t_ch1 = scaleByCosAngle(getTransform().getSize().posX() / 2, 2700000);
		double t_ch2 = scaleBySinAngle(getTransform().getSize().posY() / 2, 2700000);
		double t_l = addSubtract(getTransform().getSize().posX() / 2, 0, t_ch1);
		double t_t = addSubtract(getTransform().getSize().posY() / 2, 0, t_ch2);
		double t_r = addSubtract(getTransform().getSize().posX() / 2, t_ch1, 0);
		double t_b = addSubtract(getTransform().getSize().posY() / 2, t_ch2, 0);

		double g11 = mulDiv(getTransform().getSize().posX(), 1125, 21600);
		double g12 = mulDiv(getTransform().getSize().posY(), 1125, 21600);

		GraphicsPath2 path = new GraphicsPath2(getTransform());
		path.addSegment(getTransform().getSize().posX(), getTransform().getSize().posY(), 0, false, false);
		path.moveTo( 0, getTransform().getSize().posY() / 2);
		path.quadTo(getTransform().getSize().posY() / 2, getTransform().getSize().posX() / 2, 10800000, 21600000); // ArcTo
		path.closeFigure();
		path.addSegment(getTransform().getSize().posX(), getTransform().getSize().posY(), 2, false, true);
		path.moveTo( g2, g6);
		path.quadTo(g12, g11, 10800000, 21600000); // ArcTo
		path.moveTo( g3, g6);
		path.quadTo(g12, g11, 10800000, 21600000); // ArcTo
		path.addSegment(getTransform().getSize().posX(), getTransform().getSize().posY(), 5, false, true);
		path.moveTo( g1, g9);
		path.lineToPoint(new PointD(getTransform().getSize().posX() / 2, g10),new PointD(g4, g9));
		path.addSegment(getTransform().getSize().posX(), getTransform().getSize().posY(), 5, false, true);
		path.moveTo( 0, getTransform().getSize().posY() / 2);
		path.quadTo(getTransform().getSize().posY() / 2, getTransform().getSize().posX() / 2, 10800000, 21600000); // ArcTo
		path.closeFigure();
		path.setTransform(new Bounds(t_l, t_t, t_r, t_b));
		return path;
	}

	@Override
	protected void defineAdjustDefaults(PropertyHost.AdjustmentMap defaults)
	{
		defaults.defineAdjustValue("adj", 4653);
	}
}
