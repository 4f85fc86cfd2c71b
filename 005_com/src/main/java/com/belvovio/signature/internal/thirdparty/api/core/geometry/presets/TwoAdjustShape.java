/*
 * Builds a closed ten-corner outline: a horizontal bar with a pointed head at each end, symmetric
 * about both centre lines. adj1 sets the bar thickness as a share of the height, and adj2 sets the
 * head length as a share of the shorter side. buildPath computes the corners and traces them into
 * one GraphicsPath2.
 */
package com.belvovio.signature.internal.thirdparty.api.core.geometry.presets;

import com.belvovio.signature.internal.thirdparty.api.core.ms.System.MathUtils;

public class TwoAdjustShape extends PresetGeometry {
	public TwoAdjustShape(ShapeFrame frame) {
		super(frame);
	}

	@Override
	protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter setter) {
		setter.defineAdjustValue("adj1", 50000.0);
		setter.defineAdjustValue("adj2", 50000.0);
	}

	@Override
	public GraphicsPath2 buildPath() {
		final double maxAdj2;
		final double x1;
		final double x2;
		final double x3;
		final double x4;
		final double dx1;
		final double dy;
		final double y1;
		final double y2;


		GraphicsPath2 graphicsPath = new GraphicsPath2(this.getFrame());
		graphicsPath.addSegment(this.getFrame().getSize().getWidth(), this.getFrame().getSize().getHeight(), 0, false, true);
		// maxAdj2 caps x2 at half the width, so the two heads can meet but not pass each other.
		// adj1 at its limit of 100000 makes the bar as tall as the frame.
		maxAdj2 = this.mulDiv(50000, this.getFrame().getSize().getWidth(), MathUtils.minDouble(this.getFrame().getSize().getHeight(), this.getFrame().getSize().getWidth()));
		double adj1 = this.clamp(0, this.getAdjustValues().getValue("adj1"), 100000);
		double adj2 = this.clamp(0, this.getAdjustValues().getValue("adj2"), maxAdj2);

		x2 = this.mulDiv(MathUtils.minDouble(this.getFrame().getSize().getHeight(), this.getFrame().getSize().getWidth()), adj2, 100000);
		x3 = this.addSubtract(this.getFrame().getSize().getWidth(), 0, x2);
		dy = this.mulDiv(this.getFrame().getSize().getHeight(), adj1, 200000);
		y1 = this.addSubtract(this.getFrame().getSize().getHeight() / 2, 0, dy);
		y2 = this.addSubtract(this.getFrame().getSize().getHeight() / 2, dy, 0);
		// x1 is where the slanted edge from (0, h/2) to (x2, 0) crosses the bar's top line y1,
		// found by similar triangles, and x4 mirrors it. Example, 200 by 100 with the defaults: x2
		// = 50, x3 = 150, dy = 25, y1 = 25, y2 = 75, dx1 = 25*50/50 = 25, x1 = 25, x4 = 175.
		dx1 = this.mulDiv(y1, x2, this.getFrame().getSize().getHeight() / 2);
		x1 = this.addSubtract(x2, 0, dx1);
		x4 = this.addSubtract(x3, dx1, 0);
		graphicsPath.moveTo(0, this.getFrame().getSize().getHeight() / 2);
		graphicsPath.lineTo(x2, 0);
		graphicsPath.lineTo(x2, y1);
		graphicsPath.lineTo(x3, y1);
		graphicsPath.lineTo(x3, 0);
		graphicsPath.lineTo(this.getFrame().getSize().getWidth(), this.getFrame().getSize().getHeight() / 2);
		graphicsPath.lineTo(x3, this.getFrame().getSize().getHeight());
		graphicsPath.lineTo(x3, y2);
		graphicsPath.lineTo(x2, y2);
		graphicsPath.lineTo(x2, this.getFrame().getSize().getHeight());
		graphicsPath.closeFigure();
		// setTransform gets the box from x1 to x4 between the bar's lines y1 and y2.
		graphicsPath.setTransform(new Bounds(x1, y1, x4, y2));
		return graphicsPath;
	}

}
