/*
 * Produces text warp guides made of two open V-shaped polylines. The upper V runs from the top
 * corners down to (width/2, gapSize). The lower V runs from height textPad at each side down to
 * the bottom centre. textPad comes from "adj" and the height, and gapSize comes from the height
 * and textPad. createCopy copies "adj", and cloneT delegates to it.
 */
package com.belvovio.signature.internal.core.drawing.shared.geometry.presets;

public class ChevronShape extends PolygonGeometry {
	/** Text warp geometry made of two V-shaped guide lines. */
	@Override
	public int getShapeType() {
		return 6;
	}

	@Override
	public TextWarpShape createCopy() {
		ChevronShape c = new ChevronShape();
		c.getAdjustValues().setValue("adj", this.getAdjustValues().getValue("adj"));
		return c;
	}

	@Override
	public AdjustableGeometryPath getTextGeometry() {
		// The lower limit is 50000 rather than 0.
		double adjSize = clamp(50000.0, this.getAdjustValues().getValue("adj"), 100000.0);
		double textPad = mulDiv(adjSize, this.getContext().getSize().yCoord(), 100000.0);
		// gapSize is derived from textPad, so changing "adj" moves the upper V's dip and the lower
		// V's side ends together.
		double gapSize = addSubtract(this.getContext().getSize().yCoord(), 0.0, textPad);
		AdjustableGeometryPath path = new AdjustableGeometryPath(this.getContext().getSize().xCoord(),
				this.getContext().getSize().yCoord(), 0, false, true);
		path.startFigure();
		path.moveTo(0.0, 0.0);
		path.lineTo(this.getContext().getSize().xCoord() / 2.0, gapSize);
		path.lineTo(this.getContext().getSize().xCoord(), 0.0);
		// A new figure keeps the two Vs from being joined.
		path.startFigure();
		path.moveTo(0.0, textPad);
		path.lineTo(this.getContext().getSize().xCoord() / 2.0, this.getContext().getSize().yCoord());
		path.lineTo(this.getContext().getSize().xCoord(), textPad);
		return path;
	}

	@Override
	protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter adjustValues) {
		// The default lies inside the 50000 to 100000 clamp range.
		adjustValues.defineAdjustValue("adj", 75000.0);
	}

	@Override
	public Object cloneT() {
		return createCopy();
	}
}
