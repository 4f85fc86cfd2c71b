/*
 * Builds an icon button: a rectangle covering the whole shape, plus a left-pointing triangle and a
 * narrow bar inside a centred square three quarters of the shorter side. The icon is emitted again
 * in further segments, each opened by addSegment with a different integer code (0, 1, 5), and a
 * last segment traces the outer rectangle once more.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.api.shared.ms.System.MathUtils;

// Button frame with a triangle and a bar drawn in its centre.
public class PresetGeometry04 extends GeometryBuilderBase {
	public PresetGeometry04(ShapeContext shapectx) {
		super(shapectx);
	}

	@Override
	public DataLabels buildPath() {
		// Half-side of the icon square; a 200 x 100 shape gives halfIcon 37.5, so the icon spans x
		// 62.5 to 137.5 and y 12.5 to 87.5.
		double halfIcon = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()), 3.0, 8.0);
		double iconTop = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, halfIcon);
		double iconBottom = addSubtract(getContext().getSize().getHeight() / 2.0, halfIcon, 0.0);
		double iconLeft = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, halfIcon);
		double iconRight = addSubtract(getContext().getSize().getWidth() / 2.0, halfIcon, 0.0);
		double iconSize = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()), 3.0, 4.0);
		// The bar is 1/8 of the icon wide and the triangle tip sits 1/4 in from the icon's left,
		// leaving a 1/8 gap; iconSize 75 gives bar 9.375 and tip offset 18.75.
		double barWidth = mulDiv(iconSize, 1.0, 8.0);
		double tipOffset = mulDiv(iconSize, 1.0, 4.0);
		double barRight = addSubtract(iconLeft, barWidth, 0.0);
		double tipX = addSubtract(iconLeft, tipOffset, 0.0);
		DataLabels labels2 = new DataLabels(getContext());
		labels2.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
		// The frame and both icon figures share this first segment.
		labels2.moveTo(0.0, 0.0);
		labels2.lineTo(getContext().getSize().getWidth(), 0.0);
		labels2.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
		labels2.lineTo(0.0, getContext().getSize().getHeight());
		labels2.closeFigure();
		labels2.moveTo(tipX, getContext().getSize().getHeight() / 2.0);
		labels2.lineTo(iconRight, iconTop);
		labels2.lineTo(iconRight, iconBottom);
		labels2.closeFigure();
		labels2.moveTo(barRight, iconTop);
		labels2.lineTo(iconLeft, iconTop);
		labels2.lineTo(iconLeft, iconBottom);
		labels2.lineTo(barRight, iconBottom);
		labels2.closeFigure();
		// The icon alone again under code 1, without the frame.
		labels2.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 1, false, false);
		labels2.moveTo(tipX, getContext().getSize().getHeight() / 2.0);
		labels2.lineTo(iconRight, iconTop);
		labels2.lineTo(iconRight, iconBottom);
		labels2.closeFigure();
		labels2.moveTo(barRight, iconTop);
		labels2.lineTo(iconLeft, iconTop);
		labels2.lineTo(iconLeft, iconBottom);
		labels2.lineTo(barRight, iconBottom);
		labels2.closeFigure();
		labels2.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
		labels2.moveTo(tipX, getContext().getSize().getHeight() / 2.0);
		labels2.lineTo(iconRight, iconTop);
		labels2.lineTo(iconRight, iconBottom);
		labels2.closeFigure();
		// The bar's vertices run in the reverse order from the earlier segments: down its right
		// side first, then along the bottom.
		labels2.moveTo(barRight, iconTop);
		labels2.lineTo(barRight, iconBottom);
		labels2.lineTo(iconLeft, iconBottom);
		labels2.lineTo(iconLeft, iconTop);
		labels2.closeFigure();
		labels2.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
		labels2.moveTo(0.0, 0.0);
		labels2.lineTo(getContext().getSize().getWidth(), 0.0);
		labels2.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
		labels2.lineTo(0.0, getContext().getSize().getHeight());
		labels2.closeFigure();
		// Text rectangle is the whole shape.
		labels2.setTransform(new Bounds(0.0, 0.0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
		return labels2;
	}

	@Override
	protected void defineAdjustDefaults(ShapeAdjustments.AdjustmentMap adjustments) {
	}
}
