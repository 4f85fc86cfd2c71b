/*
 * Produces text warp guides made of two open arcs that share a start angle and a sweep. The outer
 * arc uses the frame's half-width and half-height as radii, and the inner arc uses those radii
 * scaled by "adj2". getTextGeometry works out the start angle from "adj1" and the sweep from where
 * that angle falls against the half-turn value 10800000. It then computes each arc's start point
 * and emits two separate figures. createCopy carries both adjustments to a new instance, and
 * cloneT delegates to it.
 */
package com.belvovio.signature.internal.core.drawing.shared.geometry.presets;

public class BlockArcShape extends PolygonGeometry {
	/** Text warp geometry made of two concentric arcs; "adj2" sets the inner arc's scale. */
	@Override
	public int getShapeType() {
		// Each warp preset shown returns its own distinct code (15, 6, 5, 11).
		return 15;
	}

	@Override
	public TextWarpShape createCopy() {
		// Only the two adjustment values are carried over to the copy.
		BlockArcShape c = new BlockArcShape();
		c.getAdjustValues().setValue("adj1", this.getAdjustValues().getValue("adj1"));
		c.getAdjustValues().setValue("adj2", this.getAdjustValues().getValue("adj2"));
		return c;
	}

	@Override
	public AdjustableGeometryPath getTextGeometry() {
		// The upper limit 21599999 sits one below 21600000, the value the sweep step treats as a
		// full turn.
		double arcAngle = clamp(0.0, this.getAdjustValues().getValue("adj1"), 21599999.0);
		// textSiz and fontSiz measure the angle against the half-turn mark from either side. Their
		// signs pick one of three sweep terms: 21600000 minus the angle, fontSiz itself, or
		// 10799999. The chosen term then goes to mulDiv with 2 and 1.
		double textSiz = addSubtract(arcAngle, 0.0, 10800000.0);
		double fontSiz = addSubtract(10800000.0, 0.0, arcAngle);
		double sweepAngle = mulDiv(
				selectBySign(textSiz, addSubtract(21600000.0, 0.0, arcAngle),
						selectBySign(fontSiz, fontSiz, 10799999.0)),
				2.0, 1.0);
		// The half-width is paired with the sine and the half-height with the cosine of the start
		// angle. projectCos and projectSin turn that pair into the start point's offset from the
		// centre, and tx1 and ty1 add the centre back.
		double ex1 = scaleBySinAngle(this.getContext().getSize().xCoord() / 2.0, arcAngle);
		double ey1 = scaleByCosAngle(this.getContext().getSize().yCoord() / 2.0, arcAngle);
		double mx1 = projectCos(this.getContext().getSize().xCoord() / 2.0, ey1, ex1);
		double my1 = projectSin(this.getContext().getSize().yCoord() / 2.0, ey1, ex1);
		double tx1 = addSubtract(this.getContext().getSize().xCoord() / 2.0, mx1, 0.0);
		double ty1 = addSubtract(this.getContext().getSize().yCoord() / 2.0, my1, 0.0);
		// adj2 is limited to 0 to 99000 and then set against 100000 to give innerScale. innerScale
		// shrinks both half-axes (mt1, nt1) of the inner ellipse.
		double innerFrac = clamp(0.0, this.getAdjustValues().getValue("adj2"), 99000.0);
		double innerScale = mulDiv(innerFrac, 1.0, 100000.0);
		double mt1 = mulDiv(this.getContext().getSize().xCoord() / 2.0, innerScale, 1.0);
		double nt1 = mulDiv(this.getContext().getSize().yCoord() / 2.0, innerScale, 1.0);
		// These steps repeat the outer start-point computation with mt1 and nt1 in place of the
		// half-width and half-height.
		double ox1 = scaleBySinAngle(mt1, arcAngle);
		double oy1 = scaleByCosAngle(nt1, arcAngle);
		double innerDx = projectCos(mt1, oy1, ox1);
		double innerDy = projectSin(nt1, oy1, ox1);
		double innerX = addSubtract(this.getContext().getSize().xCoord() / 2.0, innerDx, 0.0);
		double innerY = addSubtract(this.getContext().getSize().yCoord() / 2.0, innerDy, 0.0);
		AdjustableGeometryPath path = new AdjustableGeometryPath(this.getContext().getSize().xCoord(),
				this.getContext().getSize().yCoord(), 0, false, true);
		// Neither figure is closed, so each arc remains an open guide line.
		path.startFigure();
		path.moveTo(tx1, ty1);
		// The height radius is passed first and the width radius second; the inner arc keeps the
		// same order (nt1, mt1).
		path.arcTo(this.getContext().getSize().yCoord() / 2.0, this.getContext().getSize().xCoord() / 2.0, arcAngle,
				sweepAngle);
		path.startFigure();
		path.moveTo(innerX, innerY);
		path.arcTo(nt1, mt1, arcAngle, sweepAngle);
		return path;
	}

	@Override
	protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter adjustValues) {
		// adj1 defaults to the half-turn value itself.
		adjustValues.defineAdjustValue("adj1", 10800000.0);
		adjustValues.defineAdjustValue("adj2", 50000.0);
	}

	@Override
	public Object cloneT() {
		// Gives the same copy as createCopy, typed as Object.
		return createCopy();
	}
}
