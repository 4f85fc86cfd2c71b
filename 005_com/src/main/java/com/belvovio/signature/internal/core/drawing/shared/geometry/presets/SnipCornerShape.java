/*
 * Produces a text warp guide made of one open arc on the ellipse whose half-axes are half the
 * frame width and height. The sweep is chosen from where the clamped angle a1 falls against
 * 10800000, using the same steps as BlockArcShape's outer arc, and there is no inner arc.
 * createCopy copies "adj", and cloneT delegates to it.
 */
package com.belvovio.signature.internal.core.drawing.shared.geometry.presets;

public class SnipCornerShape extends PathArranger {
	/** Text warp geometry following a single elliptical arc that starts at the "adj" angle. */
	@Override
	public int getShapeType() {
		return 11;
	}

	@Override
	public TextWarpShape createCopy() {
		SnipCornerShape c = new SnipCornerShape();
		c.getAdjustValues().setValue("adj", this.getAdjustValues().getValue("adj"));
		return c;
	}

	@Override
	public AdjustableGeometryPath getTextGeometry() {
		// The upper limit 21599999 sits one below the full-turn value 21600000 used in the sweep
		// term.
		double a1 = clamp(0.0, this.getAdjustValues().getValue("adj"), 21599999.0);
		// pastHalf and beforeHalf measure a1 against 10800000 from either side. Their signs pick
		// 21600000 minus a1, beforeHalf, or 10799999, and the chosen term goes to mulDiv with 2
		// and 1.
		double pastHalf = addSubtract(a1, 0.0, 10800000.0);
		double beforeHalf = addSubtract(10800000.0, 0.0, a1);
		double sweepAngle = mulDiv(
				selectBySign(pastHalf, addSubtract(21600000.0, 0.0, a1),
						selectBySign(beforeHalf, beforeHalf, 10799999.0)),
				2.0, 1.0);
		double sinX = scaleBySinAngle(this.getContext().getSize().xCoord() / 2.0, this.getAdjustValues().getValue("adj"));
		double cosY = scaleByCosAngle(this.getContext().getSize().yCoord() / 2.0, this.getAdjustValues().getValue("adj"));
		// dx and dy are the start point's offset from the centre, and startX and startY add the
		// centre back.
		double dx = projectCos(this.getContext().getSize().xCoord() / 2.0, cosY, sinX);
		double dy = projectSin(this.getContext().getSize().yCoord() / 2.0, cosY, sinX);
		double startX = addSubtract(this.getContext().getSize().xCoord() / 2.0, dx, 0.0);
		double startY = addSubtract(this.getContext().getSize().yCoord() / 2.0, dy, 0.0);
		AdjustableGeometryPath path = new AdjustableGeometryPath(this.getContext().getSize().xCoord(),
				this.getContext().getSize().yCoord(), 0, false, true);
		path.startFigure();
		path.moveTo(startX, startY);
		// The height radius comes before the width radius, the same order BlockArcShape uses.
		path.arcTo(this.getContext().getSize().yCoord() / 2.0, this.getContext().getSize().xCoord() / 2.0, a1, sweepAngle);
		return path;
	}

	@Override
	protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter adjustValues) {
		// The default equals the half-turn value 10800000.
		adjustValues.defineAdjustValue("adj", 10800000.0);
	}

	@Override
	public Object cloneT() {
		return createCopy();
	}
}
