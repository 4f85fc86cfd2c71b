/*
 * Builds a frame as two closed rectangles in one segment, outer first and inner second. The inset
 * comes from adj1, and the inner rectangle also serves as the text area.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.api.shared.ms.System.MathUtils;

// Rectangular frame: outer rectangle with an inner rectangle inset on every side.
public class PresetGeometry07 extends GeometryBuilderBase {
	public PresetGeometry07(ShapeContext shapectx) {
		super(shapectx);
	}

	@Override
	public DataLabels buildPath() {
		// adj1 is the border width in 100000ths of the shorter side, capped at 50000 so the two
		// insets can at most meet; 200 x 100 at the default gives inset 12.5 and an inner box 12.5
		// to 187.5 by 12.5 to 87.5.
		double adj1 = clamp(0.0, getAdjustValues().getValue("adj1"), 50000.0);
		double inset = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj1, 100000.0);
		double innerRight = addSubtract(getContext().getSize().getWidth(), 0.0, inset);
		double innerBottom = addSubtract(getContext().getSize().getHeight(), 0.0, inset);
		DataLabels dataLabels = new DataLabels(getContext());
		dataLabels.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		dataLabels.moveTo(0.0, 0.0);
		dataLabels.lineTo(getContext().getSize().getWidth(), 0.0);
		dataLabels.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
		dataLabels.lineTo(0.0, getContext().getSize().getHeight());
		dataLabels.closeFigure();
		// The inner rectangle goes down its left side first, the reverse of the outer one, which
		// runs along the top first.
		dataLabels.moveTo(inset, inset);
		dataLabels.lineTo(inset, innerBottom);
		dataLabels.lineTo(innerRight, innerBottom);
		dataLabels.lineTo(innerRight, inset);
		dataLabels.closeFigure();
		dataLabels.setTransform(new Bounds(inset, inset, innerRight, innerBottom));
		return dataLabels;
	}

	@Override
	protected void defineAdjustDefaults(ShapeAdjustments.AdjustmentMap adjustments) {
		adjustments.defineAdjustValue("adj1", 12500.0);
	}
}
