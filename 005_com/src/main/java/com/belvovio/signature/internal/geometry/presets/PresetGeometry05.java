/*
 * Builds an icon button with the same frame and centred icon square as the triangle-and-bar
 * variant, but the icon is one polygon of 19 vertices. Its vertex offsets are fixed fractions of a
 * 21600 grid scaled to the icon square. The polygon is emitted in three segments with codes 0, 1
 * and 5, the last copy traced in reverse order, and the outer rectangle appears in the first and
 * last segments.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.api.shared.ms.System.MathUtils;

// Button frame with a glyph whose points are given on a 21600 grid scaled to the icon size.
public class PresetGeometry05 extends GeometryBuilderBase {
	public PresetGeometry05(ShapeContext shapectx) {
		super(shapectx);
	}

	@Override
	public DataLabels buildPath() {
		// The icon square is 3/4 of the shorter side and centred; a 200 x 100 shape gives halfIcon
		// 37.5, iconLeft 62.5 and iconTop 12.5.
		double halfIcon = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()), 3.0, 8.0);
		double iconTop = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, halfIcon);
		addSubtract(getContext().getSize().getHeight() / 2.0, halfIcon, 0.0);
		double iconLeft = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, halfIcon);
		double iconRight = addSubtract(getContext().getSize().getWidth() / 2.0, halfIcon, 0.0);
		// Each grid constant c becomes the offset iconSize * c / 21600; with iconSize 75, 1455
		// gives about 5.05.
		double iconSize = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()), 3.0, 4.0);
		// The constants ascend within each group, so x1 to x8 and y1 to y9 come out in increasing
		// order.
		double dx1 = mulDiv(iconSize, 1455.0, 21600.0);
		double dx2 = mulDiv(iconSize, 1905.0, 21600.0);
		double dx3 = mulDiv(iconSize, 2325.0, 21600.0);
		double dx4 = mulDiv(iconSize, 16155.0, 21600.0);
		double dx5 = mulDiv(iconSize, 17010.0, 21600.0);
		double dx6 = mulDiv(iconSize, 19335.0, 21600.0);
		double dx7 = mulDiv(iconSize, 19725.0, 21600.0);
		double dx8 = mulDiv(iconSize, 20595.0, 21600.0);
		double dy1 = mulDiv(iconSize, 5280.0, 21600.0);
		double dy2 = mulDiv(iconSize, 5730.0, 21600.0);
		double dy3 = mulDiv(iconSize, 6630.0, 21600.0);
		double dy4 = mulDiv(iconSize, 7492.0, 21600.0);
		double dy5 = mulDiv(iconSize, 9067.0, 21600.0);
		double dy6 = mulDiv(iconSize, 9555.0, 21600.0);
		double dy7 = mulDiv(iconSize, 13342.0, 21600.0);
		double dy8 = mulDiv(iconSize, 14580.0, 21600.0);
		double dy9 = mulDiv(iconSize, 15592.0, 21600.0);
		// Adding the icon's left and top edges turns the offsets into shape coordinates.
		double x1 = addSubtract(iconLeft, dx1, 0.0);
		double x2 = addSubtract(iconLeft, dx2, 0.0);
		double x3 = addSubtract(iconLeft, dx3, 0.0);
		double x4 = addSubtract(iconLeft, dx4, 0.0);
		double x5 = addSubtract(iconLeft, dx5, 0.0);
		double x6 = addSubtract(iconLeft, dx6, 0.0);
		double x7 = addSubtract(iconLeft, dx7, 0.0);
		double x8 = addSubtract(iconLeft, dx8, 0.0);
		double y1 = addSubtract(iconTop, dy1, 0.0);
		double y2 = addSubtract(iconTop, dy2, 0.0);
		double y3 = addSubtract(iconTop, dy3, 0.0);
		double y4 = addSubtract(iconTop, dy4, 0.0);
		double y5 = addSubtract(iconTop, dy5, 0.0);
		double y6 = addSubtract(iconTop, dy6, 0.0);
		double y7 = addSubtract(iconTop, dy7, 0.0);
		double y8 = addSubtract(iconTop, dy8, 0.0);
		double y9 = addSubtract(iconTop, dy9, 0.0);
		addSubtract(iconTop, x1, 0.0);
		DataLabels labels2 = new DataLabels(getContext());
		labels2.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
		labels2.moveTo(0.0, 0.0);
		labels2.lineTo(getContext().getSize().getWidth(), 0.0);
		labels2.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
		labels2.lineTo(0.0, getContext().getSize().getHeight());
		labels2.closeFigure();
		// The polygon starts on the icon's left edge and reaches its right edge between y3 and y8,
		// so it spans the full icon width but only the 5280 to 15592 band of the grid's height.
		labels2.moveTo(iconLeft, y1);
		labels2.lineTo(iconLeft, y6);
		labels2.lineTo(x1, y6);
		labels2.lineTo(x2, y5);
		labels2.lineTo(x3, y5);
		labels2.lineTo(x3, y9);
		labels2.lineTo(x5, y9);
		labels2.lineTo(x5, y7);
		labels2.lineTo(x6, y7);
		labels2.lineTo(x8, y8);
		labels2.lineTo(iconRight, y8);
		labels2.lineTo(iconRight, y3);
		labels2.lineTo(x8, y3);
		labels2.lineTo(x7, y4);
		labels2.lineTo(x5, y4);
		labels2.lineTo(x5, y3);
		labels2.lineTo(x4, y2);
		labels2.lineTo(x2, y2);
		labels2.lineTo(x1, y1);
		labels2.closeFigure();
		// The same polygon under code 1, without the frame.
		labels2.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 1, false, false);
		labels2.moveTo(iconLeft, y1);
		labels2.lineTo(iconLeft, y6);
		labels2.lineTo(x1, y6);
		labels2.lineTo(x2, y5);
		labels2.lineTo(x3, y5);
		labels2.lineTo(x3, y9);
		labels2.lineTo(x5, y9);
		labels2.lineTo(x5, y7);
		labels2.lineTo(x6, y7);
		labels2.lineTo(x8, y8);
		labels2.lineTo(iconRight, y8);
		labels2.lineTo(iconRight, y3);
		labels2.lineTo(x8, y3);
		labels2.lineTo(x7, y4);
		labels2.lineTo(x5, y4);
		labels2.lineTo(x5, y3);
		labels2.lineTo(x4, y2);
		labels2.lineTo(x2, y2);
		labels2.lineTo(x1, y1);
		labels2.closeFigure();
		// The same vertices in the opposite direction, starting along the top edge from (iconLeft,
		// y1).
		labels2.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
		labels2.moveTo(iconLeft, y1);
		labels2.lineTo(x1, y1);
		labels2.lineTo(x2, y2);
		labels2.lineTo(x4, y2);
		labels2.lineTo(x5, y3);
		labels2.lineTo(x5, y4);
		labels2.lineTo(x7, y4);
		labels2.lineTo(x8, y3);
		labels2.lineTo(iconRight, y3);
		labels2.lineTo(iconRight, y8);
		labels2.lineTo(x8, y8);
		labels2.lineTo(x6, y7);
		labels2.lineTo(x5, y7);
		labels2.lineTo(x5, y9);
		labels2.lineTo(x3, y9);
		labels2.lineTo(x3, y5);
		labels2.lineTo(x2, y5);
		labels2.lineTo(x1, y6);
		labels2.lineTo(iconLeft, y6);
		labels2.closeFigure();
		// The frame rectangle again, under the same code 5 as the reversed polygon.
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
