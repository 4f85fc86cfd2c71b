/*
 * Builds one closed outline for an arrow with two arms meeting at the lower right: the horizontal
 * arm ends in a head at the left edge, the vertical arm in a head at the top. Adjust values are
 * clamped in order, each cap following from the previous value, and all sizes scale with the
 * shorter side. The text rectangle lies along the horizontal arm.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.api.shared.ms.System.MathUtils;

// Arrow with heads pointing left and up from a common corner.
public class PresetGeometry02 extends GeometryBuilderBase {
	public PresetGeometry02(ShapeContext shapectx) {
		super(shapectx);
	}

	@Override
	public DataLabels buildPath() {
		double adj2 = clamp(0.0, getAdjustValues().getValue("adj2"), 50000.0);
		double maxAdj1 = mulDiv(adj2, 2.0, 1.0);
		double adj1 = clamp(0.0, getAdjustValues().getValue("adj1"), maxAdj1);
		// With one head per side, adj3 may take all of 100000 minus the head-width share: adj2
		// 25000 gives a cap of 50000.
		double maxAdj3 = addSubtract(100000.0, 0.0, maxAdj1);
		double adj3 = clamp(0.0, getAdjustValues().getValue("adj3"), maxAdj3);
		double headLength = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj3, 100000.0);
		double headWidth = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj2, 50000.0);
		// The up head hugs the right edge: its left corner is one full head width in from the
		// right, and its tip (centerX) half a head width in.
		double headLeftX = addSubtract(getContext().getSize().getWidth(), 0.0, headWidth);
		double headTopY = addSubtract(getContext().getSize().getHeight(), 0.0, headWidth);
		double headHalfWidth = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj2, 100000.0);
		// The two arm centre lines cross at (centerX, centerY), one head half-width in from the
		// right and bottom edges.
		double centerX = addSubtract(getContext().getSize().getWidth(), 0.0, headHalfWidth);
		double centerY = addSubtract(getContext().getSize().getHeight(), 0.0, headHalfWidth);
		double shaftHalfWidth = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj1, 200000.0);
		double shaftLeftX = addSubtract(centerX, 0.0, shaftHalfWidth);
		double shaftRightX = addSubtract(centerX, shaftHalfWidth, 0.0);
		double shaftTopY = addSubtract(centerY, 0.0, shaftHalfWidth);
		double shaftBottomY = addSubtract(centerY, shaftHalfWidth, 0.0);
		// Same slant intersection as the left head's edge meeting the shaft; a 200 x 100 shape at
		// the defaults gives 25 * 12.5 / 25 = 12.5.
		double textLeft = mulDiv(shaftHalfWidth, headLength, headHalfWidth);
		addDivide(headLength, shaftRightX, 2.0);
		addDivide(headLength, shaftBottomY, 2.0);
		DataLabels dataLabels = new DataLabels(getContext());
		dataLabels.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		// From the left tip the outline climbs the upper side of the horizontal arm, runs up the
		// vertical arm's left side to the top head, down its right side to the corner, and back
		// along the lower side.
		dataLabels.moveTo(0.0, centerY);
		dataLabels.lineTo(headLength, headTopY);
		dataLabels.lineTo(headLength, shaftTopY);
		dataLabels.lineTo(shaftLeftX, shaftTopY);
		dataLabels.lineTo(shaftLeftX, headLength);
		dataLabels.lineTo(headLeftX, headLength);
		dataLabels.lineTo(centerX, 0.0);
		dataLabels.lineTo(getContext().getSize().getWidth(), headLength);
		dataLabels.lineTo(shaftRightX, headLength);
		dataLabels.lineTo(shaftRightX, shaftBottomY);
		dataLabels.lineTo(headLength, shaftBottomY);
		dataLabels.lineTo(headLength, getContext().getSize().getHeight());
		dataLabels.closeFigure();
		// Text stops at the vertical arm's centre line, not at the shape's right edge.
		dataLabels.setTransform(new Bounds(textLeft, shaftTopY, centerX, shaftBottomY));
		return dataLabels;
	}

	@Override
	protected void defineAdjustDefaults(ShapeAdjustments.AdjustmentMap adjustments) {
		adjustments.defineAdjustValue("adj1", 25000.0);
		adjustments.defineAdjustValue("adj2", 25000.0);
		adjustments.defineAdjustValue("adj3", 25000.0);
	}
}
