/*
 * Draws a fixed outline on a 21600-unit grid that ignores adjust values, and sets a text rectangle
 * from the same grid fractions applied to the shape's real width and height.
 */
package com.belvovio.signature.internal.geometry.presets;

// Shape on a fixed 21600 x 21600 grid with rounded left and right ends.
public class PresetGeometry03 extends GeometryBuilderBase {
	public PresetGeometry03(ShapeContext shapectx) {
		super(shapectx);
	}

	@Override
	public DataLabels buildPath() {
		// Text bounds are in shape units, so each grid value is scaled by width/21600 or
		// height/21600; a width of 21600 keeps left at 1018.
		double left = mulDiv(getContext().getSize().getWidth(), 1018.0, 21600.0);
		double right = mulDiv(getContext().getSize().getWidth(), 20582.0, 21600.0);
		double top = mulDiv(getContext().getSize().getHeight(), 3163.0, 21600.0);
		double bottom = mulDiv(getContext().getSize().getHeight(), 18437.0, 21600.0);
		DataLabels labels2 = new DataLabels(getContext());
		// The segment is sized 21600 x 21600 instead of the shape size, so the path coordinates
		// below stay in grid units.
		labels2.addSegment(21600.0, 21600.0, 0, false, true);
		labels2.moveTo(3475.0, 0.0);
		labels2.lineTo(18125.0, 0.0);
		labels2.quadTo(10800.0, 3475.0, 16200000.0, 10800000.0);
		labels2.lineTo(3475.0, 21600.0);
		labels2.quadTo(10800.0, 3475.0, 5400000.0, 10800000.0);
		labels2.closeFigure();
		labels2.setTransform(new Bounds(left, top, right, bottom));
		return labels2;
	}

	@Override
	protected void defineAdjustDefaults(ShapeAdjustments.AdjustmentMap adjustments) {
	}
}
