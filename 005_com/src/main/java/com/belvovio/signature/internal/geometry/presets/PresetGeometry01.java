/*
 * Builds one closed outline for an arrow with three heads and sets a text rectangle over its
 * horizontal shaft. buildPath clamps the adjust values in a fixed order because each cap depends
 * on the one before: adj2 caps adj1, and the resulting maxAdj1 caps adj3. Head and shaft sizes
 * scale with the shorter side of the shape, so the heads keep their proportions on wide or tall
 * shapes.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.api.shared.ms.System.MathUtils;

// Arrow with heads pointing left, right and up from a common shaft.
public class PresetGeometry01 extends GeometryBuilderBase {
	public PresetGeometry01(ShapeContext shapectx) {
		super(shapectx);
	}

	@Override
	public DataLabels buildPath() {
		// adj2 is the head half-width in 100000ths of the shorter side; capping it at 50000 keeps
		// the full head width (headWidth, divided by 50000) within that side.
		double adj2 = clamp(0.0, getAdjustValues().getValue("adj2"), 50000.0);
		double maxAdj1 = mulDiv(adj2, 2.0, 1.0);
		// Shaft half-width divides adj1 by 200000 and head half-width divides adj2 by 100000, so
		// adj1 up to 2 * adj2 keeps the shaft no wider than the head; adj2 25000 allows adj1 up to
		// 50000.
		double adj1 = clamp(0.0, getAdjustValues().getValue("adj1"), maxAdj1);
		double remaining = addSubtract(100000.0, 0.0, maxAdj1);
		// adj3 may use half of what the head width leaves: adj2 25000 gives remaining 50000 and an
		// adj3 cap of 25000.
		double maxAdj3 = mulDiv(remaining, 1.0, 2.0);
		double adj3 = clamp(0.0, getAdjustValues().getValue("adj3"), maxAdj3);
		// Example for a 200 x 100 shape at the defaults: min side 100, so headLength = 25 and
		// headHalfWidth = 25.
		double headLength = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj3, 100000.0);
		double headHalfWidth = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj2, 100000.0);
		double headLeftX = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, headHalfWidth);
		double headRightX = addSubtract(getContext().getSize().getWidth() / 2.0, headHalfWidth, 0.0);
		// Same example: shaftHalfWidth = 100 * 25000 / 200000 = 12.5, a 25-wide shaft inside a
		// 50-wide head.
		double shaftHalfWidth = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj1, 200000.0);
		double shaftLeftX = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, shaftHalfWidth);
		double shaftRightX = addSubtract(getContext().getSize().getWidth() / 2.0, shaftHalfWidth, 0.0);
		double rightHeadX = addSubtract(getContext().getSize().getWidth(), 0.0, headLength);
		double headWidth = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj2, 50000.0);
		double headTopY = addSubtract(getContext().getSize().getHeight(), 0.0, headWidth);
		// The side arms run along the bottom: their centre line is one head half-width above the
		// bottom edge, so the outer head corners touch y = height.
		double centerY = addSubtract(getContext().getSize().getHeight(), 0.0, headHalfWidth);
		double shaftTopY = addSubtract(centerY, 0.0, shaftHalfWidth);
		double shaftBottomY = addSubtract(centerY, shaftHalfWidth, 0.0);
		// Where the left head's slanted edge crosses the shaft edge: headLength scaled by the
		// shaft-to-head half-width ratio, 25 * 12.5 / 25 = 12.5 in the example.
		double textLeft = mulDiv(shaftHalfWidth, headLength, headHalfWidth);
		double textRight = addSubtract(getContext().getSize().getWidth(), 0.0, textLeft);
		DataLabels dataLabels = new DataLabels(getContext());
		dataLabels.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		// Outline goes from the left tip over the upper edges and the up head to the right tip,
		// then back along the lower edges; closeFigure returns to the left tip.
		dataLabels.moveTo(0.0, centerY);
		dataLabels.lineTo(headLength, headTopY);
		dataLabels.lineTo(headLength, shaftTopY);
		dataLabels.lineTo(shaftLeftX, shaftTopY);
		dataLabels.lineTo(shaftLeftX, headLength);
		dataLabels.lineTo(headLeftX, headLength);
		dataLabels.lineTo(getContext().getSize().getWidth() / 2.0, 0.0);
		dataLabels.lineTo(headRightX, headLength);
		dataLabels.lineTo(shaftRightX, headLength);
		dataLabels.lineTo(shaftRightX, shaftTopY);
		dataLabels.lineTo(rightHeadX, shaftTopY);
		dataLabels.lineTo(rightHeadX, headTopY);
		dataLabels.lineTo(getContext().getSize().getWidth(), centerY);
		dataLabels.lineTo(rightHeadX, getContext().getSize().getHeight());
		dataLabels.lineTo(rightHeadX, shaftBottomY);
		dataLabels.lineTo(headLength, shaftBottomY);
		dataLabels.lineTo(headLength, getContext().getSize().getHeight());
		dataLabels.closeFigure();
		dataLabels.setTransform(new Bounds(textLeft, shaftTopY, textRight, shaftBottomY));
		return dataLabels;
	}

	@Override
	protected void defineAdjustDefaults(ShapeAdjustments.AdjustmentMap adjustments) {
		adjustments.defineAdjustValue("adj1", 25000.0);
		adjustments.defineAdjustValue("adj2", 25000.0);
		adjustments.defineAdjustValue("adj3", 25000.0);
	}
}
