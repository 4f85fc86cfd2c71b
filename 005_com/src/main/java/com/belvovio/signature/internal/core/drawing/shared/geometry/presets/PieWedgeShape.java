/*
 * Produces text warp guides made of two open polylines. The upper one rises from height textPad at
 * each side to a peak at the top centre. The lower one rises from the bottom corners to (width/2,
 * sagOffset). textPad comes from "adj" and the height, and sagOffset from the height and textPad.
 * createCopy copies "adj", and cloneT delegates to it.
 */
package com.belvovio.signature.internal.core.drawing.shared.geometry.presets;

public class PieWedgeShape extends PolygonGeometry {
	/** Text warp geometry made of two peaked guide lines. */
	@Override
	public int getShapeType() {
		return 5;
	}

	@Override
	public TextWarpShape createCopy() {
		PieWedgeShape c = new PieWedgeShape();
		c.getAdjustValues().setValue("adj", this.getAdjustValues().getValue("adj"));
		return c;
	}

	@Override
	public AdjustableGeometryPath getTextGeometry() {
		// The upper limit 50000 is half of the 100000 used in the next step.
		double sweepAdj = clamp(0.0, this.getAdjustValues().getValue("adj"), 50000.0);
		double textPad = mulDiv(sweepAdj, this.getContext().getSize().yCoord(), 100000.0);
		// 0 is passed first here, while ChevronShape's gapSize passes the height first.
		double sagOffset = addSubtract(0.0, this.getContext().getSize().yCoord(), textPad);
		AdjustableGeometryPath path = new AdjustableGeometryPath(this.getContext().getSize().xCoord(),
				this.getContext().getSize().yCoord(), 0, false, true);
		path.startFigure();
		path.moveTo(0.0, textPad);
		path.lineTo(this.getContext().getSize().xCoord() / 2.0, 0.0);
		path.lineTo(this.getContext().getSize().xCoord(), textPad);
		// A separate figure keeps the two polylines unconnected.
		path.startFigure();
		path.moveTo(0.0, this.getContext().getSize().yCoord());
		path.lineTo(this.getContext().getSize().xCoord() / 2.0, sagOffset);
		path.lineTo(this.getContext().getSize().xCoord(), this.getContext().getSize().yCoord());
		return path;
	}

	@Override
	protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter adjustValues) {
		// The default is half of the 50000 clamp limit.
		adjustValues.defineAdjustValue("adj", 25000.0);
	}

	@Override
	public Object cloneT() {
		return createCopy();
	}
}
