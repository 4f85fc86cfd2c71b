/*
 * Builds a page outline with one corner cut diagonally and a small triangle at the cut, sized by
 * the single adjust value adj. The page, the triangle and a polyline around both go into three
 * segments with codes 0, 2 and 5. The text rectangle stops above the cut.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.api.shared.ms.System.MathUtils;

// Page with a folded lower right corner.
public class PresetGeometry06 extends GeometryBuilderBase {
	public PresetGeometry06(ShapeContext shapectx) {
		super(shapectx);
	}

	@Override
	public DataLabels buildPath() {
		// adj is the cut length in 100000ths of the shorter side, capped at half; a 200 x 100
		// shape at the default gives foldSize about 16.67.
		double adj = clamp(0.0, getAdjustValues().getValue("adj"), 50000.0);
		double foldSize = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj, 100000.0);
		// The triangle's inner vertex sits one fifth of the cut length in from both cut ends; the
		// example gives (186.67, 86.67) from foldX 183.33 and foldY 83.33.
		double creaseOffset = mulDiv(foldSize, 1.0, 5.0);
		double foldX = addSubtract(getContext().getSize().getWidth(), 0.0, foldSize);
		double creaseX = addSubtract(foldX, creaseOffset, 0.0);
		double foldY = addSubtract(getContext().getSize().getHeight(), 0.0, foldSize);
		double creaseY = addSubtract(foldY, creaseOffset, 0.0);
		DataLabels dataLabels = new DataLabels(getContext());
		dataLabels.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
		dataLabels.moveTo(0.0, 0.0);
		dataLabels.lineTo(getContext().getSize().getWidth(), 0.0);
		dataLabels.lineTo(getContext().getSize().getWidth(), foldY);
		dataLabels.lineTo(foldX, getContext().getSize().getHeight());
		dataLabels.lineTo(0.0, getContext().getSize().getHeight());
		dataLabels.closeFigure();
		// The triangle joins the cut's two ends and that inner vertex.
		dataLabels.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 2, false, false);
		dataLabels.moveTo(foldX, getContext().getSize().getHeight());
		dataLabels.lineTo(creaseX, creaseY);
		dataLabels.lineTo(getContext().getSize().getWidth(), foldY);
		dataLabels.closeFigure();
		// This segment walks the triangle edges, then the page border, ending at (width, foldY).
		dataLabels.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
		dataLabels.moveTo(foldX, getContext().getSize().getHeight());
		dataLabels.lineTo(creaseX, creaseY);
		dataLabels.lineTo(getContext().getSize().getWidth(), foldY);
		dataLabels.lineTo(foldX, getContext().getSize().getHeight());
		dataLabels.lineTo(0.0, getContext().getSize().getHeight());
		dataLabels.lineTo(0.0, 0.0);
		dataLabels.lineTo(getContext().getSize().getWidth(), 0.0);
		dataLabels.lineTo(getContext().getSize().getWidth(), foldY);
		// The text rectangle's bottom is foldY, so it ends where the cut begins.
		dataLabels.setTransform(new Bounds(0.0, 0.0, getContext().getSize().getWidth(), foldY));
		return dataLabels;
	}

	@Override
	protected void defineAdjustDefaults(ShapeAdjustments.AdjustmentMap adjustments) {
		adjustments.defineAdjustValue("adj", 16667.0);
	}
}
