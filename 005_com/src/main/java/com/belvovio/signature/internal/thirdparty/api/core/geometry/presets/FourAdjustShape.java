/*
 * Builds a closed outline of 18 corners, symmetric about the frame's centre lines, with a pointed
 * head at the left and right edges and a vertical band spanning the full height. The adjust values
 * are clamped in a chain, adj1 against adj2 and adj4 against adj3, so the corners stay inside the
 * frame and in order. The corners are then traced into one GraphicsPath2, starting at the left
 * tip.
 */
package com.belvovio.signature.internal.thirdparty.api.core.geometry.presets;

import com.belvovio.signature.internal.thirdparty.api.core.ms.System.MathUtils;

public class FourAdjustShape extends PresetGeometry {
	public FourAdjustShape(ShapeFrame frame) {
		super(frame);
	}

	@Override
	protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter setter) {
		setter.defineAdjustValue("adj1", 25000.0);
		setter.defineAdjustValue("adj2", 25000.0);
		setter.defineAdjustValue("adj3", 25000.0);
		setter.defineAdjustValue("adj4", 48123.0);
	}

	@Override
	public GraphicsPath2 buildPath() {
		final double maxAdj2;
		final double adj2;
		final double maxAdj1;
		final double adj1;
		final double maxAdj3;
		final double adj3;
		final double maxAdj4;
		final double adj4;
		final double dy1;
		final double dy2;
		final double y1;
		final double y2;
		final double y3;
		final double y4;
		final double x1;
		final double x4;
		final double dx2;
		final double x2;
		final double x3;

		// maxAdj2 lets dy1 reach at most half the height, so y1 >= 0. maxAdj1 = 2*adj2 keeps dy2
		// <= dy1, which keeps the thin bar's lines y2 and y3 inside the heads.
		maxAdj2 = this.mulDiv(50000, this.getFrame().getSize().getHeight(), MathUtils.minDouble(this.getFrame().getSize().getHeight(), this.getFrame().getSize().getWidth()));
		adj2 = this.clamp(0, this.getAdjustValues().getValue("adj2"), maxAdj2);
		maxAdj1 = this.mulDiv(adj2, 2, 1);
		adj1 = this.clamp(0, this.getAdjustValues().getValue("adj1"), maxAdj1);
		// maxAdj3 caps x1 at half the width. maxAdj4 then caps dx2 at half the width minus x1,
		// which keeps x1 <= x2 and x3 <= x4.
		maxAdj3 = this.mulDiv(50000, this.getFrame().getSize().getWidth(), MathUtils.minDouble(this.getFrame().getSize().getHeight(), this.getFrame().getSize().getWidth()));
		adj3 = this.clamp(0, this.getAdjustValues().getValue("adj3"), maxAdj3);
		maxAdj4 = this.addSubtract(100000, 0, this.mulDiv(adj3, MathUtils.minDouble(this.getFrame().getSize().getHeight(), this.getFrame().getSize().getWidth()), this.getFrame().getSize().getWidth() / 2));
		adj4 = this.clamp(0, this.getAdjustValues().getValue("adj4"), maxAdj4);
		// For 200 by 100 with the defaults, maxAdj4 is 75000, so adj4 stays 48123. That gives dy1
		// = 25, dy2 = 12.5, y1..y4 = 25, 37.5, 62.5, 75, x1 = 25, x4 = 175, dx2 = 48.123, x2 =
		// 51.877 and x3 = 148.123.
		dy1 = this.mulDiv(MathUtils.minDouble(this.getFrame().getSize().getHeight(), this.getFrame().getSize().getWidth()), adj2, 100000);
		dy2 = this.mulDiv(MathUtils.minDouble(this.getFrame().getSize().getHeight(), this.getFrame().getSize().getWidth()), adj1, 200000);
		y1 = this.addSubtract(this.getFrame().getSize().getHeight() / 2, 0, dy1);
		y2 = this.addSubtract(this.getFrame().getSize().getHeight() / 2, 0, dy2);
		y3 = this.addSubtract(this.getFrame().getSize().getHeight() / 2, dy2, 0);
		y4 = this.addSubtract(this.getFrame().getSize().getHeight() / 2, dy1, 0);
		x1 = this.mulDiv(MathUtils.minDouble(this.getFrame().getSize().getHeight(), this.getFrame().getSize().getWidth()), adj3, 100000);
		x4 = this.addSubtract(this.getFrame().getSize().getWidth(), 0, x1);
		dx2 = this.mulDiv(this.getFrame().getSize().getWidth(), adj4, 200000);
		x2 = this.addSubtract(this.getFrame().getSize().getWidth() / 2, 0, dx2);
		x3 = this.addSubtract(this.getFrame().getSize().getWidth() / 2, dx2, 0);

		GraphicsPath2 graphicsPath = new GraphicsPath2(this.getFrame());
		graphicsPath.addSegment(this.getFrame().getSize().getWidth(), this.getFrame().getSize().getHeight(), 0, false, true);
		graphicsPath.moveTo(0, this.getFrame().getSize().getHeight() / 2);
		graphicsPath.lineTo(x1, y1);
		graphicsPath.lineTo(x1, y2);
		graphicsPath.lineTo(x2, y2);
		graphicsPath.lineTo(x2, 0);
		graphicsPath.lineTo(x3, 0);
		graphicsPath.lineTo(x3, y2);
		graphicsPath.lineTo(x4, y2);
		graphicsPath.lineTo(x4, y1);
		graphicsPath.lineTo(this.getFrame().getSize().getWidth(), this.getFrame().getSize().getHeight() / 2);
		graphicsPath.lineTo(x4, y4);
		graphicsPath.lineTo(x4, y3);
		graphicsPath.lineTo(x3, y3);
		graphicsPath.lineTo(x3, this.getFrame().getSize().getHeight());
		graphicsPath.lineTo(x2, this.getFrame().getSize().getHeight());
		graphicsPath.lineTo(x2, y3);
		graphicsPath.lineTo(x1, y3);
		graphicsPath.lineTo(x1, y4);
		graphicsPath.closeFigure();
		// setTransform receives the vertical band's rectangle, from x2 to x3 over the full height.
		graphicsPath.setTransform(new Bounds(x2, 0, x3, this.getFrame().getSize().getHeight()));
		return graphicsPath;
	}

}
